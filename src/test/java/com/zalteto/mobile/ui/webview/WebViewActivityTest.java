/*
 * Checks that the two web screens reached from home load their page with the login's session
 * cookie already in CookieManager, and that each one hides its loader only after the page
 * finishes. The support screen is reached by finding its tile by title in the actions grid. The
 * recharge screen is reached through a button, and its cookie comes from getOldCookie rather than
 * getCookie.
 */
package com.zalteto.mobile.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.AppHarness;
import com.zalteto.mobile.R;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.ui.home.HomeActivity;

import org.junit.Test;

public class WebViewActivityTest extends AppHarness {

    /** Checks that the page was loaded with the session cookie and that the loader hides once it has finished. */
    private static void assertLoadsWithSession(Activity screen, int webViewId, int urlId, String cookie) {
        String url = screen.getString(urlId);
        assertNotNull(cookie);
        // Contains, not equals, because CookieManager returns every cookie for the URL joined in a
        // single string.
        assertTrue(CookieManager.getInstance().getCookie(url).contains(cookie));
        WebView webView = screen.findViewById(webViewId);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        View loader = screen.findViewById(R.id.loader_container);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand in
        // place of the page finishing.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void supportTileAndRicaricaOpenTheirPagesWithTheSession() throws Exception {
        HomeActivity home = logIn(USER, PASSWORD);
        RecyclerView actions = home.findViewById(R.id.actions_grid);
        String support = home.getString(R.string.action_support);
        // A one-slot array lets the lambda hand back the found view, since locals captured by a
        // lambda must be effectively final.
        View[] tile = new View[1];
        idleUntil("the support tile", () -> {
            // Only children already laid out are searched, so the wait repeats until the grid has
            // bound the support tile.
            for (int i = 0; i < actions.getChildCount(); i++) {
                View child = actions.getChildAt(i);
                if (support.equals(((TextView) child.findViewById(R.id.title)).getText().toString())) tile[0] = child;
            }
            return tile[0] != null;
        });
        tile[0].findViewById(R.id.constraintLayout).performClick();
        Activity assistenza = launch(waitForStarted(home));
        // launch builds whichever activity the intent names; the class check proves the tile led
        // to the support screen.
        assertEquals(AssistenzaWebViewActivity.class, assistenza.getClass());
        assertLoadsWithSession(assistenza, R.id.webview, R.string.url_assistenza, PreferenceStorage.getInstance().getCookie());

        home.findViewById(R.id.btn_credit_recharge).performClick();
        Activity ricarica = launch(waitForStarted(home));
        assertEquals(RicaricaWebViewActivity.class, ricarica.getClass());
        // Recharge is expected to carry the old cookie, not the current one that the support page
        // uses.
        assertLoadsWithSession(ricarica, R.id.simple_webview, R.string.url_ricarica, PreferenceStorage.getInstance().getOldCookie());
    }
}
