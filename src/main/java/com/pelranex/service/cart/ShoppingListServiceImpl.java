/*
 * Keeps an in-memory map of carts keyed by cart name and publishes it through a behavior subject.
 * Cart-changing requests are built by the operation factory and placed on the synchronization
 * queue. For most of them, the factory's cart result is merged into a fresh copy of the map under
 * LIST_LOCK and the copy is republished. The list, single-cart, favourite and has-content views
 * are all mapped from that subject. While cartsAreLoaded is set, every republished map also queues
 * a save-carts operation. A reload policy emitting true starts a full fetch, and cleanUpData
 * clears the flag so no saves happen until the next successful full fetch.
 */
package com.pelranex.service.cart;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.model.Cart;
import com.pelranex.model.CartKeyword;
import com.pelranex.operation.OperationKeepAlive;
import com.pelranex.service.CartReloadPolicy;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.operation.CartOperationFactory;
import com.pelranex.service.operation.CartOperationSynchronizationQueue;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

public class ShoppingListServiceImpl implements ShoppingListService {
    private static final String TAG = "CartDebug";
    /**
     * Static, so every instance of the service shares it. It serialises the read-copy-publish
     * steps on cartsObservable, so two concurrent updates cannot both copy the same old map and
     * lose one another's change.
     */
    private static final Object LIST_LOCK = new Object();

    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    private CartOperationFactory cartOperationFactory;
    /**
     * Seeded with an empty map. Each change publishes a new HashMap rather than editing the last
     * one, and the map is keyed by Cart.name(), so a cart with an existing name replaces the old
     * entry.
     */
    private SCRATCHObservableImpl<HashMap<String, Cart>> cartsObservable = SCRATCHObservables.behaviorSubject(new HashMap<>());
    private CartOperationSynchronizationQueue synchronizationQueue = new CartOperationSynchronizationQueue();
    /**
     * Stays false until a full fetch succeeds and is cleared again by cleanUpData. The save
     * subscriber checks it, so the seeded empty map and any single-cart updates made before
     * loading are not written out as the whole cart list.
     */
    private AtomicBoolean cartsAreLoaded = new AtomicBoolean(false);
    private CartReloadPolicy reloadPolicy;
    /**
     * Has no initial value and is shared by every caller of fetchShoppingLists. It receives one
     * result per fetch, and that result is then cleared.
     */
    private SCRATCHObservableImpl<SCRATCHOperationResult<Void>> fetchingCartsObservable = SCRATCHObservables.behaviorSubject();

    private AtomicBoolean fetchCartsInProgress = new AtomicBoolean(false);

    private SCRATCHObservable<Boolean> hasAnyContentObservable;


    ShoppingListServiceImpl(CartOperationFactory cartOperationFactory, CartReloadPolicy reloadPolicy) {
        this.cartOperationFactory = cartOperationFactory;
        this.reloadPolicy = reloadPolicy;
        this.cartOperationFactory.registerShoppingListService(this);
        // Subscribing to the seeded behavior subject makes the save callback fire at once with the
        // empty map, but it returns early because cartsAreLoaded is still false.
        initialize();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Cancels the subscriptions registered through subscriptionManager by deleteShoppingList
        // and executeUpdatingCartOperation.
        subscriptionManager.cancel();
    }

    private void initialize() {
        observeListsChangesToSerializeToDisk();
        subscribeToCartsUpdatePolicy();
        createHasAnyContentObservable();
    }

    private void observeListsChangesToSerializeToDisk() {
        cartsObservable.subscribe(new SCRATCHObservable.CallbackWithWeakParent<HashMap<String, Cart>, ShoppingListServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, HashMap<String, Cart> carts, @Nonnull ShoppingListServiceImpl shoppingListService) {
                if (!shoppingListService.cartsAreLoaded.get()) {
                    return;
                }
                SCRATCHLogger.d(TAG, "Cart list changed. Saving carts...");
                // The values are copied into a list when the event arrives, so a later republished
                // map does not change which carts this save receives.
                shoppingListService.synchronizationQueue.addOperation(shoppingListService.cartOperationFactory.makeSaveCartsOperation(new ArrayList<>(carts.values())));
            }
        });
    }

    private void subscribeToCartsUpdatePolicy() {
        // False emissions are filtered out. Each true calls fetchShoppingLists, which only hands
        // back the shared observable if a fetch is already running.
        reloadPolicy.reloadCarts().filter(SCRATCHFilters.isEqualTo(true)).subscribe(new SCRATCHObservable.CallbackWithWeakParent<Boolean, ShoppingListServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Boolean reloadCarts, @Nonnull ShoppingListServiceImpl cartService) {
                SCRATCHLogger.d(TAG, "Reloading carts because policy said so");
                cartService.fetchShoppingLists();
            }
        });
    }

    private void createHasAnyContentObservable() {

        // The result is true as soon as one cart is not a shopping cart, and an empty map gives
        // false. For example, a shopping cart plus a non-shopping cart gives true, while a map
        // holding only the shopping cart gives false.
        hasAnyContentObservable = cartsObservable.map(new SCRATCHFunction<HashMap<String, Cart>, Boolean>() {
            @Override
            public Boolean apply(HashMap<String, Cart> stringCartHashMap) {
                for(Cart c : stringCartHashMap.values()) {
                    if(!c.isShoppingCart()) {
                        return true;
                    }
                }

                return false;
            }
        });

    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> fetchShoppingLists() {
        // Only one fetch runs at a time; concurrent callers share fetchingCartsObservable
        if (fetchCartsInProgress.compareAndSet(false, true)) {
            SCRATCHLogger.d(TAG, "Starting carts fetch ...");
            SCRATCHOperation<List<Cart>> fetchCartsOperation = cartOperationFactory.makeFetchCartsOperation();
            // The wrapper operation is what gets queued. keepAlive is released in its finish
            // callback.
            final FetchAllCartsAndUpdateInternalStateOperation fetchAllCartsOperation = new FetchAllCartsAndUpdateInternalStateOperation(fetchCartsOperation, cartOperationFactory, this);
            final OperationKeepAlive keepAlive = new OperationKeepAlive(fetchAllCartsOperation);

            fetchAllCartsOperation.didFinishEvent().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<Cart>>, ShoppingListServiceImpl>(this) {
                @Override
                protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<Cart>> result, @Nonnull ShoppingListServiceImpl cartService) {
                    keepAlive.operationDone();
                    if (result.isSuccess()) {
                        // The map is replaced before the flag is cleared and the result is sent.
                        // This publication sets cartsAreLoaded, so the fetched carts are saved
                        // straight away.
                        cartService.fetchAllCartsDone(result.getSuccessValue());
                    }
                    // The flag is cleared before notifying. A listener that reacts to the result
                    // by calling fetchShoppingLists again therefore starts a new fetch instead of
                    // receiving an observable that is about to be cleared.
                    cartService.fetchCartsInProgress.set(false);
                    SCRATCHLogger.d(TAG, "Carts fetch complete");

                    SCRATCHLogger.d(TAG, "fetchCartsInProgress false");
                    if (result.isSuccess()) {
                        cartService.fetchingCartsObservable.notifyEvent(new SCRATCHOperationResultResponse<>());
                    } else {
                        // Any failure is reported as this one fixed error rather than the
                        // operation's own errors.
                        cartService.fetchingCartsObservable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(0, "Error fetching carts")));
                    }
                    // Clearing after notifying means a subscriber that arrives later, such as the
                    // caller of the next fetch, does not immediately receive this fetch's stale
                    // result from the behavior subject.
                    cartService.fetchingCartsObservable.clearLastResult();
                }
            });


            // The operation is queued only after the finish subscription is in place, so its
            // result cannot arrive unobserved.
            synchronizationQueue.addOperation(fetchAllCartsOperation);
        }

        // A caller who subscribes after the result was sent and cleared sees nothing until the
        // next fetch finishes.
        return fetchingCartsObservable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> fetchShoppingList(final String cartName) {
        SCRATCHLogger.d(TAG, "executeUpdatingCartOperation from fetchShoppingList");

        SCRATCHOperation<Cart> fetchCartOperation = cartOperationFactory.makeFetchCartOperation(cartName);
        // Going through executeUpdatingCartOperation merges the fetched cart into the map before
        // the result is reported.
        SCRATCHObservable<SCRATCHOperationResult<Cart>> upDateCartObs = executeUpdatingCartOperation(fetchCartOperation);

        final OperationKeepAlive keepAlive = new OperationKeepAlive(fetchCartOperation);

        // Each Cart result becomes a new Void observable that is notified before it is returned,
        // and a failure passes the original errors through.
        return upDateCartObs.switchMap(new SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHObservable<SCRATCHOperationResult<Void>>>() {
            @Override
            public SCRATCHObservable<SCRATCHOperationResult<Void>> apply(SCRATCHOperationResult<Cart> result) {
                keepAlive.operationDone();

                SCRATCHObservableImpl<SCRATCHOperationResult<Void>> subObs = new SCRATCHObservableImpl<SCRATCHOperationResult<Void>>(true);
                if (result.isSuccess()) {
                    subObs.notifyEvent(new SCRATCHOperationResultResponse<>());
                } else {
                    subObs.notifyEvent(new SCRATCHOperationResultResponse<>(result.getErrors()));
                }
                return subObs;
            }
        });

    }

    @Override
    public SCRATCHObservable<List<Cart>> shoppingLists() {
        // The lock only covers building the mapped observable. The mapping function runs later, on
        // each emission, outside the lock.
        synchronized (LIST_LOCK) {
            return cartsObservable.map(
                    new SCRATCHFunction<HashMap<String, Cart>, List<Cart>>() {
                        @Override
                        public List<Cart> apply(HashMap<String, Cart> cartHashMap) {
                            // Only carts with a property bag and a non-blank display name are
                            // kept, so a cart whose displayName is "" or "  " is left out. The
                            // order follows HashMap iteration.
                            return Stream.of(cartHashMap.values())
                                    .filter(new Predicate<Cart>() {
                                        @Override
                                        public boolean test(Cart value) {
                                            return value.propertyBag() != null && SCRATCHStringUtils.isNotBlank(value.propertyBag().displayName());
                                        }
                                    }).toList();
                        }
                    }
            );
        }
    }


    @Override
    public SCRATCHObservable<Cart> shoppingList(final String cartName) {
        synchronized (LIST_LOCK) {
            return cartsObservable.map(
                    new SCRATCHFunction<HashMap<String, Cart>, Cart>() {
                        @Override
                        public Cart apply(HashMap<String, Cart> cartHashMap) {
                            // Scans by name and emits null when no cart matches, for example after
                            // that cart was removed.
                            for(Cart c : cartHashMap.values()) {
                                if(c.name().equals(cartName)) {
                                    return c;
                                }
                            }

                            return null;
                        }
                    }
            );
        }
    }


    @Override
    public SCRATCHObservable<SCRATCHOptional<Cart>> favouriteShoppingList() {
        // Built from the filtered list, so a cart without a display name can never be chosen here.
        return shoppingLists().map(CartUtil::getUserSelectedDefaultCart);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> createShoppingList(String shoppingListName, String description) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeCreateCartOperation(shoppingListName, description);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> renameShoppingList(String shoppingListName, String newShoppingListName) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeRenameCartOperation(shoppingListName, newShoppingListName);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> deleteShoppingList(String cartName) {
        // The caller's result comes from the bare delete operation's first finish event, while the
        // wrapper built around it is what gets queued.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        SCRATCHOperation<Boolean> operation = cartOperationFactory.makeDeleteCartOperation(cartName);
        final RemoveCartAndUpdateInternalStateOperation removeCartOperation = new RemoveCartAndUpdateInternalStateOperation(cartName, operation, this);
        final OperationKeepAlive keepAlive = new OperationKeepAlive(operation);
        // Registered on subscriptionManager, so finalize cancels this subscription if it is still
        // pending.
        operation.didFinishEvent().first().subscribe(subscriptionManager, result -> {
            keepAlive.operationDone();
            if (result.isSuccess()) {
                observable.notifyEvent(new SCRATCHOperationResultResponse<>());
            } else {
                observable.notifyEvent(new SCRATCHOperationResultResponse<>(result.getErrors()));
            }
        });

        synchronizationQueue.addOperation(removeCartOperation);
        return observable;
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<List<Cart>>> updateFavouriteShoppingList(String shoppingListName) {
        SCRATCHOperation<List<Cart>> operation = cartOperationFactory.makeUpdateFavouriteCartOperation(shoppingListName);
        // Each returned cart is merged one at a time, so a list of three carts publishes three
        // maps. Once carts are loaded, that queues three saves.
        return executeUpdatingCartsOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> addProductToList(Cart.Shipment.LineItemDetail product, String shoppingListName, int quantity) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeAddProductToCartOperation(shoppingListName, product, quantity);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> addKeywordsToShoppingList(String cartName, List<String> keywordNames) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeAddKeywordsToCartOperation(cartName, keywordNames);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> moveShoppingListKeyword(String cartName, CartKeyword keywordToMove  , int newPosition) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeMoveKeywordAtNewPositionOperation(cartName, keywordToMove, newPosition);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> updateShoppingListKeywords(String cartName, List<CartKeyword> cartKeywords) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeUpdateKeywordListOperation(cartName, cartKeywords);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> removeProductFromList(String cartName, String sku) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeRemoveProductFromCartOperation(cartName, sku);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> removeKeywordShoppingList(String cartName, String keyword) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeRemoveKeywordFromCartOperation(cartName, keyword);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> updateProductQuantityInShoppingList(String cartName, String sku, int quantity) {
        SCRATCHOperation<Cart> operation = cartOperationFactory.makeUpdateProductQuantityOperation(cartName, sku, quantity);
        return executeUpdatingCartOperation(operation);
    }

    @Override
    public void cleanUpData() {
        SCRATCHLogger.d(TAG, "cleanUpData called, cleaning data and clearing results");
        synchronized (LIST_LOCK) {
            cartsAreLoaded.set(false);
            // The loaded flag is cleared first, so the emptied state is never saved. The next
            // addOrUpdateCartInMap then starts from an empty map.
            cartsObservable.clearLastResult();
        }

        // The cleanup operation is queued outside the lock. It runs after any operations already
        // on the queue.
        synchronizationQueue.addOperation(cartOperationFactory.makeCleanUpOperation());
    }

    @Override
    public SCRATCHObservable<Boolean> hasAnyContent() {
        return hasAnyContentObservable;
    }

    @Override
    public void flushCache() {
        SCRATCHLogger.d(TAG, "Removing current floor plan orders");

        List<Cart> carts;
        // The last result is null after cleanUpData. In that case an empty list is passed on and
        // saved.
        if(this.cartsObservable.getLastResult() != null) {
            carts = new ArrayList<>(this.cartsObservable.getLastResult().values());
        } else {
            carts = Collections.emptyList();
        }

        CartUtil.removeFloorPlanOrders(carts);
        CartUtil.removePrices(carts);

        // This save bypasses the cartsAreLoaded check, and the in-memory map is not republished
        // afterwards.
        SCRATCHOperation<Boolean> operation = this.cartOperationFactory.makeSaveCartsOperation(carts);
        final OperationKeepAlive keepAlive = new OperationKeepAlive(operation);

        // The only work done on finish is releasing keepAlive. first() limits this to the
        // operation's first result.
        operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Boolean>, ShoppingListServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Boolean> result, @Nonnull ShoppingListServiceImpl cartService) {
                keepAlive.operationDone();
            }
        });


        synchronizationQueue.addOperation(operation);
    }

    private SCRATCHObservable<SCRATCHOperationResult<Cart>> executeUpdatingCartOperation(SCRATCHOperation<Cart> operation) {
        final OperationKeepAlive keepAlive = new OperationKeepAlive(operation);
        // The wrapper merges the returned cart into the map before dispatching its own result.
        // Callers who subscribe to the returned event therefore see the map already updated.
        UpdateCartServiceInternalStateOperation internalStateOperation = new UpdateCartServiceInternalStateOperation(operation, this);
        // This listens to every finish event, not just the first, and is cancelled through
        // subscriptionManager.
        internalStateOperation.didFinishEvent().subscribe(subscriptionManager, result -> {
            keepAlive.operationDone();
        });
        synchronizationQueue.addOperation(internalStateOperation);

        return internalStateOperation.didFinishEvent();
    }

    private SCRATCHPromise<SCRATCHOperationResult<List<Cart>>> executeUpdatingCartsOperation(SCRATCHOperation<List<Cart>> operation) {
        // The bare operation is queued with no wrapper. The map is updated in the promise's
        // success handler instead.
        synchronizationQueue.addOperation(operation);
        return SCRATCHPromise
                .fromSingle(operation.didFinishEvent().first())
                .onSuccessReturn(result -> {
                    if (result.isSuccess()) {
                        for (Cart cart : result.getSuccessValue()) {
                            addOrUpdateCartInMap(cart);
                        }
                    }
                    return SCRATCHPromise.resolved(result);
                });
    }

    private void fetchAllCartsDone(@Nonnull List<Cart> carts) {
        updateAllCarts(carts);
    }

    private void updateAllCarts(List<Cart> carts) {
        HashMap<String, Cart> cartMap = new HashMap<String, Cart>();
        List<Cart> cartList = SCRATCHCollectionUtils.nullSafe(carts);
        for(Cart cart : cartList) {
            // If the fetched list holds two carts with the same name, the later one in the list
            // wins.
            cartMap.put(cart.name(), cart);
        }

        synchronized (LIST_LOCK) {
            // The flag is set before notifying so the save subscriber sees it as true and writes
            // the fetched list.
            cartsAreLoaded.set(true);
            cartsObservable.notifyEvent(cartMap);
        }
    }

    /**
     * Package-private, for the internal-state operations. A cart whose name is already present is
     * replaced. For example, with {A, B}, updating A publishes a new map {A', B}, while the old
     * map object stays as it was for anyone still holding it.
     */
    void addOrUpdateCartInMap(Cart cartToAddOrUpdate) {
        synchronized (LIST_LOCK) {
            SCRATCHLogger.d(TAG, "addOrUpdateCartInMap: " + cartToAddOrUpdate.name() + " count: " + cartToAddOrUpdate.itemCount());
            HashMap<String, Cart> cartMap = cartsObservable.getLastResult();

            HashMap<String, Cart> newMap = new HashMap<String, Cart>(SCRATCHCollectionUtils.nullSafe(cartMap));
            newMap.put(cartToAddOrUpdate.name(), cartToAddOrUpdate);

            cartsObservable.notifyEvent(newMap);
        }
    }


    void removeCartFromMap(String cartName) {
        synchronized (LIST_LOCK) {
            SCRATCHLogger.d(TAG, "removeCartFromMap: " + cartName);
            HashMap<String, Cart> cartMap = cartsObservable.getLastResult();

            HashMap<String, Cart> newMap =  new HashMap<String, Cart>(SCRATCHCollectionUtils.nullSafe(cartMap));
            // Removing a name that is absent still republishes the same contents, which triggers a
            // save when carts are loaded.
            newMap.remove(cartName);

            cartsObservable.notifyEvent(newMap);
        }
    }
}
