package com.zalteto.mobile.listeners;

import android.view.View;

/**
 * Forwards each click to onClick2 with the sourceId fixed at construction, so one callback can
 * tell its views apart.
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
        this.mListener.onClick2(this.mSourceId, view);
    }

    public interface ClickCallback {
        void onClick2(int sourceId, View view);
    }
}
