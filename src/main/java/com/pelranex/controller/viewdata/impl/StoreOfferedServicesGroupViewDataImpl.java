/*
 * Holds a named group of store services as strings. Services are appended in the order addService
 * is called, and getServices returns the same list, so changes made through it show up in the
 * group.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.StoreOfferedServicesGroupViewData;

import java.util.ArrayList;
import java.util.List;

public class StoreOfferedServicesGroupViewDataImpl implements StoreOfferedServicesGroupViewData {
    private String name;
    private List<String> services;

    public StoreOfferedServicesGroupViewDataImpl(final String name) {
        this.name = name;
        this.services = new ArrayList<>();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getServices() {
        // Returns the live list rather than a copy, so callers can change the group's contents.
        return services;
    }

    public void addService(final String service) {
        services.add(service);
    }
}
