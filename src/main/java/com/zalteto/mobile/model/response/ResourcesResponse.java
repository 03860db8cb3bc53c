/*
 * Response carrying the list of lines.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.Line;

import java.util.List;

public class ResourcesResponse extends BaseResponse {

    public List<Line> resources;

}
