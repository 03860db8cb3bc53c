/*
 * Keeps loaderContainer visible only while the bound InvoicesViewModel reports isLoading as true,
 * and sends each billing-center spinner selection to that model's selectBillingCenter. Setters and
 * observable callbacks record changes as bits in mDirtyFlags and request a rebind. executeBindings
 * then reads and clears the bits under the object lock and applies only the updates those bits
 * call for.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;
import com.zalteto.mobile.ui.invoices.InvoicesViewModel;

public class InvoicesBindingImpl extends InvoicesBinding implements com.zalteto.mobile.listeners.ItemSelectedListener.ItemSelectedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 to 6 are resolved by id; slots 0 to 2 come from binding tags, which the
        // private constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.invoices_grid, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mItemSelectedCallback;
    /**
     * Every bit set at first so the binding counts as pending until invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public InvoicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false and leave the binding untouched.
        if (BR.invoicesViewModel == variableId) {
            setInvoicesViewModel((InvoicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setInvoicesViewModel(@Nullable InvoicesViewModel InvoicesViewModel) {
        this.mInvoicesViewModel = InvoicesViewModel;
        synchronized(this) {
            // Bit 0x2 means the model changed; locking against executeBindings keeps a bit set
            // mid-pass for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invoicesViewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object _mLocal, int fieldId) {
        // Slot 0, the model's isLoading, is the only field this binding observes.
        switch (localFieldId) {
                    case 0 :
                        return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) _mLocal, fieldId);
                }
        return false;
    }
    @UiThread
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean signals changes with BR._all; true tells the base class a rebind
            // is needed, and other ids are ignored.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock prevents a change landing between the two steps from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalteto.mobile.ui.invoices.InvoicesViewModel invoicesViewModel = mInvoicesViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Any of isLoading change, new model or invalidate-all (mask 0x7) recomputes visibility.
        // Example: isLoading true gives VISIBLE; a null model keeps the default false and gives
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            if (invoicesViewModel != null) {
                viewModelIsLoading = invoicesViewModel.isLoading;
            }
            // Re-points observer slot 0 at the current isLoading, or releases it when null, so its
            // later changes trigger onFieldChange.
            updateRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read InvoicesViewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read InvoicesViewModel.isLoading.get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loaderContainer.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // The spinner listener is attached only on an invalidate-all pass. A new view model needs
        // no re-attach, because onItemSelected reads mInvoicesViewModel at call time.
        if ((dirtyFlags & 0x4L) != 0) {

            // Both extra handlers are null, so only item selections reach the callback.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerBillingCenters, mItemSelectedCallback, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemSelected(int sourceId, AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // InvoicesViewModel != null
        boolean invoicesViewModelJavaLangObjectNull = false;
        // InvoicesViewModel
        com.zalteto.mobile.ui.invoices.InvoicesViewModel invoicesViewModel = mInvoicesViewModel;
        // position
        int position = callbackArg_2;



        // A selection made while no model is bound is ignored; position is the index the spinner
        // passed in.
        invoicesViewModelJavaLangObjectNull = (invoicesViewModel) != (null);
        if (invoicesViewModelJavaLangObjectNull) {

            invoicesViewModel.selectBillingCenter(position);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the initial -1L, means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices: 0x4 is inside the 0x7 mask, so the next pass also
                // recomputes visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): InvoicesViewModel.isLoading
        flag 1 (0x2L): InvoicesViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): InvoicesViewModel.isLoading.get() == false
        flag 4 (0x10L): InvoicesViewModel.isLoading.get() == true
    flag mapping end
    */

    private InvoicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves the one observer slot used for isLoading; views are cast
        // from their array index.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.Spinner) bindings[1]
            );
        this.loaderContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerBillingCenters.setTag(null);

        // Records this binding on the root view so the view can lead back to it.
        setRootTag(root);
        // listeners
        mItemSelectedCallback = new com.zalteto.mobile.listeners.ItemSelectedListener(this, 1);
        // Ends construction with everything dirty so the first pass sets visibility and hooks up
        // the spinner.
        invalidateAll();
    }

}
