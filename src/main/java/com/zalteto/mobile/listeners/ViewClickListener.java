package com.zalteto.mobile.listeners;

import android.view.View;

/**
 * Forwards each click to ClickCallback.onClick with the sourceId fixed at construction, so one
 * callback can tell its views apart.
 */
public final class ViewClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ViewClickListener(ClickCallback listener, int sourceId) {
        super();
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener.onClick(this.mSourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
