/*
 * Resolves the web loader layout into the view fields of WebLoaderBinding and otherwise binds
 * nothing: there are no variables and no observables, so a binding pass only clears the pending
 * flag. The constructor maps the views, clears tags and marks one pending pass.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.R;

public class WebLoaderBindingImpl extends WebLoaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // toolbar_include, loader and webview land in slots 2, 3 and 4; slot 1, the loader
        // container, and slot 0, the root, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_include, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WebLoaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (WebView) bindings[4]
            );
        this.loaderContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 alone marks a pending pass; hasPendingBindings reports true until
            // executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; the pass just clears the flag so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
