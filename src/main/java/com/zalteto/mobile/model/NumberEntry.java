/*
 * Holds one number with its card and billing types as strings.
 */
package com.zalteto.mobile.model;

public class NumberEntry {
    String number;
    String cardType;
    String billingType;

    public void setNumber(String number) {
        this.number = number;
    }
}
