/*
 * Builds the SCRATCHOperation objects that list, create, rename, save, clean up and edit carts for
 * this banner. The operations get their collaborators from the fields set here. Disk work goes to
 * PersistenceService-backed operations, and lookups by name and keyword edits use the
 * ShoppingListService registered after construction. Renames are also wrapped in
 * RunOperationAndUpdateCartOperation. Product-level requests get an UnsupportedOperation. Callers
 * must call registerShoppingListService before building any operation that takes
 * shoppingListService.
 */
package com.pelranex.service.operation.impl.pelranex;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartKeyword;
import com.pelranex.operation.UnsupportedOperation;
import com.pelranex.operation.VoidOperation;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.operation.AddKeywordsToCartOperation;
import com.pelranex.service.operation.CartOperationFactory;
import com.pelranex.service.operation.CleanUpCartsOperation;
import com.pelranex.service.operation.CreateLocalCartOperation;
import com.pelranex.service.operation.FetchCartsFromDiskOperation;
import com.pelranex.service.operation.GetCartByNameVoidOperation;
import com.pelranex.service.operation.GetCartVoidOperation;
import com.pelranex.service.operation.MoveKeywordAtNewPositionOperation;
import com.pelranex.service.operation.RemoveKeywordFromCartOperation;
import com.pelranex.service.operation.RenameCartOperation;
import com.pelranex.service.operation.RunOperationAndUpdateCartOperation;
import com.pelranex.service.operation.SaveCartsToDiskOperation;
import com.pelranex.service.operation.UpdateCartOperationFactory;
import com.pelranex.service.operation.UpdateFavouriteCartOperation;
import com.pelranex.service.operation.UpdateKeywordListOperation;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Cart operations for the Pelranex banner. Cart lists are read from and written to disk through
 * PersistenceService. Keyword edits are wrapped so that their resulting cart also passes through
 * updateCartOperationFactory.
 */
public class CartOperationFactoryPelranex implements CartOperationFactory {

    /**
     * The constructor does not set this field. It stays null until registerShoppingListService
     * runs, and any operation built before then is handed that null.
     */
    private ShoppingListService shoppingListService;

    private PersistenceService persistenceService;
    private DateFormatter dateFormatter;
    private final UpdateCartOperationFactory updateCartOperationFactory;
    private final SCRATCHDispatchQueue dispatchQueue;

    /**
     * Package-private, so instances come from CartOperationFactoryPelranex_ItchProvider or other
     * code in this package. These supply every dependency except the shopping list service.
     */
    CartOperationFactoryPelranex(
            PersistenceService persistenceService,
            DateFormatter dateFormatter,
            UpdateCartOperationFactory updateCartOperationFactory,
            SCRATCHDispatchQueue dispatchQueue) {
        this.persistenceService = persistenceService;
        this.dateFormatter = dateFormatter;
        this.updateCartOperationFactory = updateCartOperationFactory;
        this.dispatchQueue = dispatchQueue;
    }

    @Override
    public void registerShoppingListService(@Nonnull ShoppingListService shoppingListService) {
        // Replaces any earlier service. Operations built before this call keep the instance they
        // were handed, because the field is read when each operation is constructed.
        this.shoppingListService = shoppingListService;
    }

    @Nonnull
    @Override
    public SCRATCHOperation<List<Cart>> makeFetchCartsOperation() {
        return new FetchCartsFromDiskOperation(persistenceService);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeCreateCartOperation(String name, String comment) {
        return new CreateLocalCartOperation(name, comment, dateFormatter);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeRenameCartOperation(String oldName, String newName) {
        // The rename operation receives this factory itself rather than shoppingListService. Its
        // result is then passed through updateCartOperationFactory by the wrapper.
        RenameCartOperation renameCartOperation = new RenameCartOperation(oldName, newName, this);
        return new RunOperationAndUpdateCartOperation(renameCartOperation, updateCartOperationFactory);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Boolean> makeSaveCartsOperation(List<Cart> carts) {
        // Saving and serializing share one path. Both return a SaveCartsToDiskOperation over the
        // same list, persistence service and dispatch queue.
        return makeSerializeCartsOperation(carts);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeFetchCartOperation(String cartName) {
        return new GetCartByNameVoidOperation(cartName, shoppingListService);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeFetchCartOperation(Cart cart) {
        // Built only from the given cart. Neither the shopping list service nor persistence is
        // consulted here.
        return new GetCartVoidOperation(cart);
    }

    @Nonnull
    @Override
    public SCRATCHPromise<Cart> makeFetchCartIfNeededOperation(String cartName, SCRATCHSubscriptionManager subscriptionManager) {
        // This method hands the name lookup to SCRATCHPromiseHelpers together with the caller's
        // subscription manager and returns a promise, not an operation. It uses the same
        // GetCartByNameVoidOperation as makeFetchCartOperation(String).
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(new GetCartByNameVoidOperation(cartName, shoppingListService), subscriptionManager);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Boolean> makeDeleteCartOperation(String cartName) {
        return new VoidOperation<>(true);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeAddProductToCartOperation(String name,
                                                                Cart.Shipment.LineItemDetail itemDetail, int quantity) {
        // This factory does not offer product-level changes. This method and the three that follow
        // return UnsupportedOperation, as does fetchShoppingCartOperation.
        return new UnsupportedOperation<>();
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeAddProductIdToCartOperation(String name, String productId, int quantity) {
        return new UnsupportedOperation<>();
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeRemoveProductFromCartOperation(String name, String productId) {
        return new UnsupportedOperation<>();
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateProductQuantityOperation(String name, String productId, int quantity) {
        return new UnsupportedOperation<>();
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeRemoveKeywordFromCartOperation(String name, String keyword) {
        // The remove, move and keyword-list operations take shoppingListService directly, so they
        // receive whatever is registered at the moment they are built.
        RemoveKeywordFromCartOperation removeKeywordFromCartOperation = new RemoveKeywordFromCartOperation(name, keyword, shoppingListService);
        return new RunOperationAndUpdateCartOperation(removeKeywordFromCartOperation, updateCartOperationFactory);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> fetchShoppingCartOperation(String name) {
        return new UnsupportedOperation<>();
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeAddKeywordsToCartOperation(String name, List<String> keywords) {
        // The argument order differs here: keywords come before the cart name. Like rename, this
        // operation gets this factory instead of the shopping list service.
        AddKeywordsToCartOperation addKeywordsToCartOperation = new AddKeywordsToCartOperation(keywords, name, this);
        return new RunOperationAndUpdateCartOperation(addKeywordsToCartOperation, updateCartOperationFactory);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeMoveKeywordAtNewPositionOperation(String name, CartKeyword cartKeyword, int newIndex) {
        MoveKeywordAtNewPositionOperation moveKeywordAtNewPositionOperation = new MoveKeywordAtNewPositionOperation(name, cartKeyword, newIndex, shoppingListService);
        return new RunOperationAndUpdateCartOperation(moveKeywordAtNewPositionOperation, updateCartOperationFactory);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeUpdateKeywordListOperation(String name, List<CartKeyword> keywords) {
        UpdateKeywordListOperation updateKeywordListOperation = new UpdateKeywordListOperation(name, keywords, shoppingListService);
        return new RunOperationAndUpdateCartOperation(updateKeywordListOperation, updateCartOperationFactory);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<List<Cart>> makeUpdateFavouriteCartOperation(String favouriteCartName) {
        // Not wrapped. The operation yields a list of carts and receives the shopping list
        // service, this factory and updateCartOperationFactory as constructor arguments.
        return new UpdateFavouriteCartOperation(favouriteCartName, shoppingListService, this, updateCartOperationFactory);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Boolean> makeCleanUpOperation() {
        // Cleanup is built from the persistence service alone. Unlike saving, no dispatch queue is
        // passed.
        return new CleanUpCartsOperation(persistenceService);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Boolean> makeSerializeCartsOperation(List<Cart> carts) {
        // The dispatch queue is handed to the save operation along with the carts.
        // makeSaveCartsOperation delegates here, so a change to saving belongs in this method.
        return new SaveCartsToDiskOperation(carts, persistenceService, dispatchQueue);
    }
}
