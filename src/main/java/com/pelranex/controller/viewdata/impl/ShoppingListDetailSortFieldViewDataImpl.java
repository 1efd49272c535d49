/*
 * View data for one shopping list sort option: it turns the sort field into a localized label and
 * returns the field itself. Two instances are equal when they wrap the same sort field, and
 * hashCode uses that same field, so they act as one entry in sets and as map keys.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ShoppingListDetailSortFieldViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.core.LocalizedString;

public class ShoppingListDetailSortFieldViewDataImpl extends InjectableViewData implements ShoppingListDetailSortFieldViewData {

    private ShoppingListDetailViewData.SortField sortField;

    transient LocalizedStringSource localizedStringSource;

    public ShoppingListDetailSortFieldViewDataImpl(final ShoppingListDetailViewData.SortField sortField) {
        this.sortField = sortField;
    }

    @Override
    public String getDisplayName() {
        // Each of the three listed fields maps to its own localized string key; any other value
        // falls to the default branch and yields null.
        switch (sortField) {
            case AtoZ:
                return localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_SORTFIELD_ATOZ);
            case StoreLayout:
                return localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_SORTFIELD_STORELAYOUT);
            case Categories:
                return localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_SORTFIELD_CATEGORIES);
            default:
                return null;
        }
    }

    @Override
    public ShoppingListDetailViewData.SortField getAssociatedSortField() {
        return sortField;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) return false;
        // The classes must match exactly, so a subclass instance is never equal to this type.
        if (obj.getClass() != this.getClass()) return false;

        ShoppingListDetailSortFieldViewDataImpl sortFieldViewData = (ShoppingListDetailSortFieldViewDataImpl) obj;
        
        // Compares through getAssociatedSortField, the same field hashCode uses, so two wrappers
        // of AtoZ are equal and hash alike.
        return this.getAssociatedSortField().equals(sortFieldViewData.getAssociatedSortField());
    }

    @Override
    public int hashCode() {
        return this.sortField.hashCode();
    }
}
