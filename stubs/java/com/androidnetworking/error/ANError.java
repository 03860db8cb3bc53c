// Stand-in for the networking library's error (com.androidnetworking.error.ANError), which no registry here
// serves. Written from the project's callers (BaseRepository): the answer's body and HTTP code (0 when no answer came).
package com.androidnetworking.error;

public class ANError extends Exception {

    private final String errorBody;
    private final int errorCode;

    public ANError(String errorBody, int errorCode, Throwable cause) {
        super(cause);
        this.errorBody = errorBody;
        this.errorCode = errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
