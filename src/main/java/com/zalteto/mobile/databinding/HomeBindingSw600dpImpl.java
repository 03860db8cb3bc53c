/*
 * Binds the wide-screen home layout to a HomeViewModel and a HomeActivity click handler. It maps
 * the layout's views into fields, tracks eight view-model observables through numbered
 * registrations, and turns their values into visibilities, an icon, text and click listeners.
 * Setters and observable callbacks only set bits in the shared mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later takes a snapshot of those bits and updates only the
 * views whose masks match. The spinners report selections back through onItemSelected with
 * callback ids 1 and 2, and the single-number text writes edits back into selectedNumber.
 * invalidateAll must run once, which the constructor does, so that the listeners get attached and
 * every view gets its first values.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;
import com.zalteto.mobile.listeners.ItemSelectedListener;
import com.zalteto.mobile.ui.home.HomeActivity;
import com.zalteto.mobile.ui.home.HomeViewModel;

/**
 * Implements ItemSelectedCallback itself, so both spinner listeners lead into one onItemSelected
 * and are told apart by the id each listener was built with.
 */
public class HomeBindingSw600dpImpl extends HomeBinding implements ItemSelectedListener.ItemSelectedCallback {

    /**
     * Passed to mapBindings as the include table; include and logout_include are still reachable,
     * as plain views at slots 20 and 21 of sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array that mapBindings returns. Slots 0..19 belong to
     * views found by tag, and the constructor clears those tags afterwards.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives fields to views that have no binding expressions, at slots 20..34. Each index must
        // be unique and must match the cast position in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 20);
        sViewsWithIds.put(R.id.logout_include, 21);
        sViewsWithIds.put(R.id.loader, 22);
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.text_residual_credit, 24);
        sViewsWithIds.put(R.id.btn_credit_recharge, 25);
        sViewsWithIds.put(R.id.barrier, 26);
        sViewsWithIds.put(R.id.residual_credit, 27);
        sViewsWithIds.put(R.id.view15, 28);
        sViewsWithIds.put(R.id.view11, 29);
        sViewsWithIds.put(R.id.view12, 30);
        sViewsWithIds.put(R.id.charts_container_vertical, 31);
        sViewsWithIds.put(R.id.charts_grid, 32);
        sViewsWithIds.put(R.id.actions_grid, 33);
        sViewsWithIds.put(R.id.textView24, 34);
    }

    /**
     * bindings[0], the root view; the same object is also handed to the superclass. No binding
     * expression writes to this field or to boundView1.
     */
    private final ConstraintLayout boundView0;
    private final ConstraintLayout boundView1;
    /**
     * Both spinner callbacks are created once in the constructor and attached only when bit 0x2000
     * is processed, never on later property changes.
     */
    private final AdapterViewBindingAdapter.OnItemSelected spinnerNumberCallback;
    private final AdapterViewBindingAdapter.OnItemSelected spinnerAccountCallback;
    /**
     * Cached across passes so that each new handler or view model rebinds one instance instead of
     * allocating a new one; null until the first pass that sees a non-null value.
     */
    private DettagliEsteroClickListener dettagliEsteroClickListener;
    private ExtraConsumptionClickListener extraConsumptionClickListener;
    /**
     * Two-way path. Edits in textSinglePhoneNumber are written back into selectedNumber, and
     * nothing is written when the view model or field is null.
     */
    private InverseBindingListener textSinglePhoneNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text as a String each time the watcher fires, and stores it
            // as is.
            String textSinglePhoneNumberValue = TextViewBindingAdapter.getTextString(textSinglePhoneNumber);
            // Read once into a local so that the null check and the write below use the same view
            // model even if setHomeViewModel runs in between.
            HomeViewModel homeViewModel = mHomeViewModel;
            boolean homeViewModelJavaLangObjectNull = (homeViewModel != null);
            if (homeViewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> selectedNumber = homeViewModel.selectedNumber;
                boolean homeViewModelSelectedNumberJavaLangObjectNull = (selectedNumber != null);
                if (homeViewModelSelectedNumberJavaLangObjectNull) {
                    // Setting the field calls onChangeSelectedNumber, which sets bit 0x1, so the
                    // next pass reads back the value it has just received.
                    selectedNumber.set((textSinglePhoneNumberValue));
                }
            }
        }
    };
    /**
     * All bits start set, so hasPendingBindings reports true until invalidateAll in the
     * constructor narrows this to 0x2000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Used with an already inflated root. mapBindings walks the view tree once, filling slots by
     * tag and by sViewsWithIds, and the private constructor then hands those slots out.
     */
    public HomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // 35 is the slot count. Every index used below and in sViewsWithIds must stay within
        // 0..34.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must follow the parameter order of the superclass constructor. A slot index paired
     * with the wrong cast throws ClassCastException during inflation.
     */
    private HomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observables tracked through updateRegistration. It must match the
        // localFieldId cases 0..7 in onFieldChange.
        super(bindingComponent, root, 8
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.Barrier) bindings[26]
                , (android.widget.Button) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageButton) bindings[8]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[27]
                , (androidx.core.widget.NestedScrollView) bindings[23]
                , (android.widget.Spinner) bindings[3]
                , (android.widget.Spinner) bindings[2]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[16]);

        // mapBindings found these views through their tags. Clearing the tags leaves them free for
        // other use.
        allNumbersGrid.setTag(null);
        chartsContainer.setTag(null);
        dettagliEstero.setTag(null);
        extra1.setTag(null);
        extra1Title.setTag(null);
        extra2.setTag(null);
        extra2Title.setTag(null);
        extra3.setTag(null);
        extra3Title.setTag(null);
        extraComsumptionClickableArea.setTag(null);
        imageButton.setTag(null);
        lastUpdate.setTag(null);
        loaderContainer.setTag(null);
        // Kept as a private field so that its tag can be cleared here along with the others.
        boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        boundView0.setTag(null);
        boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        boundView1.setTag(null);
        spinnerAccount.setTag(null);
        spinnerNumber.setTag(null);
        textSinglePhoneNumber.setTag(null);
        textView3.setTag(null);
        view18.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // The ids 1 and 2 must match the cases in onItemSelected, which route each spinner to its
        // view model method.
        this.spinnerNumberCallback = new ItemSelectedListener(this, 1); // number spinner, callback id 1
        this.spinnerAccountCallback = new ItemSelectedListener(this, 2); // account spinner, callback id 2
        // Must come after both callbacks are assigned, because the pass it requests attaches them
        // under bit 0x2000.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that lands while bindings run sets fresh
        // bits and triggers another pass instead of being wiped by a late reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Clearing variables
        int chartsContainerVisibility = 0;
        android.graphics.drawable.Drawable imageButtonAndroidDrawableIcMinusImageButtonAndroidDrawableIcPlus = null;
        DettagliEsteroClickListener clickHandlersShowDettagliEsteroDialog = null;
        LiveData<Boolean> isLoading = null;
        ObservableBoolean showExtraConsumption = null;
        ObservableBoolean showAllNumbers = null;
        java.lang.String selectedNumberValue = null;
        // Read once so the whole pass uses a single handler even if setClickHandlers runs during
        // it.
        com.zalteto.mobile.ui.home.HomeActivity mClickHandlers = this.mClickHandlers;
        ObservableBoolean isInfoconsumiEnabled = null;
        ExtraConsumptionClickListener homeViewModelToggleExtraConsumption = null;
        int extraConsumptionVisibility = 0;
        ObservableField<java.lang.String> selectedNumber = null;
        ObservableBoolean showAccounts = null;
        boolean showAccountsValue = false;
        int showAccountsSpinnerVisible = 0;
        int showNumbersSpinnerNumberVisible = 0;
        int showNumbersVisible = 0;
        ObservableBoolean showNumbers = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsInfoconsumiEnabled = false;
        boolean showLastUpdateValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNegateShowAllNumbers = false;
        boolean showAllNumbersValue = false;
        int allNumbersGridVisibility = 0;
        ObservableBoolean showLastUpdate = null;
        int showLastUpdateVisible = 0;
        boolean showNumbersValue = false;
        boolean hideAllNumbersGrid = false;
        // Same single read for the view model. Every observable below is taken from this local,
        // not from the field.
        HomeViewModel mHomeViewModel = this.mHomeViewModel;
        boolean isLoadingValue = false;
        boolean showExtraConsumptionValue = false;
        int isLoadingValueViewVISIBILITYGONE = 0;

        // Bindings
        if ((dirtyFlags & 0x2400L) != 0) {
            // Click handlers
            if (mClickHandlers != null) {
                // One listener instance is reused across passes and only rebound. While
                // mClickHandlers is null it stays null here, so the click listener is cleared.
                clickHandlersShowDettagliEsteroDialog = dettagliEsteroClickListener;
                if (clickHandlersShowDettagliEsteroDialog == null) {
                    clickHandlersShowDettagliEsteroDialog = new DettagliEsteroClickListener();
                    dettagliEsteroClickListener = clickHandlersShowDettagliEsteroDialog;
                }

                // For a non-null handler, bind returns the cached instance itself, so the local
                // ends up as the listener that is attached further down.
                clickHandlersShowDettagliEsteroDialog = clickHandlersShowDettagliEsteroDialog.bind(mClickHandlers);
            }
        }
        // Only a new view model (0x800) or a full invalidation rebuilds the toggle listener.
        // Observable changes such as 0x8 leave it alone.
        if ((dirtyFlags & 0x2800L) != 0) {
            // View model
            if (mHomeViewModel != null) {
                // Expand extra comsumption
                homeViewModelToggleExtraConsumption = extraConsumptionClickListener;
                // Same reuse pattern. Without a view model no listener is attached to the
                // clickable area.
                if (homeViewModelToggleExtraConsumption == null) {
                    homeViewModelToggleExtraConsumption = new ExtraConsumptionClickListener();
                    extraConsumptionClickListener = homeViewModelToggleExtraConsumption;
                }

                homeViewModelToggleExtraConsumption = homeViewModelToggleExtraConsumption.bind(mHomeViewModel);
            }
        }
        // 0x28ff covers full invalidation (0x2000), a new view model (0x800) and the eight
        // observable bits 0x1..0x80. Each inner block narrows this to its own bit.
        if ((dirtyFlags & 0x28ffL) != 0) {
            // Selected number
            if ((dirtyFlags & 0x2801L) != 0) {
                // Without a view model, selectedNumber stays null. The registration below then
                // drops any earlier listener, and the text is set to null.
                if (mHomeViewModel != null) {
                    selectedNumber = mHomeViewModel.selectedNumber;
                }
                // Re-registered whenever the view model changes, so the binding stops listening to
                // the previous view model's field. The index 0 matches case 0 in onFieldChange.
                updateRegistration(0, selectedNumber);

                if (selectedNumber != null) {
                    // Read selected number
                    selectedNumberValue = selectedNumber.get();
                }
            }


            // The mask includes bit 0x2 from isInfoconsumiEnabled, so a change to that flag also
            // reads showAllNumbers again, because the grid and chart outcome depends on both.
            if ((dirtyFlags & 0x2806L) != 0) {
                // Show all numbers
                if (mHomeViewModel != null) {
                    showAllNumbers = mHomeViewModel.showAllNumbers;
                }

                // Index 2 matches case 2 in onFieldChange, which sets bit 0x4.
                updateRegistration(2, showAllNumbers);

                if (showAllNumbers != null) {
                    showAllNumbersValue = showAllNumbers.get();
                }
                // The outer test guarantees that this holds, since dirtyFlags has only gained bits
                // since then. The bit set here records which branch the value took.
                if ((dirtyFlags & 0x2806L) != 0) {
                    if (showAllNumbersValue) {
                        // These high bits are local to this pass and never stored back in
                        // mDirtyFlags. They only signal the infoconsumi step below that its input
                        // is needed.
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Kept as a separate variable because it is the first operand of
                // hideAllNumbersGrid. When it is true, the grid is hidden without looking at
                // infoconsumi.
                androidxDatabindingViewDataBindingSafeUnboxNegateShowAllNumbers
                        = !showAllNumbersValue;
                if ((dirtyFlags & 0x2806L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxNegateShowAllNumbers) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }


            // Bit 0x8 or a new view model recomputes the icon and the one visibility shared by the
            // six extra rows and view18.
            if ((dirtyFlags & 0x2808L) != 0) {
                // Show extra comsuption
                if (mHomeViewModel != null) {
                    showExtraConsumption = mHomeViewModel.showExtraConsumption;
                }
                updateRegistration(3, showExtraConsumption);


                if (showExtraConsumption != null) {
                    showExtraConsumptionValue = showExtraConsumption.get();
                }
                if ((dirtyFlags & 0x2808L) != 0) {
                    if (showExtraConsumptionValue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                // The button shows the minus icon while extra consumption is expanded and the plus
                // icon otherwise, kept in step with the rows below.
                imageButtonAndroidDrawableIcMinusImageButtonAndroidDrawableIcPlus
                        = getDrawableFromResource(imageButton, showExtraConsumptionValue
                        ? R.drawable.ic_minus
                        : R.drawable.ic_plus);
                // Example: true gives VISIBLE together with ic_minus, and false gives GONE
                // together with ic_plus.
                extraConsumptionVisibility
                        = showExtraConsumptionValue
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }

            // Index 4 registration with bit 0x10. The value decides whether the number spinner or
            // the single-number text is on screen.
            if ((dirtyFlags & 0x2810L) != 0) {
                // 	Show numbers
                if (mHomeViewModel != null) {
                    showNumbers = mHomeViewModel.showNumbers;
                }
                updateRegistration(4, showNumbers);

                if (showNumbers != null) {
                    showNumbersValue = showNumbers.get();
                }
                if ((dirtyFlags & 0x2810L) != 0) {
                    if (showNumbersValue) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }

                // Example: showNumbers true gives the spinner VISIBLE and the text INVISIBLE.
                // False gives the spinner GONE and the text VISIBLE.
                showNumbersSpinnerNumberVisible = showNumbersValue
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;

                // The single number text is INVISIBLE rather than GONE while the spinner shows, so
                // it keeps its space in the layout.
                showNumbersVisible = showNumbersValue
                        ? android.view.View.INVISIBLE
                        : android.view.View.VISIBLE;
            }

            if ((dirtyFlags & 0x2820L) != 0) {
                // Is loading
                if (mHomeViewModel != null) {
                    isLoading = mHomeViewModel.isLoading;
                }
                // A LiveData is registered with updateLiveDataRegistration instead of
                // updateRegistration, but index 5 still routes its changes to case 5 in
                // onFieldChange.
                updateLiveDataRegistration(5, isLoading);

                // A LiveData that is null or has a null value unboxes to false, which keeps the
                // loader GONE.
                isLoadingValue
                        = ViewDataBinding.safeUnbox(isLoading != null
                        ? isLoading.getValue()
                        : null);
                if ((dirtyFlags & 0x2820L) != 0) {
                    if (isLoadingValue) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                isLoadingValueViewVISIBILITYGONE
                        = isLoadingValue
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }

            // One value drives both lastUpdate and textView3.
            if ((dirtyFlags & 0x2840L) != 0) {
                // Show update
                if (mHomeViewModel != null) {
                    showLastUpdate = mHomeViewModel.showLastUpdate;
                }
                updateRegistration(6, showLastUpdate);

                if (showLastUpdate != null) {
                    showLastUpdateValue = showLastUpdate.get();
                }
                if ((dirtyFlags & 0x2840L) != 0) {
                    if (showLastUpdateValue) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                showLastUpdateVisible = showLastUpdateValue
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }

            // Only the account spinner's visibility depends on this value. Its selection listener
            // is attached separately, under 0x2000.
            if ((dirtyFlags & 0x2880L) != 0) {
                // Show accounts
                if (mHomeViewModel != null) {
                    showAccounts = mHomeViewModel.showAccounts;
                }
                updateRegistration(7, showAccounts);

                if (showAccounts != null) {
                    showAccountsValue
                            = showAccounts.get();
                }
                if ((dirtyFlags & 0x2880L) != 0) {
                    if (showAccountsValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                showAccountsSpinnerVisible = showAccountsValue
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
        }

        // Runs only when the showAllNumbers step set bit 0x40000000 or 0x400000 in this pass, so
        // isInfoconsumiEnabled is read and registered exactly when that step ran. Since one of the
        // two bits is set either way, the read happens whenever bits 0x2, 0x4, 0x800 or 0x2000
        // were dirty.
        if ((dirtyFlags & 0x40400000L) != 0) {
            // Infoconsumi enabled
            if (mHomeViewModel != null) {
                // This step also runs with a null view model. Registration 1 is then cleared, the
                // value stays false, and the negation below turns it into true, which means
                // disabled.
                isInfoconsumiEnabled = mHomeViewModel.isInfoconsumiEnabled;
            }
            updateRegistration(1, isInfoconsumiEnabled);


            if (isInfoconsumiEnabled != null) {
                androidxDatabindingViewDataBindingSafeUnboxIsInfoconsumiEnabled
                        = isInfoconsumiEnabled.get();
            }
            // From here on this variable means "infoconsumi disabled", and it later becomes "hide
            // charts". Example: enabled=true gives false here, so the charts stay VISIBLE while
            // showAllNumbers is false.
            androidxDatabindingViewDataBindingSafeUnboxIsInfoconsumiEnabled
                    = !androidxDatabindingViewDataBindingSafeUnboxIsInfoconsumiEnabled;
        }

        // Infoconsumi visibility
        if ((dirtyFlags & 0x2806L) != 0) {
            // Hide numbers grid when not all numbers are shown or infoconsumi is disabled
            hideAllNumbersGrid = androidxDatabindingViewDataBindingSafeUnboxNegateShowAllNumbers
                    ? true
                    : androidxDatabindingViewDataBindingSafeUnboxIsInfoconsumiEnabled;
            // Worked cases. showAllNumbers=false gives grid GONE and charts follow infoconsumi.
            // showAllNumbers=true with infoconsumi on gives grid VISIBLE and charts GONE.
            // showAllNumbers=true with infoconsumi off gives both GONE.
            if ((showAllNumbersValue)) {
                // Hide charts when all numbers are shown
                androidxDatabindingViewDataBindingSafeUnboxIsInfoconsumiEnabled = true;
            }
            // Like the repeated tests above, this holds whenever the enclosing block runs. It
            // records the grid outcome as a bit for this pass only.
            if ((dirtyFlags & 0x2806L) != 0) {
                if (hideAllNumbersGrid) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x2806L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsInfoconsumiEnabled) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            allNumbersGridVisibility
                    = hideAllNumbersGrid
                    ? android.view.View.GONE
                    : android.view.View.VISIBLE;
            // Example: showAllNumbers false with infoconsumi enabled leaves the variable false, so
            // the charts are VISIBLE and the grid is GONE.
            chartsContainerVisibility
                    = androidxDatabindingViewDataBindingSafeUnboxIsInfoconsumiEnabled
                    ? android.view.View.GONE
                    : android.view.View.VISIBLE;
        }

        // Both values come only from the 0x2806 block above. Their defaults of 0 would mean
        // VISIBLE, so they are written under the same mask that computed them.
        if ((dirtyFlags & 0x2806L) != 0) {
            // All numbers grid visibility
            allNumbersGrid.setVisibility(
                    allNumbersGridVisibility);

            // Show charts visibility
            chartsContainer.setVisibility(
                    chartsContainerVisibility);
        }
        // Runs on 0x400 or on full invalidation. The value is either the bound cached listener or
        // null when there is no handler.
        if ((dirtyFlags & 0x2400L) != 0) {
            // Show dettagli estero
            dettagliEstero.setOnClickListener(
                    clickHandlersShowDettagliEsteroDialog);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            // Extra comsuption
            extra1.setVisibility(
                    extraConsumptionVisibility);
            extra1Title.setVisibility(
                    extraConsumptionVisibility);
            extra2.setVisibility(
                    extraConsumptionVisibility);
            extra2Title.setVisibility(
                    extraConsumptionVisibility);
            extra3.setVisibility(
                    extraConsumptionVisibility);
            extra3Title.setVisibility(
                    extraConsumptionVisibility);
            // The icon is set in the same pass as the rows, so the plus or minus state never
            // differs from what the rows show.
            imageButton.setImageDrawable(imageButtonAndroidDrawableIcMinusImageButtonAndroidDrawableIcPlus);
            view18.setVisibility(
                    extraConsumptionVisibility);
        }
        // Uses mask 0x2800, so a change to showExtraConsumption alone (0x8) keeps the current
        // listener.
        if ((dirtyFlags & 0x2800L) != 0) {
            // Expand
            extraComsumptionClickableArea.setOnClickListener(
                    homeViewModelToggleExtraConsumption);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            // Last update
            lastUpdate.setVisibility(
                    showLastUpdateVisible);
            textView3.setVisibility(
                    showLastUpdateVisible);
        }
        // Bit 0x20 from the LiveData callback, a new view model or full invalidation refreshes the
        // loader.
        if ((dirtyFlags & 0x2820L) != 0) {
            // Is loading
            loaderContainer.setVisibility(
                    isLoadingValueViewVISIBILITYGONE);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            // Show accounts
            spinnerAccount.setVisibility(
                    showAccountsSpinnerVisible);
        }

        // Listeners are attached only on full invalidation. Property changes never re-register
        // them.
        if ((dirtyFlags & 0x2000L) != 0) {
            // The two trailing nulls leave the nothing-selected hook and the inverse attribute
            // listener unset, so only item selections reach the callback.
            AdapterViewBindingAdapter.setOnItemSelectedListener(
                    spinnerAccount, spinnerAccountCallback, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(
                    spinnerNumber, spinnerNumberCallback, null, null);
            // Only the inverse-binding slot is filled and the before, on and after hooks stay
            // null. Each text change therefore calls textSinglePhoneNumberAttrChanged.
            TextViewBindingAdapter.setTextWatcher(
                    textSinglePhoneNumber, null, null, null, textSinglePhoneNumberAttrChanged);
        }

        // The spinner and the text are written together, so exactly one of them is VISIBLE after
        // each pass.
        if ((dirtyFlags & 0x2810L) != 0) {
            // Show numbers
            spinnerNumber.setVisibility(
                    showNumbersSpinnerNumberVisible);
            textSinglePhoneNumber.setVisibility(
                    showNumbersVisible);
        }

        // This runs after the text watcher is attached. TextViewBindingAdapter.setText leaves the
        // view alone when the text is unchanged, so writing selectedNumber back from the watcher
        // does not loop.
        if ((dirtyFlags & 0x2801L) != 0) {
            // Selected number
            TextViewBindingAdapter.setText(
                    textSinglePhoneNumber, selectedNumberValue);
        }
    }

    /**
     * Marks bit 0x400, which only rebuilds the dettagliEstero click listener. Nothing else in
     * executeBindings reads the handler.
     */
    @Override
    public void setClickHandlers(com.zalteto.mobile.ui.home.HomeActivity clickHandlers) {
        // The field is assigned before the dirty bit is set, so a pass triggered by requestRebind
        // sees the new handler.
        this.mClickHandlers = clickHandlers;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding's own properties about the change. requestRebind then
        // schedules the pass that reads bit 0x400.
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including bits queued by observables between passes, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns a variable by id when the caller has no typed reference. Example: BR.homeViewModel
     * goes to setHomeViewModel and returns true. An unknown id returns false and changes nothing,
     * and a value of the wrong type throws ClassCastException.
     */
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
    public void setHomeViewModel(com.zalteto.mobile.ui.home.HomeViewModel homeViewModel) {
        // Marks bit 0x800, which forces every view model observable to be re-read and
        // re-registered.
        this.mHomeViewModel = homeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        // Setting the same view model again still sets 0x800, so every field is read and
        // registered again.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of OR-ing into them, and so drops any pending bits, because
        // 0x2000 already covers every mask they could select.
        synchronized (this) {
            // Bit 0x2000 appears in every mask tested by executeBindings, so a full invalidate
            // recomputes every view, and it is the only bit that attaches the spinner and text
            // listeners.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Returning true asks the base class for a rebind. The cast in each case must match the type
     * registered at that index, for example the MutableLiveData at index 5.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // localFieldId is the index passed to updateRegistration. Each handler sets the dirty bit
        // 1 << localFieldId.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedNumber((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeIsInfoconsumiEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeShowAllNumbers((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeShowExtraConsumption((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeShowNumbers((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeShowLastUpdate((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeShowAccounts((ObservableBoolean) object, fieldId);
        }
        // An index outside 0..7 is ignored and triggers no rebind.
        return false;
    }

    private boolean onChangeSelectedNumber(ObservableField<java.lang.String> SelectedNumber, int fieldId) {
        // fieldId 0 is what a plain set() on the observable reports. Other ids are ignored and
        // return false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is inside mask 0x2806, so a change re-runs both the showAllNumbers step and the
     * combined grid and chart step.
     */
    private boolean onChangeIsInfoconsumiEnabled(ObservableBoolean IsInfoconsumiEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 selects the showAllNumbers step and, through it, the infoconsumi read and the grid
     * and chart visibility.
     */
    private boolean onChangeShowAllNumbers(ObservableBoolean ShowAllNumbers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 selects the extra-consumption rows and the plus or minus icon, not the click
     * listener.
     */
    private boolean onChangeShowExtraConsumption(ObservableBoolean ShowExtraConsumption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 selects the spinner and single-number visibility.
     */
    private boolean onChangeShowNumbers(ObservableBoolean ShowNumbers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 selects the loader visibility. The value is read again through getValue in the next
     * pass.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 selects the shared visibility of lastUpdate and textView3.
     */
    private boolean onChangeShowLastUpdate(ObservableBoolean ShowLastUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 selects only the account spinner's visibility.
     */
    private boolean onChangeShowAccounts(ObservableBoolean ShowAccounts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * i is the callback id given to ItemSelectedListener. A selection made while no view model is
     * set is dropped.
     */
    @Override
    public final void onItemSelected(int i, AdapterView parent, android.view.View view, int position,
                                      long id) {
        // Any id other than 1 or 2 falls through and is ignored.
        switch (i) {
            case 1: {
                // number spinner
                com.zalteto.mobile.ui.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;


                homeViewModelJavaLangObjectNull = (homeViewModel != null);
                if (homeViewModelJavaLangObjectNull) {


                    // position is passed unchanged as the index of the chosen number. This
                    // includes the selection the spinner reports when its adapter first fills.
                    homeViewModel.selectNumber((position));
                }
                break;
            }
            case 2: {
                // account spinner
                com.zalteto.mobile.ui.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;


                homeViewModelJavaLangObjectNull = (homeViewModel != null);
                if (homeViewModelJavaLangObjectNull) {


                    // Same as case 1, but the position selects an account.
                    homeViewModel.selectAccount((position));
                }
                break;
            }
        }
    }

    // Listeners
    public static class DettagliEsteroClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the handler from the most recent bind. Each rebind overwrites it, so clicks always
         * go to the latest handler.
         */
        private HomeActivity value;

        /**
         * Returns null for a null handler, so setOnClickListener receives null and the view loses
         * its listener.
         */
        public DettagliEsteroClickListener bind(HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Only reached through an instance that bind returned, which happens only for a
            // non-null value.
            this.value.showDettagliEsteroDialog(arg0);
        }
    }

    /**
     * Forwards clicks on the expand area to the bound view model's toggleExtraConsumption.
     */
    public static class ExtraConsumptionClickListener implements android.view.View.OnClickListener {
        private HomeViewModel value;

        /**
         * Same null rule as DettagliEsteroClickListener.bind. A null view model returns null, so
         * the area loses its listener.
         */
        public ExtraConsumptionClickListener bind(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same contract as above. Only attached when bound to a non-null view model.
            this.value.toggleExtraConsumption(arg0);
        }
    }
}
