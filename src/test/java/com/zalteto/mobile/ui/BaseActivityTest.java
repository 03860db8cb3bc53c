/*
 * Exercises the actions shared by every screen through AppHarness helpers. logIn opens Home,
 * launch builds a screen, and waitForStarted returns the intent that a screen started. Each test
 * clicks a control and then checks the resulting intent, the stored preferences and the cached
 * user.
 */
package com.zalteto.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zalteto.mobile.AppHarness;
import com.zalteto.mobile.R;
import com.zalteto.mobile.api.LruMemoryCache;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.ui.home.HomeActivity;
import com.zalteto.mobile.ui.invoices.InvoicesActivity;
import com.zalteto.mobile.ui.login.LoginActivity;

import org.junit.Test;

import java.util.Calendar;

public class BaseActivityTest extends AppHarness {

    @Test
    public void logoutClearsTheStoredCredentialsAndTheUserThenOpensLogin() throws Exception {
        // The extra true argument leaves isAutoLogin set, which gives the logout a flag to clear.
        HomeActivity home = logIn(USER, PASSWORD, true);
        assertTrue(PreferenceStorage.getInstance().isAutoLogin());

        home.findViewById(R.id.btn_logout).performClick();

        assertEquals(LoginActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
        assertNull(PreferenceStorage.getInstance().getCredentials());
        assertFalse(PreferenceStorage.getInstance().isAutoLogin());
        // The user is cached in LruMemoryCache's user cache under "user"; null proves the logout
        // drops it too.
        assertNull(LruMemoryCache.getInstance().getUserCache().get("user"));
    }

    @Test
    public void forgotPasswordAndPrivacyLinksOpenTheirAddresses() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btn_forgot_password).performClick();
        Intent forgot = waitForStarted(login);
        assertEquals(Intent.ACTION_VIEW, forgot.getAction());
        // Only the path ending is checked, so the assertion does not depend on the host the link
        // points to.
        assertTrue(forgot.getData().getPath().endsWith("RetrievePassword.jsf"));

        HomeActivity home = logIn(USER, PASSWORD);
        home.findViewById(R.id.privacy_link).performClick();
        Intent privacy = waitForStarted(home);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getData().getPath().endsWith(".pdf"));
        String company = ((TextView) home.findViewById(R.id.fastweb_piva)).getText().toString();
        // The footer must hold the company name and the current year from Calendar, preceded by a
        // space and followed by " -"; the footer text itself serves as the failure message.
        assertTrue(company, company.contains("Zalteto") && company.contains(" " + Calendar.getInstance().get(Calendar.YEAR) + " -"));
    }

    @Test
    public void toolbarBackButtonGoesBack() throws Exception {
        logIn(USER, PASSWORD);
        InvoicesActivity invoices = launch(InvoicesActivity.class);
        invoices.findViewById(R.id.btn_back).performClick();
        // Back finishes the screen rather than starting one, so isFinishing is the check.
        assertTrue(invoices.isFinishing());
    }
}
