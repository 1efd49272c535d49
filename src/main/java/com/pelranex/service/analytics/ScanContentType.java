package com.pelranex.service.analytics;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

/**
 * What a scan recognized, with the lowercase string it reports.
 */
@FieldsAndParametersAreNonnullByDefault
public enum ScanContentType {

    PRODUCT("product"),
    UNKNOWN("unknown");

    private final String value;

    ScanContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
