package com.zalteto.mobile.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import com.zalteto.mobile.api.ApiClient;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.callback.ResourceConfigurator;
import com.zalteto.mobile.model.callback.ResourceSiteSummary;
import com.zalteto.mobile.model.response.BaseResponse;
import com.zalteto.mobile.model.response.ConfigurationResponse;
import com.zalteto.mobile.model.response.SitesResponse;

import d.b.d_2;
import d.b.f_2;
import d.b.i.b.a_2;
import d.b.l.e_2;
import d.b.l.g;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SiteRepository extends BaseRepository {
    public LiveData<ResourceSiteSummary> getSites() {
        final p<ResourceSiteSummary> stsResponseData = new p<>();
        d_2.a(ApiClient.getInstance().getSites(), ApiClient.getInstance().getCallForwardResources(), (sitesObject, funcResponse) -> {
            try {
                c.b.b.f_2 gson = new c.b.b.f_2();
                JSONArray siteArray = sitesObject.optJSONArray("sites");
                // A single site comes as an object instead of an array
                if (siteArray == null) {
                    siteArray = new JSONArray();
                    JSONObject singleSite = sitesObject.optJSONObject("sites");
                    if (singleSite == null) {
                        throw new Exception("Nessun sito disponibile");
                    }
                    siteArray.put(singleSite);
                    sitesObject.put("sites", siteArray);
                }
                SitesResponse sitesResponse = (SitesResponse) gson.a(sitesObject.toString(), SitesResponse.class);
                ResourceSiteSummary sts = new ResourceSiteSummary();
                sts.setErrorCode("0");
                sts.setSites(sitesResponse.sites);
                sts.setResources(funcResponse.resources);
                return sts;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }).b(d.b.o.b_2.b()).a(a_2.a()).a(new f_2<ResourceSiteSummary>() {
            @Override
            public void a(ResourceSiteSummary sts) {
                stsResponseData.a(sts);
            }

            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable error) {
                ResourceSiteSummary sts = new ResourceSiteSummary();
                sts.copyFrom(SiteRepository.this.toErrorResponse(error));
                stsResponseData.a(sts);
            }
        });
        return stsResponseData;
    }

    public LiveData<ResourceConfigurator> getConfigurations(List<Line> lines) {
        final p<ResourceConfigurator> configResponseData = new p<>();
        final ResourceConfigurator configurationResponse = new ResourceConfigurator();
        d_2.a(lines).a((g<Line>) line -> !line.isLocked() && line.isStsActive())
                .a(line -> {
                    return ApiClient.getInstance().verifyCallForward(line).c(new ConfigurationResponse(true));
                }, (line, response) -> new b.g.k.d_2<>(response, line))
                .a((e_2) ((e_2<b.g.k.d_2, d.b.e_2>) pair -> {
                    Line line = (Line) pair.b_4;
                    configurationResponse.configurationsMap.put(line.getId(), ((ConfigurationResponse) pair.a).configuration);
                    return d_2.c();
                })).b(d.b.o.b_2.b()).a(a_2.a()).a(new f_2<Object>() {
            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a(Object o) {
            }

            @Override
            public void a() {
                configResponseData.a(configurationResponse);
            }

            @Override
            public void a(Throwable error) {
                configurationResponse.copyFrom(SiteRepository.this.toErrorResponse(error));
                configResponseData.a(configurationResponse);
            }
        });
        return configResponseData;
    }

    public LiveData<BaseResponse> updateConfiguration(Line line) {
        final p<BaseResponse> updateResponse = new p<>();
        List<Line> lines = new ArrayList();
        lines.add(line);
        ApiClient.getInstance().updateCallForward(lines, line.getConfiguration()).b(d.b.o.b_2.b()).a(a_2.a()).a(new f_2<Object>() {
            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a(Object o) {
            }

            @Override
            public void a() {
                updateResponse.a(new BaseResponse());
            }

            @Override
            public void a(Throwable error) {
                BaseResponse updateResponseObj = new BaseResponse();
                updateResponseObj.copyFrom(SiteRepository.this.toErrorResponse(error));
                updateResponse.a(updateResponseObj);
            }
        });
        return updateResponse;
    }

    // Lets checked exceptions pass out of the zip function unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
