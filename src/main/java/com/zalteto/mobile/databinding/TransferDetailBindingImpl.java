/*
 * Keeps the transfer detail views and a TransferDetailViewModel in two-way sync. Model to view:
 * setTransferDetailViewModel and changes on the model's four observables set bits in mDirtyFlags
 * and request a rebind, and executeBindings later reads the model, re-registers each observable in
 * its local slot and pushes values into the checkboxes and EditText. View to model: four
 * InverseBindingListeners, attached only on a full invalidation, copy each checkbox state or the
 * typed text back into the matching observable. Apart from its initial value, mDirtyFlags is only
 * touched inside synchronized(this) blocks.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalteto.mobile.BR;
import com.zalteto.mobile.R;
import com.zalteto.mobile.ui.transferdetail.TransferDetailViewModel;

public class TransferDetailBindingImpl extends TransferDetailBinding  {

    /**
     * No included layouts are bound as their own bindings; toolbar_include is captured as a plain
     * View through sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array filled by mapBindings, e.g. R.id.textView
        // lands in bindings[6] and is passed on as the textView field; slots 0 to 4 are absent
        // because they hold the root and the four views with bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_include, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.textView5, 7);
        sViewsWithIds.put(R.id.linearLayout3, 8);
    }
    /**
     * Root ConstraintLayout from bindings[0]; kept only so its tag can be cleared in the
     * constructor.
     */
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkNoRispostaandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when checkNoRisposta's checked state changes; copies it into noAnswerChecked,
            // doing nothing while no model or no such observable is set.
            boolean checkNoRispostaandroidChecked = checkNoRisposta.isChecked();
            // localize variables for thread safety
            // transferDetailViewModel
            TransferDetailViewModel transferDetailViewModel = mTransferDetailViewModel;
            // transferDetailViewModel.noAnswerChecked
            ObservableBoolean transferDetailViewModelNoAnswerChecked = null;
            // transferDetailViewModel != null
            boolean transferDetailViewModelJavaLangObjectNull = false;
            // transferDetailViewModel.noAnswerChecked != null
            boolean transferDetailViewModelNoAnswerCheckedJavaLangObjectNull = false;

            transferDetailViewModelJavaLangObjectNull = (transferDetailViewModel) != (null);
            if (transferDetailViewModelJavaLangObjectNull) {

                transferDetailViewModelNoAnswerChecked = transferDetailViewModel.noAnswerChecked;

                transferDetailViewModelNoAnswerCheckedJavaLangObjectNull = (transferDetailViewModelNoAnswerChecked) != (null);
                if (transferDetailViewModelNoAnswerCheckedJavaLangObjectNull) {

                    // Setting the observable notifies this binding, which marks bit 0x2 and
                    // rebinds; setChecked then finds the box already in that state, so the loop
                    // stops.
                    transferDetailViewModelNoAnswerChecked.set(checkNoRispostaandroidChecked);
                }
            }
        }
    };
    private InverseBindingListener checkOccupatoandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the checkNoRisposta listener, but mirrors checkOccupato into busyChecked,
            // which raises dirty bit 0x1.
            boolean checkOccupatoandroidChecked = checkOccupato.isChecked();
            // localize variables for thread safety
            // transferDetailViewModel.busyChecked
            ObservableBoolean transferDetailViewModelBusyChecked = null;
            // transferDetailViewModel
            TransferDetailViewModel transferDetailViewModel = mTransferDetailViewModel;
            // transferDetailViewModel.busyChecked != null
            boolean transferDetailViewModelBusyCheckedJavaLangObjectNull = false;
            // transferDetailViewModel != null
            boolean transferDetailViewModelJavaLangObjectNull = false;

            transferDetailViewModelJavaLangObjectNull = (transferDetailViewModel) != (null);
            if (transferDetailViewModelJavaLangObjectNull) {

                transferDetailViewModelBusyChecked = transferDetailViewModel.busyChecked;

                transferDetailViewModelBusyCheckedJavaLangObjectNull = (transferDetailViewModelBusyChecked) != (null);
                if (transferDetailViewModelBusyCheckedJavaLangObjectNull) {

                    transferDetailViewModelBusyChecked.set(checkOccupatoandroidChecked);
                }
            }
        }
    };
    private InverseBindingListener checkSempreandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors checkSempre into alwaysChecked; the resulting change raises dirty bit 0x8.
            boolean checkSempreandroidChecked = checkSempre.isChecked();
            // localize variables for thread safety
            // transferDetailViewModel.alwaysChecked
            ObservableBoolean transferDetailViewModelAlwaysChecked = null;
            // transferDetailViewModel.alwaysChecked != null
            boolean transferDetailViewModelAlwaysCheckedJavaLangObjectNull = false;
            // transferDetailViewModel
            TransferDetailViewModel transferDetailViewModel = mTransferDetailViewModel;
            // transferDetailViewModel != null
            boolean transferDetailViewModelJavaLangObjectNull = false;

            transferDetailViewModelJavaLangObjectNull = (transferDetailViewModel) != (null);
            if (transferDetailViewModelJavaLangObjectNull) {

                transferDetailViewModelAlwaysChecked = transferDetailViewModel.alwaysChecked;

                transferDetailViewModelAlwaysCheckedJavaLangObjectNull = (transferDetailViewModelAlwaysChecked) != (null);
                if (transferDetailViewModelAlwaysCheckedJavaLangObjectNull) {

                    transferDetailViewModelAlwaysChecked.set(checkSempreandroidChecked);
                }
            }
        }
    };
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.numberTo.get()
            String editTextAndroidTextGetViewModelNumberToGet = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel
            TransferDetailViewModel viewModel = mTransferDetailViewModel;
            // viewModel.numberTo
            ObservableField<String> viewModelNumberTo = null;
            // viewModel.numberTo != null
            boolean viewModelNumberToJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Text typed while no model is set is not stored anywhere, and a model set later does
            // not receive it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNumberTo = viewModel.numberTo;

                viewModelNumberToJavaLangObjectNull = (viewModelNumberTo) != (null);
                if (viewModelNumberToJavaLangObjectNull) {

                    viewModelNumberTo.set(editTextAndroidTextGetViewModelNumberToGet);
                }
            }
        }
    };
    // dirty bits: 0x1 busyChecked, 0x2 noAnswerChecked, 0x4 numberTo, 0x8 alwaysChecked,
    // 0x10 view model, 0x20 listener setup
    private long mDirtyFlags = -1L;

    public TransferDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root (0), the four bound views (1 to 4) and the four id-mapped
        // views (5 to 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TransferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots: 0 busyChecked, 1 noAnswerChecked, 2 numberTo, 3
        // alwaysChecked, matching onFieldChange. Slot order differs from argument order, e.g.
        // checkNoRisposta is bindings[3] while checkOccupato is bindings[2].
        super(bindingComponent, root, 4
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[5]
            );
        // Tags on the bound views and root are cleared once the bindings array has been built.
        this.checkNoRisposta.setTag(null);
        this.checkOccupato.setTag(null);
        this.checkSempre.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping the initial -1 so that only the listener bit 0x20
            // is set; each mask in executeBindings includes 0x20, so a full invalidation refreshes
            // every view and reattaches listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the transferDetailViewModel variable is known; any other id returns false and
        // changes nothing.
        if (BR.transferDetailViewModel == variableId) {
            setTransferDetailViewModel((TransferDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferDetailViewModel(TransferDetailViewModel TransferDetailViewModel) {
        this.mTransferDetailViewModel = TransferDetailViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four value masks, so a new model (or null) makes
            // executeBindings re-read and re-register every observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.transferDetailViewModel);
        // requestRebind schedules executeBindings rather than running it, so several calls in a
        // row end in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local slot each observable was registered under in executeBindings;
        // unknown slots return false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onBusyCheckedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onNoAnswerCheckedChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onNumberToChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onAlwaysCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBusyCheckedChanged(ObservableBoolean TransferDetailViewModelBusyChecked, int fieldId) {
        // Only whole-object notifications (BR._all, which set() on these observables sends) mark
        // the field dirty; notifications for other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoAnswerCheckedChanged(ObservableBoolean TransferDetailViewModelNoAnswerChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNumberToChanged(ObservableField<String> TransferDetailViewModelNumberTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAlwaysCheckedChanged(ObservableBoolean TransferDetailViewModelAlwaysChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the pending bits in one locked step, so a change arriving while views
            // are being updated sets fresh bits that are kept for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> transferDetailViewModelNumberTo = null;
        ObservableBoolean transferDetailViewModelAlwaysChecked = null;
        ObservableBoolean transferDetailViewModelNoAnswerChecked = null;
        String transferDetailViewModelNumberToGet = null;
        ObservableBoolean transferDetailViewModelBusyChecked = null;
        // localize variables for thread safety
        // transferDetailViewModel
        TransferDetailViewModel transferDetailViewModel = mTransferDetailViewModel;
        // transferDetailViewModel.alwaysChecked.get()
        boolean transferDetailViewModelAlwaysCheckedGet = false;
        // transferDetailViewModel.noAnswerChecked.get()
        boolean transferDetailViewModelNoAnswerCheckedGet = false;
        // transferDetailViewModel.busyChecked.get()
        boolean transferDetailViewModelBusyCheckedGet = false;

        // 0x3f covers every bit; with no bits set nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each value mask combines that field's own bit with 0x10 (new model) and 0x20 (full
            // invalidation); e.g. after busyChecked.set(true) dirtyFlags is 0x1, so only the 0x31
            // blocks run and only checkOccupato is updated.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (transferDetailViewModel != null) {
                        // read transferDetailViewModel.alwaysChecked
                        transferDetailViewModelAlwaysChecked = transferDetailViewModel.alwaysChecked;
                    }
                    // Registers slot 3 on the current observable, replacing any earlier one; with
                    // a null model it passes null and the slot is left unobserved, so a replaced
                    // model stops driving this view.
                    updateRegistration(3, transferDetailViewModelAlwaysChecked);

                    // With no model or observable the default false stays, so checkSempre is shown
                    // unchecked.
                    if (transferDetailViewModelAlwaysChecked != null) {
                        // read transferDetailViewModel.alwaysChecked.get()
                        transferDetailViewModelAlwaysCheckedGet = transferDetailViewModelAlwaysChecked.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (transferDetailViewModel != null) {
                        // read transferDetailViewModel.noAnswerChecked
                        transferDetailViewModelNoAnswerChecked = transferDetailViewModel.noAnswerChecked;
                    }
                    updateRegistration(1, transferDetailViewModelNoAnswerChecked);

                    if (transferDetailViewModelNoAnswerChecked != null) {
                        // read transferDetailViewModel.noAnswerChecked.get()
                        transferDetailViewModelNoAnswerCheckedGet = transferDetailViewModelNoAnswerChecked.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (transferDetailViewModel != null) {
                        // read transferDetailViewModel.numberTo
                        transferDetailViewModelNumberTo = transferDetailViewModel.numberTo;
                    }
                    updateRegistration(2, transferDetailViewModelNumberTo);

                    // A missing model or field leaves the text null for setText.
                    if (transferDetailViewModelNumberTo != null) {
                        // read transferDetailViewModel.numberTo.get()
                        transferDetailViewModelNumberToGet = transferDetailViewModelNumberTo.get();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (transferDetailViewModel != null) {
                        // read transferDetailViewModel.busyChecked
                        transferDetailViewModelBusyChecked = transferDetailViewModel.busyChecked;
                    }
                    updateRegistration(0, transferDetailViewModelBusyChecked);

                    if (transferDetailViewModelBusyChecked != null) {
                        // read transferDetailViewModel.busyChecked.get()
                        transferDetailViewModelBusyCheckedGet = transferDetailViewModelBusyChecked.get();
                    }
            }
        }
        // Views are written only for dirty fields, so toggling one checkbox never rewrites the
        // others.
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkNoRisposta, transferDetailViewModelNoAnswerCheckedGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on the 0x20 pass; passing null as the plain listener
            // means only the inverse listener hears checked changes.
            CompoundButtonBindingAdapter.setListeners(this.checkNoRisposta, null, checkNoRispostaandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkOccupato, null, checkOccupatoandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkSempre, null, checkSempreandroidCheckedAttrChanged);
            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkOccupato, transferDetailViewModelBusyCheckedGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkSempre, transferDetailViewModelAlwaysCheckedGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setText leaves the EditText alone when its contents already match, so text copied in
            // by the inverse listener does not echo back into the field.
            TextViewBindingAdapter.setText(this.editText, transferDetailViewModelNumberToGet);
        }
    }
}
