/*
 * Read-only view of a named group of offered services, each service a plain string.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

public interface StoreOfferedServicesGroupViewData{
    @ObjectiveCName(value = "name")
    String getName();

    @ObjectiveCName(value = "services")
    List<String> getServices();
}
