/*
 * Response that maps line ids to call forwarding settings and pushes those settings onto matching
 * Line objects.
 */
package com.zalteto.mobile.model.callback;

import com.zalteto.mobile.model.CallForwarding;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.response.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceConfigurator extends BaseResponse {

    public Map<String, CallForwarding> configurationsMap = new HashMap<>();

    /**
     * Each Line whose id is a key in configurationsMap gets that configuration set in place; other
     * lines are left unchanged, and the same list is returned. A null list throws on iteration.
     */
    public List<Line> applyConfigurations(List<Line> list) {
        for (Line resource : list) {
            if (configurationsMap.containsKey(resource.getId()))
                resource.setConfiguration(configurationsMap.get(resource.getId()));
        }
        return list;
    }
}
