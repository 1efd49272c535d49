/*
 * Stands in for a shopping list that holds only an id and a name; it reports zero items, no
 * favorite, no cart, and is marked as a placeholder. It equals another placeholder with the same
 * id, or a ShoppingListViewDataImpl whose cart name() matches that id. hashCode uses the id alone.
 * When sorting, it goes after any shopping cart and is otherwise ordered by name under a
 * primary-strength collator.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.service.LanguageService;

import java.text.Collator;

public class PlaceholderShoppingList extends InjectableViewData implements ShoppingListViewData {

    private String id;
    private String name;

    /**
     * Filled by PlaceholderShoppingList_ItchInjector; transient, so it is not serialized and must
     * be injected again.
     */
    transient LanguageService languageService;


    public PlaceholderShoppingList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public String getListId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }

    @Override
    public boolean isShoppingCart() {
        return false;
    }

    /**
     * Names are compared only when the other item reports isPlaceholder, and it is then cast to
     * this class. Any non-placeholder counts as different.
     */
    @Override
    public boolean isContentDifferent(ShoppingListViewData other) {
        if (other.isPlaceholder()) {
            return !((PlaceholderShoppingList) other).getName().equals(getName());
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // A real list matches this placeholder when the name() of its cart equals this
        // placeholder's id.
        if (other instanceof ShoppingListViewDataImpl) {
            ShoppingListViewDataImpl listViewData = (ShoppingListViewDataImpl) other;
            return getId().equals(listViewData.getCart().name());
        }
        return other instanceof PlaceholderShoppingList && ((PlaceholderShoppingList) other).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int compareTo(ShoppingListViewData other) {
        // Returning 1 puts the placeholder after a cart.
        if (other.isShoppingCart()) return 1;
        // A null name compares as an empty string.
        String name = getName() != null ? getName() : "";
        String otherName = other.getName() != null ? other.getName() : "";

        Collator collator = Collator.getInstance();
        // PRIMARY strength in the default locale's collator ignores case and accents, so
        // "Epicerie" and "épicerie" compare as 0.
        collator.setStrength(Collator.PRIMARY);
        return collator.compare(name, otherName);
    }

    @Override
    public String toString() {
        return "PlaceholderShoppingList{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
