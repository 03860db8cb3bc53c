/*
 * Holds a balance and the data, SMS and voice totals as strings; the last-modified date has no
 * getter.
 */
package com.zalteto.mobile.model;

public class UsageSummary {
    String balance;
    String lastModDate;
    String totalData;
    String totalSms;
    String totalVoice;

    public String getBalance() {
        return balance;
    }

    public String getTotalData() {
        return totalData;
    }

    public String getTotalSms() {
        return totalSms;
    }

    public String getTotalVoice() {
        return totalVoice;
    }
}
