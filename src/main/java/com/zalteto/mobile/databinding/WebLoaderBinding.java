/*
 * Exposes a web screen's views (a WebView, a loader view with its ConstraintLayout container, and
 * an included toolbar) as final fields set once by the constructor; it declares no model variable,
 * so nothing beyond these references is bound.
 */
package com.zalteto.mobile.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebLoaderBinding extends ViewDataBinding {

    public final View loader;

    public final ConstraintLayout loaderContainer;

    public final View toolbarInclude;

    public final WebView webview;

    protected WebLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View loader, ConstraintLayout loaderContainer, View toolbarInclude, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.loaderContainer = loaderContainer;
        this.toolbarInclude = toolbarInclude;
        this.webview = webview;
    }
}
