/*
 * Converts between enabling-class names and the Android ids of their radio buttons, both ways, for
 * the five classes Basic and Class A to D.
 */
package com.zalteto.mobile.model;

import com.zalteto.mobile.R;

public class RadioClassMapper {
    String enablingClass;
    String number;

    public void setEnablingClass(String enablingClass) {
        this.enablingClass = enablingClass;
    }

    public String getNumber() {
        return number;
    }

    public int getRadioId() {
        // Unrecognised names give 0; a null enablingClass throws, as a switch on a null String
        // does.
        switch (enablingClass) {
            case "Basic":
                return R.id.class_base_radio;
            case "Class A":
                return R.id.class_a_radio;
            case "Class B":
                return R.id.class_b_radio;
            case "Class C":
                return R.id.class_c_radio;
            case "Class D":
                return R.id.class_d_radio;
            default:
                return 0;
        }
    }

    public String getClassName(int radioId) {
        // Reverses getRadioId; any other id gives an empty string.
        switch (radioId) {
            case R.id.class_base_radio:
                return "Basic";
            case R.id.class_a_radio:
                return "Class A";
            case R.id.class_b_radio:
                return "Class B";
            case R.id.class_c_radio:
                return "Class C";
            case R.id.class_d_radio:
                return "Class D";
        }
        return "";
    }
}
