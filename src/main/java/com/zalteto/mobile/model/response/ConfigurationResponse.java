/*
 * Response carrying one call forwarding configuration.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.CallForwarding;

public class ConfigurationResponse extends BaseResponse {

    public CallForwarding configuration;

    public ConfigurationResponse() {
        super();
    }

    /**
     * Prefills configuration with a CallForwarding built from the given status, for results
     * assembled locally.
     */
    public ConfigurationResponse(boolean status) {
        super();
        configuration = new CallForwarding(status);
    }
}
