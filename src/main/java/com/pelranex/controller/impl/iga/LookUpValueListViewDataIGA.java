/*
 * Turns a lookup response into one language's view data once, in the constructor: the list name
 * and each active value's name are localized, values go in ascending sort order, and the getters
 * return the stored results.
 */
package com.pelranex.controller.impl.iga;

import com.pelranex.context.CultureHelper;
import com.pelranex.controller.impl.operations.LookUpSortOrderComparator;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.controller.viewdata.LookUpValueViewData;
import com.pelranex.model.LookUpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A lookup list in one language: its active values in their sort order.
 */
class LookUpValueListViewDataIGA implements LookUpValueListViewData {

    private final String displayName;
    /**
     * Filled only by the constructor; getValues hands out this same list.
     */
    private final List<LookUpValueViewData> values = new ArrayList<>();

    LookUpValueListViewDataIGA(LookUpResponse response, String language) {
        this.displayName = CultureHelper.localizedValue(response.displayName(), language);
        // Copied into a new list so sorting doesn't reorder the response's own list; a null values
        // list yields no values.
        final List<LookUpResponse.LookUpValue> sortedValues = new ArrayList<>();
        if (response.values() != null) {
            sortedValues.addAll(response.values());
        }
        // Sorting before filtering keeps the kept values in sort order; e.g. sort orders 3, 1, 2
        // with the 2 inactive give 1 then 3.
        Collections.sort(sortedValues, new LookUpSortOrderComparator());
        for (LookUpResponse.LookUpValue value : sortedValues) {
            if (value.isActive()) {
                values.add(new Value(value.value(), CultureHelper.localizedValue(value.displayName(), language)));
            }
        }
    }

    @Override
    public List<LookUpValueViewData> getValues() {
        return values;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    private static class Value implements LookUpValueViewData {
        private final String value;
        private final String displayName;

        Value(String value, String displayName) {
            this.value = value;
            this.displayName = displayName;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }
    }
}
