/*
 * Declares a Serializable query made of paging and result flags, one filter and a list of
 * sortings; the filter pairs a binary operator string with a list of conditions.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface Query extends Serializable {
    boolean distinctResults();
    int hierarchyDepth();
    boolean includeTotalCount();
    int maximumItems();
    int startingIndex();
    Query.QueryFilter filter();
    List<Query.QuerySorting> sortings();

    interface QuerySorting extends Serializable {
        String direction();
        String propertyName();
    }

    interface QueryFilter extends Serializable {
        String binaryOperator();
        List<Query.QueryFilter.QueryFilterCondition> filters();

        /**
         * Each condition names a member, a value, an operator and a not flag, and holds no nested
         * filters.
         */
        interface QueryFilterCondition extends Serializable {
            String member();
            String value();
            boolean not();
            String operator();
        }
    }
}
