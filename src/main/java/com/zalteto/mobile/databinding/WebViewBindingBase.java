/*
 * Declares the web view layout's views as public fields. This lets a screen reach the loader, its
 * container, the toolbar include, and the WebView inside its container. The constructor stores the
 * views and passes the local field count to ViewDataBinding.
 */
package com.zalteto.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {
    @NonNull
    public final android.view.View loader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loaderContainer;
    @NonNull
    public final android.webkit.WebView simpleWebview;
    @NonNull
    public final android.view.View toolbarInclude;
    @NonNull
    public final android.widget.LinearLayout webviewContainer;

    protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View loader
        , androidx.constraintlayout.widget.ConstraintLayout loaderContainer
        , android.webkit.WebView simpleWebview
        , android.view.View toolbarInclude
        , android.widget.LinearLayout webviewContainer
    ) {
        // The count must cover the observed slots a subclass registers. WebViewBinding registers
        // none and passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.loaderContainer = loaderContainer;
        this.simpleWebview = simpleWebview;
        this.toolbarInclude = toolbarInclude;
        this.webviewContainer = webviewContainer;
    }
}
