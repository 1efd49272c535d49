/*
 * Pairs a sort option with its localized title, which is chosen once at construction from the
 * option's value. Equality and hashing depend only on the option, so two instances for the same
 * option match whatever their titles.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.MyOffersSortOption;
import com.pelranex.controller.viewdata.MyOffersSortOptionViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

public class MyOffersSortOptionViewDataImpl extends InjectableViewData implements MyOffersSortOptionViewData {

    /**
     * Package-private so the same-package injector can assign it. The constructor reads it, so it
     * must already be set when the constructor body runs.
     */
    LocalizedStringSource localizedStringSource;

    private final MyOffersSortOption sortOption;
    private final String title;

    public MyOffersSortOptionViewDataImpl(MyOffersSortOption sortOption) {
        this.sortOption = sortOption;
        // OFFER_TYPE and DAYS_LEFT each get their own string; any other option, including null,
        // falls through to the new-offers string.
        if (sortOption == MyOffersSortOption.OFFER_TYPE) {
            this.title = localizedStringSource.get(LocalizedString.MYOFFERS_SORT_ORDER_OFFER_TYPE_VS);
        } else if (sortOption == MyOffersSortOption.DAYS_LEFT) {
            this.title = localizedStringSource.get(LocalizedString.MYOFFERS_SORT_ORDER_DAYS_LEFT);
        } else {
            this.title = localizedStringSource.get(LocalizedString.MYOFFERS_SORT_ORDER_NEW_OFFERS);
        }
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public MyOffersSortOption getSortOption() {
        return sortOption;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyOffersSortOptionViewDataImpl that = (MyOffersSortOptionViewDataImpl) o;
        return sortOption == that.sortOption;
    }

    @Override
    public int hashCode() {
        return sortOption.hashCode();
    }

}
