/*
 * Serializable lookup entry pairing a value with its display text; the display getter keeps
 * getDisplayName as its Objective-C selector.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface LookUpValueViewData extends Serializable {

    @ObjectiveCName("value")
    String getValue();

    @ObjectiveCName("getDisplayName")
    String getDisplayName();
}
