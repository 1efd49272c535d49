package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface AutoLoginUrlViewData {

    /**
     * The Java getter is getURL, but Objective-C sees it as url.
     */
    @ObjectiveCName("url")
    String getURL();
}
