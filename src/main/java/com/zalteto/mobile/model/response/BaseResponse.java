/*
 * Common base for API responses, holding an error code and message that decide success.
 */
package com.zalteto.mobile.model.response;

public class BaseResponse {

    private String errorCode;

    private String errorMessage;


    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * A missing code or the code "0" means success; any other value, including an empty string,
     * means failure.
     */
    public boolean isSuccess() {
        return errorCode == null || errorCode.equalsIgnoreCase("0");
    }

    public void setErrorCode(String code) {
        errorCode = code;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    /**
     * Copies both error fields from source; a null source throws.
     */
    public void copyFrom(BaseResponse source) {
        this.errorCode = source.errorCode;
        this.errorMessage = source.errorMessage;
    }
}
