/*
 * Turns a cart into an ordered list of footer rows. The rows are item count, subtotal, discount,
 * assembly and other shipment fees, delivery, GST and PST, deposit fees, and finally the total.
 * Fees, delivery, taxes and deposits are read from the first shipment only. Amounts go through the
 * currency formatter, and titles come from the localized string source. The exception is an
 * unrecognised shipment fee: its title is the fee's own display name in the requested language,
 * and the fee is also reported to the error reporting service. The item count and total rows are
 * sticky; every other row is not.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.CultureHelper;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.LocalizableString;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterTotalsReader;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.ErrorReportingService;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class ShoppingCartFooterTotalsReaderImpl implements ShoppingCartFooterTotalsReader {

    /**
     * Fee names and tax codes from the cart are compared with these exactly and case-sensitively.
     */
    static private final String ASSEMBLY_FEES_NAME = "PreparationFee";
    static private final String DEPOSIT_FEE_NAME = "Deposit";
    static private final String GST_TAX_CODE = "GST";
    static private final String PST_TAX_CODE = "PST";
    private final CurrencyFormatter currencyFormatter;
    private final LocalizedStringSource localizedStringSource;
    private final ErrorReportingService errorReportingService;

    public ShoppingCartFooterTotalsReaderImpl(CurrencyFormatter currencyFormatter, LocalizedStringSource localizedStringSource, ErrorReportingService errorReportingService) {
        this.currencyFormatter = currencyFormatter;
        this.localizedStringSource = localizedStringSource;
        this.errorReportingService = errorReportingService;
    }

    @Override
    public List<ShoppingCartFooterLineViewData> getTotals(Cart cart, String language) {
        return makeFooterLines(cart, language);
    }

    /**
     * The call order fixes the row order. The item count and subtotal rows are always added, even
     * for an empty cart, and the total row always comes last.
     */
    private List<ShoppingCartFooterLineViewData> makeFooterLines(Cart cart, String language) {
        final List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData =
                new ArrayList<ShoppingCartFooterLineViewData>();

        addNumberOfItemLine(cart, shoppingCartFooterLineViewData);

        addSubtotalLine(cart, shoppingCartFooterLineViewData);

        addDiscountTotalLine(cart, shoppingCartFooterLineViewData);

        addAssemblyFeeLine(cart, shoppingCartFooterLineViewData, language);

        addDeliveryLine(cart, shoppingCartFooterLineViewData);

        addTaxLines(cart, shoppingCartFooterLineViewData);

        addDepositFee(cart, shoppingCartFooterLineViewData);

        addTotalLine(cart, shoppingCartFooterLineViewData);

        return shoppingCartFooterLineViewData;
    }

    private void addTotalLine(Cart cart, List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData) {
        addFooterLine(shoppingCartFooterLineViewData, cart.total(), LocalizedString.SHOPPING_CART_FOOTER_TOTAL, true);
    }

    private void addSubtotalLine(Cart cart, List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData) {
        addFooterLine(shoppingCartFooterLineViewData, cart.merchandiseTotal(), LocalizedString.SHOPPING_CART_FOOTER_SUBTOTAL, false);
    }

    private void addDiscountTotalLine(Cart cart, List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData) {
        // A zero discount adds no row. Otherwise the value is negated before formatting, so a
        // discountTotal of 2.50 is shown from -2.50.
        if (cart.discountTotal() != 0) {
            addFooterLine(shoppingCartFooterLineViewData, -1 * cart.discountTotal(), LocalizedString.SHOPPING_CART_FOOTER_DISCOUNT, false);
        }
    }

    private void addNumberOfItemLine(Cart cart, List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData) {
        // The count is shown as a plain number and does not go through the currency formatter.
        final String value = String.valueOf(cart.itemCount());
        final String title = localizedStringSource.get(LocalizedString.SHOPPING_CART_FOOTER_NUMBER_OF_ITEMS);
        shoppingCartFooterLineViewData.add(new ShoppingCartFooterLineViewDataImpl(title, value, true));
    }

    private void addAssemblyFeeLine(Cart cart, List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData, String language) {
        // Only the first shipment's fees are read. A null or empty shipment list, or fee list,
        // adds nothing.
        if (!SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments()) && !SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments().get(0).additionalFees())) {
            for (Cart.Shipment.AdditionalFees additionalFees : cart.shipments().get(0).additionalFees()) {
                // A fee named PreparationFee with a non-zero amount gets the assembly title. Any
                // other fee with a display name and a non-zero amount is shown under that display
                // name and reported as unknown. Zero-amount fees are skipped, as are other fees
                // without a display name.
                if (!SCRATCHStringUtils.isNullOrEmpty(additionalFees.name()) && additionalFees.name().equals(ASSEMBLY_FEES_NAME) && additionalFees.amount() != 0) {
                    addFooterLine(shoppingCartFooterLineViewData, additionalFees.amount(), LocalizedString.SHOPPING_CART_FOOTER_ASSEMBLY_FEES, false);
                } else if (additionalFees.displayName() != null && additionalFees.amount() != 0) {
                    addFooterLocalizedStringLine(shoppingCartFooterLineViewData, additionalFees.amount(), additionalFees.displayName(), language);
                    recordUnknownAdditionalFeeError(additionalFees);
                }
            }
        }
    }

    private void addTaxLines(Cart cart, List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData) {
        // Taxes also come from the first shipment only.
        if (!SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments()) && !SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments().get(0).taxes())) {
            for (Cart.Shipment.Tax tax : cart.shipments().get(0).taxes()) {
                // Zero tax totals are skipped. Codes other than GST and PST leave titleLoc null,
                // so they add no row and are not reported.
                if (!SCRATCHStringUtils.isNullOrEmpty(tax.code()) && tax.taxTotal() != 0) {
                    LocalizedString titleLoc = null;

                    if (tax.code().equals(GST_TAX_CODE)) {
                        titleLoc = LocalizedString.SHOPPING_CART_FOOTER_TAX_GST;
                    } else if (tax.code().equals(PST_TAX_CODE)) {
                        titleLoc = LocalizedString.SHOPPING_CART_FOOTER_TAX_PST;
                    }

                    if (titleLoc != null) {
                        addFooterLine(shoppingCartFooterLineViewData, tax.taxTotal(), titleLoc, false);
                    }
                }
            }
        }
    }

    private void addDepositFee(final Cart cart, final List<ShoppingCartFooterLineViewData> lines) {
        // Deposit fees are summed over every line item of the first shipment, and a row is added
        // only when that sum is positive. A shipment with no deposit fees, or a sum of zero, adds
        // nothing.
        Stream.of(cart.shipments())
                .findFirst()
                .flatMap(shipmentAllLineItemsDepositFees())
                .filter(new Predicate<Double>() {
                    @Override
                    public boolean test(Double totalDepositFee) {
                        return totalDepositFee > 0;
                    }
                })
                .ifPresent(new Consumer<Double>() {
                    @Override
                    public void accept(Double totalDepositAmount) {
                        addFooterLine(lines, totalDepositAmount, LocalizedString.SHOPPING_CART_FOOTER_DEPOSIT_FEES, false);
                    }
                });
    }

    /**
     * Returns an empty Optional when no line item has a deposit fee, because reduce on an empty
     * stream yields nothing. For example, fees of 0.10 on quantity 6 and 0.25 on quantity 2 give
     * 0.60 + 0.50 = 1.10.
     */
    private Function<Cart.Shipment, Optional<Double>> shipmentAllLineItemsDepositFees() {
        return new Function<Cart.Shipment, Optional<Double>>() {
            @Override
            public Optional<Double> apply(Cart.Shipment shipment) {
                return Stream.of(shipment.lineItems())
                        .flatMap(allLineItemsDepositFees())
                        .reduce(sum());
            }
        };
    }

    private BiFunction<Double, Double, Double> sum() {
        return new BiFunction<Double, Double, Double>() {
            @Override
            public Double apply(Double deposit1, Double deposit2) {
                return deposit1 + deposit2;
            }
        };
    }

    private Function<Cart.Shipment.LineItemDetail, Stream<Double>> allLineItemsDepositFees() {
        return new Function<Cart.Shipment.LineItemDetail, Stream<Double>>() {
            @Override
            public Stream<Double> apply(Cart.Shipment.LineItemDetail lineItem) {
                // Each line item contributes one value per fee named Deposit, scaled by the item's
                // quantity.
                return Stream.of(lineItem.additionalFees())
                        .filter(onlyDepositFee())
                        .map(totalDepositFee(lineItem.quantity()));
            }
        };
    }

    private Function<Cart.Shipment.AdditionalFees, Double> totalDepositFee(final int quantity) {
        return new Function<Cart.Shipment.AdditionalFees, Double>() {
            @Override
            public Double apply(Cart.Shipment.AdditionalFees lineItem) {
                // The fee amount is per unit: an amount of 0.10 with quantity 12 gives about 1.20.
                return lineItem.amount() * quantity;
            }
        };
    }

    private Predicate<Cart.Shipment.AdditionalFees> onlyDepositFee() {
        return new Predicate<Cart.Shipment.AdditionalFees>() {
            @Override
            public boolean test(Cart.Shipment.AdditionalFees lineItem) {
                // The constant is written first, so a null fee name simply fails the test.
                return DEPOSIT_FEE_NAME.equals(lineItem.name());
            }
        };
    }

    private void addDeliveryLine(Cart cart, List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments())) {
            final Cart.Shipment shipment = cart.shipments().get(0);

            final FulfillmentMethod fulfillmentMethod = shipment.fulfillmentMethod();

            // A row is shown when the shipment has a non-zero charge. It is also shown when the
            // fulfillment method is named Delivery, even with a zero charge, so free delivery
            // appears as a zero amount. defaultString guards against a null method name.
            if (shipment.amount() != 0 || (fulfillmentMethod != null && SCRATCHStringUtils.defaultString(fulfillmentMethod.name()).equals("Delivery"))) {
                addFooterLine(shoppingCartFooterLineViewData, shipment.amount(), LocalizedString.SHOPPING_CART_FOOTER_DELIVERY_FEES, false);
            }
        }
    }

    private void addFooterLocalizedStringLine(List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData, double amount, LocalizableString titleLoc, String language) {
        final String formattedAmount = currencyFormatter.formatCurrency(amount);

        // Unlike addFooterLine, the title comes from the fee's own localizable text in the
        // requested language, not from the localized string source.
        final String title = CultureHelper.localizedValue(titleLoc, language);

        shoppingCartFooterLineViewData.add(new ShoppingCartFooterLineViewDataImpl(title, formattedAmount, false));
    }

    /**
     * Shared by all fixed-title rows. Negative amounts, such as the discount, are passed to the
     * formatter as they are.
     */
    private void addFooterLine(List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData, double amount, LocalizedString titleLoc, boolean isSticky) {
        final String formattedAmount = currencyFormatter.formatCurrency(amount);

        final String title = localizedStringSource.get(titleLoc);

        shoppingCartFooterLineViewData.add(new ShoppingCartFooterLineViewDataImpl(title, formattedAmount, isSticky));
    }

    private void recordUnknownAdditionalFeeError(Cart.Shipment.AdditionalFees additionalFees) {
        final String message = "Unknown additional fee recorded: " + additionalFees.toString();
        // The report is made once per unknown fee each time the rows are built. Since the
        // presenter rebuilds the rows on every cart emission, a cart that keeps an unknown fee
        // reports it on every update.
        final SCRATCHError error = new SCRATCHError("ShoppingCart", 15000, message, null);
        errorReportingService.reportShoppingCartFooterUnknownAdditionalFee(error);
    }
}
