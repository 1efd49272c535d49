/*
 * Read-only view data for one cart footer row: a title, a formatted amount, and whether the row is
 * sticky.
 */
package com.pelranex.presenter.shoppinglists;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface ShoppingCartFooterLineViewData extends Serializable {
    @Nonnull
    @ObjectiveCName("title")
    String getTitle();

    @Nonnull
    @ObjectiveCName("amount")
    String getAmount();

    boolean isSticky();
}
