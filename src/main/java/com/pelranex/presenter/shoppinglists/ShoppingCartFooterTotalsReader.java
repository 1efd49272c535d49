package com.pelranex.presenter.shoppinglists;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.model.Cart;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Reads a cart into the footer's lines (item count, subtotal, fees, taxes, total), in display
 * order. language picks the translation of the fees' own display names.
 */
@ParametersAreNonnullByDefault
public interface ShoppingCartFooterTotalsReader {
    @ObjectiveCName("getTotals:language:")
    @Nonnull
    List<ShoppingCartFooterLineViewData> getTotals(Cart cart, String language);
}
