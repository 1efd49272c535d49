/*
 * Names a group and holds the orders listed under it, each an OrderViewData, serializable and
 * named for Objective-C through @ObjectiveCName.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

public interface OrderGroupViewData extends Serializable {
    @ObjectiveCName("groupName")
    String getGroupName();

    @ObjectiveCName("orderViewDataList")
    List<OrderViewData> getOrderViewDataList();
}
