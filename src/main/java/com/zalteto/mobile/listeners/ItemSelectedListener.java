/*
 * Adapts the data-binding OnItemSelected interface to ItemSelectedCallback, forwarding each
 * selection together with the source id fixed at construction. One callback can thus tell several
 * spinners apart.
 */
package com.zalteto.mobile.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {
    final ItemSelectedCallback mListener;
    /**
     * Passed unchanged as the first argument of every forwarded call.
     */
    final int mSourceId;

    public ItemSelectedListener(ItemSelectedCallback listener, int sourceId) {
        super();
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.mListener.onItemSelected(this.mSourceId, parent, view, position, id);
    }

    public interface ItemSelectedCallback {
        void onItemSelected(int sourceId, AdapterView<?> parent, View view, int position, long id);
    }
}
