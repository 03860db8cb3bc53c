/*
 * Serves the action items of a new DashboardActions through a LiveData whose value is set before
 * returning, so observers get the list at once without any network call.
 */
package com.zalteto.mobile.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalteto.mobile.model.callback.DashboardActions;

import java.util.List;

public class OfferRepository extends BaseRepository {
    public LiveData<List<DashboardActions.ActionItem>> getActions() {
        MutableLiveData<List<DashboardActions.ActionItem>> actions = new MutableLiveData<>();
        actions.setValue(new DashboardActions().getActions());
        return actions;
    }
}
