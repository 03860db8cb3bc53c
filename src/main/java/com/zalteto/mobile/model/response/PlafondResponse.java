/*
 * Usage-limit response with two plafond groups, one per USIM and one shared, plus a total
 * consumption summary. Both getters first collect the known plafond types from the two groups
 * together, giving null types the default "PLAFOND", then either return a group's raw list under
 * the key "all" or build one map entry per type. Each per-type entry merges that group's plafonds
 * into at most one summary per resolved category (internet, minutes, messages). Type names
 * accumulate in plafondTypesList across calls and are kept sorted.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.Plafond;
import com.zalteto.mobile.model.UsageSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlafondResponse extends BaseResponse {

    public PlafondBeanHolder listPlafondUsim;

    public PlafondBeanHolder listPlafondShare;

    public UsageSummary totalConsumption;

    /**
     * Shared by both groups, so a type seen only in USIM plafonds still gets a key, with an empty
     * list, in the grouped share map and vice versa.
     */
    public List<String> plafondTypesList = new ArrayList<>();

    /**
     * Returns null when there is no share group. The LinkedHashMap keeps keys in the sorted type
     * order.
     */
    public Map<String, List<Plafond>> getSharePlafonds(boolean groupedByType) {
        if (listPlafondShare == null)
            return null;

        // Called even for the ungrouped result, so null types are replaced with "PLAFOND" before
        // any caller reads them.
        collectPlafondTypes();

        Map<String, List<Plafond>> resultMap = new LinkedHashMap<>();
        if (!groupedByType) {
            resultMap.put("all", listPlafondShare.plafondBean);
            return resultMap;
        }

        for(String type : plafondTypesList) {
            resultMap.put(type, filterPlafondsByType(listPlafondShare.plafondBean, type));
        }

        return resultMap;
    }

    /**
     * Same as getSharePlafonds but over the USIM group; null when that group is absent.
     */
    public Map<String, List<Plafond>> getUsimPlafonds(boolean groupedByType) {
        if (listPlafondUsim == null)
            return null;

        collectPlafondTypes();

        Map<String, List<Plafond>> resultMap = new LinkedHashMap<>();
        if (!groupedByType) {
            resultMap.put("all", listPlafondUsim.plafondBean);
            return resultMap;
        }

        for(String type : plafondTypesList) {
            resultMap.put(type, filterPlafondsByType(listPlafondUsim.plafondBean, type));
        }

        return resultMap;
    }

    /**
     * Can be called repeatedly: the list is never cleared, and the contains checks stop
     * duplicates, so a second call leaves it unchanged apart from re-sorting.
     */
    public void collectPlafondTypes() {
        // Let's start with USIM plans
        if (listPlafondUsim != null) {
            for (Plafond plafond : listPlafondUsim.plafondBean) {
                String type = plafond.plafondType;
                if (type == null) {
                    // Read comment below
                    type = "PLAFOND";
                    // Writing the default back onto the plafond matters because
                    // filterPlafondsByType calls equalsIgnoreCase on plafondType, which would
                    // throw on null.
                    plafond.plafondType = type;
                }
                if (plafondTypesList.contains(type))
                    continue;
                plafondTypesList.add(type);
            }
        }

        if (listPlafondShare != null) {
            for (Plafond plafond : listPlafondShare.plafondBean) {
                String type = plafond.plafondType;
                if (type == null) {
                    // Not every plan has a type, so assign the default 'PLAFOND' type to it
                    type = "PLAFOND";
                    plafond.plafondType = type;
                }
                if (plafondTypesList.contains(type))
                    continue;
                plafondTypesList.add(type);
            }
        }

        // Sort the list of types
        Collections.sort(plafondTypesList);
    }

    /**
     * Merges the plafonds of one type into one summary per category, in order of first appearance.
     * For example, a bucket of MINUTES, INTERNET, MINUTES gives [minutes summary, internet
     * summary], and both minutes plafonds feed the same summary through its addTo methods.
     */
    private List<Plafond> filterPlafondsByType(List<Plafond> bucket, String type) {
        List<Plafond> resultList = new ArrayList<>(0);

        Plafond internetPlafond = null;
        Plafond minutesPlafond = null;
        Plafond messagesPlafond = null;

        for (Plafond plafond : bucket) {
            // A null or empty type skips the filter, so every plafond in the bucket is merged.
            if (type != null && !type.equals("")) {
                if (!plafond.plafondType.equalsIgnoreCase(type))
                    continue;
            }

            // The category comes from resolveType, not from plafondType; the two are separate
            // properties.
            switch (plafond.resolveType()) {
                case INTERNET:
                    if (internetPlafond == null) {
                        internetPlafond = new Plafond();
                        internetPlafond.setType(Plafond.PlafondType.INTERNET);
                        resultList.add(internetPlafond);
                    }
                    internetPlafond.addToResidual(plafond.residual);
                    internetPlafond.addToUsed(plafond.used);
                    internetPlafond.addToTotal(plafond.total);
                    break;
                case MINUTES:
                    if (minutesPlafond == null) {
                        minutesPlafond = new Plafond();
                        minutesPlafond.setType(Plafond.PlafondType.MINUTES);
                        resultList.add(minutesPlafond);
                    }
                    minutesPlafond.addToResidual(plafond.residual);
                    minutesPlafond.addToUsed(plafond.used);
                    minutesPlafond.addToTotal(plafond.total);
                    break;
                case MESSAGES:
                    if (messagesPlafond == null) {
                        messagesPlafond = new Plafond();
                        messagesPlafond.setType(Plafond.PlafondType.MESSAGES);
                        resultList.add(messagesPlafond);
                    }
                    messagesPlafond.addToResidual(plafond.residual);
                    messagesPlafond.addToUsed(plafond.used);
                    messagesPlafond.addToTotal(plafond.total);
                    break;
                // Plafonds in any other category are dropped from the result.
                default:
                    break;
            }
        }

        return resultList;
    }


    /**
     * Wrapper matching the nesting of the plafond list inside each group.
     */
    public class PlafondBeanHolder {
        public List<Plafond> plafondBean;
    }
}
