package com.zalteto.mobile.data.repository;

import c.a.e.a_2;

import com.zalteto.mobile.App;
import com.zalteto.mobile.R;
import com.zalteto.mobile.model.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

class BaseRepository {
    private BaseResponse parseErrorResponse(a_2 exception) {
        BaseResponse errorResponse = new BaseResponse();
        try {
            JSONObject jsonResponse = new JSONObject(exception.a());
            errorResponse.setErrorCode(jsonResponse.getString("errorCode"));
            errorResponse.setErrorMessage(jsonResponse.getString("errorMessage"));
        } catch (JSONException e) {
            e.printStackTrace();
            errorResponse.setErrorCode("" + exception.b());
            errorResponse.setErrorMessage(App.getApp().getResources().getString(R.string.generic_error));
        }
        return errorResponse;
    }

    private BaseResponse defaultErrorResponse() {
        BaseResponse errorResponse = new BaseResponse();
        errorResponse.setErrorCode("-1");
        errorResponse.setErrorMessage(App.getApp().getResources().getString(R.string.generic_error));
        return errorResponse;
    }

    // Errors that are not network errors fall back to the generic error response.
    BaseResponse toErrorResponse(Throwable error) {
        try {
            return parseErrorResponse((a_2) error);
        } catch (Exception e) {
            return defaultErrorResponse();
        }
    }
}
