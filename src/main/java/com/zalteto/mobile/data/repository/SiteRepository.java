/*
 * Loads site and call-forward data from the API client into LiveData that each call returns at
 * once and fills later on the main thread, after subscribing on the IO scheduler. Sites and
 * resources are fetched together into one summary. Per-line call-forward settings are gathered
 * into one map, and one line's setting can be pushed back. Every failure goes through
 * toErrorResponse into a response of the observed type.
 */
package com.zalteto.mobile.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalteto.mobile.api.ApiClient;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.callback.ResourceConfigurator;
import com.zalteto.mobile.model.callback.ResourceSiteSummary;
import com.zalteto.mobile.model.response.BaseResponse;
import com.zalteto.mobile.model.response.ConfigurationResponse;
import com.zalteto.mobile.model.response.SitesResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SiteRepository extends BaseRepository {
    public LiveData<ResourceSiteSummary> getSites() {
        final MutableLiveData<ResourceSiteSummary> stsResponseData = new MutableLiveData<>();
        // zip pairs the first emission of each source, so the summary needs both the sites call
        // and the resources call to succeed. An error in either one skips the combiner and goes to
        // onError.
        Observable.zip(ApiClient.getInstance().getSites(), ApiClient.getInstance().getCallForwardResources(), (sitesObject, resourcesResponse) -> {
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JSONArray siteArray = sitesObject.optJSONArray("sites");
                // A single site comes as an object instead of an array
                if (siteArray == null) {
                    siteArray = new JSONArray();
                    JSONObject singleSite = sitesObject.optJSONObject("sites");
                    // Here "sites" is neither an array nor an object. The plain Exception thrown
                    // is not a network error, so onError ends up with the "-1" generic response.
                    if (singleSite == null) {
                        throw new Exception("Nessun sito disponibile");
                    }
                    siteArray.put(singleSite);
                    // The array is written back into the same JSONObject so the Gson parse below
                    // always sees a list, e.g. {"sites":{...}} becomes {"sites":[{...}]}.
                    sitesObject.put("sites", siteArray);
                }
                SitesResponse sitesResponse = gson.fromJson(sitesObject.toString(), SitesResponse.class);
                ResourceSiteSummary sts = new ResourceSiteSummary();
                sts.setErrorCode("0");
                sts.setSites(sitesResponse.sites);
                sts.setResources(resourcesResponse.resources);
                return sts;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceSiteSummary>() {
            @Override
            public void onNext(ResourceSiteSummary sts) {
                stsResponseData.setValue(sts);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                ResourceSiteSummary sts = new ResourceSiteSummary();
                sts.copyFrom(SiteRepository.this.toErrorResponse(error));
                stsResponseData.setValue(sts);
            }
        });
        return stsResponseData;
    }

    /**
     * Only lines that are unlocked and whose isStsActive is true are queried. A failed query is
     * replaced by ConfigurationResponse(true), so one bad line never fails the batch. An empty
     * list, or one where every line is filtered out, completes at once and posts the response with
     * nothing added.
     */
    public LiveData<ResourceConfigurator> getConfigurations(List<Line> lines) {
        final MutableLiveData<ResourceConfigurator> configResponseData = new MutableLiveData<>();
        final ResourceConfigurator configurationResponse = new ResourceConfigurator();
        Observable.fromIterable(lines).filter(line -> !line.isLocked() && line.isStsActive())
                .flatMap(line -> {
                    return ApiClient.getInstance().verifyCallForward(line).onErrorReturnItem(new ConfigurationResponse(true));
                }, (line, response) -> new androidx.core.util.Pair<>(response, line))
                .flatMap(pair -> {
                    Line line = pair.second;
                    // Results are keyed by line id, so two lines sharing an id keep only the later
                    // response. The stage returns an empty source, so nothing reaches onNext and
                    // the map is posted on completion.
                    configurationResponse.configurationsMap.put(line.getId(), pair.first.configuration);
                    return Observable.empty();
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
                configResponseData.setValue(configurationResponse);
            }

            @Override
            public void onError(Throwable error) {
                // Only errors outside the per-line calls reach this point, since those are
                // replaced above. The error fields are copied onto the partly filled response.
                configurationResponse.copyFrom(SiteRepository.this.toErrorResponse(error));
                configResponseData.setValue(configurationResponse);
            }
        });
        return configResponseData;
    }

    /**
     * The API takes a list, so the line is wrapped as its only element and its own configuration
     * is sent. Emissions are ignored: completion posts a new BaseResponse and a failure posts the
     * converted error.
     */
    public LiveData<BaseResponse> updateConfiguration(Line line) {
        final MutableLiveData<BaseResponse> updateResponse = new MutableLiveData<>();
        List<Line> lines = new ArrayList();
        lines.add(line);
        ApiClient.getInstance().updateCallForward(lines, line.getConfiguration()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
                updateResponse.setValue(new BaseResponse());
            }

            @Override
            public void onError(Throwable error) {
                BaseResponse errorResponse = new BaseResponse();
                errorResponse.copyFrom(SiteRepository.this.toErrorResponse(error));
                updateResponse.setValue(errorResponse);
            }
        });
        return updateResponse;
    }

    // Lets checked exceptions pass out of the zip function unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast is erased and
        // the original throwable is thrown as-is, without wrapping.
        throw (T) thrown;
    }
}
