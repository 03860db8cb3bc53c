/*
 * Handles sign-in and the user's profile, USIM numbers and plafond data, combining chained API
 * calls with LruMemoryCache and PreferenceStorage. login and loginWithDetails build a profile
 * across several sequential requests. On completion they store it in the user cache under "user",
 * which getUser and the consumption methods read back. Cache readers fill their LiveData before
 * returning and use an empty object when nothing is cached. Network methods subscribe on the IO
 * scheduler, post on the main thread and report failures by copying toErrorResponse into the
 * response they were building.
 */
package com.zalteto.mobile.data.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRepository extends BaseRepository {
    /**
     * Runs login, then authenticate, then either the account path or a no-identity fallback, and
     * posts only on completion or error. Each flatMap stage returns a source of a new type, hence
     * the raw Function casts. The fallback branches end in Observable.empty(), so later stages
     * receive nothing from them and the stream completes at once, skipping loginToPath and
     * getUsimInfo.
     */
    public LiveData<LoginResponse> login(final String username, final String password, final boolean rememberLogin) {
        final MutableLiveData<LoginResponse> loginResponse = new MutableLiveData<>();
        // A one-element array gives the lambdas a reference they can replace. It starts as an
        // empty LoginResponse and becomes the authenticate result once that arrives, so an error
        // is copied into whichever object it holds at that point.
        final LoginResponse[] asyncLoginResponse = new LoginResponse[]{new LoginResponse()};
        ApiClient.getInstance().login(username, password)
                .flatMap((Function) ((Function<ProfileResponse, io.reactivex.ObservableSource>) profileResponse -> ApiClient.getInstance().authenticate(username, password)))
                .flatMap((Function) ((Function<LoginResponse, io.reactivex.ObservableSource>) authResponse -> {
                    asyncLoginResponse[0] = authResponse;
                    // Without identity info, the login is repeated and the phone numbers become
                    // the profile's only data.
                    if (authResponse.identityInfo == null) {
                        return ApiClient.getInstance().login(username, password).retryWhen(loginError -> {
                            // Each failure is paired with the next value of range(1, 2). Once the
                            // range is used up the handler completes, which ends this source
                            // without an error.
                            return loginError.zipWith(Observable.range(1, 2), PlafondErrorPassThrough.INSTANCE);
                        }).flatMap((Function) ((Function<ProfileResponse, io.reactivex.ObservableSource>) profileResponse -> ApiClient.getInstance().getPhoneNumbers()))
                                .flatMap((Function) ((Function<UsimNumberResponse, io.reactivex.ObservableSource>) usimResponse -> {
                                    // This flag is set only on the fallback paths, and this method
                                    // never sets it back to false.
                                    PreferenceStorage.getInstance().setNoIdentityAccount(true);
                                    UsimResponse response = usimResponse.buildUsimResponse();
                                    asyncLoginResponse[0].identityInfo = new UserProfile();
                                    // A one-element placeholder account list gives the new profile
                                    // a first account id to file all USIM numbers under.
                                    List<String> accounts = new ArrayList(1);
                                    accounts.add("");
                                    asyncLoginResponse[0].identityInfo.registerAccounts(accounts);
                                    asyncLoginResponse[0].identityInfo.putAccountNumbers(asyncLoginResponse[0].identityInfo.getAccountIds().get(0), response.usimList.allUsim);
                                    return Observable.empty();
                                }));
                    }
                    return ApiClient.getInstance().getIdentityAccounts(authResponse);
                }))
                .flatMap((Function) ((Function<AccountListResponse, io.reactivex.ObservableSource>) accountListResponse -> {
                    // Null or empty accounts take the same fallback as missing identity info; only
                    // the retry combiner differs.
                    if (accountListResponse.accounts == null || accountListResponse.accounts.size() == 0) {
                        return ApiClient.getInstance().login(username, password).retryWhen(loginError -> {
                            return loginError.zipWith(Observable.range(1, 2), ErrorPassThrough.INSTANCE);
                        }).flatMap((Function) ((Function<ProfileResponse, io.reactivex.ObservableSource>) profileResponse -> ApiClient.getInstance().getPhoneNumbers()))
                                .flatMap((Function) ((Function<UsimNumberResponse, io.reactivex.ObservableSource>) usimResponse -> {
                                    PreferenceStorage.getInstance().setNoIdentityAccount(true);
                                    UsimResponse response = usimResponse.buildUsimResponse();
                                    asyncLoginResponse[0].identityInfo = new UserProfile();
                                    List<String> accounts = new ArrayList(1);
                                    accounts.add("");
                                    asyncLoginResponse[0].identityInfo.registerAccounts(accounts);
                                    asyncLoginResponse[0].identityInfo.putAccountNumbers(asyncLoginResponse[0].identityInfo.getAccountIds().get(0), response.usimList.allUsim);
                                    return Observable.empty();
                                }));
                    }
                    asyncLoginResponse[0].identityInfo.registerAccounts(accountListResponse.accounts);
                    // With accounts present, the session is opened on the first registered account
                    // id and retried the same bounded way.
                    return ApiClient.getInstance().loginToPath(asyncLoginResponse[0].identityInfo.getAccountIds().get(0), username, password).retryWhen(consumptionError -> {
                        return consumptionError.zipWith(Observable.range(1, 2), ConsumptionErrorPassThrough.INSTANCE);
                    });
                }))
                .flatMap((Function) ((Function<ProfileResponse, io.reactivex.ObservableSource>) response -> {
                    // The profile settings come from the loginToPath response, and the USIM list
                    // fetched next is filed under that same first account id.
                    asyncLoginResponse[0].identityInfo.applySettings(response);
                    return ApiClient.getInstance().getUsimInfo();
                }))
                .flatMap((Function) ((Function<UsimResponse, io.reactivex.ObservableSource>) response -> {
                    asyncLoginResponse[0].identityInfo.putAccountNumbers(asyncLoginResponse[0].identityInfo.getAccountIds().get(0), response.usimList.allUsim);
                    return Observable.empty();
                })).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
                // Preferences and the user cache are written only on success and before posting,
                // so an observer that calls getUser in response already sees the new profile.
                PreferenceStorage.getInstance().setAutoLogin(rememberLogin);
                PreferenceStorage.getInstance().setCredentials(username, password);
                LruMemoryCache.getInstance().getUserCache().put("user", asyncLoginResponse[0].identityInfo);
                loginResponse.setValue(asyncLoginResponse[0]);
            }

            @Override
            public void onError(Throwable error) {
                // On failure neither the credentials nor the cache are touched.
                asyncLoginResponse[0].copyFrom(UserRepository.this.toErrorResponse(error));
                loginResponse.setValue(asyncLoginResponse[0]);
            }
        });
        return loginResponse;
    }

    public LiveData<Map<String, List<Plafond>>> getPlafondShare() {
        MutableLiveData<Map<String, List<Plafond>>> liveData = new MutableLiveData<>();
        Map<String, List<Plafond>> plafonds = LruMemoryCache.getInstance().getPlafondCache().get("plafond_share");
        // A missing entry yields an empty map rather than null, so observers can iterate without
        // checks.
        liveData.setValue(plafonds == null ? new HashMap(0) : plafonds);
        return liveData;
    }

    public LiveData<Map<String, List<Plafond>>> getPlafondUsim() {
        MutableLiveData<Map<String, List<Plafond>>> liveData = new MutableLiveData<>();
        Map<String, List<Plafond>> plafonds = LruMemoryCache.getInstance().getPlafondCache().get("plafond_usim");
        liveData.setValue(plafonds == null ? new HashMap(0) : plafonds);
        return liveData;
    }

    public LiveData<UserProfile> getUser() {
        MutableLiveData<UserProfile> liveData = new MutableLiveData<>();
        // Reads the profile the login methods store under "user". When it is absent, a new empty
        // profile is returned but not cached.
        UserProfile user = LruMemoryCache.getInstance().getUserCache().get("user");
        if (user == null) {
            user = new UserProfile();
        }
        liveData.setValue(user);
        return liveData;
    }

    public LiveData<UsageSummary> getConsumption() {
        MutableLiveData<UsageSummary> liveData = new MutableLiveData<>();
        UsageSummary consumption = LruMemoryCache.getInstance().getConsumptionCache().get("consumption");
        if (consumption == null) {
            consumption = new UsageSummary();
        }
        liveData.setValue(consumption);
        return liveData;
    }

    /**
     * Returns the credentials array from PreferenceStorage, the one login saves on success.
     */
    public String[] getLoginOptions() {
        return PreferenceStorage.getInstance().getCredentials();
    }

    public LiveData<LoginResponse> loginWithDetails(String accountId, String username, String password) {
        final MutableLiveData<LoginResponse> loginResponse = new MutableLiveData<>();
        final LoginResponse[] asyncLoginResponse = new LoginResponse[]{new LoginResponse()};
        // getUser sets its value before returning, so this is never null: it is either the cached
        // profile or a new empty one. Code "0" is preset because a successful run never replaces
        // this response.
        asyncLoginResponse[0].identityInfo = getUser().getValue();
        asyncLoginResponse[0].setErrorCode("0");
        ApiClient.getInstance().loginToPath(accountId, username, password).retryWhen(loginError -> {
            return loginError.zipWith(Observable.range(1, 2), LoginErrorPassThrough.INSTANCE);
        }).flatMap((Function) ((Function<ProfileResponse, io.reactivex.ObservableSource>) response -> {
            asyncLoginResponse[0].identityInfo.applySettings(response);
            return ApiClient.getInstance().getUsimInfo();
        })).flatMap((Function) ((Function<UsimResponse, io.reactivex.ObservableSource>) response -> {
            // Unlike login, the USIM numbers go under the accountId passed in, not under the
            // profile's first account id.
            asyncLoginResponse[0].identityInfo.putAccountNumbers(accountId, response.usimList.allUsim);
            return Observable.empty();
        })).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
                // Credentials and the auto-login flag are not saved here; only the user cache is
                // updated before posting.
                LruMemoryCache.getInstance().getUserCache().put("user", asyncLoginResponse[0].identityInfo);
                loginResponse.setValue(asyncLoginResponse[0]);
            }

            @Override
            public void onError(Throwable error) {
                asyncLoginResponse[0].copyFrom(UserRepository.this.toErrorResponse(error));
                loginResponse.setValue(asyncLoginResponse[0]);
            }
        });
        return loginResponse;
    }

    public LiveData<PlafondResponse> getConsumptionData(final String number) {
        final MutableLiveData<PlafondResponse> consumptionResponseData = new MutableLiveData<>();
        final PlafondResponse[] asyncConsumptionResponse = new PlafondResponse[]{new PlafondResponse()};
        final UserProfile currentUser = getUser().getValue();
        // Each emitted PlafondResponse replaces the held response, so the last one is posted on
        // completion. If none arrives, the initial empty one is posted, and an error is copied
        // into whichever response is current.
        ApiClient.getInstance().getConsumption(number).flatMap((Function) ((Function<PlafondResponse, io.reactivex.ObservableSource>) plafondResponse -> {
            if (currentUser != null) {
                currentUser.putPlafonds(number, plafondResponse.getUsimPlafonds(true));
            }
            asyncConsumptionResponse[0] = plafondResponse;
            return Observable.empty();
        })).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
                consumptionResponseData.setValue(asyncConsumptionResponse[0]);
            }

            @Override
            public void onError(Throwable error) {
                asyncConsumptionResponse[0].copyFrom(UserRepository.this.toErrorResponse(error));
                consumptionResponseData.setValue(asyncConsumptionResponse[0]);
            }
        });
        return consumptionResponseData;
    }

    public LiveData<LoginResponse> getUsersData(List<String> numbers, int limit) {
        final MutableLiveData<LoginResponse> usersResponseData = new MutableLiveData<>();
        // A counter shared with the mapping lambda is decremented once per fetched number, in list
        // order. For example, numbers [a, b, c] with limit 2 fetch a and b and skip c. Limit 0
        // fetches nothing and posts the profile unchanged. A negative limit never reaches zero, so
        // every number is fetched.
        final int[] remaining = new int[]{limit};
        final LoginResponse[] asyncLoginResponse = new LoginResponse[]{new LoginResponse()};
        asyncLoginResponse[0].identityInfo = getUser().getValue();
        asyncLoginResponse[0].setErrorCode("0");
        getLoginOptions();
        // Only the first `limit` numbers are fetched; the others map to an empty source.
        Observable.fromIterable(numbers).flatMap(number -> {
            if (remaining[0] == 0) {
                return Observable.empty();
            }
            remaining[0] = remaining[0] - 1;
            return ApiClient.getInstance().getConsumption(number);
        }, (number, response) -> new Pair<>(number, response)).flatMap((Function) ((Function<Pair, io.reactivex.ObservableSource>) numberAndResponse -> {
            String number = numberAndResponse.first.toString();
            PlafondResponse plafondResponse = (PlafondResponse) numberAndResponse.second;
            if (asyncLoginResponse[0].identityInfo != null) {
                // Plafonds build up on the profile one number at a time. A failure for any number
                // ends the whole stream in onError and keeps the plafonds already added.
                asyncLoginResponse[0].identityInfo.putPlafonds(number, plafondResponse.getUsimPlafonds(true));
            }
            return Observable.empty();
        })).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
                usersResponseData.setValue(asyncLoginResponse[0]);
            }

            @Override
            public void onError(Throwable error) {
                asyncLoginResponse[0].copyFrom(UserRepository.this.toErrorResponse(error));
                usersResponseData.setValue(asyncLoginResponse[0]);
            }
        });
        return usersResponseData;
    }

    /**
     * Returns the flag that login stores from rememberLogin on success.
     */
    public boolean isAutoLogin() {
        return PreferenceStorage.getInstance().isAutoLogin();
    }
}
