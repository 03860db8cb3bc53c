/*
 * Shows the page named by R.string.url_assistenza in the binding's WebView. onCreate inflates the
 * layout through data binding and sets the title. It then stores PreferenceStorage's getCookie
 * value for that URL before loadUrl, so the request can carry it. The WebViewClient hides the
 * loader overlay whenever a page finishes loading.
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
import com.zalteto.mobile.databinding.WebLoaderBinding;
import com.zalteto.mobile.ui.BaseActivity;

public class AssistenzaWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebLoaderBinding webLoaderBinding = DataBindingUtil.setContentView(this, R.layout.activity_assistenza_web_view);

        setTitle(R.string.title_assistenza);

        String url = getString(R.string.url_assistenza);
        CookieManager.getInstance().setCookie(url, PreferenceStorage.getInstance().getCookie());
        webLoaderBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webLoaderBinding.loaderContainer.setVisibility(View.GONE);
            }
        });
        webLoaderBinding.webview.loadUrl(url);
    }
}
