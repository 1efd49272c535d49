/*
 * Groups order view data under one name, keeping orders in the order they are added. The list
 * starts empty or with one order, grows through addOrderViewData, and is returned as the live list
 * rather than a copy.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.OrderViewData;

import java.util.ArrayList;
import java.util.List;

public class OrderGroupViewDataImpl implements OrderGroupViewData {

    private String groupName;
    private List<OrderViewData> viewDataList = new ArrayList<>();

    public OrderGroupViewDataImpl(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Convenience form that names the group and adds its first order in one step.
     */
    public OrderGroupViewDataImpl(String groupName, OrderViewDataImpl viewData) {
        this(groupName);
        viewDataList.add(viewData);
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public List<OrderViewData> getOrderViewDataList() {
        return viewDataList;
    }

    public void addOrderViewData(OrderViewData viewData){
        this.viewDataList.add(viewData);
    }
}
