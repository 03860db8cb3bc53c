/*
 * Login result carrying the session cookie, contract kinds, the user's profile and a password
 * status string.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.UserProfile;

import java.util.List;

public class LoginResponse extends BaseResponse {

    public String cookie;

    public List<String> contractKind;

    public UserProfile identityInfo;

    public String passwordStatus;
}
