/*
 * Carries one invoice's fields as strings; this class has no setters, so the values are written
 * straight into the fields, and only five of the nine have getters.
 */
package com.zalteto.mobile.model;

public class Invoice {
    String billingCenter;
    String date;
    String fee;
    String idDocument;
    String iva;
    String number;
    String rateable;
    String share;
    String total;

    public String getBillingCenter() {
        return billingCenter;
    }

    public String getDate() {
        return date;
    }

    public String getIdDocument() {
        return idDocument;
    }

    public String getNumber() {
        return number;
    }

    public String getTotal() {
        return total;
    }
}
