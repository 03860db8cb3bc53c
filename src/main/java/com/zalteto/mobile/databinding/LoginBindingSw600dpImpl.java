/*
 * Binds the login form to a LoginViewModel in both directions and handles two button clicks.
 * Setters and observable changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes those bits, recomputes only the blocks whose mask they hit, moves listeners onto the five
 * observables and writes text, checked state, visibility and click listeners. Edits in the two
 * text fields and the switch flow the other way, through the inverse listeners, into the same
 * observables, which call back into onFieldChange and schedule another pass. The login button
 * reaches onClick through mCallback, and the forgot-password button reaches the activity through
 * one reused ForgotPasswordClickListener.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Binds the login layout to a LoginViewModel and a LoginActivity. Dirty bits: 0x1 rememberLogin,
 * 0x2 isLoading, 0x4 password, 0x8 username, 0x10 autologin, 0x100 click handlers, 0x400 view
 * model, 0x800 full rebind. Each observable's bit has to match its slot in updateRegistration and
 * in onFieldChange.
 */
public class LoginBindingSw600dpImpl extends LoginBinding implements ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than bound by expressions. They take slots 8 to 14,
        // after the expression-bound slots 0 to 7, so the 15-slot array passed to mapBindings
        // covers both ranges.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.input_password_container, 10);
        sViewsWithIds.put(R.id.remember_me_text, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline3, 14);
    }
    // variables
    @Nullable
    private ForgotPasswordClickListener mForgotPasswordListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputPasswordattrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg)
            String localized = TextViewBindingAdapter.getTextString(inputPassword);
            // Writes the edited password text back into the view model. It does nothing while the
            // view model or its password field is null, so an edit made before a view model is set
            // is not kept.
            LoginViewModel viewModel = mLoginViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // Setting the field feeds back through slot 2. onChangePassword marks 0x4, and
                    // the next pass calls setText on inputPassword with the text this edit just
                    // produced.
                    viewModelPassword.set(localized);
                }
            }
        }
    };
    private InverseBindingListener inputUsernameattrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg)
            String localized = TextViewBindingAdapter.getTextString(inputUsername);
            // Writes the edited username back. It is skipped while the view model or its username
            // field is null.
            LoginViewModel viewModel = mLoginViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel.username
            ObservableField<java.lang.String> viewModelUsername = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelUsername = viewModel.username;
                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {
                    // This is the same round trip as the password field, through slot 3 and bit
                    // 0x8.
                    viewModelUsername.set(localized);
                }
            }
        }
    };
    private InverseBindingListener rememberMeSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rememberLogin.get()
            //         is viewModel.rememberLogin.set((java.lang.Boolean) callbackArg)
            boolean localized = rememberMeSwitch.isChecked();
            // Copies the switch state into rememberLogin. It is skipped while the view model or
            // the field is null.
            LoginViewModel viewModel = mLoginViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rememberLogin != null
            boolean viewModelRememberLoginJavaLangObjectNull = false;
            // viewModel.rememberLogin
            ObservableField<java.lang.Boolean> viewModelRememberLogin = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRememberLogin = viewModel.rememberLogin;
                viewModelRememberLoginJavaLangObjectNull = (viewModelRememberLogin) != (null);
                if (viewModelRememberLoginJavaLangObjectNull) {
                    // This goes through slot 0 and bit 0x1. The next pass calls setChecked with
                    // the state the switch already shows.
                    viewModelRememberLogin.set(localized);
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * The component goes to the base class unchanged. The 15-slot array is built here and handed
     * to the private constructor, whose indexes must stay in step with sViewsWithIds.
     */
    public LoginBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, handled in onFieldChange. Each array
        // index must match the slot the view was mapped to.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Binding tags are cleared once the views are mapped, so no bound view keeps a leftover
        // tag.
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
        mCallback = new ViewClickListener(this, 1);
        // This runs after mCallback exists, so the pass it schedules hands a non-null callback to
        // the login button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x800 alone runs every guarded block in
                // executeBindings, because every mask there includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only mDirtyFlags is checked, under the same lock the setters and change handlers use.
        synchronized(this) {
            // Any set bit means a rebind is still owed, including a single observable's bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids passed to notifyPropertyChanged in the setters. Any other id
        // is reported back as not handled.
        if (BR.clickHandlers == variableId) {
            // A value of the wrong type under a known id fails at the cast instead of returning
            // false.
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
    public void setClickHandlers(@Nullable LoginActivity ClickHandlers) {
        // A null activity is accepted. The next pass then leaves the listener local null and gives
        // btnForgotPassword a null listener.
        this.mClickHandlers = ClickHandlers;
        synchronized(this) {
            // 0x100 reruns only the forgot-password listener block, whose mask is 0x900.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Example: setting a view model when no other bits are pending gives 0x400. 0x400 & 0x900
        // is 0, so the forgot-password block is skipped, while every 0xc0N and 0xc1N mask matches,
        // so all five fields are re-read, re-registered and written.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x400 is part of every view-model mask (0xc01 to 0xc1f). A new view model therefore
            // re-reads all five observables and moves their registrations to it; a null view model
            // clears them.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 rememberLogin, 1 isLoading, 2
        // password, 3 username, 4 autologin. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                // Each cast relies on the slot holding the type registered for it in
                // executeBindings. Registering a different observable under a slot would fail
                // here.
                return onChangeRememberLogin((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePassword((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUsername((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAutologin((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRememberLogin(ObservableField<java.lang.Boolean> RememberLogin, int fieldId) {
        // Only a whole-value change (field id 0) marks the bit. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches both the loader visibility and the login button's clickable
                    // state, since both sit under mask 0xc02.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches only the 0xc04 blocks and the 0xc1f outer block, so a
                    // password change leaves the other views untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsername(ObservableField<java.lang.String> Username, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutologin(ObservableBoolean Autologin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, which is what a view receives when its source is missing.
        // A local whose block did not run is never written, because each view write uses the same
        // mask as its computing block.
        java.lang.String loginViewModelPasswordGet = null;
        java.lang.Boolean loginViewModelRememberLoginGet = null;
        int loginViewRelativeLayoutIsLoadingViewVISIBLEViewGONE = 0;
        // Fields are read once into locals, so a concurrent setter cannot swap the object partway
        // through the pass.
        LoginViewModel loginViewModel = mLoginViewModel;
        boolean notLoginViewModelIsLoadingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginViewModelRememberLoginGet = false;
        boolean loginViewModelIsLoadingGet = false;
        LoginActivity loginActivity = mClickHandlers;
        java.lang.String loginViewModelUsernameGet = null;
        boolean loginViewModelAutologinGet = false;
        int loginViewLoginContainerAutologinViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.Boolean> loginViewModelRememberLogin = null;
        ObservableBoolean loginViewModelIsLoading = null;
        ObservableField<java.lang.String> loginViewModelPassword = null;
        ObservableField<java.lang.String> loginViewModelUsername = null;
        ObservableBoolean loginViewModelAutologin = null;
        ForgotPasswordClickListener clickHandlersOpenForgotPasswordLinkAndroidViewViewOnClickListener = null;

        // 0x900 is full rebind plus click handlers.
        if ((dirtyFlags & 0x900L) != 0) {
            // read loginActivity::openForgotPasswordLink
            if (loginActivity != null) {
                    // The listener is kept and re-pointed through setValue, so one object serves
                    // every rebind. A null activity leaves the local null, and the button then
                    // gets no listener.
                    ForgotPasswordClickListener forgotPasswordListener = mForgotPasswordListener;
                    if (forgotPasswordListener == null) {
                        forgotPasswordListener = new ForgotPasswordClickListener();
                        mForgotPasswordListener = forgotPasswordListener;
                    }
                    // For a non-null activity setValue returns the shared listener itself, which
                    // becomes the button's listener.
                    clickHandlersOpenForgotPasswordLinkAndroidViewViewOnClickListener = forgotPasswordListener.setValue(loginActivity);
            }
        }
        // 0xc1f is full rebind, view model, or any of the five observable bits.
        if ((dirtyFlags & 0xc1fL) != 0) {


                if ((dirtyFlags & 0xc01L) != 0) {
                    // Without a view model the local stays null, and the registration below then
                    // drops any listener left on the previous view model's rememberLogin.
                    if (loginViewModel != null) {
                        // read loginViewModel.rememberLogin
                        loginViewModelRememberLogin = loginViewModel.rememberLogin;
                    }
                    // Registration runs even when the field is null, so a field that was dropped
                    // stops being observed.
                    updateRegistration(0, loginViewModelRememberLogin);

                        // A null field and a null value both end up false through safeUnbox, which
                        // leaves the switch unchecked.
                        if (loginViewModelRememberLogin != null) {
                            // read loginViewModel.rememberLogin.get()
                            loginViewModelRememberLoginGet = loginViewModelRememberLogin.get();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.rememberLogin.get())
                        androidxDatabindingViewDataBindingSafeUnboxLoginViewModelRememberLoginGet = ViewDataBinding.safeUnbox(loginViewModelRememberLoginGet);
                }
                // isLoading drives two things. The loader layout is VISIBLE while it is true and
                // GONE otherwise, and the login button is clickable only while it is false.
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.isLoading
                        loginViewModelIsLoading = loginViewModel.isLoading;
                    }
                    // Slot 1 must match case 1 in onFieldChange, which casts the registered object
                    // to ObservableBoolean.
                    updateRegistration(1, loginViewModelIsLoading);

                        if (loginViewModelIsLoading != null) {
                            // read loginViewModel.isLoading.get()
                            loginViewModelIsLoadingGet = loginViewModelIsLoading.get();
                        }
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(loginViewModelIsLoadingGet) {
                                // These extra bits go into the local copy only, never into
                                // mDirtyFlags, so they schedule nothing.
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read !loginViewModel.isLoading.get()
                    notLoginViewModelIsLoadingGet = !loginViewModelIsLoadingGet;
                    // read loginViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    loginViewRelativeLayoutIsLoadingViewVISIBLEViewGONE = (loginViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // Mask 0xc04 matches a full rebind, a new view model or a password change.
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.password;
                    }
                    // Slot 2 matches case 2. When the password field is null the listener is
                    // dropped and inputPassword receives null text.
                    updateRegistration(2, loginViewModelPassword);

                        if (loginViewModelPassword != null) {
                            // read loginViewModel.password.get()
                            loginViewModelPasswordGet = loginViewModelPassword.get();
                        }
                }
                // Mask 0xc08 matches a full rebind, a new view model or a username change.
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.username
                        loginViewModelUsername = loginViewModel.username;
                    }
                    // Slot 3 matches case 3 in onFieldChange.
                    updateRegistration(3, loginViewModelUsername);

                        if (loginViewModelUsername != null) {
                            // read loginViewModel.username.get()
                            loginViewModelUsernameGet = loginViewModelUsername.get();
                        }
                }
                // When autologin is true the login form is GONE. A false value or a null field
                // shows the form.
                if ((dirtyFlags & 0xc10L) != 0) {
                    // Mask 0xc10 matches a full rebind, a new view model or an autologin change.
                    if (loginViewModel != null) {
                        // read loginViewModel.autologin
                        loginViewModelAutologin = loginViewModel.autologin;
                    }
                    // Slot 4 matches case 4, cast to ObservableBoolean there.
                    updateRegistration(4, loginViewModelAutologin);

                        if (loginViewModelAutologin != null) {
                            // read loginViewModel.autologin.get()
                            loginViewModelAutologinGet = loginViewModelAutologin.get();
                        }
                    // As with isLoading, these bits stay in the local copy.
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(loginViewModelAutologinGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read loginViewModel.autologin.get() ? View.GONE : View.VISIBLE
                    loginViewLoginContainerAutologinViewGONEViewVISIBLE = (loginViewModelAutologinGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x900L) != 0) {

            // The mask is 0x900, as in the computing block. The listener is therefore replaced
            // only on a full rebind or a new activity, and a view model change leaves it alone.
            this.btnForgotPassword.setOnClickListener(clickHandlersOpenForgotPasswordLinkAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The button always gets the listener, but it stays non-clickable while loading.
            ViewBindingAdapter.setOnClick(this.buttonLogin, this.mCallback, notLoginViewModelIsLoadingGet);
            // The loader layout shares the 0xc02 mask with the button, so both follow the same
            // isLoading read within one pass.
            this.relativeLayout.setVisibility(loginViewRelativeLayoutIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The adapter skips setText when the text is unchanged. This keeps the write-back from
            // the watcher from looping into another set.
            TextViewBindingAdapter.setText(this.inputPassword, loginViewModelPasswordGet);
        }
        // Text watchers and the switch listener are installed only on a full rebind. They stay on
        // the views and feed the inverse listeners above.
        if ((dirtyFlags & 0x800L) != 0) {

            // Only 0x800, set by invalidateAll, reinstalls these. setLoginViewModel and observable
            // changes never do, and the inverse listeners look up the current view model when they
            // fire.
            TextViewBindingAdapter.setTextWatcher(this.inputPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null, inputPasswordattrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null, inputUsernameattrChanged);
            // The switch gets only the inverse listener, with no other checked-change listener
            // passed along.
            CompoundButtonBindingAdapter.setListeners(this.rememberMeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, rememberMeSwitchandroidCheckedAttrChanged);
        }
        // This is the same round trip as the password field. The inverse listener's write sets
        // 0x8, and this setText then repeats the current text.
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.inputUsername, loginViewModelUsernameGet);
        }
        // Only the login form container reacts to autologin. The loader and the root layout keep
        // their own visibility.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.loginContainer.setVisibility(loginViewLoginContainerAutologinViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rememberMeSwitch, androidxDatabindingViewDataBindingSafeUnboxLoginViewModelRememberLoginGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        // Runs when the login button's listener (source id 1) fires. It does nothing if no view
        // model is set.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {
            // isLoading is not checked here. Keeping login from firing while loading relies on the
            // button being non-clickable in that state.
            loginViewModel.login();
        }
    }
    /**
     * Holds the activity for the forgot-password button. setValue returns null for a null
     * activity, so a listener with no target is never installed. onClick relies on value being
     * non-null.
     */
    public static class ForgotPasswordClickListener implements android.view.View.OnClickListener{
        /**
         * Each setValue overwrites this. One instance is shared across passes through
         * mForgotPasswordListener.
         */
        private LoginActivity value;
        public ForgotPasswordClickListener setValue(LoginActivity value) {
            this.value = value;
            // For a null activity the field is still overwritten with null, and the caller gets
            // null, so it installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click goes to the activity last passed to setValue, with the clicked view
            // forwarded as the argument.
            this.value.openForgotPasswordLink(arg0); 
        }
    }
}
