/*
 * Pairs a list of lines with one call forwarding configuration, storing both references as given.
 */
package com.zalteto.mobile.model.callback;

import com.zalteto.mobile.model.CallForwarding;
import com.zalteto.mobile.model.Line;

import java.util.List;

public class ResourcesWithConfiguration {

    List<Line> resources;
    CallForwarding configuration;

    public ResourcesWithConfiguration(List<Line> resources, CallForwarding forwarding) {
        this.resources = resources;
        this.configuration = forwarding;
    }
}
