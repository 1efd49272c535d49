/*
 * Serializable view of when and where a price holds, as three strings: a complete validity text, a
 * date range and a store.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface PriceValidityViewData extends Serializable {
    @ObjectiveCName("completeValidity")
    String getCompleteValidity();

    @ObjectiveCName("validityDateRange")
    String getValidityDateRange();

    @ObjectiveCName("validityStore")
    String getValidityStore();
}
