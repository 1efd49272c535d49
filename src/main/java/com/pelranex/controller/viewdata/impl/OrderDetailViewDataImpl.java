/*
 * Builds the detail screen data for one past order: a date title, the subtotal and total as
 * currency, a list of labelled fee lines, a pickup or delivery type, and the ordered items. The
 * formatters, string source and application context are transient fields filled in by the matching
 * injector, so they must be set before any getter that formats text is called. Items are delegated
 * to a shopping list detail built from the order's cart, and fees are read from the first shipment
 * only.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemGroupViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OrderDetailViewDataImpl extends InjectableViewData implements OrderDetailViewData {
    private Order order;
    transient CurrencyFormatter currencyFormatter;
    transient DateFormatter dateFormatter;
    transient LocalizedStringSource localizedStringSource;
    /**
     * The four transient fields are set from outside by the injector, not by the constructor.
     */
    transient ApplicationContext applicationContext;

    private ShoppingListDetailViewDataImpl shoppingListDetailViewData;

    /**
     * order.cart() is called here, so order must be non-null at construction even though the
     * getters still test order for null.
     */
    public OrderDetailViewDataImpl(Order order, ShoppingListDetailViewData.SortField sortField) {
        this.order = order;
        // Both extra lists start empty, so the shopping list detail is built from the cart and
        // sort field alone.
        this.shoppingListDetailViewData = new ShoppingListDetailViewDataImpl(order.cart(), sortField, new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public List<ShoppingListItemGroupViewData> getShoppingListItemGroups() {
        List<ShoppingListItemViewData> displayableShoppingListItems = shoppingListDetailViewData.getDisplayableShoppingListItems();
        // Puts every displayable item into one group whose two strings are empty, so the screen
        // shows a flat list with no group headings.
        return SCRATCHCollectionUtils.castToSuperType(Collections.singletonList(new ShoppingListItemGroupViewDataImpl("", "", displayableShoppingListItems)));
    }

    @Override
    public String getShareableVersion() {
        return shoppingListDetailViewData.getShareableVersion();
    }

    @Override
    public String getTitle() {
        if(order != null) {
            // The creation value is parsed and then reformatted with the order date format for the
            // current application context.
            Date date = dateFormatter.parseDate(order.created());
            return dateFormatter.formatDate(date, DateUtil.getLocalizedOrderFormat(applicationContext));
        }
        return null;
    }

    @Override
    public String getSubTotal() {
        if(order != null && order.cart() != null) {
            return currencyFormatter.formatCurrency(order.cart().subTotal());
        }
        return null;
    }

    @Override
    public List<FeeLineViewData> getFeeList() {
        // Lines are appended in a fixed order: GST and PST in the order the taxes appear, then
        // preparation fees, delivery fee, summed deposits, and adjustment. An empty list comes
        // back when there is no cart or no first shipment.
        List<FeeLineViewData> feeLineViewDataList = new ArrayList<>();

        if(order != null && order.cart() != null) {

            if(order.cart().shipments() != null && !order.cart().shipments().isEmpty() && order.cart().shipments().get(0) != null) {
                if(order.cart().shipments().get(0).taxes() != null) {
                    for (Cart.Shipment.Tax tax : order.cart().shipments().get(0).taxes()) {
                        // Tax codes other than GST and PST produce no line; a tax code appearing
                        // twice produces two lines.
                        if ("GST".equals(tax.code())) {
                            feeLineViewDataList.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_GST), tax.taxTotal()));
                        }
                        if ("PST".equals(tax.code())) {
                            feeLineViewDataList.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_PST), tax.taxTotal()));
                        }
                    }
                }
                if(order.cart().shipments().get(0).additionalFees() != null) {
                    for (Cart.Shipment.AdditionalFees additionalFees : order.cart().shipments().get(0).additionalFees()) {
                        if ("PreparationFee".equals(additionalFees.name())) {
                            feeLineViewDataList.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_ASSEMBLY_FEES), additionalFees.amount()));
                        }
                    }
                }
                // The delivery fee and the adjustment belong to the cart but are added only inside
                // the first-shipment check, so an order without shipments shows neither.
                if(order.cart().fulfillmentCost() != 0) {
                    feeLineViewDataList.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_DELIVERY_FEES), order.cart().fulfillmentCost()));
                }

                if(order.cart().shipments().get(0).lineItems() != null) {
                    // Deposits are summed across all line items into a single line, each fee times
                    // its quantity; for example 0.10 times 6 plus 0.25 times 2 gives 1.10.
                    double totalDepositFees = 0;
                    for (Cart.Shipment.LineItemDetail lineItem : order.cart().shipments().get(0).lineItems()) {
                        if (lineItem.additionalFees() != null) {
                            for (Cart.Shipment.AdditionalFees additionalFees : lineItem.additionalFees()) {
                                if ("Deposit".equals(additionalFees.name())) {
                                    totalDepositFees += additionalFees.amount() * lineItem.quantity();
                                }
                            }
                        }
                    }
                    // A zero total, including one where deposits cancel out, adds no deposit line.
                    if(totalDepositFees != 0) {
                        feeLineViewDataList.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_DEPOSIT_FEES), totalDepositFees));
                    }
                }
                if(order.cart().adjustmentTotal() != 0) {
                    feeLineViewDataList.add(new FeeLineViewDataImpl(localizedStringSource.get(LocalizedString.ORDER_HISTORY_ADJUSTMENT), order.cart().adjustmentTotal()));
                }
            }
        }
        return feeLineViewDataList;
    }

    @Override
    public String getTotal() {
        return currencyFormatter.formatCurrency(this.order.cart().total());
    }

    @Override
    public Type getType() {
        if(order != null && order.cart() != null && order.cart().shipments() != null && !order.cart().shipments().isEmpty() && order.cart().shipments().get(0) != null && order.cart().shipments().get(0).fulfillmentMethod() != null) {
            // Only a type of exactly "PickUp" gives pickup; any other value, or missing shipment
            // data on the line above, gives delivery.
            return "PickUp".equals(order.cart().shipments().get(0).fulfillmentMethod().type()) ? Type.pickup : Type.delivery;
        }
        return Type.delivery;
    }

    public Cart getCart() {
        if(order != null) {
            return order.cart();
        }
        return null;
    }

    /**
     * One labelled amount in the fee list; the label is already localized and the amount stays a
     * raw double until getValue formats it.
     */
    public static class FeeLineViewDataImpl extends InjectableViewData implements FeeLineViewData {

        private final String label;
        /**
         * No constructor here sets currencyFormatter, so it must be assigned before getValue is
         * called.
         */
        transient CurrencyFormatter currencyFormatter;
        private final double value;

        public FeeLineViewDataImpl(String label, double value) {
            this.label = label;
            this.value = value;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getValue() {
            return currencyFormatter.formatCurrency(value);
        }
    }
}
