package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface ErrorViewData {
    /**
     * Known values that getCode can be compared against.
     */
    int product_not_found = 1;
    int user_not_authenticated = 2;
    int list_only_contains_keywords = 3;

    @ObjectiveCName("code")
    int getCode();

    @ObjectiveCName("localizedMessage")
    String getLocalizedMessage();
}
