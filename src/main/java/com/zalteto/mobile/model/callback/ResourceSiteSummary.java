/*
 * Response holding lines and sites, with helpers that relate the two through each line's site id.
 * Both lists may be null or empty, and every helper then returns an empty result.
 */
package com.zalteto.mobile.model.callback;

import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.SiteInfo;
import com.zalteto.mobile.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceSiteSummary extends BaseResponse {

    List<Line> resources;

    List<SiteInfo> sites;

    public void setResources(List<Line> value) {
        resources = value;
    }

    public void setSites(List<SiteInfo> value) {
        sites = value;
    }

    /**
     * First gathers the distinct site ids used by the lines, then keeps the sites whose id is
     * among them, in the order of the sites list. For example, lines on sites A, B, A and sites C,
     * A give [A].
     */
    public List<SiteInfo> getMatchingSites() {
        List<String> siteIdList = new ArrayList<>(0);
        List<SiteInfo> matchingSites = new ArrayList<>(0);

        if (resources != null && resources.size() > 0) {
            for (Line r : resources) {
                if (siteIdList.contains(r.getSiteId()))
                    continue;
                siteIdList.add(r.getSiteId());
            }
        }
        if (sites != null && sites.size() > 0) {
            for (SiteInfo s : sites) {
                if (siteIdList.contains(s.getId()))
                    matchingSites.add(s);
            }
        }

        return matchingSites;
    }

    /**
     * Names follow the order of getMatchingSites.
     */
    public List<String> getMatchingSiteNames() {
        List<SiteInfo> matchingSites = getMatchingSites();
        List<String> stringified = new ArrayList<>();
        for (SiteInfo s : matchingSites)
            stringified.add(s.getName());
        return stringified;
    }

    /**
     * Within each site's list, lines keep their order from resources; the map is a HashMap, so the
     * order of the site keys is not defined.
     */
    public Map<String, List<Line>> groupResourcesBySite() {
        Map<String, List<Line>> groupedContent = new HashMap<>();


        if (resources != null && resources.size() > 0) {
            for (Line r : resources) {
                if (!groupedContent.containsKey(r.getSiteId())) {
                    List<Line> list = new ArrayList<>();
                    list.add(r);
                    groupedContent.put(r.getSiteId(), list);
                } else {
                    groupedContent.get(r.getSiteId()).add(r);
                }
            }
        }

        return groupedContent;
    }
}
