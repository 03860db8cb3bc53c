/*
 * Loads the account's sites once at construction, keeping the site list, its names for the spinner
 * and the lines grouped by site id, then fetches forwarding configurations for one site's lines on
 * request. Results and failures go out through LiveData that TransferActivity observes; repository
 * LiveData is watched with observeForever since a ViewModel has no lifecycle owner. cancelTransfer
 * sends a fresh configuration and then reloads the last selected site.
 */
package com.zalteto.mobile.ui.transfer;

import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalteto.mobile.model.CallForwarding;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.SiteInfo;
import com.zalteto.mobile.model.callback.ResourceConfigurator;
import com.zalteto.mobile.model.callback.ResourceSiteSummary;
import com.zalteto.mobile.model.response.BaseResponse;
import com.zalteto.mobile.data.repository.SiteRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferViewModel extends ViewModel {

    public final MutableLiveData<List<String>> sitesList = new MutableLiveData<>();
    public final MutableLiveData<List<Line>> currentSiteResources = new MutableLiveData<>();
    /**
     * Remembered so cancelTransfer can reload the same site once the update returns.
     */
    private int currentSitePosition;

    public final MutableLiveData<String> error = new MutableLiveData<>();
    public final ObservableBoolean isLoading = new ObservableBoolean();

    private SiteRepository transferRepository;
    /**
     * Keyed by site id; replaced wholesale by each successful site load.
     */
    Map<String, List<Line>> resources;
    List<SiteInfo> sites;

    public TransferViewModel() {
        this.transferRepository = new SiteRepository();
        this.resources = new HashMap<>();
        this.sites = new ArrayList<>();
        loadSites();
    }

    private void loadSites() {
        isLoading.set(true);

        transferRepository.getSites()
                .observeForever((ResourceSiteSummary response) -> {

                    // On failure sites, resources and sitesList keep their previous values, and
                    // only the error is published.
                    if (!response.isSuccess()) {
                        error.setValue(response.getErrorMessage());
                        return;
                    }

                    sites = response.getMatchingSites();
                    resources = response.groupResourcesBySite();
                    sitesList.setValue(response.getMatchingSiteNames());
                });
    }

    LiveData<String> getError() {
        return error;
    }

    LiveData<List<Line>> getCurrentSiteResources() {
        return currentSiteResources;
    }

    LiveData<List<String>> getSitesList() {
        return sitesList;
    }

    public void loadResourcesForSite(int sitePosition) {
        isLoading.set(true);
        currentSitePosition = sitePosition;
        // Without site names no site has loaded yet, so there is nothing to index and no fetch is
        // made.
        if (sitesList.getValue() == null) {
            return;
        }

        // sitePosition indexes sites, so it matches the spinner only while getMatchingSites and
        // getMatchingSiteNames share one order; position 2 picks the third site's id.
        String selectedSiteId = sites.get(sitePosition).getId();
        List<Line> siteResources = resources.get(selectedSiteId);

        transferRepository.getConfigurations(siteResources)
                .observeForever((ResourceConfigurator response) -> {

                    if (!response.isSuccess()) {
                        error.setValue(response.getErrorMessage());
                        return;
                    }

                    List<Line> configuredLines = response.applyConfigurations(siteResources);
                    currentSiteResources.setValue(configuredLines);

                });
    }

    public void cancelTransfer(Line resource) {
        // The line object shared with the adapter's row is changed in place before the request is
        // sent.
        resource.setConfiguration(new CallForwarding());

        transferRepository.updateConfiguration(resource)
                .observeForever((BaseResponse response) -> {

                    if (!response.isSuccess()) {
                        error.setValue(response.getErrorMessage());
                    }

                    // The reload runs 500 ms after the response whether it succeeded or failed, so
                    // the site's configurations are fetched again either way.
                    new Handler().postDelayed(() -> loadResourcesForSite(currentSitePosition), 500);

                });
    }
}
