/*
 * Serializable named list of lookup values, pairing a display name for the whole list with its
 * LookUpValueViewData entries.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

public interface LookUpValueListViewData extends Serializable {

    @ObjectiveCName("values")
    List<LookUpValueViewData> getValues();

    @ObjectiveCName("displayName")
    String getDisplayName();

}
