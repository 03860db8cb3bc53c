/*
 * Converts a failed request into a BaseResponse with an error code and a user-facing message,
 * which the subclass repositories copy into their own response types. A network error is read from
 * its JSON body first and falls back to its numeric code. Anything else gets code "-1". Both
 * fallbacks use the generic error string.
 */
package com.zalteto.mobile.data.repository;

import com.androidnetworking.error.ANError;

import com.zalteto.mobile.App;
import com.zalteto.mobile.R;
import com.zalteto.mobile.model.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

class BaseRepository {
    private BaseResponse parseErrorResponse(ANError exception) {
        BaseResponse errorResponse = new BaseResponse();
        try {
            JSONObject jsonResponse = new JSONObject(exception.getErrorBody());
            errorResponse.setErrorCode(jsonResponse.getString("errorCode"));
            errorResponse.setErrorMessage(jsonResponse.getString("errorMessage"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the body is not JSON or lacks either key; string concatenation turns
            // the numeric code into text.
            errorResponse.setErrorCode("" + exception.getErrorCode());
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
            // The cast throws for other throwables, and this catch also takes any non-JSON
            // exception thrown while parsing.
            return parseErrorResponse((ANError) error);
        } catch (Exception e) {
            return defaultErrorResponse();
        }
    }
}
