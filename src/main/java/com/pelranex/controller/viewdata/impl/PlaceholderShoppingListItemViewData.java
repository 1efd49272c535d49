/*
 * Stands in for a keyword-type shopping list item that holds only a display name, with no product
 * data, unique id or checked state. Each call to getKeywordViewData builds a new anonymous keyword
 * view with that name, a null category and placeholder set to true. Equality goes by display name
 * and matches both other placeholders and ShoppingListItemKeywordViewDataImpl items.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ShoppingListItemKeywordViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;

public class PlaceholderShoppingListItemViewData implements ShoppingListItemViewData {

    private String displayName;

    /**
     * displayName must be non-null, because equals and hashCode dereference it.
     */
    public PlaceholderShoppingListItemViewData(final String displayName) {
        this.displayName = displayName;
    }

    @Override
    public Type getType() {
        return Type.keyword;
    }

    @Override
    public ShoppingListItemProductViewData getProductViewData() {
        return null;
    }

    @Override
    public ShoppingListItemKeywordViewData getKeywordViewData() {
        return new ShoppingListItemKeywordViewData() {
            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public String getCategory() {
                return null;
            }

            @Override
            public boolean isPlaceholder() {
                return true;
            }
        };
    }

    @Override
    public String getUniqueId() {
        return null;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    /**
     * A real keyword item always counts as different, even one whose name would pass equals. Any
     * other item differs only when equals is false.
     */
    @Override
    public boolean isContentDifferent(ShoppingListItemViewData other) {
        if (other instanceof ShoppingListItemKeywordViewDataImpl) {
            return true;
        }
        return !equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) {
            return false;
        }
        if (o instanceof ShoppingListItemKeywordViewDataImpl) {
            // The comparison reads the real item's name through its keyword view, so that view and
            // its name must be non-null.
            return ((ShoppingListItemKeywordViewDataImpl) o).getKeywordViewData().getDisplayName().equals(displayName);
        } else if (o instanceof PlaceholderShoppingListItemViewData) {
            PlaceholderShoppingListItemViewData data = (PlaceholderShoppingListItemViewData) o;
            return getKeywordViewData().getDisplayName().equals(data.getKeywordViewData().getDisplayName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return displayName.hashCode();
    }

    @Override
    public String toString() {
        return "Placeholder Keyword: " + displayName;
    }
}
