/*
 * Response with no payload, used only for its error fields.
 */
package com.zalteto.mobile.model.response;

public class EmptyResponse extends BaseResponse {

    public EmptyResponse() {
        super();
    }
}
