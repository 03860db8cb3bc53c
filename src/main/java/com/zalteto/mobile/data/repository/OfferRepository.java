package com.zalteto.mobile.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import com.zalteto.mobile.model.callback.DashboardActions;

import java.util.List;

public class OfferRepository extends BaseRepository {
    public LiveData<List<DashboardActions.ActionItem>> getActions() {
        p<List<DashboardActions.ActionItem>> actions = new p<>();
        actions.a(new DashboardActions().getActions());
        return actions;
    }
}
