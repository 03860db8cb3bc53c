/*
 * Response carrying the list of sites.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.SiteInfo;

import java.util.List;

public class SitesResponse extends BaseResponse {

    public List<SiteInfo> sites;

}
