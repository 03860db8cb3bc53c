/*
 * Profile response with personal details, a number string and several feature flags held as
 * strings.
 */
package com.zalteto.mobile.model.response;

public class ProfileResponse extends BaseResponse {

    PersonalDetails personalDetails;

    String msisdn;

    public String enableInfoconsumi;

    public String enableClassService;

    public String enableAssistance;

    public String enableSTS;

    class PersonalDetails {
        String firstname;
        String lastname;
    }
}
