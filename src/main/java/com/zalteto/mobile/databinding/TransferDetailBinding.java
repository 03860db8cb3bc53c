/*
 * Exposes the views of a transfer detail screen (three checkboxes, an EditText, two TextViews, a
 * LinearLayout and an included toolbar) as final fields set once by the constructor, together with
 * the TransferDetailViewModel they are bound to. TransferDetailBindingImpl supplies the views from
 * its bindings array and implements setTransferDetailViewModel to mark bindings dirty and schedule
 * a rebind.
 */
package com.zalteto.mobile.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.ui.transferdetail.TransferDetailViewModel;

public abstract class TransferDetailBinding extends ViewDataBinding {

    public final CheckBox checkNoRisposta;

    public final CheckBox checkOccupato;

    public final CheckBox checkSempre;

    public final EditText editText;

    public final LinearLayout linearLayout3;

    public final TextView textView;

    public final TextView textView5;

    public final View toolbarInclude;

    /**
     * Read by the inverse listeners and executeBindings in TransferDetailBindingImpl; null until a
     * model is set.
     */
    protected TransferDetailViewModel mTransferDetailViewModel;

    protected TransferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkNoRisposta, CheckBox checkOccupato, CheckBox checkSempre, EditText editText
        , LinearLayout linearLayout3, TextView textView, TextView textView5
        , View toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkNoRisposta = checkNoRisposta;
        this.checkOccupato = checkOccupato;
        this.checkSempre = checkSempre;
        this.editText = editText;
        this.linearLayout3 = linearLayout3;
        this.textView = textView;
        this.textView5 = textView5;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setTransferDetailViewModel(TransferDetailViewModel transferDetailViewModel);
}
