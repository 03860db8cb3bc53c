/*
 * Declares the view handles of the invoices screen and the view-model slot that its subclasses
 * bind. The constructor only stores views that a subclass has already located.
 */
package com.zalteto.mobile.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.ui.invoices.InvoicesViewModel;

public abstract class InvoicesBinding extends ViewDataBinding {


    @NonNull
    public final android.view.View include2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView invoicesGrid;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout4;
    @NonNull
    public final android.view.View loader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loaderContainer;
    @NonNull
    public final Spinner spinnerBillingCenters;
    /**
     * Subclasses read this at bind time and again whenever a spinner item is selected. A null
     * value is allowed and means no model is bound.
     */
    protected InvoicesViewModel mInvoicesViewModel;

    protected InvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View include2, androidx.recyclerview.widget.RecyclerView invoicesGrid, androidx.constraintlayout.widget.ConstraintLayout linearLayout4, android.view.View loader, androidx.constraintlayout.widget.ConstraintLayout loaderContainer, Spinner spinnerBillingCenters) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include2 = include2;
        this.invoicesGrid = invoicesGrid;
        this.linearLayout4 = linearLayout4;
        this.loader = loader;
        this.loaderContainer = loaderContainer;
        this.spinnerBillingCenters = spinnerBillingCenters;
    }

    /**
     * Implementations record the model, mark it as changed and ask for a rebind rather than
     * updating views directly.
     */
    public abstract void setInvoicesViewModel(@Nullable InvoicesViewModel invoicesViewModel);

}
