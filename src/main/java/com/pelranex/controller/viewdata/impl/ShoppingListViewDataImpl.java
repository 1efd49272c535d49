/*
 * Wraps a Cart as one entry in a list of shopping lists. The display name and item count are
 * computed once in the constructor through CartUtil; the id, list id, shopping-cart flag and
 * favourite flag are read from the cart on each call. equals and hashCode follow the cart's name,
 * and comparisons with a placeholder are passed to the placeholder. isContentDifferent instead
 * compares item count, favourite flag and display name. compareTo puts the shopping cart first and
 * orders the other lists by name with a Collator at primary strength, so differences in case or
 * accents do not change the order.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.LanguageProvider;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.model.Cart;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.CartUtil;

import java.text.Collator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListViewDataImpl extends InjectableViewData implements ShoppingListViewData {

    /**
     * The transient fields are assigned by ShoppingListViewDataImpl_ItchInjector rather than by
     * the constructor.
     */
    transient DateFormatter dateFormatter;

    transient LocalizedStringSource localizedStringSource;

    transient LanguageProvider languageProvider;

    private final Cart cart;
    private final String name;
    private final int itemCount;

    public ShoppingListViewDataImpl(@Nonnull final Cart cart) {
        // Rejects null here, so every later method can use cart without checking it.
        if (cart == null) throw new IllegalArgumentException("Should never create a ShoppingListViewDataImpl with a null cart");
        this.cart = cart;
        // The name and count are fixed at construction, so later changes to the cart are not
        // reflected until a new instance is built.
        this.name = CartUtil.getCartName(cart, localizedStringSource);
        this.itemCount = CartUtil.getShoppingListItemCount(cart);
    }

    @Override
    public String getIdentifier() {
        return cart.id();
    }

    @Override
    public String getListId() {
        return cart.name();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }

    @Override
    public boolean isContentDifferent(final ShoppingListViewData other) {
        // A placeholder always counts as changed; otherwise any difference in count, favourite
        // flag or name does.
        return other instanceof PlaceholderShoppingList || !contentEquals(other);
    }

    @Override
    public boolean isShoppingCart() {
        return cart.isShoppingCart();
    }

    private boolean contentEquals(final ShoppingListViewData other) {
        // The name branches treat two null names as equal, and one null name against a set one as
        // different.
        boolean equal = getItemCount() == other.getItemCount() && isFavorite() == other.isFavorite();
        if (getName() != null) {
            return equal && getName().equals(other.getName());
        } else if (other.getName() == null) {
            return equal;
        } else {
            return equal && other.getName().equals(getName());
        }
    }

    public Cart getCart() {
        return cart;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (obj instanceof PlaceholderShoppingList) {
            return obj.equals(this);
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        final ShoppingListViewDataImpl other = (ShoppingListViewDataImpl) obj;

        if (cart == null || other.cart == null) {
            return cart != other.cart;
        }

        // Lists are equal when their cart names match, including when both names are null.
        return !(cart.name() != null ? !cart.name().equals(other.cart.name()) : other.cart.name() != null);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a missing name, which matches equals treating null names as equal.
        return cart != null && cart.name() != null ? cart.name().hashCode() : 0;
    }

    @Override
    public int compareTo(final ShoppingListViewData another) {
        // The other side is checked first: if it is the shopping cart, it sorts before this list.
        if (another.isShoppingCart()) {
            return 1;
        }
        if (isShoppingCart()) {
            return -1;
        }

        // A missing name compares as an empty string, so unnamed lists sort before named ones.
        String currentName = getName() != null ? getName() : "";
        String anotherName = another.getName() != null ? another.getName() : "";

        // The Collator uses the default locale. Primary strength makes "école" and "Ecole" compare
        // as equal.
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);
        return collator.compare(currentName, anotherName);
    }

    @Override
    public String toString() {
        return "ShoppingListViewDataImpl{" + "name='" + name + '\'' + ", itemCount=" + itemCount + '}';
    }

    @Override
    public boolean isFavorite() {
        return cart.isFavourite();
    }
}
