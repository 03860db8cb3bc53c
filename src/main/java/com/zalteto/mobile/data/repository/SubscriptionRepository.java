package com.zalteto.mobile.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import com.zalteto.mobile.api.ApiClient;
import com.zalteto.mobile.model.RadioClassMapper;
import com.zalteto.mobile.model.response.BaseResponse;
import com.zalteto.mobile.model.response.MemberResponse;

import d.b.f_2;
import d.b.i.b.a_2;

import java.util.List;

public class SubscriptionRepository extends BaseRepository {
    public LiveData<MemberResponse> getClassEnabling() {
        final p<MemberResponse> classenablingResponseLiveData = new p<>();
        ApiClient.getInstance().getClassEnabling().b(d.b.o.b_2.a()).a(a_2.a()).a(new f_2<MemberResponse>() {
            @Override
            public void a(MemberResponse response) {
                classenablingResponseLiveData.a(response);
            }

            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable error) {
                MemberResponse errorResponse = new MemberResponse();
                errorResponse.copyFrom(SubscriptionRepository.this.toErrorResponse(error));
                classenablingResponseLiveData.a(errorResponse);
            }
        });
        return classenablingResponseLiveData;
    }

    public LiveData<BaseResponse> updateSubscriptions(List<RadioClassMapper> classEnablingArray) {
        final p<BaseResponse> responseData = new p<>();
        ApiClient.getInstance().setClassEnabling(classEnablingArray).b(d.b.o.b_2.a()).a(a_2.a()).a(new f_2<BaseResponse>() {
            @Override
            public void a(BaseResponse baseResponse) {
                responseData.a(baseResponse);
            }

            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable error) {
                BaseResponse errorResponse = new BaseResponse();
                errorResponse.copyFrom(SubscriptionRepository.this.toErrorResponse(error));
                responseData.a(errorResponse);
            }
        });
        return responseData;
    }
}
