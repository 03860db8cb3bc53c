/*
 * Reads and writes class-enabling settings through the API client, returning a new LiveData per
 * call that is filled on the main thread after the work runs on the IO scheduler. Reads post
 * MemberResponse values. Updates send the given RadioClassMapper list and post the resulting
 * BaseResponse. Failures become a fresh response of the observed type via toErrorResponse.
 */
package com.zalteto.mobile.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalteto.mobile.api.ApiClient;
import com.zalteto.mobile.model.RadioClassMapper;
import com.zalteto.mobile.model.response.BaseResponse;
import com.zalteto.mobile.model.response.MemberResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SubscriptionRepository extends BaseRepository {
    public LiveData<MemberResponse> getClassEnabling() {
        final MutableLiveData<MemberResponse> classenablingResponseLiveData = new MutableLiveData<>();
        // Every emission replaces the LiveData value and completion posts nothing more, so
        // observers see the last response received.
        ApiClient.getInstance().getClassEnabling().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MemberResponse>() {
            @Override
            public void onNext(MemberResponse response) {
                classenablingResponseLiveData.setValue(response);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                // A new MemberResponse is built for the error, so observers get the same type
                // whether the call worked or failed.
                MemberResponse errorResponse = new MemberResponse();
                errorResponse.copyFrom(SubscriptionRepository.this.toErrorResponse(error));
                classenablingResponseLiveData.setValue(errorResponse);
            }
        });
        return classenablingResponseLiveData;
    }

    public LiveData<BaseResponse> updateSubscriptions(List<RadioClassMapper> members) {
        final MutableLiveData<BaseResponse> responseData = new MutableLiveData<>();
        // The server's BaseResponse is posted unchanged; an error posts a new BaseResponse filled
        // from toErrorResponse instead.
        ApiClient.getInstance().setClassEnabling(members).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                responseData.setValue(baseResponse);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                BaseResponse errorResponse = new BaseResponse();
                errorResponse.copyFrom(SubscriptionRepository.this.toErrorResponse(error));
                responseData.setValue(errorResponse);
            }
        });
        return responseData;
    }
}
