/*
 * Built from the item count, the cart total and the list of changes, all turned into display
 * strings in the constructor. This includes one nested row per change, each of which formats its
 * own prices. The lists are filled only here, and equals and hashCode read the same four fields
 * the getters return.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.model.productavailability.CartProductsAvailabilityItemRemoved;
import com.pelranex.model.productavailability.CartProductsAvailabilityPriceChanged;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityItemRemovedViewData;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityPriceChangedViewData;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityViewData;
import com.pelranex.service.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * The cart's item count and formatted total, with one row per repriced and per removed product,
 * in the order the changes list them. Equal when every shown value is equal, so the presenter
 * skips redrawing unchanged data.
 */
public class CheckoutProductsAvailabilityViewDataImpl extends InjectableViewData implements CheckoutProductsAvailabilityViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient CurrencyFormatter currencyFormatter;
    private final String itemCount;
    private final String total;
    private final List<CheckoutProductsAvailabilityPriceChangedViewData> priceChanges = new ArrayList<>();
    private final List<CheckoutProductsAvailabilityItemRemovedViewData> itemsRemoved = new ArrayList<>();

    public CheckoutProductsAvailabilityViewDataImpl(int itemCount, double total, @Nonnull CartProductsAvailabilityChanges changes) {
        // String.valueOf keeps the count as plain digits, e.g. 12 becomes "12", with no
        // formatting.
        this.itemCount = String.valueOf(itemCount);
        this.total = currencyFormatter.formatCurrency(total);
        // A null list of changes is skipped and leaves its list empty, so the getters never return
        // null, and a null list and an empty list of changes give equal view data.
        if (changes.priceChanged() != null) {
            for (CartProductsAvailabilityPriceChanged priceChanged : changes.priceChanged()) {
                // Rows are added in the order the changes list them. Price changes and removals go
                // to separate lists.
                priceChanges.add(new CheckoutProductsAvailabilityPriceChangedViewDataImpl(priceChanged));
            }
        }
        if (changes.itemsRemoved() != null) {
            for (CartProductsAvailabilityItemRemoved itemRemoved : changes.itemsRemoved()) {
                itemsRemoved.add(new CheckoutProductsAvailabilityItemRemovedViewDataImpl(itemRemoved));
            }
        }
    }

    @Nonnull
    @Override
    public String getTotal() {
        return total;
    }

    @Nonnull
    @Override
    public String getItemCount() {
        return itemCount;
    }

    @Nonnull
    @Override
    public List<CheckoutProductsAvailabilityPriceChangedViewData> getPriceChanges() {
        return priceChanges;
    }

    @Nonnull
    @Override
    public List<CheckoutProductsAvailabilityItemRemovedViewData> getItemsRemoved() {
        return itemsRemoved;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutProductsAvailabilityViewDataImpl that = (CheckoutProductsAvailabilityViewDataImpl) o;
        // List.equals compares element by element with each row's own equals, so the same changes
        // in another order make unequal view data.
        return itemCount.equals(that.itemCount) && total.equals(that.total)
                && priceChanges.equals(that.priceChanges) && itemsRemoved.equals(that.itemsRemoved);
    }

    @Override
    public int hashCode() {
        // Matches equals: each list's hash is built from its rows' hash codes, which use the same
        // fields as their equals.
        return Objects.hash(itemCount, total, priceChanges, itemsRemoved);
    }
}
