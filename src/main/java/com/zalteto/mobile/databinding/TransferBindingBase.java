/*
 * Declares the transfer layout's views as public fields and holds the TransferViewModel slot. The
 * setter for that variable and all binding logic are left to a concrete subclass. The constructor
 * stores the views it receives and passes the local observable field count to ViewDataBinding.
 */
package com.zalteto.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.ui.transfer.TransferViewModel;

public abstract class TransferBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline15;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline17;
    @NonNull
    public final android.view.View include2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout4;
    @NonNull
    public final android.view.View loader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loaderContainer;
    @NonNull
    public final android.widget.Spinner spinnerSites;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView transferGrid;
    /**
     * Written by the subclass setter and read on every binding pass and in the spinner callback.
     * It is null until a view model is set.
     */
    protected TransferViewModel mTransferViewModel;

    protected TransferBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline15
        , androidx.constraintlayout.widget.Guideline guideline17
        , android.view.View include2
        , androidx.constraintlayout.widget.ConstraintLayout linearLayout4
        , android.view.View loader
        , androidx.constraintlayout.widget.ConstraintLayout loaderContainer
        , android.widget.Spinner spinnerSites
        , androidx.recyclerview.widget.RecyclerView transferGrid
    ) {
        // The field count sets how many observer slots the library keeps, so it must cover every
        // slot number the subclass registers. TransferBinding registers 0 and 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline15 = guideline15;
        this.guideline17 = guideline17;
        this.include2 = include2;
        this.linearLayout4 = linearLayout4;
        this.loader = loader;
        this.loaderContainer = loaderContainer;
        this.spinnerSites = spinnerSites;
        this.transferGrid = transferGrid;
    }
    /**
     * Implementations store the view model and schedule a rebind, so the views follow the new
     * model.
     */
    public abstract void setTransferViewModel(@Nullable TransferViewModel TransferViewModel);
}
