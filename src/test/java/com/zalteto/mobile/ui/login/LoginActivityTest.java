/*
 * Drives the login screen through typeLogin and checks where each attempt leads: the home screen
 * on success, or a toast and no navigation on refusal. Each test also checks what
 * PreferenceStorage holds afterwards, such as the auto-login flag, the no-identity flag or the old
 * cookie. The third argument of typeLogin is the remember choice. With it set to true, a freshly
 * launched LoginActivity logs in again by itself.
 */
package com.zalteto.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalteto.mobile.App;
import com.zalteto.mobile.AppHarness;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.ui.home.HomeActivity;

import org.junit.Test;

public class LoginActivityTest extends AppHarness {

    @Test
    public void goodCredentialsOpenHomeAndAreRemembered() throws Exception {
        // The remember choice is true here, so a successful login must also leave the auto-login
        // flag set.
        LoginActivity login = typeLogin(USER, PASSWORD, true);
        Intent home = waitForStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(PreferenceStorage.getInstance().isAutoLogin());
        // USER has an identity, so this flag stays false; the last test logs in as
        // NO_IDENTITY_USER, which sets it.
        assertFalse(PreferenceStorage.getInstance().isNoIdentityAccount());
    }

    @Test
    public void credentialsStayOffTheDeviceUnlessRemembered() throws Exception {
        // Opens the app's private preferences file directly, so the check sees the raw stored keys
        // rather than PreferenceStorage's view of them.
        SharedPreferences stored = App.getApp().getSharedPreferences("DEFAULT_STORAGE", Context.MODE_PRIVATE);
        waitForStarted(typeLogin(USER, PASSWORD, false));
        assertFalse(stored.contains("DEFAULT_STORAGE_CREDENTIALS"));
        // A new login screen on the same app state must not start in auto-login, since nothing was
        // remembered.
        assertFalse(launch(LoginActivity.class).loginViewModel.autologin.get());
    }

    @Test
    public void rememberedCredentialsLogInByThemselves() throws Exception {
        waitForStarted(typeLogin(USER, PASSWORD, true));
        // The second screen reads the remembered credentials and must reach home without any
        // typing.
        LoginActivity next = launch(LoginActivity.class);
        assertTrue(next.loginViewModel.autologin.get());
        assertEquals(HomeActivity.class.getName(), waitForStarted(next).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        // An empty username is refused with its own toast; the next attempt empties the password
        // instead, to check the second rule.
        LoginActivity login = typeLogin("", PASSWORD, false);
        waitForToast("Devi inserire un username");
        login = typeLogin(USER, "", false);
        waitForToast("Devi inserire una password");
        // No request went out: the view model never entered loading, and no login answer left an
        // old cookie behind.
        assertFalse(login.loginViewModel.isLoading.get());
        assertNull(PreferenceStorage.getInstance().getOldCookie());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        LoginActivity login = typeLogin(USER, "sbagliata", true);
        waitForToast("Username o password errati");
        // The refused login starts nothing and leaves auto-login off, even though remember was
        // true.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PreferenceStorage.getInstance().isAutoLogin());
    }

    @Test
    public void userWithoutIdentityLogsInThroughThePhoneNumbers() throws Exception {
        // This account has no identity, yet it must still reach home, with the no-identity flag
        // recorded.
        LoginActivity login = typeLogin(NO_IDENTITY_USER, NO_IDENTITY_PASSWORD, false);
        assertEquals(HomeActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertTrue(PreferenceStorage.getInstance().isNoIdentityAccount());
    }
}
