/*
 * Wraps a CartKeyword and its Cart as a keyword-typed shopping list row with a checked flag. The
 * row's identity is the keyword's display name: getUniqueId, equals and hashCode all go through
 * it, so two keyword rows with the same name are equal. isContentDifferent builds on that equality
 * and also compares the checked flag. Comparisons against a placeholder row are handed to the
 * placeholder's own equals.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.viewdata.ShoppingListItemKeywordViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.CartKeyword;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListItemKeywordViewDataImpl extends InjectableViewData implements ShoppingListItemKeywordViewData, ShoppingListItemViewData {
    /**
     * Not set by the constructor; ShoppingListItemKeywordViewDataImpl_ItchInjector assigns it
     * afterwards. Being transient, it is left out of Java serialization.
     */
    transient SCRATCHKeyValueStorage keyValueStorage;

    private final CartKeyword cartKeyword;
    private final Cart cart;
    private final boolean isChecked;

    public ShoppingListItemKeywordViewDataImpl(@Nonnull CartKeyword cartKeyword, @Nonnull Cart cart, boolean isChecked) {
        this.cartKeyword = cartKeyword;
        this.cart = cart;
        this.isChecked = isChecked;
    }

    @Override
    public String getDisplayName() {
        if (cartKeyword != null)
            return cartKeyword.displayName();
        return null;
    }

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public Type getType() {
        return Type.keyword;
    }

    @Override
    public ShoppingListItemKeywordViewData getKeywordViewData() {
        return this;
    }

    @Override
    public @Nullable ShoppingListItemProductViewData getProductViewData() {
        return null;
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }

    @Override
    public String getUniqueId() {
        // The display name doubles as the id, so renaming a keyword changes the row's identity and
        // its hash.
        return getDisplayName();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public boolean isContentDifferent(ShoppingListItemViewData other) {
        // A placeholder is always treated as changed, so it gets replaced by this real keyword
        // row.
        if (other instanceof PlaceholderShoppingListItemViewData) {
            return true;
        }
        // Same name is not enough: "milk" unchecked against "milk" checked returns true because
        // the checked flags differ.
        return !(equals(other) && isChecked() == other.isChecked());
    }

    public Cart getCart() {
        return cart;
    }

    public CartKeyword getCartKeyword() {
        return cartKeyword;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof ShoppingListItemKeywordViewDataImpl) {
            ShoppingListItemKeywordViewDataImpl that = (ShoppingListItemKeywordViewDataImpl) o;
            return getUniqueId().equals(that.getUniqueId());
        } else if (o instanceof PlaceholderShoppingListItemViewData) {
            // The placeholder's own equals decides, so equality with placeholders is the same from
            // either side.
            return o.equals(this);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getUniqueId());
    }

    @Override
    public String toString() {
        return "Keyword: " + this.getDisplayName();
    }
}
