/*
 * Builds the whole receipt once, in the constructor, from a confirmed order and an already
 * resolved province name. The success banner combines the order number with the profile's
 * favourite store name. Four rows follow, in a fixed order: confirmation number, estimated total,
 * pickup or delivery address, and time slot. The getters return only what the constructor built.
 */
package com.pelranex.presenter.receipt.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptInformationItemViewData;
import com.pelranex.presenter.receipt.child.viewData.CheckoutReceiptSuccessItemViewData;
import com.pelranex.presenter.receipt.child.viewData.impl.CheckoutReceiptInformationItemViewDataImpl;
import com.pelranex.presenter.receipt.child.viewData.impl.CheckoutReceiptSuccessItemViewDataImpl;
import com.pelranex.presenter.receipt.viewData.CheckoutReceiptViewData;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.TimeSlotUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutReceiptViewDataImpl extends InjectableViewData implements CheckoutReceiptViewData {
    /**
     * The constructor reads these transient fields, so they must already hold values when its body
     * runs. Because they are transient, they are not written out by serialization.
     */
    transient ApplicationContext applicationContext;
    transient LocalizedStringSource localizedStringSource;
    transient DateFormatter dateFormatter;
    private CheckoutReceiptSuccessItemViewData receiptSuccessItem;
    private final List<CheckoutReceiptInformationItemViewData> receiptInformationItems = new ArrayList<>();
    private final OrderConfirmationViewData order;
    private final DecimalFormat format;
    private final String shippingAddressProvince;

    public CheckoutReceiptViewDataImpl(OrderConfirmationViewData order, String shippingAddressProvince) {
        this.order = order;
        format = new DecimalFormat("# $");
        this.shippingAddressProvince = shippingAddressProvince;

        // Both builders read order and format, so they must run after those assignments. The
        // banner is built first, then the rows.
        getConfirmationMessage();
        fetchReceiptInformation();
    }

    @Nonnull
    @Override
    public CheckoutReceiptSuccessItemViewData getReceiptSuccessItemViewData() {
        return receiptSuccessItem;
    }

    @Nonnull
    @Override
    public List<CheckoutReceiptInformationItemViewData> getReceiptInformationItemViewData() {
        return receiptInformationItems;
    }

    private String getStoreName() {
        return applicationContext.getProfile().getFavoriteStoreName();
    }

    private CheckoutReceiptInformationItemViewData getConfirmationNumber() {
        return new CheckoutReceiptInformationItemViewDataImpl(localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_CONFIRMATION_NUMBER_TITLE),
                order.getOrderNumber(), null);
    }

    private CheckoutReceiptInformationItemViewData getEstimatedTotal() {
        // A minimum of two fraction digits also lifts the maximum to two, so the "# $" pattern
        // always prints cents before the " $" suffix.
        format.setMinimumFractionDigits(2);
        // The total is rounded to cents first: 19.996 becomes Math.round(1999.6) = 2000, then
        // 20.0, and is printed as "20.00 $".
        return new CheckoutReceiptInformationItemViewDataImpl(localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_ESTIMATED_TOTAL_TITLE),
                format.format(Math.round(order.getTotal() * 100.0) / 100.0), null);

    }

    private CheckoutReceiptInformationItemViewData getDeliveryAddress() {
        String mainSection;
        String secondarySection;
        String title;

        // Pickup orders get the pickup-address title and every other fulfillment method gets the
        // delivery-address title. The address comes from the order either way.
        if (FulfillmentMethodUtils.isPickUp(order.getFulfillmentMethod())) {
            title = localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_PICKUP_ADDRESS_TITLE);
        } else {
            title = localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_DELIVERY_ADDRESS_TITLE);
        }

        Address address = order.getAddress();
        mainSection = address.name();

        // Parts are joined with line breaks, and line2 is skipped when null. For example, line1
        // L1, no line2, city C, province P and postal code Z give L1, a line break, then "C, P,
        // Z".
        String addressString = address.line1() + "\n";
        if (address.line2() != null) {
            addressString += address.line2() + "\n";
        }
        addressString += address.city() + ", " + shippingAddressProvince + ", " + address.postalCode();

        secondarySection = addressString;

        return new CheckoutReceiptInformationItemViewDataImpl(title, mainSection, secondarySection);
    }

    private CheckoutReceiptInformationItemViewData getDeliverySchedule() {
        String mainSection = TimeSlotUtil.formatTimeSlot(localizedStringSource, applicationContext, order.getFulfillmentBeginDate(), order.getFulfillmentEndDate(), dateFormatter, "\n");
        return new CheckoutReceiptInformationItemViewDataImpl(localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_DELIVERY_SCHEDULE_TITLE), mainSection, null);
    }

    private void getConfirmationMessage() {
        String orderNumber = order.getOrderNumber();
        String storeName = getStoreName();
        // The localized message is filled with the order number and store name, and the same two
        // values are also kept on the item for separate use.
        receiptSuccessItem = new CheckoutReceiptSuccessItemViewDataImpl(localizedStringSource.get(LocalizedString.CHECKOUT_RECEIPT_SUCCESS_MESSAGE, orderNumber, storeName),
                orderNumber, storeName);
    }

    private void fetchReceiptInformation() {
        receiptInformationItems.add(getConfirmationNumber());
        receiptInformationItems.add(getEstimatedTotal());
        receiptInformationItems.add(getDeliveryAddress());
        receiptInformationItems.add(getDeliverySchedule());
    }
}
