package com.zalteto.mobile.data.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import com.zalteto.mobile.api.ApiClient;
import com.zalteto.mobile.api.LruMemoryCache;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.model.Plafond;
import com.zalteto.mobile.model.UsageSummary;
import com.zalteto.mobile.model.UserProfile;
import com.zalteto.mobile.model.response.AccountListResponse;
import com.zalteto.mobile.model.response.LoginResponse;
import com.zalteto.mobile.model.response.PlafondResponse;
import com.zalteto.mobile.model.response.ProfileResponse;
import com.zalteto.mobile.model.response.UsimNumberResponse;
import com.zalteto.mobile.model.response.UsimResponse;

import d.b.d_2;
import d.b.f_2;
import d.b.i.b.a_2;
import d.b.l.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRepository extends BaseRepository {
    public LiveData<LoginResponse> login(final String username, final String password, final boolean rememberLogin) {
        final p<LoginResponse> loginResponse = new p<>();
        final LoginResponse[] asyncLoginResponse = new LoginResponse[]{new LoginResponse()};
        ApiClient.getInstance().login(username, password)
                .a((e_2) ((e_2<ProfileResponse, d.b.e_2>) profileResponse -> ApiClient.getInstance().authenticate(username, password)))
                .a((e_2) ((e_2<LoginResponse, d.b.e_2>) authResponse -> {
                    asyncLoginResponse[0] = authResponse;
                    if (authResponse.identityInfo == null) {
                        return ApiClient.getInstance().login(username, password).c(loginError -> {
                            return loginError.a(d_2.a(1, 2), PlafondErrorPassThrough.INSTANCE);
                        }).a((e_2) ((e_2<ProfileResponse, d.b.e_2>) profileResponse -> ApiClient.getInstance().getPhoneNumbers()))
                                .a((e_2) ((e_2<UsimNumberResponse, d.b.e_2>) usimResponse -> {
                                    PreferenceStorage.getInstance().setAutoLogin(Boolean.valueOf(true));
                                    UsimResponse response = usimResponse.buildUsimResponse();
                                    asyncLoginResponse[0].identityInfo = new UserProfile();
                                    List<String> accounts = new ArrayList(1);
                                    accounts.add("");
                                    asyncLoginResponse[0].identityInfo.registerAccounts(accounts);
                                    asyncLoginResponse[0].identityInfo.putAccountNumbers((String) asyncLoginResponse[0].identityInfo.getAccountIds().get(0), response.usimList.allUsim);
                                    return d_2.c();
                                }));
                    }
                    return ApiClient.getInstance().getAccounts(authResponse);
                }))
                .a((e_2) ((e_2<AccountListResponse, d.b.e_2>) accountListResponse -> {
                    if (accountListResponse.accounts == null || accountListResponse.accounts.size() == 0) {
                        return ApiClient.getInstance().login(username, password).c(loginError -> {
                            return loginError.a(d_2.a(1, 2), ErrorPassThrough.INSTANCE);
                        }).a((e_2) ((e_2<ProfileResponse, d.b.e_2>) profileResponse -> ApiClient.getInstance().getPhoneNumbers()))
                                .a((e_2) ((e_2<UsimNumberResponse, d.b.e_2>) usimResponse -> {
                                    PreferenceStorage.getInstance().setAutoLogin(Boolean.valueOf(true));
                                    UsimResponse response = usimResponse.buildUsimResponse();
                                    asyncLoginResponse[0].identityInfo = new UserProfile();
                                    List<String> accounts = new ArrayList(1);
                                    accounts.add("");
                                    asyncLoginResponse[0].identityInfo.registerAccounts(accounts);
                                    asyncLoginResponse[0].identityInfo.putAccountNumbers((String) asyncLoginResponse[0].identityInfo.getAccountIds().get(0), response.usimList.allUsim);
                                    return d_2.c();
                                }));
                    }
                    asyncLoginResponse[0].identityInfo.registerAccounts(accountListResponse.accounts);
                    return ApiClient.getInstance().loginToPath((String) asyncLoginResponse[0].identityInfo.getAccountIds().get(0), username, password).c(consumptionError -> {
                        return consumptionError.a(d_2.a(1, 2), ConsumptionErrorPassThrough.INSTANCE);
                    });
                }))
                .a((e_2) ((e_2<ProfileResponse, d.b.e_2>) response -> {
                    asyncLoginResponse[0].identityInfo.applySettings(response);
                    return ApiClient.getInstance().getUsimInfo();
                }))
                .a((e_2) ((e_2<UsimResponse, d.b.e_2>) response -> {
                    asyncLoginResponse[0].identityInfo.putAccountNumbers((String) asyncLoginResponse[0].identityInfo.getAccountIds().get(0), response.usimList.allUsim);
                    return d_2.c();
                })).b(d.b.o.b_2.a()).a(a_2.a()).a(new f_2<Object>() {
            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a(Object o) {
            }

            @Override
            public void a() {
                PreferenceStorage.getInstance().setAutoLogin(rememberLogin);
                PreferenceStorage.getInstance().setCredentials(username, password);
                LruMemoryCache.getInstance().getUserCache().a("user", asyncLoginResponse[0].identityInfo);
                loginResponse.a(asyncLoginResponse[0]);
            }

            @Override
            public void a(Throwable error) {
                asyncLoginResponse[0].copyFrom(UserRepository.this.toErrorResponse(error));
                loginResponse.a(asyncLoginResponse[0]);
            }
        });
        return loginResponse;
    }

    public LiveData<Map<String, List<Plafond>>> getPlafondShare() {
        p<Map<String, List<Plafond>>> liveData = new p<>();
        Map<String, List<Plafond>> plafonds = (Map) LruMemoryCache.getInstance().getPlafondCache().b("plafond_share");
        liveData.a(plafonds == null ? new HashMap(0) : plafonds);
        return liveData;
    }

    public LiveData<Map<String, List<Plafond>>> getPlafondUsim() {
        p<Map<String, List<Plafond>>> liveData = new p<>();
        Map<String, List<Plafond>> plafonds = (Map) LruMemoryCache.getInstance().getPlafondCache().b("plafond_usim");
        liveData.a(plafonds == null ? new HashMap(0) : plafonds);
        return liveData;
    }

    public LiveData<UserProfile> getUser() {
        p<UserProfile> liveData = new p<>();
        UserProfile user = (UserProfile) LruMemoryCache.getInstance().getUserCache().b("user");
        if (user == null) {
            user = new UserProfile();
        }
        liveData.a(user);
        return liveData;
    }

    public LiveData<UsageSummary> getConsumption() {
        p<UsageSummary> liveData = new p<>();
        UsageSummary plafond = (UsageSummary) LruMemoryCache.getInstance().getConsumptionCache().b("consumption");
        if (plafond == null) {
            plafond = new UsageSummary();
        }
        liveData.a(plafond);
        return liveData;
    }

    public String[] getLoginOptions() {
        return PreferenceStorage.getInstance().getCredentials();
    }

    public LiveData<LoginResponse> loginWithDetails(String accountId, String username, String password) {
        final p<LoginResponse> loginResponse = new p<>();
        final LoginResponse[] asyncLoginResponse = new LoginResponse[]{new LoginResponse()};
        asyncLoginResponse[0].identityInfo = (UserProfile) getUser().a();
        asyncLoginResponse[0].setErrorCode("0");
        ApiClient.getInstance().loginToPath(accountId, username, password).c(loginError -> {
            return loginError.a(d_2.a(1, 2), LoginErrorPassThrough.INSTANCE);
        }).a((e_2) ((e_2<ProfileResponse, d.b.e_2>) response -> {
            asyncLoginResponse[0].identityInfo.applySettings(response);
            return ApiClient.getInstance().getUsimInfo();
        })).a((e_2) ((e_2<UsimResponse, d.b.e_2>) response -> {
            asyncLoginResponse[0].identityInfo.putAccountNumbers(accountId, response.usimList.allUsim);
            return d_2.c();
        })).b(d.b.o.b_2.a()).a(a_2.a()).a(new f_2<Object>() {
            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a(Object o) {
            }

            @Override
            public void a() {
                LruMemoryCache.getInstance().getUserCache().a("user", asyncLoginResponse[0].identityInfo);
                loginResponse.a(asyncLoginResponse[0]);
            }

            @Override
            public void a(Throwable error) {
                asyncLoginResponse[0].copyFrom(UserRepository.this.toErrorResponse(error));
                loginResponse.a(asyncLoginResponse[0]);
            }
        });
        return loginResponse;
    }

    public LiveData<PlafondResponse> getConsumptionData(final String accountId) {
        final p<PlafondResponse> consumptionResponseData = new p<>();
        final PlafondResponse[] asyncConsumptionResponse = new PlafondResponse[]{new PlafondResponse()};
        final UserProfile currentUser = (UserProfile) getUser().a();
        ApiClient.getInstance().getConsumption(accountId).a((e_2) ((e_2<PlafondResponse, d.b.e_2>) plafondResponse -> {
            if (currentUser != null) {
                currentUser.putPlafonds(accountId, plafondResponse.getPlafonds(true));
            }
            asyncConsumptionResponse[0] = plafondResponse;
            return d_2.c();
        })).b(d.b.o.b_2.a()).a(a_2.a()).a(new f_2<Object>() {
            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a(Object o) {
            }

            @Override
            public void a() {
                consumptionResponseData.a(asyncConsumptionResponse[0]);
            }

            @Override
            public void a(Throwable error) {
                asyncConsumptionResponse[0].copyFrom(UserRepository.this.toErrorResponse(error));
                consumptionResponseData.a(asyncConsumptionResponse[0]);
            }
        });
        return consumptionResponseData;
    }

    public LiveData<LoginResponse> getUsersData(List<String> numbers, int limit) {
        final p<LoginResponse> usersResponseData = new p<>();
        final int[] auxLimit = new int[]{limit};
        final LoginResponse[] asyncLoginResponse = new LoginResponse[]{new LoginResponse()};
        asyncLoginResponse[0].identityInfo = (UserProfile) getUser().a();
        asyncLoginResponse[0].setErrorCode("0");
        getLoginOptions();
        // Only the first `limit` numbers are fetched; the others map to an empty source.
        d_2.a(numbers).a(number -> {
            if (auxLimit[0] == 0) {
                return d_2.c();
            }
            auxLimit[0] = auxLimit[0] - 1;
            return ApiClient.getInstance().getConsumption(number);
        }, (number, response) -> new Pair<>(number, response)).a((e_2) ((e_2<Pair, d.b.e_2>) informations -> {
            String accountId = informations.first.toString();
            PlafondResponse plafondResponse = (PlafondResponse) informations.second;
            if (asyncLoginResponse[0].identityInfo != null) {
                asyncLoginResponse[0].identityInfo.putPlafonds(accountId, plafondResponse.getPlafonds(true));
            }
            return d_2.c();
        })).b(d.b.o.b_2.a()).a(a_2.a()).a(new f_2<Object>() {
            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a(Object o) {
            }

            @Override
            public void a() {
                usersResponseData.a(asyncLoginResponse[0]);
            }

            @Override
            public void a(Throwable error) {
                asyncLoginResponse[0].copyFrom(UserRepository.this.toErrorResponse(error));
                usersResponseData.a(asyncLoginResponse[0]);
            }
        });
        return usersResponseData;
    }

    public boolean isAutoLogin() {
        return PreferenceStorage.getInstance().isAutoLogin();
    }
}
