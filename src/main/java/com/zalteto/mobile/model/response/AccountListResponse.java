/*
 * Response carrying a list of account identifiers as strings.
 */
package com.zalteto.mobile.model.response;

import java.util.List;

public class AccountListResponse extends BaseResponse {

    public List<String> accounts;

}
