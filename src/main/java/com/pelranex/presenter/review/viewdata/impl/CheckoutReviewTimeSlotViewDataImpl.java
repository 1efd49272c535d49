/*
 * Builds the time slot section of the checkout review at construction. The title is one of two
 * localized strings, picked by whether FulfillmentMethodUtils reports the fulfillment method as
 * pick-up, and the text comes from TimeSlotUtil.formatTimeSlot. The constructor reads three
 * injected fields, so all of them must be set before its body runs. Afterwards the getters only
 * return stored strings, and equality and hashing use just title and text.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.TimeSlotUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Time slot section: titled pick-up for pick-up shipments and delivery otherwise; the text is the
 * slot's day, then its hour range on the next line.
 */
public class CheckoutReviewTimeSlotViewDataImpl extends InjectableViewData implements CheckoutReviewTextOnlyViewData {
    /**
     * Set by the generated injector before the constructor body runs.
     */
    transient ApplicationContext applicationContext;
    /**
     * Used only in the constructor, for both the title lookup and the slot text.
     */
    transient LocalizedStringSource localizedStringSource;
    /**
     * Like applicationContext, this is passed to TimeSlotUtil.formatTimeSlot in the constructor
     * and is not read afterwards.
     */
    transient DateFormatter dateFormatter;
    private final String title;
    private final String text;

    public CheckoutReviewTimeSlotViewDataImpl(final String beginDate, final String endDate, @Nullable final FulfillmentMethod fulfillmentMethod) {
        // A null fulfillment method is passed to FulfillmentMethodUtils.isPickUp as it is; the
        // value that call returns picks the pick-up title or the delivery title.
        this.title = localizedStringSource.get(FulfillmentMethodUtils.isPickUp(fulfillmentMethod)
                ? LocalizedString.ONLINE_ORDER_TIME_SLOT_PICK_UP_TITLE
                : LocalizedString.ONLINE_ORDER_TIME_SLOT_DELIVERY_TITLE);
        // "\n" is the separator handed to TimeSlotUtil; beginDate and endDate are passed through
        // unchanged.
        this.text = TimeSlotUtil.formatTimeSlot(localizedStringSource, applicationContext, beginDate, endDate, dateFormatter, "\n");
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.TIME_SLOT;
    }

    @Nonnull
    @Override
    public String getTitle() {
        return title;
    }

    @Nonnull
    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutReviewTimeSlotViewDataImpl that = (CheckoutReviewTimeSlotViewDataImpl) o;
        return Objects.equals(title, that.title) && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, text);
    }
}
