/*
 * A product as held in a shopping list: all of ProductViewData plus @Nonnull comments, an
 * @Nullable substitution option and an item count.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ShoppingListItemProductViewData extends ProductViewData, Serializable {
    @Nonnull
    @ObjectiveCName("comments")
    String getComments();

    @Nullable
    @ObjectiveCName("substitutionOption")
    String getSubstitutionOption();

    @ObjectiveCName("itemCount")
    int getItemCount();
}
