/*
 * Holds a site's identity and postal address as strings; only id and name are exposed.
 */
package com.zalteto.mobile.model;

public class SiteInfo {
    private String id;
    private String alias;
    private String name;
    private String address;
    private String zipCode;
    private String city;
    private String province;
    private String country;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
