/*
 * Adapts the shared shopping-list controller to this banner, where only two operations work:
 * building a list detail view from a cart, and exposing the shopping cart as a stream of list view
 * data. Every other override shown throws UnsupportedOperationException naming
 * Banner.getCurrent(), so callers must not reach those paths for this banner. All dependencies
 * pass straight to BaseShoppingListController, which holds the shared state, such as the
 * shoppingCartService that getShoppingCart reads.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.Banner;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.impl.BaseShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.TransferViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Holds no fields of its own; everything it uses comes from the base class.
 */
public class ShoppingListControllerPelranex extends BaseShoppingListController {

    /**
     * The parameters follow the order of the super call, and the Itch provider passes them by
     * position, so a change to this list must be made in all three places.
     */
    public ShoppingListControllerPelranex(
            LocalizedStringSource localizedStringSource,
            ConfigurationService configurationService,
            DateFormatter dateFormatter,
            ValidityPeriodService validityPeriodService,
            ShoppingListService shoppingListService,
            ShoppingCartService shoppingCartService,
            AnalyticsService analyticsService,
            SCRATCHKeyValueStorage databaseStorage,
            TimezoneProvider timezoneProvider) {

        super(localizedStringSource, configurationService, dateFormatter, validityPeriodService, shoppingListService, shoppingCartService,
                analyticsService, databaseStorage, timezoneProvider);
    }

    /**
     * Each call builds a new detail view with A-to-Z sort, a fresh empty list, and the changes
     * that the inherited getCartChanges(cart) returns at the moment of the call.
     */
    @Override
    protected ShoppingListDetailViewData createShoppingListDetailViewData(Cart cart) {
        return new ShoppingListDetailViewDataImpl(
                cart,
                ShoppingListDetailViewData.SortField.AtoZ,
                new ArrayList<>(),
                getCartChanges(cart).getChanges()
        );
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingCart(ProductViewData productViewData, int quantity) {
        // The exception is thrown synchronously, before any observable exists, so a caller waiting
        // on the observable for an error result never gets one; the call itself fails. The other
        // throwing observable methods below behave the same way.
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingList(ProductViewData productViewData, ShoppingListViewData shoppingListViewData, int quantity) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> setShoppingListItemCount(ShoppingListItemViewData shoppingListItemViewData, ShoppingListDetailViewData shoppingListDetailViewData, int quantity) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public int getShoppingListProductMaximumAllowedItemQuantity() {
        // No maximum is provided for this banner; any caller that bounds a quantity input with
        // this value gets the exception instead of a number.
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<TransferViewData>> transferShoppingListToDefaultCart(ShoppingListDetailViewData shoppingListViewData) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<ShoppingListViewData> getShoppingCart() {
        // Maps each cart that the shopping cart service emits to a new ShoppingListViewDataImpl,
        // so subscribers get a fresh view for every emission; nothing is cached or filtered here.
        return shoppingCartService.shoppingCart().map(new SCRATCHFunction<Cart, ShoppingListViewData>() {
            @Override
            public ShoppingListViewData apply(Cart data) {
                return new ShoppingListViewDataImpl(data);
            }
        });
    }

    @Override
    public @Nonnull
    PriceValidityViewData getPriceValidityViewData(ShoppingListViewData shoppingListViewData) {
        // The @Nonnull return holds only because the method never returns normally.
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<ShoppingListProductCountViewData>> getProductCount(ProductViewData productViewData) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<List<ShoppingListProductCountViewData>>> getProductsCount(List<ProductViewData> productViewDataList) {
        // The list form fails the same way as the single-product getProductCount, whatever the
        // size of the list, an empty list included.
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }
    
    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> updateProductQuantity(ProductViewData productViewData, int quantity, ShoppingListViewData shoppingListViewData) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> updateCartWithProductQuantity(ProductViewData productViewData, int quantity) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> updateFavouriteListWithProductQuantity(ProductViewData productViewData, int quantity) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> applyCouponToShoppingCart(@Nonnull String couponCode) {
        // The coupon code is never read: the call fails before it is used.
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> removeCouponFromShoppingCart(@Nonnull String couponCode) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> setSubstitutionOption(@Nonnull ShoppingListItemViewData shoppingListItemViewData, @Nullable String substitutionOption) {
        // Substitution options and item comments both throw here, so passing a null option or
        // comment makes no difference.
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }

    @Override
    public @Nonnull
    SCRATCHObservable<CallbackResultViewData<NoResults>> setComments(@Nonnull ShoppingListItemViewData shoppingListItemViewData, @Nullable String comments) {
        throw new UnsupportedOperationException("Unsupported for banner " + Banner.getCurrent());
    }
}
