/*
 * Binds the transfer screen layout to a TransferViewModel. The view model's site list sets the
 * spinner's visibility, its loading flag sets the loader container's visibility, and a spinner
 * selection is passed back to the view model's loadResourcesForSite. Setting the view model, a
 * change to either observed value, or invalidateAll each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views those bits
 * affect. The observed values sit in local field slots 0 (site list) and 1 (loading flag), which
 * onFieldChange maps back to their dirty bits.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;
import com.zalteto.mobile.listeners.ItemSelectedListener;
import com.zalteto.mobile.ui.transfer.TransferViewModel;

import java.util.List;

public class TransferBinding extends TransferBindingBase implements ItemSelectedListener.ItemSelectedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the bindings-array slot for each id. Slots 0 to 2 hold the root, the spinner and
        // the loader container, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.transfer_grid, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mSpinnerCallback;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until invalidateAll narrows
     * it. The bits are 0x1 for a site list change, 0x2 for a loading flag change, 0x4 for a
     * replaced view model and 0x8 for a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public TransferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the spinner and the loader container, plus the four ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two observed fields that onFieldChange handles.
        super(bindingComponent, root, 2
            , null
            , null
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Spinner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags on the bound views once mapping has found them.
        this.loaderContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerSites.setTag(null);
        setRootTag(root);
        // listeners
        mSpinnerCallback = new ItemSelectedListener(this, 1);
        // Sets bit 0x8, so the first pass also installs the spinner listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are replaced. This is harmless,
                // because 0x8 alone passes both masks 0xd and 0xe, so every view is recomputed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the view model's returns false, so the caller can tell that the
        // variable was ignored.
        if (BR.transferViewModel == variableId) {
            setTransferViewModel((TransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferViewModel(@Nullable TransferViewModel TransferViewModel) {
        this.mTransferViewModel = TransferViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both masks 0xd and 0xe, so a new view model refreshes both the
            // spinner and the loader.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.transferViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSitesList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSitesList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> SitesList, int fieldId) {
        // Only a whole-object notification marks bit 0x1. Any other property id returns false,
        // which reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as for the site list, but it marks bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock. A change that arrives during this
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<java.lang.String> transferViewModelSitesListGet = null;
        int transferViewSpinnerSitesVISIBLEViewINVISIBLE = 0;
        int transferViewLoaderContainerVISIBLEViewGONE = 0;
        TransferViewModel transferViewModel = mTransferViewModel;
        boolean sizeGT0 = false;
        int transferViewModelSitesListGetSize = 0;
        LiveData<List<java.lang.String>> transferViewModelSitesList = null;
        boolean transferViewModelIsLoadingGet = false;
        ObservableBoolean transferViewModelIsLoading = null;

        // Mask 0xf covers all four input bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1, 0x4 and 0x8. A pure loading change (0x2) gives 0x2 & 0xd = 0, so it
            // skips this section.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (transferViewModel != null) {
                        // read transferViewModel.sitesList
                        transferViewModelSitesList = transferViewModel.sitesList;
                    }
                    // Points slot 0 at the current LiveData, so later list changes come back
                    // through onChangeSitesList.
                    updateLiveDataRegistration(0, transferViewModelSitesList);


                    if (transferViewModelSitesList != null) {
                        // read transferViewModel.sitesList.getValue()
                        transferViewModelSitesListGet = transferViewModelSitesList.getValue();
                    }


                    // A null view model, a null list and an empty list all leave the size at 0. In
                    // each case the spinner becomes INVISIBLE, which keeps its layout space,
                    // unlike GONE.
                    if (transferViewModelSitesListGet != null) {
                        // read transferViewModel.sitesList.getValue().size()
                        transferViewModelSitesListGetSize = transferViewModelSitesListGet.size();
                    }


                    // read transferViewModel.sitesList.getValue().size() > 0
                    sizeGT0 = (transferViewModelSitesListGetSize) > (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(sizeGT0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read transferViewModel.sitesList.getValue().size() > 0 ? View.VISIBLE : View.INVISIBLE
                    transferViewSpinnerSitesVISIBLEViewINVISIBLE = (sizeGT0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            // Mask 0xe is 0x2, 0x4 and 0x8. For example, 0x2 & 0xe = 2, so a loading change
            // refreshes only the loader.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (transferViewModel != null) {
                        // read transferViewModel.isLoading
                        transferViewModelIsLoading = transferViewModel.isLoading;
                    }
                    // Points slot 1 at the current loading flag, so later toggles come back
                    // through onChangeIsLoading.
                    updateRegistration(1, transferViewModelIsLoading);


                    // A missing flag reads as false, which hides the loader container with GONE.
                    if (transferViewModelIsLoading != null) {
                        // read transferViewModel.isLoading.get()
                        transferViewModelIsLoadingGet = transferViewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(transferViewModelIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read transferViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    transferViewLoaderContainerVISIBLEViewGONE = (transferViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            this.loaderContainer.setVisibility(transferViewLoaderContainerVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.spinnerSites.setVisibility(transferViewSpinnerSitesVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on bit 0x8, because the callback object never changes after construction.
            // No nothing-selected listener or inverse listener is attached.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerSites, mSpinnerCallback, (AdapterViewBindingAdapter.OnNothingSelected)null
                , (InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void onItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1,
            int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // transferViewModel
        TransferViewModel transferViewModel = mTransferViewModel;
        // transferViewModel != null
        boolean transferViewModelJavaLangObjectNull = false;



        // Reads the view model once, so a concurrent setTransferViewModel cannot swap it between
        // the check and the call. With no view model, the selection is dropped.
        transferViewModelJavaLangObjectNull = (transferViewModel) != (null);
        if (transferViewModelJavaLangObjectNull) {


            // Passes the selected position, the third AdapterView argument. The row view and the
            // row id are not used.
            transferViewModel.loadResourcesForSite(callbackArg_2);
        }
    }
}
