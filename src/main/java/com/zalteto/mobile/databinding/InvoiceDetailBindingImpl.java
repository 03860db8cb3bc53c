/*
 * Keeps the loader container's visibility in step with a view model's isLoading ObservableBoolean.
 * The container is VISIBLE while isLoading is true, and GONE when it is false or no view model is
 * set. Setting the view model, a change to isLoading, or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits, moves the listener to
 * the current isLoading object and writes the visibility. The private constructor hands the mapped
 * views to the parent binding and ends with invalidateAll, so a pass is owed before any view model
 * arrives.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;
import com.zalteto.mobile.ui.invoicedetail.InvoiceDetailViewModel;

/**
 * Binding for the invoice detail layout. It keeps loaderContainer's visibility in step with the
 * view model's isLoading flag.
 */
public class InvoiceDetailBindingImpl extends InvoiceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 2 to 4 must match the casts in the
        // private constructor, and slots 0 and 1 are filled without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so a rebind is pending from the start. The constructor's invalidateAll
     * then narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and fills the array, putting the views listed in
     * sViewsWithIds at their slots. The private constructor then takes its views from that array
     * by index.
     */
    public InvoiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's id is accepted, and any other id returns false so the caller knows
        // the variable was not taken. A value of the wrong type passed with this id fails at the
        // cast instead.
        if (BR.invoicesDetailViewModel == variableId) {
            setInvoicesDetailViewModel((InvoiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setInvoicesDetailViewModel(@Nullable InvoiceDetailViewModel InvoiceDetailViewModel) {
        // The field is written before the bit is set, so the pass that follows reads the new view
        // model. Null is accepted and leads to a GONE loader on the next pass.
        this.mInvoicesDetailViewModel = InvoiceDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invoicesDetailViewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object _mLocal, int fieldId) {
        // Slot 0 is the only slot ever registered, through updateRegistration in executeBindings.
        // Returning true is what makes the base class schedule a rebind, and false lets the event
        // pass without one.
        switch (localFieldId) {
                    case 0 :
                        return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) _mLocal, fieldId);
                }
        return false;
    }
    @UiThread
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set reports. Any other id
        // returns false, so no rebind is requested.
        switch (fieldId) {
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
        // Example: with a view model whose isLoading holds true and mDirtyFlags at 0x2, this pass
        // reads isLoading, registers slot 0 on it, gets true and sets loaderContainer VISIBLE. A
        // later isLoading.set(false) arrives as 0x1, runs the same block and yields GONE.
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock. Bits set while this pass runs are kept for the next
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.zalteto.mobile.ui.invoicedetail.InvoiceDetailViewModel invoicesDetailViewModel = mInvoicesDetailViewModel;
        boolean viewModelIsLoadingGet = false;

        // 0x7 = isLoading (0x1) | view model (0x2) | invalidate all (0x4). Any of them
        // re-evaluates the loader visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if (invoicesDetailViewModel != null) {
                viewModelIsLoading = invoicesDetailViewModel.isLoading;
            }
            // Moves local field 0's listener to the current ObservableBoolean, or drops it when
            // null. onFieldChange case 0 depends on this id.
            updateRegistration(0, viewModelIsLoading);


            // A null view model or null isLoading leaves the value false, so the loader becomes
            // GONE.
            if (viewModelIsLoading != null) {
                // read InvoiceDetailViewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            // Bits 0x8 and 0x10 are added to the local copy only and never reach mDirtyFlags, so
            // they cannot schedule another pass.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read InvoiceDetailViewModel.isLoading.get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The write uses the same mask as the computation, so the loader is only touched in a pass
        // that has just recomputed its value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.loaderContainer.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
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

    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any bits pending before are replaced. Nothing
                // is lost, because 0x4 alone passes the 0x7 mask and recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): InvoiceDetailViewModel.isLoading
        flag 1 (0x2L): InvoiceDetailViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): InvoiceDetailViewModel.isLoading.get() == false
        flag 4 (0x10L): InvoiceDetailViewModel.isLoading.get() == true
    flag mapping end
    */

    private InvoiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 1 is the number of watched local fields, only isLoading. The view order must match the
        // InvoiceDetailBinding constructor.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2], (android.view.View) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            );
        this.loaderContainer.setTag(null);
        // Slot 0 is the root layout. It is held as mboundView0, but no expression writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets flag 0x4 so the first pass applies the loader visibility even before a view model
        // is set.
        invalidateAll();
    }

}
