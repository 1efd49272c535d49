/*
 * Holds one named section of shopping list items with a category id, used for the grouped detail
 * views. Groups order by name with a primary-strength collator. Change detection compares the
 * items position by position.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ShoppingListItemGroupViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;

import java.text.Collator;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class ShoppingListItemGroupViewDataImpl implements ShoppingListItemGroupViewData {
    private final String name;
    private final String categoryId;
    private final List<ShoppingListItemViewData> shoppingListItems;

    public ShoppingListItemGroupViewDataImpl(@Nonnull final String name, @Nonnull final String categoryId, @Nonnull final List<ShoppingListItemViewData> shoppingListItems) {
        this.name = name;
        this.categoryId = categoryId;
        this.shoppingListItems = shoppingListItems;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public List<ShoppingListItemViewData> getShoppingListItems() {
        return shoppingListItems;
    }

    @Override
    public boolean isContentDifferent(ShoppingListItemGroupViewData newContent) {
        // compare the content of each item, position by position
        if (this.shoppingListItems.size() != newContent.getShoppingListItems().size()) {
            return true;
        }

        // Same size: the first position whose items report different content returns true;
        // otherwise the groups are equal in content.
        for (int i = 0; i < this.shoppingListItems.size(); i++) {
            if (this.shoppingListItems.get(i).isContentDifferent(newContent.getShoppingListItems().get(i))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int compareTo(@Nonnull final Object o) {
        // Returns -1 when the argument is null or of another class, or when either name is null.
        // Otherwise names are compared with a default-locale PRIMARY-strength collator, which
        // ignores case and accents.
        if(o == null) {
            return -1;
        }
        if(getName() == null) {
            return -1;
        }
        if(getClass() != o.getClass()) {
            return -1;
        }
        ShoppingListItemGroupViewDataImpl item = (ShoppingListItemGroupViewDataImpl) o;
        if(item.getName() == null) {
            return -1;
        }

        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);
        return collator.compare(getName(), item.getName());
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o.getClass() != this.getClass()) {
            return false;
        } else {
            final ShoppingListItemGroupViewDataImpl rhs = (ShoppingListItemGroupViewDataImpl) o;
            return this.getName().equals(rhs.getName()) && this.shoppingListItems.equals(rhs.getShoppingListItems());
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal groups hash alike.
        return Objects.hash(name, shoppingListItems);
    }
}
