/*
 * Keeps the home screen's views in step with a HomeViewModel and with a HomeActivity that handles
 * clicks. Setters and observable-change handlers only record work as bits in mDirtyFlags and ask
 * for a rebind. executeBindings() later takes and clears those bits under the object lock, reads
 * only the view-model fields whose bits are set, and derives visibilities, a drawable and
 * listeners. It then writes only to the views whose masks match. Data also flows back: spinner
 * selections reach the view model through onItemSelected, and text in the single-number field is
 * copied into selectedNumber.
 */
package com.zalteto.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;
import com.zalteto.mobile.listeners.ItemSelectedListener;
import com.zalteto.mobile.ui.home.HomeActivity;
import com.zalteto.mobile.ui.home.HomeViewModel;

/**
 * Implements the item-selected callback so that both spinner listeners can dispatch here with
 * their own source id, which onItemSelected uses to tell them apart.
 */
public class HomeActivityBinding extends HomeBinding implements ItemSelectedListener.ItemSelectedCallback {

    /**
     * No layouts are registered as includes, so the include and logout_include views are found by
     * id like the other entries below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view listed here is located by id; mapBindings() stores it at the given index of
        // the 34-slot array, and the constructor reads it back from that position. For example
        // R.id.actions_grid goes to index 32, which becomes the first RecyclerView passed to
        // super().
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 21);
        sViewsWithIds.put(R.id.logout_include, 22);
        sViewsWithIds.put(R.id.loader, 23);
        sViewsWithIds.put(R.id.scrollView, 24);
        sViewsWithIds.put(R.id.text_residual_credit, 25);
        sViewsWithIds.put(R.id.residual_credit, 26);
        sViewsWithIds.put(R.id.view15, 27);
        sViewsWithIds.put(R.id.view11, 28);
        sViewsWithIds.put(R.id.view12, 29);
        sViewsWithIds.put(R.id.charts_container_vertical, 30);
        sViewsWithIds.put(R.id.charts_grid, 31);
        sViewsWithIds.put(R.id.actions_grid, 32);
        sViewsWithIds.put(R.id.textView24, 33);
    }
    private final ConstraintLayout mboundView1;
    /**
     * Fixed spinner listeners, created once in the constructor and attached only when the
     * full-rebind bit 0x2000 is set.
     */
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback5;
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback4;
    // listeners
    private GoToRicaricaClickListener mClickHandlersGoToRicaricaAndroidViewViewOnClickListener;
    /**
     * Like the field above, these click stubs are created the first time they are needed and are
     * retargeted with setValue() on later passes, so each view keeps the same listener object.
     */
    private DettagliEsteroClickListener mClickHandlersShowDettagliEsteroDialogAndroidViewViewOnClickListener;
    private ShowExtraConsumptionClickListener mHomeViewModelToggleExtraConsumptionAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textSinglePhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of textSinglePhoneNumber into selectedNumber. This listener is
        // attached as the text watcher only on a full rebind, and it drops the change when either
        // the view model or its selectedNumber field is null.
        @Override
        public void onChange() {
            // Inverse of HomeViewModel.selectedNumber.get()
            //         is HomeViewModel.selectedNumber.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textSinglePhoneNumber);
            // localize variables for thread safety
            // HomeViewModel != null
            boolean homeViewModelJavaLangObjectNull = false;
            // HomeViewModel
            HomeViewModel homeViewModel = mHomeViewModel;
            // homeViewModel.selectedNumber != null
            boolean homeViewModelSelectedNumberJavaLangObjectNull = false;
            // homeViewModel.selectedNumber
            androidx.databinding.ObservableField<java.lang.String> homeViewModelSelectedNumber = null;



            // mHomeViewModel was read once into a local, so both null checks and the set() act on
            // the same object even if setHomeViewModel() runs meanwhile.
            homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
            if (homeViewModelJavaLangObjectNull) {


                homeViewModelSelectedNumber = homeViewModel.selectedNumber;

                homeViewModelSelectedNumberJavaLangObjectNull = (homeViewModelSelectedNumber) != (null);
                if (homeViewModelSelectedNumberJavaLangObjectNull) {




                    homeViewModelSelectedNumber.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.selectedNumber
        flag 1 (0x2L): homeViewModel.isInfoconsumiEnabled
        flag 2 (0x4L): homeViewModel.showAllNumbers
        flag 3 (0x8L): homeViewModel.showExtraConsumption
        flag 4 (0x10L): homeViewModel.showNumbers
        flag 5 (0x20L): homeViewModel.isLoading
        flag 6 (0x40L): homeViewModel.showLastUpdate
        flag 7 (0x80L): homeViewModel.showAccounts
        flag 10 (0x400L): clickHandlers
        flag 11 (0x800L): homeViewModel
        flag 13 (0x2000L): full rebind
    flag mapping end*/
    public HomeActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds the layout's views in one pass over the tree and stores them in a 34-slot array,
        // indexes 0 to 33, which it hands to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private HomeActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 matches the eight observed field ids 0 to 7 handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 8
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , null
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[10]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[6]
            );
        // Clears the tags on the views this class keeps for binding. The views registered by id in
        // sViewsWithIds are not among those cleared.
        this.allNumbersGrid.setTag(null);
        this.btnCreditRecharge.setTag(null);
        this.chartsContainer.setTag(null);
        this.dettagliEstero.setTag(null);
        this.extra1.setTag(null);
        this.extra1Title.setTag(null);
        this.extra2.setTag(null);
        this.extra2Title.setTag(null);
        this.extra3.setTag(null);
        this.extra3Title.setTag(null);
        this.extraComsumptionClickableArea.setTag(null);
        this.homeContainerLayout.setTag(null);
        this.imageButton.setTag(null);
        this.lastUpdate.setTag(null);
        this.loaderContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.spinnerAccount.setTag(null);
        this.spinnerNumber.setTag(null);
        this.textSinglePhoneNumber.setTag(null);
        this.textView3.setTag(null);
        this.view18.setTag(null);
        // Ties this binding to the root view so that the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new ItemSelectedListener(this, 2);
        // Ids 1 and 2 are the sourceId values dispatched in onItemSelected. Id 2 goes to the
        // account spinner and id 1 to the number spinner.
        mCallback4 = new ItemSelectedListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the single full-rebind bit and
        // schedules the first executeBindings() pass.
        invalidateAll();
    }

    /**
     * Forces every view to be rewritten on the next pass, whatever was dirty before.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Every mask in executeBindings() includes 0x2000, so a
                // full rebind already covers any bits it drops.
                mDirtyFlags = 0x2000L;
        }
        // Called outside the lock: requestRebind() only schedules the pass, and executeBindings()
        // takes the same lock itself when it reads the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setter
            // call or observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandlers == variableId) {
            setClickHandlers((com.zalteto.mobile.ui.home.HomeActivity) variable);
        }
        else if (BR.homeViewModel == variableId) {
            setHomeViewModel((com.zalteto.mobile.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandlers(com.zalteto.mobile.ui.home.HomeActivity ClickHandlers) {
        this.mClickHandlers = ClickHandlers;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(com.zalteto.mobile.ui.home.HomeViewModel HomeViewModel) {
        // Bit 0x800 is part of every view-model mask in executeBindings(), so a new view model
        // refreshes every value derived from it.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration(n, ...) in executeBindings()
        // and also the bit position of its dirty flag. For example, id 5 is isLoading and sets
        // 0x20 (1 << 5). Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsInfoconsumiEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeShowAllNumbers((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeShowExtraConsumption((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeShowNumbers((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeShowLastUpdate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeShowAccounts((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, the id that set() on ObservableField and
     * ObservableBoolean reports) marks bit 0x1; a change reported under any other property id
     * returns false and schedules nothing. Each handler below follows the same rule with its own
     * bit, from 0x2 up to 0x80.
     */
    private boolean onChangeSelectedNumber(androidx.databinding.ObservableField<java.lang.String> SelectedNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsInfoconsumiEnabled(androidx.databinding.ObservableBoolean IsInfoconsumiEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowAllNumbers(androidx.databinding.ObservableBoolean ShowAllNumbers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowExtraConsumption(androidx.databinding.ObservableBoolean ShowExtraConsumption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowNumbers(androidx.databinding.ObservableBoolean ShowNumbers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * isLoading is LiveData registered through updateLiveDataRegistration(), yet its changes still
     * arrive here through onFieldChange id 5 and mark bit 0x20.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLastUpdate(androidx.databinding.ObservableBoolean ShowLastUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowAccounts(androidx.databinding.ObservableBoolean ShowAccounts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any field is read. A change that
        // arrives while executeBindings() runs sets a fresh bit in mDirtyFlags and is picked up on
        // the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickHandlers
        HomeActivity clickHandlers = mClickHandlers;
        // homeViewModel
        HomeViewModel homeViewModel = mHomeViewModel;
        // clickHandlers::goToRicarica
        GoToRicaricaClickListener clickHandlersGoToRicarica;
        // clickHandlers::showDettagliEsteroDialog
        DettagliEsteroClickListener clickHandlersShowDettagliEsteroDialog;
        // Listeners are rebuilt only on a full rebind or a new clickHandlers (0x2400). With a null
        // handler both locals stay null, and the setters near the end then clear the buttons'
        // click listeners.
        if ((dirtyFlags & 0x2400L) != 0 && clickHandlers != null) {
            if (mClickHandlersGoToRicaricaAndroidViewViewOnClickListener == null) {
                mClickHandlersGoToRicaricaAndroidViewViewOnClickListener = new GoToRicaricaClickListener();
            }
            clickHandlersGoToRicarica = mClickHandlersGoToRicaricaAndroidViewViewOnClickListener.setValue(clickHandlers);
            if (mClickHandlersShowDettagliEsteroDialogAndroidViewViewOnClickListener == null) {
                mClickHandlersShowDettagliEsteroDialogAndroidViewViewOnClickListener = new DettagliEsteroClickListener();
            }
            clickHandlersShowDettagliEsteroDialog = mClickHandlersShowDettagliEsteroDialogAndroidViewViewOnClickListener.setValue(clickHandlers);
        } else {
            clickHandlersShowDettagliEsteroDialog = null;
            clickHandlersGoToRicarica = null;
        }
        // !showAllNumbers.get()
        boolean invShowAllNumbers;
        // showExtraConsumption.get() ? R.drawable.ic_minus : R.drawable.ic_plus
        Drawable showExtraConsumptionDrawable;
        // homeViewModel::toggleExtraConsumption
        ShowExtraConsumptionClickListener homeViewModelToggleExtraConsumption;
        // showNumbers.get()
        boolean showNumbersGet;
        // showLastUpdate.get() ? View.VISIBLE : View.GONE
        int showLastUpdateVisibility;
        // showExtraConsumption.get() ? View.VISIBLE : View.GONE
        int extraConsumptionVisibility;
        // showAccounts.get() ? View.VISIBLE : View.GONE
        int showAccountsVisibility;
        // isLoading.get() ? View.VISIBLE : View.GONE
        int loaderVisibility;
        // showAllNumbers.get()
        boolean showAllNumbersGet;
        // !isLoading.get()
        boolean notLoading;
        // selectedNumber.get()
        java.lang.String selectedNumberGet;
        // showNumbers.get() ? View.VISIBLE : View.GONE
        int spinnerNumberVisibility;
        // homeViewModel.showAllNumbers
        androidx.databinding.ObservableBoolean showAllNumbers;
        // 0x28ff covers the full rebind, a new view model and all eight observed fields. When none
        // of these is set, no view-model value is read, and every setter that would use the
        // results checks a mask inside 0x28ff.
        if ((dirtyFlags & 0x28ffL) != 0) {
            if ((dirtyFlags & 0x2801L) != 0) {
                // read homeViewModel.selectedNumber
                androidx.databinding.ObservableField<java.lang.String> selectedNumber = homeViewModel != null ? homeViewModel.selectedNumber : null;
                updateRegistration(0, selectedNumber);
                selectedNumberGet = selectedNumber != null ? selectedNumber.get() : null;
            } else {
                selectedNumberGet = null;
            }
            // Mask 0x2806 includes isInfoconsumiEnabled (0x2) as well as showAllNumbers (0x4),
            // because both the all-numbers grid and the charts depend on the two values; a change
            // to either re-reads showAllNumbers.
            long showAllNumbersDirty = dirtyFlags & 0x2806L;
            if (showAllNumbersDirty != 0) {
                // read homeViewModel.showAllNumbers
                showAllNumbers = homeViewModel != null ? homeViewModel.showAllNumbers : null;
                // Registration id 2 is used again in the 0x10000 block further down; registering
                // the same object again keeps one listener for that id.
                updateRegistration(2, showAllNumbers);
                showAllNumbersGet = showAllNumbers != null ? showAllNumbers.get() : false;
                if (showAllNumbersDirty != 0) {
                    if (showAllNumbersGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Bit 0x1000000 is set only when showAllNumbers is true, and it gates the read of
                // isInfoconsumiEnabled below. When showAllNumbers is false, the grid is hidden
                // without that read.
                invShowAllNumbers = !showAllNumbersGet;
                if ((dirtyFlags & 0x2806L) != 0) {
                    if (invShowAllNumbers) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                showAllNumbers = null;
                showAllNumbersGet = false;
                invShowAllNumbers = false;
            }
            long showExtraConsumptionDirty = dirtyFlags & 0x2808L;
            // One value drives both the toggle icon and the extra rows: true gives ic_minus with
            // VISIBLE, false gives ic_plus with GONE.
            if (showExtraConsumptionDirty != 0) {
                // read homeViewModel.showExtraConsumption
                androidx.databinding.ObservableBoolean showExtraConsumption = homeViewModel != null ? homeViewModel.showExtraConsumption : null;
                updateRegistration(3, showExtraConsumption);
                boolean showExtraConsumptionGet = showExtraConsumption != null ? showExtraConsumption.get() : false;
                if (showExtraConsumptionDirty != 0) {
                    if (showExtraConsumptionGet) {
                            dirtyFlags |= 0x80000L | 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L | 0x100000L;
                    }
                }
                showExtraConsumptionDrawable = ViewDataBinding.getDrawableFromResource(this.imageButton, showExtraConsumptionGet ? R.drawable.ic_minus : R.drawable.ic_plus);
                extraConsumptionVisibility = showExtraConsumptionGet ? View.VISIBLE : View.GONE;
            } else {
                extraConsumptionVisibility = 0;
                showExtraConsumptionDrawable = null;
            }
            // The toggle listener depends only on which view model is bound, not on any of its
            // fields, so only 0x2800 refreshes it.
            if ((dirtyFlags & 0x2800L) != 0 && homeViewModel != null) {
                if (mHomeViewModelToggleExtraConsumptionAndroidViewViewOnClickListener == null) {
                    mHomeViewModelToggleExtraConsumptionAndroidViewViewOnClickListener = new ShowExtraConsumptionClickListener();
                }
                homeViewModelToggleExtraConsumption = mHomeViewModelToggleExtraConsumptionAndroidViewViewOnClickListener.setValue(homeViewModel);
            } else {
                homeViewModelToggleExtraConsumption = null;
            }
            // Mask 0x2814 adds showAllNumbers (0x4) because the single-number text depends on both
            // flags, while the number spinner uses the narrower 0x2810.
            long showNumbersDirty = dirtyFlags & 0x2814L;
            if (showNumbersDirty != 0) {
                // read homeViewModel.showNumbers
                androidx.databinding.ObservableBoolean showNumbers = homeViewModel != null ? homeViewModel.showNumbers : null;
                updateRegistration(4, showNumbers);
                showNumbersGet = showNumbers != null ? showNumbers.get() : false;
                if (showNumbersDirty != 0) {
                    // Bit 0x10000 records that showNumbers is false, the only case in which
                    // showAllNumbers must be consulted for the single-number visibility below.
                    if (showNumbersGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x2810L) != 0) {
                    if (showNumbersGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // If only showAllNumbers changed, 0x2810 is clear and this yields VISIBLE, but the
                // matching setter also checks 0x2810, so spinnerNumber is left untouched.
                spinnerNumberVisibility = ((dirtyFlags & 0x2810L) != 0 && !showNumbersGet) ? View.GONE : View.VISIBLE;
            } else {
                showNumbersGet = false;
                spinnerNumberVisibility = 0;
            }
            long isLoadingDirty = dirtyFlags & 0x2820L;
            if (isLoadingDirty != 0) {
                // read homeViewModel.isLoading
                LiveData<Boolean> isLoading = homeViewModel != null ? homeViewModel.isLoading : null;
                updateLiveDataRegistration(5, isLoading);
                // safeUnbox turns a null LiveData value into false, so an unset isLoading hides
                // the loader and leaves both spinners clickable.
                boolean isLoadingGet = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (isLoadingDirty != 0) {
                    if (isLoadingGet) {
                            dirtyFlags |= 0x80000000L | 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L | 0x4000000000L;
                    }
                }
                loaderVisibility = isLoadingGet ? View.VISIBLE : View.GONE;
                notLoading = !isLoadingGet;
            } else {
                notLoading = false;
                loaderVisibility = 0;
            }
            long showLastUpdateDirty = dirtyFlags & 0x2840L;
            if (showLastUpdateDirty != 0) {
                // read homeViewModel.showLastUpdate
                androidx.databinding.ObservableBoolean showLastUpdate = homeViewModel != null ? homeViewModel.showLastUpdate : null;
                updateRegistration(6, showLastUpdate);
                boolean showLastUpdateGet = showLastUpdate != null ? showLastUpdate.get() : false;
                if (showLastUpdateDirty != 0) {
                    if (showLastUpdateGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                showLastUpdateVisibility = showLastUpdateGet ? View.VISIBLE : View.GONE;
            } else {
                showLastUpdateVisibility = 0;
            }
            long showAccountsDirty = dirtyFlags & 0x2880L;
            if (showAccountsDirty != 0) {
                // read homeViewModel.showAccounts
                androidx.databinding.ObservableBoolean showAccounts = homeViewModel != null ? homeViewModel.showAccounts : null;
                updateRegistration(7, showAccounts);
                boolean showAccountsGet = showAccounts != null ? showAccounts.get() : false;
                if (showAccountsDirty != 0) {
                    if (showAccountsGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                showAccountsVisibility = showAccountsGet ? View.VISIBLE : View.GONE;
            } else {
                showAccountsVisibility = 0;
            }
        } else {
            // Placeholders only: each setter that reads these values checks a mask inside 0x28ff,
            // and that mask is clear on this path.
            showLastUpdateVisibility = 0;
            extraConsumptionVisibility = 0;
            loaderVisibility = 0;
            notLoading = false;
            showNumbersGet = false;
            showAccountsVisibility = 0;
            spinnerNumberVisibility = 0;
            selectedNumberGet = null;
            showExtraConsumptionDrawable = null;
            homeViewModelToggleExtraConsumption = null;
            invShowAllNumbers = false;
            showAllNumbers = null;
            showAllNumbersGet = false;
        }
        // !isInfoconsumiEnabled.get()
        boolean invIsInfoconsumiEnabled;
        // isInfoconsumiEnabled.get()
        boolean isInfoconsumiEnabledGet;
        // homeViewModel.isInfoconsumiEnabled
        androidx.databinding.ObservableBoolean isInfoconsumiEnabled;
        // only needed when showAllNumbers is set
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Reached only when the showAllNumbers block ran and found true, so here
            // invIsInfoconsumiEnabled alone decides whether the grid shows.
            isInfoconsumiEnabled = homeViewModel != null ? homeViewModel.isInfoconsumiEnabled : null;
            updateRegistration(1, isInfoconsumiEnabled);
            isInfoconsumiEnabledGet = isInfoconsumiEnabled != null ? isInfoconsumiEnabled.get() : false;
            invIsInfoconsumiEnabled = !isInfoconsumiEnabledGet;
        } else {
            isInfoconsumiEnabledGet = false;
            isInfoconsumiEnabled = null;
            invIsInfoconsumiEnabled = false;
        }
        // showAllNumbers is only needed when showNumbers is not set
        if ((dirtyFlags & 0x10000L) != 0) {
            // If showNumbers changed alone, the 0x2806 block above did not run and
            // showAllNumbersGet is still false; this re-reads the value so that the single-number
            // visibility uses the real one. A null view model leaves showAllNumbers as it was.
            if (homeViewModel != null) {
                showAllNumbers = homeViewModel.showAllNumbers;
            }
            updateRegistration(2, showAllNumbers);
            if (showAllNumbers != null) {
                showAllNumbersGet = showAllNumbers.get();
            }
            // The branch bit is recorded only when showAllNumbers' own mask is dirty, as in the
            // block above.
            if ((dirtyFlags & 0x2806L) != 0) {
                if (showAllNumbersGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // showNumbers.get() || showAllNumbers.get() ? View.INVISIBLE : View.VISIBLE
        long singleNumberDirty = dirtyFlags & 0x2814L;
        int singleNumberVisibility;
        if (singleNumberDirty != 0) {
            // A true showNumbers hides the text outright; otherwise showAllNumbers decides. For
            // example, showNumbers false with showAllNumbers true gives INVISIBLE, and both false
            // gives VISIBLE. INVISIBLE keeps the text's layout space, unlike GONE.
            boolean hideSingleNumber = showNumbersGet ? true : showAllNumbersGet;
            if (singleNumberDirty != 0) {
                if (hideSingleNumber) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            singleNumberVisibility = hideSingleNumber ? View.INVISIBLE : View.VISIBLE;
        } else {
            singleNumberVisibility = 0;
        }
        // !showAllNumbers.get() || !isInfoconsumiEnabled.get() ? View.GONE : View.VISIBLE
        long allNumbersDirty = dirtyFlags & 0x2806L;
        int allNumbersVisibility;
        if (allNumbersDirty != 0) {
            // The grid shows only when showAllNumbers and isInfoconsumiEnabled are both true. When
            // showAllNumbers is false, the first operand already hides it and isInfoconsumiEnabled
            // was never read.
            boolean hideAllNumbers = invShowAllNumbers ? true : invIsInfoconsumiEnabled;
            if (allNumbersDirty != 0) {
                if (hideAllNumbers) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            allNumbersVisibility = hideAllNumbers ? View.GONE : View.VISIBLE;
        } else {
            allNumbersVisibility = 0;
        }
        // showAllNumbers.get() || !isInfoconsumiEnabled.get() ? View.GONE : View.VISIBLE
        boolean hideCharts = true;
        // Bit 0x400000000 is set when showAllNumbers is false. That is the one case where the
        // charts depend on isInfoconsumiEnabled, so the field is read here rather than in the grid
        // step above.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (homeViewModel != null) {
                isInfoconsumiEnabled = homeViewModel.isInfoconsumiEnabled;
            }
            updateRegistration(1, isInfoconsumiEnabled);
            invIsInfoconsumiEnabled = !(isInfoconsumiEnabled != null ? isInfoconsumiEnabled.get() : isInfoconsumiEnabledGet);
        }
        long chartsDirty = dirtyFlags & 0x2806L;
        int chartsVisibility;
        // Charts mirror the grid: they show only when showAllNumbers is false and
        // isInfoconsumiEnabled is true, and hideCharts otherwise keeps its start value of true.
        // With (showAllNumbers, isInfoconsumiEnabled) = (false, true) the charts are VISIBLE and
        // the grid GONE. With (true, true) the charts are GONE and the grid VISIBLE. When
        // isInfoconsumiEnabled is false, both are GONE.
        if (chartsDirty != 0) {
            if (!showAllNumbersGet) {
                hideCharts = invIsInfoconsumiEnabled;
            }
            if (chartsDirty != 0) {
                if (hideCharts) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            chartsVisibility = hideCharts ? View.GONE : View.VISIBLE;
        } else {
            chartsVisibility = 0;
        }



        // Each setter below runs only when the same mask that computed its value is dirty, so
        // views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x2806L) != 0) {
            this.allNumbersGrid.setVisibility(allNumbersVisibility);
            this.chartsContainer.setVisibility(chartsVisibility);
        }
        // When clickHandlers is null these receive null, which removes the click listeners.
        if ((dirtyFlags & 0x2400L) != 0) {
            this.btnCreditRecharge.setOnClickListener(clickHandlersGoToRicarica);
            this.dettagliEstero.setOnClickListener(clickHandlersShowDettagliEsteroDialog);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            this.extra1.setVisibility(extraConsumptionVisibility);
            this.extra1Title.setVisibility(extraConsumptionVisibility);
            this.extra2.setVisibility(extraConsumptionVisibility);
            this.extra2Title.setVisibility(extraConsumptionVisibility);
            this.extra3.setVisibility(extraConsumptionVisibility);
            this.extra3Title.setVisibility(extraConsumptionVisibility);
            this.imageButton.setImageDrawable(showExtraConsumptionDrawable);
            this.view18.setVisibility(extraConsumptionVisibility);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.extraComsumptionClickableArea.setOnClickListener(homeViewModelToggleExtraConsumption);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            this.lastUpdate.setVisibility(showLastUpdateVisibility);
            this.textView3.setVisibility(showLastUpdateVisibility);
        }
        // The clickability of both spinners follows isLoading, so no selection can be made while
        // the loader is shown.
        if ((dirtyFlags & 0x2820L) != 0) {
            this.loaderContainer.setVisibility(loaderVisibility);
            this.spinnerAccount.setClickable(notLoading);
            this.spinnerNumber.setClickable(notLoading);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            this.spinnerAccount.setVisibility(showAccountsVisibility);
        }
        // The spinner listeners and the text watcher never change, so they are attached only on a
        // full rebind, such as the one the constructor schedules.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerAccount, mCallback5, null, null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerNumber, mCallback4, null, null);
            // Registers the inverse listener so that typed text flows back into selectedNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textSinglePhoneNumber, null, null, null, textSinglePhoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            this.spinnerNumber.setVisibility(spinnerNumberVisibility);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSinglePhoneNumber, selectedNumberGet);
        }
        // The text's visibility is rewritten when either showNumbers or showAllNumbers changes,
        // matching the mask that computed it.
        if ((dirtyFlags & 0x2814L) != 0) {
            this.textSinglePhoneNumber.setVisibility(singleNumberVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // homeViewModel
        com.zalteto.mobile.ui.home.HomeViewModel homeViewModel = mHomeViewModel;



        // The position argument callbackArg_2 is forwarded as the selected index, and the parent
        // view, row view and row id are not used. When no view model is bound, the selection is
        // dropped.
        switch(sourceId) {
            case 2: {
                // homeViewModel != null
                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {




                    homeViewModel.selectAccount(callbackArg_2);
                }
                break;
            }
            case 1: {
                // homeViewModel != null
                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {




                    homeViewModel.selectNumber(callbackArg_2);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class GoToRicaricaClickListener implements android.view.View.OnClickListener{
        private com.zalteto.mobile.ui.home.HomeActivity value;
        /**
         * Returns null for a null target, so the caller attaches no listener in that case;
         * otherwise it returns this same stub.
         */
        public GoToRicaricaClickListener setValue(com.zalteto.mobile.ui.home.HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to goToRicarica on the activity last passed to setValue().
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToRicarica(arg0); 
        }
    }
    /**
     * Same retargetable stub, with clicks forwarded to showDettagliEsteroDialog on the activity.
     */
    public static class DettagliEsteroClickListener implements android.view.View.OnClickListener{
        private com.zalteto.mobile.ui.home.HomeActivity value;
        public DettagliEsteroClickListener setValue(com.zalteto.mobile.ui.home.HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDettagliEsteroDialog(arg0); 
        }
    }
    /**
     * Bound to the view model rather than the activity; executeBindings() retargets it whenever
     * the view-model bit 0x800 or the full rebind is set.
     */
    public static class ShowExtraConsumptionClickListener implements android.view.View.OnClickListener{
        private com.zalteto.mobile.ui.home.HomeViewModel value;
        public ShowExtraConsumptionClickListener setValue(com.zalteto.mobile.ui.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleExtraConsumption(arg0); 
        }
    }
}
