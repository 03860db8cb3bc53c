/*
 * Shows the page named by R.string.url_ricarica in the binding's simpleWebview. The steps are the
 * same as in AssistenzaWebViewActivity, except that the cookie set for the URL before loading
 * comes from PreferenceStorage's getOldCookie. Each time a page finishes, the WebViewClient hides
 * the loader overlay.
 */
package com.zalteto.mobile.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.zalteto.mobile.R;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.databinding.WebViewBindingBase;
import com.zalteto.mobile.ui.BaseActivity;

public class RicaricaWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebViewBindingBase webViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_ricarica_web_view);

        setTitle(R.string.title_ricarica);

        String url = getString(R.string.url_ricarica);
        CookieManager.getInstance().setCookie(url, PreferenceStorage.getInstance().getOldCookie());
        webViewBinding.simpleWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webViewBinding.loaderContainer.setVisibility(View.GONE);
            }
        });
        webViewBinding.simpleWebview.loadUrl(url);
    }
}
