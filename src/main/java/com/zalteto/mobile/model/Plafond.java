/*
 * Tracks one usage allowance: its label and unit, and its total, used and residual amounts kept as
 * strings. The category is inferred from words in the label and cached. Amounts are summed by
 * integer parsing that drops decimals, and the usage percentage comes from used and total.
 */
package com.zalteto.mobile.model;

import com.zalteto.mobile.R;
import com.zalteto.mobile.util.WordMatcher;

import java.io.Serializable;

public class Plafond implements Serializable {
    public PlafondType type;
    public String label;
    public String description;
    public String total;
    public String residual;
    public String plafondType;
    public String unitOfMeasurment;
    public String used;
    public String threshold;
    
    public enum PlafondType {
        /**
         * Each constant carries the Android string resource used to show its category.
         */
        NONE(R.string.plafond_none),
        INTERNET(R.string.plafond_internet),
        MESSAGES(R.string.plafond_messages),
        MINUTES(R.string.plafond_minutes);
        public int categoryStringResource;
        private PlafondType(int categoryStringResource) {
            this.categoryStringResource=categoryStringResource;}
    }

    // Integer part of the first token, cut at the first comma or dot
    private int parseLeadingInt(String amount) {
        // Example: "250,75 MB" becomes "250,75", then "250", giving 250; a null input or a
        // non-numeric start throws.
        return Integer.parseInt(amount.split(" ")[0].split(",")[0].split("\\.")[0]);
    }

    public PlafondType resolveType() {
        if(type==null) {
            // The checks run in order, so a label holding both "gb" and "min" counts as INTERNET;
            // the unit is set only here, and only for the three known categories.
            if (WordMatcher.containsWord("4g",label)
                    || WordMatcher.containsWord("3g",label)
                    || WordMatcher.containsWord("gb",label)
                    || WordMatcher.containsWord("mb",label)
                    || WordMatcher.containsWord("kb",label)) {
                unitOfMeasurment = "MB";
                type = PlafondType.INTERNET;
            } else if (WordMatcher.containsWord("min",label)
                    || WordMatcher.containsWord("minuti",label)
                    || WordMatcher.containsWord("chiamate",label)) {
                unitOfMeasurment = "Minuti";
                type = PlafondType.MINUTES;
            } else if (WordMatcher.containsWord("sms",label)
                    || WordMatcher.containsWord("messaggi",label)) {
                unitOfMeasurment = "SMS";
                type = PlafondType.MESSAGES;
            } else {
                type = PlafondType.NONE;
            }
        }
        return type;
    }


    public int getThresholdValue() {

        if (threshold==null)
            computeThreshold();


        return Integer.parseInt(threshold.replace("%",""));

    }

    public void addToUsed(String amount) {
        int increment = parseLeadingInt(amount);

        int oldUsed = parseLeadingInt(used);
        // Decimals are lost: used "10,5" plus "2.9 MB" becomes "12".
        this.used = oldUsed + increment + "";
    }


    public String getUnit() {
        // resolveType fills the unit only while type is still null, so a type set beforehand, or
        // one that resolves to NONE, can leave this null.
        if(unitOfMeasurment==null) {
            resolveType();
        }
        return unitOfMeasurment;
    }

    public static String describePlafondCode(String planType) {
        // Unknown codes come back unchanged; a null code throws, as any switch on a null String
        // does.
        switch (planType) {
            case "BASE":
                return "BASE";
            case "INTNL":
                return "INTERNAZIONALE";
            case "FF":
                return "FRIENDS & FAMILY";
            case "FUP":
                return "ESTERO";
            case "ET":
                return "EXTRA TOKEN";
            case "UCAP":
                return "EXTRA PLAFOND";
            default:
                return planType;
        }
    }

    public void addToTotal(String amount) {
        int increment = parseLeadingInt(amount);
        this.total = parseLeadingInt(total)+increment+"";
    }

    public String computeThreshold() {
        int usedValue = parseLeadingInt(used);
        int totalValue = parseLeadingInt(total);
        // Example: used "37" of total "200" gives 37*100.0/200 = 18.5, rounded up and stored as
        // "19%".
        threshold = ((int) Math.ceil(usedValue * 100.0 /totalValue))+"%";
        return threshold;
    }

    /**
     * Does not assign the type field. It rewrites the label with a word that resolveType looks for
     * and sets the three amounts to "0", so the add methods start from zero. NONE keeps the
     * current label.
     */
    public void setType(PlafondType type) {
        switch (type) {
            case NONE:
                break;
            case MINUTES:
                label = "minuti";
                break;
            case INTERNET:
                label = "4g";
                break;
            case MESSAGES:
                label = "sms";
                break;
            default:
                break;
        }
        this.total = "0";
        this.residual = "0";
        this.used = "0";

    }

    public void addToResidual(String amount) {
        int increment = parseLeadingInt(amount);
        this.residual = parseLeadingInt(residual)+increment+"";
    }


}
