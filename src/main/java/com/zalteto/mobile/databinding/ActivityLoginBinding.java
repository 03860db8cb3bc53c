/*
 * Keeps the login screen's views and a login view model in step in both directions. Setting the
 * view model or the click handler, or a change in any of five observable fields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks match. Edits in the username and password boxes and the remember-me
 * switch flow back into the view model through three inverse listeners, which are attached only on
 * a full invalidation. Login-button clicks end in onClick here, and forgot-password clicks go to
 * the click-handler activity through a reusable listener object.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;
import com.zalteto.mobile.listeners.ViewClickListener;
import com.zalteto.mobile.ui.login.LoginActivity;
import com.zalteto.mobile.ui.login.LoginViewModel;

public class ActivityLoginBinding extends LoginBinding implements ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that take no binding expressions to their slots 8 to 14 in the bindings array;
     * slots 0 to 7 hold the views that are bound.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener for the login button, built once in the constructor and handed to the button
     * again on each rebind that touches isLoading or the view model.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Copies the password box's text into loginViewModel.password whenever it changes; with no
     * view model or a null field the edit stays only in the view. Setting the field fires
     * onChangePassword and schedules a rebind, but the text adapter skips setText when the text is
     * unchanged, so the round trip does not loop.
     */
    private InverseBindingListener inputPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited password back into the view model
            String inputPasswordVal = TextViewBindingAdapter.getTextString(inputPassword);
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // mLoginViewModel.password != null
            boolean mLoginViewModelPasswordJavaLangObjectNull = false;
            // mLoginViewModel.password
            ObservableField<String> mLoginViewModelPassword = null;
            // mLoginViewModel
            LoginViewModel mLoginViewModel = ActivityLoginBinding.this.mLoginViewModel;

            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelPassword = mLoginViewModel.password;

                mLoginViewModelPasswordJavaLangObjectNull = (mLoginViewModelPassword) != (null);
                if (mLoginViewModelPasswordJavaLangObjectNull) {


                    mLoginViewModelPassword.set(inputPasswordVal);
                }
            }
        }
    };
    /**
     * Works like the password listener, for the username box and loginViewModel.username.
     */
    private InverseBindingListener inputUsernameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited username back into the view model
            String inputUsernameVal = TextViewBindingAdapter.getTextString(inputUsername);
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // mLoginViewModel.username != null
            boolean mLoginViewModelUsernameJavaLangObjectNull = false;
            // mLoginViewModel.username
            ObservableField<String> mLoginViewModelUsername = null;
            // mLoginViewModel
            LoginViewModel mLoginViewModel = ActivityLoginBinding.this.mLoginViewModel;

            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelUsername = mLoginViewModel.username;

                mLoginViewModelUsernameJavaLangObjectNull = (mLoginViewModelUsername) != (null);
                if (mLoginViewModelUsernameJavaLangObjectNull) {


                    mLoginViewModelUsername.set(inputUsernameVal);
                }
            }
        }
    };
    /**
     * Copies the switch's checked state into loginViewModel.rememberLogin as a Boolean; nothing
     * happens while the view model or that field is null.
     */
    private InverseBindingListener rememberMeSwitchAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the switch state back into the view model
            boolean rememberMeSwitchVal = rememberMeSwitch.isChecked();
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // mLoginViewModel.rememberLogin
            ObservableField<Boolean> mLoginViewModelRememberLogin = null;
            // mLoginViewModel
            LoginViewModel mLoginViewModel = ActivityLoginBinding.this.mLoginViewModel;
            // mLoginViewModel.rememberLogin != null
            boolean mLoginViewModelRememberLoginJavaLangObjectNull = false;

            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelRememberLogin = mLoginViewModel.rememberLogin;

                mLoginViewModelRememberLoginJavaLangObjectNull = (mLoginViewModelRememberLogin) != (null);
                if (mLoginViewModelRememberLoginJavaLangObjectNull) {


                    mLoginViewModelRememberLogin.set(rememberMeSwitchVal);
                }
            }
        }
    };
    /**
     * Created on the first rebind that finds a click handler and reused after that, with only its
     * target activity replaced.
     */
    private OpenForgotPasswordListener mOpenForgotPasswordListener;
    /**
     * One bit per source of change: 0x1 rememberLogin, 0x2 isLoading, 0x4 password, 0x8 username,
     * 0x10 autologin, 0x100 the click handler, 0x400 the view model, 0x800 a full invalidation.
     * Starting at -1 marks everything dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.input_password_container, 10);
        sViewsWithIds.put(R.id.remember_me_text, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline3, 14);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the 15 views of the layout under root and places each in the bindings array at its
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can listen to, matching local ids
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (android.widget.EditText) bindings[5]
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.Switch) bindings[4]
                , (android.widget.TextView) bindings[11]
        );
        // With the lookup done, the tags on the bound views are cleared, and setRootTag then
        // stores this binding on the root view.
        this.btnForgotPassword.setTag(null);
        this.buttonLogin.setTag(null);
        this.inputPassword.setTag(null);
        this.inputUsername.setTag(null);
        this.loginContainer.setTag(null);
        this.loginRootLayout.setTag(null);
        this.relativeLayout.setTag(null);
        this.rememberMeSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewClickListener(this, 1);
        // Makes the first executeBindings fill every view and attach the text and switch
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 is in every mask in executeBindings, so this one bit
            // already refreshes all views.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flagged change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than these two variables, telling the caller the variable
        // does not belong to this layout; a value of the wrong type throws ClassCastException from
        // the casts.
        if (BR.clickHandlers == variableId) {
            setClickHandlers((LoginActivity) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one given to updateRegistration in executeBindings: 0 rememberLogin,
        // 1 isLoading, 2 password, 3 username, 4 autologin.
        switch (localFieldId) {
            case 0:
                return onChangeRememberLogin((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeUsername((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeAutologin((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRememberLogin(ObservableField<Boolean> ModelRememberLogin, int fieldId) {
        // Only a whole-value change (BR._all), which is what ObservableField and ObservableBoolean
        // report on set, marks the field dirty; any other property id is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(ObservableBoolean ModelIsLoading, int fieldId) {
        // Bit 0x2 refreshes the login button's clickability and the progress layout's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePassword(ObservableField<String> ModelPassword, int fieldId) {
        // Bit 0x4 refreshes only the password box.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUsername(ObservableField<String> ModelUsername, int fieldId) {
        // Bit 0x8 refreshes only the username box.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutologin(ObservableBoolean ModelAutologin, int fieldId) {
        // Bit 0x10 refreshes only the login container's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that lands during
            // binding sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field loginViewModel.autologin
        ObservableBoolean modelAutologin = null;
        // field loginViewModel.password.get()
        String modelPasswordGet = null;
        // field loginViewModel.rememberLogin
        ObservableField<Boolean> modelRememberLogin = null;
        // field loginViewModel
        LoginViewModel modelLoginViewModel = mLoginViewModel;
        // field loginViewModel.username
        ObservableField<String> modelUsername = null;
        // field loginViewModel.username.get()
        String modelUsernameGet = null;
        // field loginViewModel.autologin.get()
        boolean modelLoginViewModelAutologinGetBoolean = false;
        // loginViewModel.autologin.get() ? GONE : VISIBLE
        int loginContainerVisibility = 0;
        // field loginViewModel.password
        ObservableField<String> modelPassword = null;
        // field clickHandlers
        LoginActivity clickHandlers = mClickHandlers;
        // field loginViewModel.rememberLogin.get()
        boolean modelLoginViewModelRememberLoginGetBoolean = false;
        // field clickHandlers != null
        boolean clickHandlersJavaLangObjectNull = false;
        // field loginViewModel.isLoading
        ObservableBoolean modelIsLoading = null;
        // field loginViewModel.isLoading.get()
        boolean modelLoginViewModelIsLoadingGetBoolean = false;
        // !loginViewModel.isLoading.get()
        boolean loginButtonClickable = false;
        // loginViewModel.isLoading.get() ? VISIBLE : GONE
        int relativeLayoutVisibility = 0;


        OpenForgotPasswordListener clickHandlersOpenForgotPasswordLinkAndroidViewViewOnClickListener = null;

        // 0xc1f is the five field bits plus the view-model and full-invalidation bits; a change of
        // click handler alone skips every view-model read.
        if ((dirtyFlags & 0xc1fL) != 0) {


            // Each block runs when its field's bit, the view-model bit or the full bit is set; for
            // example dirty 0x4 (password only) fails 0xc01 and leaves the switch alone.
            if ((dirtyFlags & 0xc01L) != 0) {

                // read loginViewModel.rememberLogin
                modelRememberLogin = (modelLoginViewModel != null) ? modelLoginViewModel.rememberLogin : null;
                // Moves listener id 0 onto the current rememberLogin object, so a replaced view
                // model stops driving the switch and the new one does.
                updateRegistration(0, modelRememberLogin);


                // read loginViewModel.rememberLogin.get()
                modelLoginViewModelRememberLoginGetBoolean = ViewDataBinding.safeUnbox(modelRememberLogin != null ? modelRememberLogin.get() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                // read loginViewModel.isLoading
                modelIsLoading = (modelLoginViewModel != null) ? modelLoginViewModel.isLoading : null;
                updateRegistration(1, modelIsLoading);


                // read loginViewModel.isLoading.get()
                modelLoginViewModelIsLoadingGetBoolean = false;
                // Without a view model or isLoading, loading counts as false: the button stays
                // clickable and the progress layout hidden.
                if (modelIsLoading != null) {
                    modelLoginViewModelIsLoadingGetBoolean = modelIsLoading.get();
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (modelLoginViewModelIsLoadingGetBoolean) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // While loading, the login button stops accepting clicks and the progress layout
                // shows. For example, isLoading true gives clickable false and VISIBLE, and false
                // gives GONE.
                loginButtonClickable = !modelLoginViewModelIsLoadingGetBoolean;
                // read loginViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                relativeLayoutVisibility = modelLoginViewModelIsLoadingGetBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc04L) != 0) {


                // read loginViewModel.password
                modelPassword = (modelLoginViewModel != null) ? modelLoginViewModel.password : null;
                updateRegistration(2, modelPassword);


                // A missing field leaves modelPasswordGet null, which the text adapter shows as an
                // empty box.
                if (modelPassword != null) {
                    // read loginViewModel.password.get()
                    modelPasswordGet = modelPassword.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                // read loginViewModel.username
                modelUsername = (modelLoginViewModel != null) ? modelLoginViewModel.username : null;
                updateRegistration(3, modelUsername);


                if (modelUsername != null) {
                    // read loginViewModel.username.get()
                    modelUsernameGet = modelUsername.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                // read loginViewModel.autologin
                modelAutologin = (modelLoginViewModel != null) ? modelLoginViewModel.autologin : null;
                updateRegistration(4, modelAutologin);


                // read loginViewModel.autologin.get()
                modelLoginViewModelAutologinGetBoolean = false;
                // A missing autologin counts as false, so the login container stays visible.
                if (modelAutologin != null) {
                    modelLoginViewModelAutologinGetBoolean = modelAutologin.get();
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (modelLoginViewModelAutologinGetBoolean) {
                        dirtyFlags |= 0x8000L;

                    } else {
                        dirtyFlags |= 0x4000L;

                    }
                }
                // read loginViewModel.autologin.get() ? View.GONE : View.VISIBLE
                loginContainerVisibility = modelLoginViewModelAutologinGetBoolean ? View.GONE : View.VISIBLE;
            }
        }
        // 0x900 is the click-handler bit plus the full bit.
        if ((dirtyFlags & 0x900L) != 0) {


            // read clickHandlers != null
            clickHandlersJavaLangObjectNull = (clickHandlers) != (null);
            // With no click handler the listener variable stays null, so the forgot-password
            // button loses its listener below.
            if (clickHandlersJavaLangObjectNull) {


                if (mOpenForgotPasswordListener == null) {
                    mOpenForgotPasswordListener = new OpenForgotPasswordListener();
                }
                // setValue points the shared listener at the current activity and returns it for
                // the button.
                clickHandlersOpenForgotPasswordLinkAndroidViewViewOnClickListener = mOpenForgotPasswordListener.setValue(clickHandlers);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x900L) != 0) {

            this.btnForgotPassword.setOnClickListener(clickHandlersOpenForgotPasswordLinkAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The same mCallback4 is set each time; only its clickable flag follows the loading
            // state.
            ViewBindingAdapter.setOnClick(this.buttonLogin, mCallback4, loginButtonClickable);
            this.relativeLayout.setVisibility(relativeLayoutVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.inputPassword, modelPasswordGet);
        }
        // Listeners are attached only on the full-invalidation bit, once per invalidateAll rather
        // than on every field change.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputUsername, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputUsernameAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rememberMeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, rememberMeSwitchAttrChanged);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.inputUsername, modelUsernameGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.loginContainer.setVisibility(loginContainerVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Setting the switch here also runs rememberMeSwitchAttrChanged, which writes the same
            // value back into rememberLogin.
            CompoundButtonBindingAdapter.setChecked(this.rememberMeSwitch, modelLoginViewModelRememberLoginGetBoolean);
        }
    }

    @Override
    public void setClickHandlers(LoginActivity ClickHandlers) {
        // Bit 0x100 makes the next executeBindings rebuild the forgot-password listener for the
        // new activity.
        this.mClickHandlers = ClickHandlers;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }

    @Override
    public void setLoginViewModel(LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized (this) {
            // 0x400 is in every view-model mask, so a new view model re-reads and re-registers all
            // five fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // loginViewModel
        LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;

        // A click with no view model does nothing.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {

            loginViewModel.login();
        }
    }

    /**
     * Forwards clicks to the activity held in value; one instance serves across rebinds with only
     * value swapped.
     */
    public static class OpenForgotPasswordListener implements View.OnClickListener {
        private LoginActivity value;

        public OpenForgotPasswordListener setValue(LoginActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the button's listener with
            // the same call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is not null while this listener is on the button, since setValue returns null
            // otherwise.
            this.value.openForgotPasswordLink(arg0);
        }
    }
}
