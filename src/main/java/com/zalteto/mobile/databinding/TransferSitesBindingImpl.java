/*
 * Connects a transfer view model to a site spinner and a loader container through dirty bits.
 * Assigning the model, an invalidateAll call, or a change in sitesList or isLoading each marks a
 * bit in mDirtyFlags and asks for a rebind. executeBindings clears the bits, shows the spinner
 * only for a non-empty site list, and shows the loader only while isLoading is true. A spinner
 * selection passes its position to loadResourcesForSite. The selection listener is installed only
 * when bit 8 is present.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;
import com.zalteto.mobile.listeners.ItemSelectedListener;
import com.zalteto.mobile.ui.transfer.TransferViewModel;

import java.util.List;

public class TransferSitesBindingImpl extends TransferBindingBase implements ItemSelectedListener.ItemSelectedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Forwards selections to this object's onItemSelected with source id 1, an argument that
     * method ignores.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback7;
    // 1: sitesList changed, 2: isLoading changed, 4: view model set, 8: full rebind
    private long mDirtyFlags = -1L;

    public TransferSitesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 3 to 8 of the 9-slot array are found by the ids in sViewsWithIds, and slots 0 to 2
        // through binding tags. The -1 start value of mDirtyFlags is overwritten with 8 by
        // invalidateAll in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only BR.transferViewModel is handled and reported as true; other ids give false. A null
     * model passes the cast, and a wrong type throws.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.transferViewModel == variableId) {
            setTransferViewModel((TransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 4 lies inside both the 13 and 14 masks, so a new model refreshes the spinner and the
     * loader on the next pass.
     */
    @Override
    public void setTransferViewModel(TransferViewModel transferViewModel) {
        this.mTransferViewModel = transferViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.transferViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits set by changes that arrive while the views are updated survive for the next
            // pass, because the copy and clear happen together under the lock.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TransferViewModel transferViewModel = this.mTransferViewModel;
        int sitesVisibility = 0;
        int loaderVisibility = 0;
        // For example, dirtyFlags 1 from a sitesList change passes the 13 mask but not the 14
        // mask, so only spinnerSites is updated.
        if((15L & dirtyFlags) != 0L) {
            if((dirtyFlags & 13L) != 0L) {
                LiveData<List<String>> sitesList = null;
                if(transferViewModel != null) {
                    sitesList = transferViewModel.sitesList;
                }
                // Observing under local id 0 ties list changes to onFieldChange case 0. Passing
                // null stops observing the previous list.
                this.updateLiveDataRegistration(0, sitesList);

                List<String> list = null;
                if(null != sitesList)
                    list = sitesList.getValue();

                // Both null and an empty list map to 0; two sites map to 1.
                int isSites = (null != list)? list.size() > 0 ? 1 : 0 : 0;
                if(isSites != 0)
                    dirtyFlags |= 32L;
                else {
                    dirtyFlags |= 16L;
                }

                // With no sites the spinner is INVISIBLE, so it still keeps its layout space.
                sitesVisibility = isSites != 0? View.VISIBLE : View.INVISIBLE;
            }

            if((dirtyFlags & 14L) != 0L) {
                ObservableBoolean isLoading = null;
                if(transferViewModel != null) {
                    isLoading = transferViewModel.isLoading;
                }

                // Local id 1 links isLoading changes to onFieldChange case 1.
                this.updateRegistration(1, isLoading);

                boolean isLoadingGet = false;
                if(isLoading != null) {
                    isLoadingGet = isLoading.get();
                }

                if(isLoadingGet)
                    dirtyFlags |= 128L;
                else {
                    dirtyFlags |= 64L;
                }

                // A null model or a null isLoading hides the loader.
                loaderVisibility = isLoadingGet? View.VISIBLE : View.GONE;
            }
        }

        if((dirtyFlags & 14L) != 0L)
            this.loaderContainer.setVisibility(loaderVisibility);

        if((dirtyFlags & 13L) != 0L)
            this.spinnerSites.setVisibility(sitesVisibility);

        // Reached only when bit 8 is set. The two nulls mean no nothing-selected or
        // attribute-change callbacks.
        if((dirtyFlags & 8L) != 0L)
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerSites, this.mCallback7, null, null);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 8, which every mask in executeBindings accepts, so all
            // bound views are refreshed.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    private TransferSitesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 equals the count of local ids, 0 and 1, registered in executeBindings.
        super(bindingComponent, root, 2, (Guideline) bindings[7], (Guideline) bindings[8], (View) bindings[3], (ConstraintLayout) bindings[5], (View) bindings[4], (ConstraintLayout) bindings[2], (Spinner) bindings[1], (RecyclerView) bindings[6]);
        this.loaderContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerSites.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll, so the first executeBindings has a listener to attach.
        this.mCallback7 = new ItemSelectedListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Dispatches by local id. A true result means a rebind follows, and ids other than 0 and 1
        // give false.
        switch(localFieldId) {
            case 0:
                return this.onChangeSitesList((MutableLiveData)observable, fieldId);
            case 1:
                return this.onChangeIsLoading((ObservableBoolean)observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSitesList(MutableLiveData<List<String>> sitesList, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Like onChangeSitesList, but marks bit 2, which only the 14 mask includes.
     */
    private boolean onChangeIsLoading(ObservableBoolean isLoading, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void onItemSelected(int sourceId, AdapterView<?> parent, View view, int position, long id) {
        // With no model the selection is ignored; otherwise only its position is forwarded.
        TransferViewModel transferViewModel = this.mTransferViewModel;

        if(transferViewModel != null)
            transferViewModel.loadResourcesForSite(position);

    }

    static {
        // No include is bound; include2 becomes a plain View in slot 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.transfer_grid, 6);
        sViewsWithIds.put(R.id.guideline15, 7);
        sViewsWithIds.put(R.id.guideline17, 8);
    }
}
