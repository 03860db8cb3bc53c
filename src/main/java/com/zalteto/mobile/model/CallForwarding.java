/*
 * Holds the three forwarding rules of a line (unconditional, busy, no answer) as target numbers,
 * where null or empty means off; the is*Active checks drive the summary and chosen-number methods.
 */
package com.zalteto.mobile.model;

public class CallForwarding {
    String fwdNumberAlways;
    String fwdNumberBusy;
    String fwdNumberNoAnswer;
    /**
     * Transient, so serializers that honour the modifier skip it; only the boolean constructor
     * sets it.
     */
    private transient boolean error;

    /**
     * Starts with empty strings: every rule is off on a fresh instance.
     */
    public CallForwarding() {
        fwdNumberBusy = "";
        fwdNumberAlways = "";
        fwdNumberNoAnswer = "";
    }

    /**
     * Unconditional forwarding hides the others and gives "SEMPRE"; otherwise the busy and
     * no-answer labels are joined with ", ", so both set gives "OCCUPATO, NESSUNA RISPOSTA" and
     * none gives an empty string.
     */
    public String getSummary() {
        if(isAlwaysActive()) return "SEMPRE";
        String summary = "";
        if(isBusyActive()) {
            summary+="OCCUPATO";
        }
        if(isNoAnswerActive()) {
            if(summary.length()>0) {
                summary+=", ";
            }
            summary+="NESSUNA RISPOSTA";
        }
        return summary;
    }

    /**
     * Picks one number by priority: unconditional, then busy, then no answer, so with busy and
     * no-answer both set the busy number wins.
     */
    public String getActiveNumber() {
        if(!isAnyActive()) return "";
        if (fwdNumberAlways!=null&&!fwdNumberAlways.equalsIgnoreCase("")) {
            return fwdNumberAlways;
        } else if (fwdNumberBusy!=null&&!fwdNumberBusy.equalsIgnoreCase("")) {
            return fwdNumberBusy;
        } else if (fwdNumberNoAnswer!=null&&!fwdNumberNoAnswer.equalsIgnoreCase("")) {
            return fwdNumberNoAnswer;
        }
        return "";
    }


    public boolean isAnyActive() {
        return isAlwaysActive() || isBusyActive() || isNoAnswerActive();

    }

    public boolean isError() {
        return error;
    }

    public boolean isAlwaysActive() {
        return fwdNumberAlways!=null &&!fwdNumberAlways.equalsIgnoreCase("");
    }

    public boolean isBusyActive() {
        return fwdNumberBusy!=null &&!fwdNumberBusy.equalsIgnoreCase("");
    }

    public boolean isNoAnswerActive() {
        return fwdNumberNoAnswer!=null &&!fwdNumberNoAnswer.equalsIgnoreCase("");
    }

    /**
     * Leaves all three numbers null; the null checks in the is*Active methods treat them as off.
     */
    public CallForwarding(boolean error) {
        this.error = error;
    }

    public void setNoAnswerNumber(String fwdNumberNoAnswer) {
        this.fwdNumberNoAnswer = fwdNumberNoAnswer;
    }

    public void setAlwaysNumber(String fwdNumberAlways) {
        this.fwdNumberAlways = fwdNumberAlways;
    }

    public void setBusyNumber(String fwdNumberBusy) {
        this.fwdNumberBusy = fwdNumberBusy;
    }

}
