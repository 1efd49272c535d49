package com.pelranex.controller.impl.operations;

import com.pelranex.model.LookUpResponse;

import java.util.Comparator;

/**
 * Orders lookup values by their sort order, lowest first.
 */
public class LookUpSortOrderComparator implements Comparator<LookUpResponse.LookUpValue> {
    @Override
    public int compare(LookUpResponse.LookUpValue first, LookUpResponse.LookUpValue second) {
        return Integer.compare(first.sortOrder(), second.sortOrder());
    }
}
