/*
 * Moves the favourite flag from the current favourite shopping list to the cart named
 * newFavouriteCartName, and returns the saved carts. start chains promises in this order: read the
 * first favourite value, fetch its details, fetch the new cart, save the old cart unflagged, save
 * the new cart flagged, then flatten the pair into a list. Each step starts its operation through
 * subscriptionManager. A rejection at any step skips the remaining steps and is forwarded to this
 * operation as its error.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.ShoppingListService;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class UpdateFavouriteCartOperation extends SCRATCHShallowOperation<List<Cart>> {
    private static final String TAG = UpdateFavouriteCartOperation.class.getName();

    /**
     * Name used to fetch the cart that becomes the new favourite.
     */
    private final String newFavouriteCartName;

    private final ShoppingListService shoppingListService;
    private final CartOperationFactory cartOperationFactory;
    private final UpdateCartOperationFactory updateCartOperationFactory;

    public UpdateFavouriteCartOperation(String newFavouriteCartName, ShoppingListService shoppingListService, CartOperationFactory cartOperationFactory, UpdateCartOperationFactory updateCartOperationFactory) {
        this.newFavouriteCartName = newFavouriteCartName;
        this.shoppingListService = shoppingListService;
        this.cartOperationFactory = cartOperationFactory;
        this.updateCartOperationFactory = updateCartOperationFactory;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Updating favourite cart...");

        // Each onSuccessReturn step runs only after the previous promise succeeds, so the old cart
        // is saved unflagged before the new cart is saved flagged.
        SCRATCHPromise<List<Cart>> returnCart = SCRATCHPromise.fromSingle(shoppingListService.favouriteShoppingList().first())
                .onSuccessReturn(fetchOldCartsDetails())
                .onSuccessReturn(fetchNewCartsDetails())
                .onSuccessReturn(updateOldFavouriteCart())
                .onSuccessReturn(updateNewFavouriteCart()).map(cartOptionalCartPairValue -> {
                    List<Cart> list = new ArrayList<>();
                    // With no earlier favourite the list holds one cart; otherwise it holds two.
                    // For example, old favourite A and new favourite B give [A unflagged, B
                    // flagged].
                    if (cartOptionalCartPairValue.first().isPresent()) {
                        list.add(cartOptionalCartPairValue.first().get());
                    }
                    list.add(cartOptionalCartPairValue.second());
                    return list;
                });

        // The chain's resolution becomes this operation's success, and its rejection becomes this
        // operation's error.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(returnCart, this, subscriptionManager);
    }

    /**
     * Fetches the current favourite again by name to get its full details. An absent favourite
     * resolves to empty without a request, and a null fetched cart also becomes empty through
     * ofNullable.
     */
    private SCRATCHFunction<SCRATCHOptional<Cart>, SCRATCHPromise<SCRATCHOptional<Cart>>> fetchOldCartsDetails() {
        return cartOptional -> SCRATCHPromise.fromSingle(
                cartOptional.isPresent()
                        ? SCRATCHPromiseHelpers.startOperationAndGetPromise(cartOperationFactory.makeFetchCartOperation(cartOptional.get().name()), subscriptionManager).map(SCRATCHOptional::ofNullable)
                        : SCRATCHPromise.resolved(SCRATCHOptional.empty())
        );
    }

    /**
     * Fetches the new favourite by name whatever the old result was, and pairs it with the old
     * optional.
     */
    private SCRATCHFunction<SCRATCHOptional<Cart>, SCRATCHPromise<SCRATCHObservableCombinePair.PairValue<SCRATCHOptional<Cart>, Cart>>> fetchNewCartsDetails() {
        return oldCart -> SCRATCHPromiseHelpers.startOperationAndGetPromise(cartOperationFactory.makeFetchCartOperation(newFavouriteCartName), subscriptionManager).map(newCart -> new SCRATCHObservableCombinePair.PairValue<>(oldCart, newCart));
    }

    /**
     * Saves the old favourite with its flag cleared and puts the saved cart in the pair's first
     * slot. When there was no old favourite, the pair passes on with an empty first slot and
     * nothing is saved.
     */
    private SCRATCHFunction<SCRATCHObservableCombinePair.PairValue<SCRATCHOptional<Cart>, Cart>, SCRATCHPromise<SCRATCHObservableCombinePair.PairValue<SCRATCHOptional<Cart>, Cart>>> updateOldFavouriteCart() {
        return cartPair -> {
            SCRATCHOptional<Cart> oldFavouriteCartOptional = cartPair.first();
            return oldFavouriteCartOptional.isPresent()
                    ? SCRATCHPromiseHelpers.startOperationAndGetPromise(updateCartOperationFactory.makeUpdateCartOperation(CartUtil.setCartFavourite(oldFavouriteCartOptional.get(), false)), subscriptionManager).map(SCRATCHOptional::ofNullable).onSuccessReturn(cartOptional -> {
                        Cart newCart = cartPair.second();
                        return SCRATCHPromise.resolved(new SCRATCHObservableCombinePair.PairValue<>(cartOptional, newCart));
                    })
                    : SCRATCHPromise.resolved(new SCRATCHObservableCombinePair.PairValue<>(SCRATCHOptional.empty(), cartPair.second()));
        };
    }

    /**
     * Saves the new cart with its flag set and keeps the first slot from the previous step.
     */
    private SCRATCHFunction<SCRATCHObservableCombinePair.PairValue<SCRATCHOptional<Cart>, Cart>, SCRATCHPromise<SCRATCHObservableCombinePair.PairValue<SCRATCHOptional<Cart>, Cart>>> updateNewFavouriteCart() {
        return cartPair -> SCRATCHPromiseHelpers.startOperationAndGetPromise(updateCartOperationFactory.makeUpdateCartOperation(CartUtil.setCartFavourite(cartPair.second(), true)), subscriptionManager).map(cart -> new SCRATCHObservableCombinePair.PairValue<>(cartPair.first(), cart));
    }
}
