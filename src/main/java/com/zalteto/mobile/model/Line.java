/*
 * Represents a phone line with lock and STS flags and an optional forwarding configuration
 * attached after creation; forwarding queries report nothing unless the line is active and a
 * configuration is set.
 */
package com.zalteto.mobile.model;

public class Line {
    private String id;
    private String number;
    private String siteId;
    private String voiceProtocol;
    private boolean isLocked;
    private boolean isStsActive;
    /**
     * Transient and set only through setConfiguration, so it stays null until a caller attaches
     * one.
     */
    private transient CallForwarding configuration;

    public CallForwarding getConfiguration() {
        return configuration;
    }

    /**
     * The guard ensures configuration is non-null here; an inactive line gives an empty summary
     * even when rules are stored.
     */
    public String getForwardingSummary() {
        if(!hasActiveForwarding()) return "";
        return configuration.getSummary();
    }

    public String getActiveForwardingNumber() {
        if(!hasActiveForwarding()) return "";
        return configuration.getActiveNumber();
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Active means STS on and not locked; a locked line is inactive whatever the STS flag says.
     */
    public boolean isActive() {
        return isStsActive && !isLocked;
    }

    public boolean hasActiveForwarding(){
        if(!isActive()) return false;
        if(configuration==null) return false;
        return configuration.isAnyActive();
    }

    public boolean hasForwardingError(){
        if(!isActive()) return false;
        if(configuration==null) return false;
        return configuration.isError();
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isStsActive() {
        return isStsActive;
    }

    public void setConfiguration(CallForwarding configuration) {
        this.configuration = configuration;
    }
}
