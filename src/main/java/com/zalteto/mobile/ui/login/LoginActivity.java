/*
 * Runs the login screen. The view model may already have started an automatic login from saved
 * credentials; this activity binds the form, shows form and login errors as toasts, and opens the
 * home screen after a successful login. It also watches the root layout to detect the soft
 * keyboard. When the keyboard opens, the logo slides up and hides, then the form container moves
 * to the top; when it closes, both return. The keyboard flag is shared by the layout listener and
 * both animation methods, and it is set before they run because they read it to choose a
 * direction.
 */
package com.zalteto.mobile.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zalteto.mobile.R;
import com.zalteto.mobile.databinding.LoginBinding;
import com.zalteto.mobile.ui.BaseActivity;
import com.zalteto.mobile.ui.home.HomeActivity;

public class LoginActivity extends BaseActivity {

    LoginViewModel loginViewModel;
    LoginBinding loginActivityBinding;
    /**
     * Changed only by the global layout listener. Both animation methods read it instead of taking
     * a direction argument.
     */
    private boolean isKeyboardShowing = false;

    /**
     * Animate the screen when the Keyboard opens or closes
     */
    private void animateForKeyboard(final View imageView) {

        // The logo's current height is the slide distance, so a 200-pixel logo moves up exactly
        // 200 pixels, just out of its own space.
        final float height = imageView.getHeight();

        if (isKeyboardShowing) {

            // Make the image slide up the top and completely disappear.
            imageView.animate().translationY(-height).setDuration(75).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    imageView.setVisibility(View.INVISIBLE);
                    // On opening, the container moves only after the logo has finished sliding
                    // out, so the two motions run one after the other.
                    animateContainer(loginActivityBinding.loginContainer);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            }).start();
        } else {

            // Place the image right on top of the container.
            imageView.animate().translationY(-height).setDuration(0).translationY(0).setDuration(75).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The logo was made invisible when it slid out, so it must be visible again
                    // before the slide back starts.
                    if (!isKeyboardShowing) {
                        // Set the view to visible here to animate from top above the screen down to original position.
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginActivityBinding.setLifecycleOwner(this);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        /* Set the navigation bar color only if we are not in an automatic login.
         */
        if (!loginViewModel.autologin.get()) {
            // The view model's constructor has already decided autologin, so this check sees its
            // final value for this launch.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorAccentVeryLight));
        }

        loginActivityBinding.setLoginViewModel(loginViewModel);
        // Passing the activity as the click handler lets the layout bind clicks to its public
        // methods.
        loginActivityBinding.setClickHandlers(this);

        loginActivityBinding.loginRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            loginActivityBinding.loginRootLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = loginActivityBinding.loginRootLayout.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // The listener fires on every layout pass. Checking the flag first makes each open or
            // close run the animations once.
            if (keypadHeight > screenHeight * 0.15) {
                // Keyboard is opened.
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true;
                    // Animate the image view when the Keyboard opens
                    animateForKeyboard(loginActivityBinding.imageView);
                }
            } else {
                // Keyboard is closed.
                if (isKeyboardShowing) {
                    isKeyboardShowing = false;
                    // Animate the image view when the Keyboard is closed
                    animateContainer(loginActivityBinding.loginContainer);
                    animateForKeyboard(loginActivityBinding.imageView);
                }
            }
        });

        // Depending on the orientation show proper logo size
        int orientation = getResources().getConfiguration().orientation;

        // Landscape gets the large logo; every other orientation gets the standard one.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            loginActivityBinding.imageView.setImageResource(R.drawable.login_logo_large);
        } else {
            loginActivityBinding.imageView.setImageResource(R.drawable.login_logo);
        }

        loginActivityBinding.inputUsername.requestFocus();

        loginViewModel.getLoginFormError().observe(this, error -> {
            Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
        });
        loginViewModel.getLoginResponse().observe(this, loginResponse -> {
            loginViewModel.isLoading.set(false);
            if (!loginResponse.isSuccess()) {
                // After a failed automatic login the form is reset and autologin turned off. A
                // failed manual login keeps what was typed.
                if (loginViewModel.autologin.get()) {
                    loginViewModel.clearCredentials();
                }
                Toast.makeText(LoginActivity.this, loginResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The login activity is not finished here, so it stays beneath the home screen.
            Intent openHome = new Intent(LoginActivity.this, HomeActivity.class);
            startActivity(openHome);
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Releasing Enter triggers the login button just as a tap would, and consumes the event.
        // All other keys fall through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                loginActivityBinding.buttonLogin.performClick();
                return true;
            default:
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Opens the password-recovery page in whichever app handles web links. The address is the same
     * text as passwordRecoveryUrl in the view model, written out again here.
     */
    public void openForgotPasswordLink(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://clientarea.example/la-portals/view/pages/recupero_password/RetrievePassword.jsf"));
        startActivity(intent);
    }

    /**
     * Move the login container to the top or back to the center
     * when the keyboard opens and closes.
     *
     * @param container ConstraintLayout
     */
    private void animateContainer(final ConstraintLayout container) {

        // applyTransformation does not use interpolatedTime, so the layout takes its final
        // position on the first frame. The 300 ms duration only sets how long the animation stays
        // active.
        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                if (isKeyboardShowing) {
                    // A vertical bias of 0 pins the container to the top of its constraints; 0.5
                    // centres it.
                    params.verticalBias = .0f;
                } else {
                    params.verticalBias = .5f;
                }

                container.setLayoutParams(params);

                if (isKeyboardShowing) {
                    // Shifting the container up by the logo's height closes the space the hidden
                    // logo leaves. For example, a 200 px logo moves the container up 200 px.
                    container.setTranslationY(-loginActivityBinding.imageView.getHeight());
                } else {
                    container.setTranslationY(0);
                }

            }
        };

        animation.setDuration(300);
        // fillAfter keeps the transformation's final state once the animation ends.
        animation.setFillAfter(true);
        container.startAnimation(animation);
    }
}
