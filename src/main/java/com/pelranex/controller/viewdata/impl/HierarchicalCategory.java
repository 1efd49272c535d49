/*
 * Exposes a category's internal name and the internal names of its parents.
 */
package com.pelranex.controller.viewdata.impl;

import java.util.List;

public interface HierarchicalCategory {

    List<String> getParentHierarchicalInternalNames();

    String getInternalName();
}
