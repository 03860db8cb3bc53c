/*
 * Binds a screen's layout to a ClassViewModel and shows or hides its loader container according to
 * the view model's isLoading flag. Setting the view model, calling invalidateAll, or a change to
 * the watched isLoading observable each set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock, re-registers the observer on the
 * current isLoading, and sets the container's visibility. All dirty-flag reads and writes go
 * through synchronized(this), so changes from other threads are not lost between passes.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;

public class ClassEnablingBindingImpl extends ClassEnablingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 and 1 are not listed here
        // because the constructor reads them as the root layout and loaderContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_class_section, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.btn_class_details, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.classenbalings_grid, 6);
        sViewsWithIds.put(R.id.guideline14, 7);
        sViewsWithIds.put(R.id.guideline16, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ClassEnablingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering slots 0 through 8 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ClassEnablingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches, matching the single local
        // field id 0 used for isLoading in onFieldChange and updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.loaderContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the container's visibility even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, since 0x4 alone falls inside the 0x7 mask that
                // executeBindings checks.
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.classViewModel returns false, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.classViewModel == variableId) {
            setClassViewModel((com.zalteto.mobile.ui.classenabling.ClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassViewModel(@Nullable com.zalteto.mobile.ui.classenabling.ClassViewModel ClassViewModel) {
        this.mClassViewModel = ClassViewModel;
        synchronized(this) {
            // Flag 0x2 records the new view model; notifyPropertyChanged also tells outside
            // observers of this binding about the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.classViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // Only a whole-object change sets flag 0x1; any other field id returns false, so no rebind
        // is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it under the lock means changes arriving while bindings
            // run set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loaderContainerViewVISIBLEViewGONE = 0;
        boolean isLoadingAndroidDatabindingObservableObservableBooleanGet = false;
        com.zalteto.mobile.ui.classenabling.ClassViewModel classViewModel = mClassViewModel;
        androidx.databinding.ObservableBoolean isLoading = null;

        // 0x7 covers isLoading (0x1), the view model (0x2) and invalidateAll (0x4); any of them
        // forces visibility to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (classViewModel != null) {
                    // read classViewModel.isLoading
                    isLoading = classViewModel.isLoading;
                }
            // Points local field 0 at the current isLoading, so later changes to that observable
            // come back through onFieldChange with id 0.
            updateRegistration(0, isLoading);

                if (isLoading != null) {
                    // read classViewModel.isLoading.get()
                    isLoadingAndroidDatabindingObservableObservableBooleanGet = isLoading.get();
                }
                // Per the flag mapping, 0x10 records that isLoading read true and 0x8 that it read
                // false.
                if((dirtyFlags & 0x7L) != 0) {
                    if(isLoadingAndroidDatabindingObservableObservableBooleanGet) {
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                        }
                }
                    // read classViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    loaderContainerViewVISIBLEViewGONE = ((isLoadingAndroidDatabindingObservableObservableBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loaderContainer.setVisibility(loaderContainerViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classViewModel.isLoading
        flag 1 (0x2L): classViewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): classViewModel.isLoading.get() is false
        flag 4 (0x10L): classViewModel.isLoading.get() is true
      flag mapping end*/
}
