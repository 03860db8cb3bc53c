/*
 * Declares the view handles of the login screen and the values its subclasses bind to them. The
 * constructor stores fifteen views found by a subclass and forwards the local field count so the
 * base class can size its observer slots. Only the click handler and the view model have abstract
 * setters here. The loading flag, username, password and remember flag are protected fields with
 * no setter declared in this class.
 */
package com.zalteto.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.ui.login.LoginActivity;
import com.zalteto.mobile.ui.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.TextView btnForgotPassword;
    @NonNull
    public final android.widget.Button buttonLogin;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputPasswordContainer;
    @NonNull
    public final android.widget.EditText inputUsername;
    @NonNull
    public final android.view.View loader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loginContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loginRootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout relativeLayout;
    @NonNull
    public final android.widget.Switch rememberMeSwitch;
    @NonNull
    public final android.widget.TextView rememberMeText;
    /**
     * Click target typed as the login activity itself; may be null until a subclass receives it.
     */
    protected LoginActivity mClickHandlers;
    protected LoginViewModel mLoginViewModel;
    /**
     * Defaults to false until something assigns it, as do mRememberLogin and the null credential
     * strings.
     */
    protected boolean mIsLoading;
    protected String mPassword;
    protected String mUsername;
    protected boolean mRememberLogin;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnForgotPassword, android.widget.Button buttonLogin, androidx.constraintlayout.widget.Guideline guideline, androidx.constraintlayout.widget.Guideline guideline2, androidx.constraintlayout.widget.Guideline guideline3, android.widget.ImageView imageView, com.google.android.material.textfield.TextInputEditText inputPassword, com.google.android.material.textfield.TextInputLayout inputPasswordContainer, android.widget.EditText inputUsername, android.view.View loader, androidx.constraintlayout.widget.ConstraintLayout loginContainer, androidx.constraintlayout.widget.ConstraintLayout loginRootLayout, androidx.constraintlayout.widget.ConstraintLayout relativeLayout, android.widget.Switch rememberMeSwitch, android.widget.TextView rememberMeText) {
        // The count passed up fixes how many observable fields a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotPassword = btnForgotPassword;
        this.buttonLogin = buttonLogin;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imageView = imageView;
        this.inputPassword = inputPassword;
        this.inputPasswordContainer = inputPasswordContainer;
        this.inputUsername = inputUsername;
        this.loader = loader;
        this.loginContainer = loginContainer;
        this.loginRootLayout = loginRootLayout;
        this.relativeLayout = relativeLayout;
        this.rememberMeSwitch = rememberMeSwitch;
        this.rememberMeText = rememberMeText;
    }

    /**
     * Subclasses store the handler for their click bindings; null is accepted.
     */
    public abstract void setClickHandlers(@Nullable LoginActivity clickHandlers);

    /**
     * Accepts null, in which case expressions that depend on the model have nothing to read.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

}
