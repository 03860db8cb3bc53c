/*
 * Holds the login form's bound fields and flags, validates input, runs the repository login, and
 * publishes results through two LiveData streams that the activity observes. At construction it
 * reads saved login options and the auto-login preference from the repository. With exactly two
 * saved values and autologin on, it fills the form and logs in immediately; otherwise it resets
 * the form.
 */
package com.zalteto.mobile.ui.login;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalteto.mobile.model.response.LoginResponse;
import com.zalteto.mobile.data.repository.UserRepository;

public class LoginViewModel extends ViewModel {

    private final MutableLiveData<LoginResponse> loginResponse = new MutableLiveData<>();
    private final MutableLiveData<String> loginFormError = new MutableLiveData<>();
    private UserRepository userRepository = new UserRepository();
    String passwordRecoveryUrl = "https://clientarea.example/la-portals/view/pages/recupero_password/RetrievePassword.jsf";

    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean autologin = new ObservableBoolean();

    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<Boolean> rememberLogin = new ObservableField<>();

    public LoginViewModel() {
        String[] loginOptions = userRepository.getLoginOptions();
        autologin.set(userRepository.isAutoLogin());
        // Both conditions must hold. For example, ["user", "pw"] with autologin on logs in; a
        // single saved value, or autologin off, goes to clearCredentials, which also forces
        // autologin to false.
        if (loginOptions != null && loginOptions.length == 2 && autologin.get()) {
            username.set(loginOptions[0]);
            password.set(loginOptions[1]);
            rememberLogin.set(true);
            // Autologin user if the required preferences are present.
            login();
        } else {
            clearCredentials();
        }
    }

    LiveData<String> getLoginFormError() {
        return loginFormError;
    }

    LiveData<LoginResponse> getLoginResponse() {
        return loginResponse;
    }

    public void login() {
        // Validation stops at the first empty field, so only one message is posted at a time. The
        // activity shows each posted message as a toast.
        if (username.get().equalsIgnoreCase("")) {
            loginFormError.setValue("Devi inserire un username");
            return;
        }
        if (password.get().equalsIgnoreCase("")) {
            loginFormError.setValue("Devi inserire una password");
            return;
        }
        // Loading turns on only after validation passes, and the activity clears it when a
        // response arrives. Every response the repository result delivers is forwarded to
        // loginResponse.
        isLoading.set(true);
        userRepository.login(
                username.get(),
                password.get(),
                rememberLogin.get()
        ).observeForever(loginResponse::setValue);
    }

    /**
     * Resets every form field to empty and every flag to false. It runs from the constructor and
     * from the activity after a failed automatic login, which leaves the user to log in manually.
     */
    public void clearCredentials() {
        username.set("");
        password.set("");
        rememberLogin.set(false);
        isLoading.set(false);
        autologin.set(false);
    }
}
