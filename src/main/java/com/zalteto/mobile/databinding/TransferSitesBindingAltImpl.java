/*
 * Binds a transfer view model to a site spinner and a loader container. The spinner is shown only
 * while sitesList holds a non-empty list, the loader only while isLoading is true, and a spinner
 * selection sends its position to the model. Setting the model, a change in either observed value,
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views they cover. The selection listener is attached
 * only on a full rebind.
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

public class TransferSitesBindingAltImpl extends TransferBindingBase implements ItemSelectedListener.ItemSelectedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Sends spinner selections back to this object's onItemSelected with source id 1, which that
     * method never reads.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback6;
    // 1: sitesList changed, 2: isLoading changed, 4: view model set, 8: full rebind
    private long mDirtyFlags = -1L;

    public TransferSitesBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array: slots 3 to 8 come from the ids in sViewsWithIds, and
        // slots 0 to 2 are views found through binding tags. The private constructor's
        // invalidateAll then replaces the -1 start value of mDirtyFlags with 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Returns true only for BR.transferViewModel, and false for any other id. A null model is
     * accepted, but a value of another type fails the cast.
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
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TransferViewModel transferViewModel = this.mTransferViewModel;
        int sitesVisibility = 0;
        int loaderVisibility = 0;
        // 15 covers bits 1, 2, 4 and 8, 13 (1|4|8) drives the spinner branch, and 14 (2|4|8)
        // drives the loader branch. For example, dirtyFlags 2 from an isLoading change skips the
        // sites branch and touches only loaderContainer.
        if((15L & dirtyFlags) != 0L) {
            if((dirtyFlags & 13L) != 0L) {
                LiveData<List<String>> sitesList = null;
                if(transferViewModel != null) {
                    sitesList = transferViewModel.sitesList;
                }
                // Local id 0 routes sitesList changes to onFieldChange case 0. A null here, when
                // no model is set, drops the earlier observation.
                this.updateLiveDataRegistration(0, sitesList);

                List<String> list = null;
                if(null != sitesList)
                    list = sitesList.getValue();

                // A null list and an empty list both give 0, while a list of 3 sites gives 1.
                int isSites = (null != list)? list.size() > 0 ? 1 : 0 : 0;
                if(isSites != 0)
                    dirtyFlags |= 32L;
                else {
                    dirtyFlags |= 16L;
                }

                // VISIBLE with sites, otherwise INVISIBLE, which keeps the spinner's space in the
                // layout.
                sitesVisibility = isSites != 0? View.VISIBLE : View.INVISIBLE;
            }

            if((dirtyFlags & 14L) != 0L) {
                ObservableBoolean isLoading = null;
                if(transferViewModel != null) {
                    isLoading = transferViewModel.isLoading;
                }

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

                // View.GONE unless loading. A missing model or a missing isLoading counts as
                // not loading.
                loaderVisibility = isLoadingGet? View.VISIBLE : View.GONE;
            }
        }

        if((dirtyFlags & 14L) != 0L)
            this.loaderContainer.setVisibility(loaderVisibility);

        if((dirtyFlags & 13L) != 0L)
            this.spinnerSites.setVisibility(sitesVisibility);

        // Only bit 8, set by invalidateAll, attaches the listener. The nulls leave the
        // nothing-selected and attribute-change callbacks unset.
        if((dirtyFlags & 8L) != 0L)
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerSites, this.mCallback6, null, null);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 8, which passes every mask
            // in executeBindings.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    private TransferSitesBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local ids, 0 and 1, under which executeBindings registers
        // observables.
        super(bindingComponent, root, 2, (Guideline) bindings[7], (Guideline) bindings[8], (View) bindings[3], (ConstraintLayout) bindings[5], (View) bindings[4], (ConstraintLayout) bindings[2], (Spinner) bindings[1], (RecyclerView) bindings[6]);
        this.loaderContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerSites.setTag(null);
        this.setRootTag(root);
        this.mCallback6 = new ItemSelectedListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Case numbers are the local ids from executeBindings. A handler returning true lets a
        // rebind follow, and an unknown id returns false.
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
        // Only a BR._all notification sets bit 1; any other field id returns false and causes no
        // rebind.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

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
        // Only the position is used, and with no model set the selection is dropped.
        TransferViewModel transferViewModel = this.mTransferViewModel;

        if(transferViewModel != null)
            transferViewModel.loadResourcesForSite(position);

    }

    static {
        // No layout is bound as an include: include2 is mapped as a plain View in slot 3, and the
        // other ids fill slots 4 to 8.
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
