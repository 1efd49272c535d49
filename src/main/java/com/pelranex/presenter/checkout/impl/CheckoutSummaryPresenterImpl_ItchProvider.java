/*
 * Supplies the checkout summary presenter from the Itch scope. get() builds a new instance from
 * nineteen dependencies looked up in the scope. These include the checkout, cart, address book,
 * store and analytics services and one child presenter per checkout section, the favourite-store
 * one among them. They also include currency formatting, localized strings, key-value storage, the
 * application context and the UI dispatch queue.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.UiComponent;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.presenter.checkout.CheckoutCommentPresenter;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;

/**
 * Typed with the concrete presenter class, so get() returns the implementation rather than an
 * interface.
 */
public final class CheckoutSummaryPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutSummaryPresenterImpl> {
    /**
     * Each call creates a fresh summary presenter. The child presenters it receives are whatever
     * the scope returns for their types, so whether they are shared depends on those bindings, not
     * on this method.
     */
    @Override
    public CheckoutSummaryPresenterImpl get() {
        // Arguments are positional and must match the constructor's order. Only two lookups carry
        // qualifiers: the address child presenter is requested under the name "Shipping", and the
        // dispatch queue under UiComponent. The other seventeen are requested with empty
        // qualifiers.
        return new CheckoutSummaryPresenterImpl(
            scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutAddressChildPresenter.class), ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Shipping").build()),
            scope.get(ItchType.of(CheckoutFulfillmentMethodsPresenter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutCommentPresenter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutTimeSlotsPresenter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutPickupDetailPresenter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutWeeklyGiftPresenter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutFavouriteStoreChildPresenter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutProductAvailabilityPresenter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
            scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty())
        );
    }
}
