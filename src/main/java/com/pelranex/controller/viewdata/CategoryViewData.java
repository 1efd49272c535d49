package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.impl.HierarchicalCategory;

import java.io.Serializable;

/**
 * Also a HierarchicalCategory. displayProductCount is separate from the count value itself.
 */
public interface CategoryViewData extends HierarchicalCategory, Serializable {

    @ObjectiveCName("displayName")
    String getDisplayName();

    @ObjectiveCName("productCount")
    int getProductCount();

    boolean displayProductCount();

    @ObjectiveCName("iconIdentifier")
    String getIconIdentifier();
}
