/*
 * Keeps shopping-list and shopping-cart view data in step with the remote list and cart services,
 * and overlays optimistic pending changes until each request answers. The list service's stream
 * fills the carts field and shoppingListObservable. Per-list detail observables and change-set
 * managers are created lazily in maps keyed by string. Each mutating method records a Change,
 * re-emits at once, calls a service, then removes the Change and re-emits with the server's cart
 * or the previous one. Callers get a CallbackResultViewData holding either a value or a localized
 * error message, and subclasses build the detail view data through
 * createShoppingListDetailViewData.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.OnProductClickedListener;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.ShoppingListCreationDialogListener;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlippProductViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemKeywordViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.impl.BaseProductViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.PlaceholderShoppingList;
import com.pelranex.controller.viewdata.impl.PlaceholderShoppingListItemViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemKeywordViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.CartKeywordImpl;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.analytics.ShoppingListUpdateEventType;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.undo.Change;
import com.pelranex.undo.ChangeSetManager;
import com.pelranex.util.CartUtil;
import com.pelranex.util.PriceValidityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

/**
 * This class performs business logic for the Shopping Lists feature. It is notified by the (remote) shopping list
 * service and
 * notifies its own subscribers when user actions result in right or wrong returns coming from the service used to
 * maintain the shopping list model.
 */
public abstract class BaseShoppingListController implements ShoppingListController {
    private static final String TAG = BaseShoppingListController.class.getName();
    /**
     * Replaced whenever subscribeToCartServiceInstance runs. Nearly every one-shot service
     * callback in this class is registered with it, so cancelling it drops all of them together.
     */
    private SCRATCHSubscriptionManager subscriptionManager;
    /**
     * Kept apart from subscriptionManager so that each getShoppingListDetail call for the shopping
     * cart can cancel only the previous cart stream subscription and leave the other callbacks
     * untouched.
     */
    private SCRATCHSubscriptionManager shoppingCartDetailSubscriptionManager;
    /**
     * Holds optimistic list-level changes: placeholder adds, deletes, renames and favourite flips.
     * getFilteredCartsForDisplay lays them over the server's carts, and each one is removed once
     * its request answers.
     */
    private ChangeSetManager<ShoppingListViewData> pendingShoppingListsChanges = new ChangeSetManager<>();
    private SCRATCHObservableImpl<CallbackResultViewData<List<ShoppingListViewData>>> shoppingListObservable = new
            SCRATCHObservableImpl<>(true);
    /**
     * Detail observables, created on first request and reused, so repeated calls for the same key
     * hand out the same stream. disposeOfCachedCartDetailObservable drops an entry after its list
     * is deleted.
     */
    private Map<String, SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>>>
            shoppingListDetailObservables =
            new HashMap<>();
    /**
     * Item-level pending changes per list, filled through getCartChanges, which keys them by cart
     * name. Each one is removed by the callback of the request that added it.
     */
    private Map<String, ChangeSetManager<ShoppingListItemViewData>> shoppingListDetailChanges =
            new HashMap<>();
    /**
     * Emits only after the service confirms a new favourite list. Unlike the other observables
     * here, it is constructed with false.
     */
    private SCRATCHObservableImpl<NoResults> favouriteShoppingListChangedObservable = new
            SCRATCHObservableImpl<>(false);
    /**
     * True while a favourite change is in flight. getAndSet in setFavoriteShoppingList admits one
     * update at a time, and the list subscription skips auto-picking a favourite while it is set.
     */
    private AtomicBoolean isUpdatingFavouriteList = new AtomicBoolean(false);

    protected final LocalizedStringSource localizedStringSource;
    protected final ConfigurationService configurationService;

    private final DateFormatter dateFormatter;
    private final ValidityPeriodService validityPeriodService;
    private final SCRATCHKeyValueStorage keyValueStorage;
    /**
     * Written only by the timezone provider subscription, so it stays null until that observable
     * first emits. It is passed as is into the price validity helper.
     */
    private String timezone;

    protected final ShoppingListService shoppingListService;
    protected final ShoppingCartService shoppingCartService;
    protected final AnalyticsService analyticsService;

    /**
     * Error codes attached to failed keyword additions in handleAddKeywordsToCartResult. The
     * duplicate case gets 0 and any other failure gets 2.
     */
    private static final int DUPLICATE_KEYWORD_ERROR_CODE = 0;
    private static final int PROBLEM_ADDING_KEYWORD_ERROR_CODE = 2;

    /**
     * Storage keys for the sort preference. There is one value for the shopping cart and one
     * shared by every other list, not one per list.
     */
    private static final String PERSISTED_CART_SORTFIELD_KEY = "CartPreferredSortField";
    private static final String PERSISTED_SORTFIELD_KEY = "ShoppingListPreferredSortField";

    /**
     * The latest list from shoppingLists(), null until the first emission. Name validation reads
     * it, and notifyCartListUpdate re-renders from it.
     */
    private List<Cart> carts;

    public BaseShoppingListController(LocalizedStringSource localizedStringSource,
                                      ConfigurationService configurationService, DateFormatter dateFormatter,
                                      ValidityPeriodService validityPeriodService,
                                      ShoppingListService shoppingListService,
                                      ShoppingCartService shoppingCartService,
                                      AnalyticsService analyticsService, SCRATCHKeyValueStorage keyValueStorage,
                                      TimezoneProvider timezoneProvider) {
        this.localizedStringSource = localizedStringSource;
        this.configurationService = configurationService;
        this.dateFormatter = dateFormatter;
        this.validityPeriodService = validityPeriodService;
        this.shoppingListService = shoppingListService;
        this.shoppingCartService = shoppingCartService;
        this.analyticsService = analyticsService;
        this.keyValueStorage = keyValueStorage;

        // Must run before the timezone subscription below, because it is what creates
        // subscriptionManager. With the order reversed, that subscribe call would receive a null
        // manager.
        subscribeToCartServiceInstance();

        // The controller is passed as a parameter and the callback writes through it rather than
        // through the enclosing instance. Every later emission overwrites the stored timezone.
        timezoneProvider.timezoneId().subscribe(subscriptionManager, this, new SCRATCHConsumer2<String, BaseShoppingListController>() {
            @Override
            public void accept(String s, BaseShoppingListController baseShoppingListController) {
                baseShoppingListController.timezone = s;
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<List<ShoppingListViewData>>> getShoppingLists() {
        return shoppingListObservable;
    }

    private void subscribeToCartServiceInstance() {
        SCRATCHCancelableUtil.safeCancel(subscriptionManager);
        subscriptionManager = new SCRATCHSubscriptionManager();

        // This subscription stays open, so every list change from the service flows through here,
        // not just the first.
        subscriptionManager.add(this.shoppingListService.shoppingLists().subscribe(new SCRATCHObservableCallback<List<Cart>>(subscriptionManager) {
            @Override
            protected void onEvent(List<Cart> cartList) {
                // Stored before anything else so that name validation and notifyCartListUpdate see
                // the newest list, including when setFavoriteShoppingList below triggers a
                // re-render.
                carts = cartList;

                SCRATCHLogger.d(TAG, "subscribeToCartServiceInstance checking  isUpdatingFavouriteList, =" +
                        isUpdatingFavouriteList.get());
                // Auto-picks a favourite only when no user-selected default exists and no
                // favourite update is already running. Without the flag check, the list emissions
                // caused by the update itself would start another pick.
                if (!isUpdatingFavouriteList.get() && !CartUtil.getUserSelectedDefaultCart(cartList).isPresent()) {
                    SCRATCHLogger.d(TAG, "No favourite cart found after new list update. Looking to set a new one...");

                    Cart cart = CartUtil.pickFavouriteCartFromList(cartList);
                    if(cart != null) {
                        SCRATCHLogger.d(TAG, "New candidate found for favourite cart: " + cart.propertyBag()
                            .displayName() + " (" + cart.id() + ")");

                        //because we check if there is updatingFavourite, so we wouldn't get into loop
                        setFavoriteShoppingList(createShoppingListViewData(cart));
                    } else {
                        SCRATCHLogger.d(TAG, "Couldn't find a new favourite list candidate");
                    }
                }

                // Runs on every emission, whether or not a favourite was picked, so subscribers
                // always get the new list with pending changes overlaid.
                applyChangesToListsAndNotify(cartList);
            }
        }));
    }

    private void applyChangesToListsAndNotify(List<Cart> carts) {
        // A null list, including the state before the first service emission reached through
        // notifyCartListUpdate, becomes a GET_CART_LIST_ERROR message rather than an empty list.
        if (carts != null) {
            List<ShoppingListViewData> shoppingListViewData = getFilteredCartsForDisplay(carts);

            shoppingListObservable.notifyEvent(new CallbackResultViewDataImpl<>(shoppingListViewData));
        } else {
            shoppingListObservable.notifyEvent(new CallbackResultViewDataImpl<List<ShoppingListViewData>>
                    (localizedStringSource.get(LocalizedString.GET_CART_LIST_ERROR)));
        }
    }

    /**
     * Single factory for list view data, used for display, for the Change objects and for the
     * values returned to callers. Subclasses may override it.
     */
    protected ShoppingListViewData createShoppingListViewData(@Nonnull Cart cart) {
        return new ShoppingListViewDataImpl(cart);
    }

    /**
     * Builds an observable that already carries the failure, so validation errors reach callers
     * through the same type as asynchronous service results. The params are passed on to the
     * localized string lookup.
     */
    private <T> SCRATCHObservableImpl<CallbackResultViewData<T>> createErrorObservable(LocalizedString
                                                                                               stringId, Object...
            params) {
        String errorMessage = localizedStringSource.get(stringId, params);
        SCRATCHObservableImpl<CallbackResultViewData<T>> observable = new SCRATCHObservableImpl<>(true);
        observable.notifyEvent(new CallbackResultViewDataImpl<T>(errorMessage));
        return observable;
    }

    /**
     * Creates the manager on first use and stores it under the cart name. Later calls for the same
     * name share it, so several pending adds, edits, moves and deletes for one list stack in one
     * manager.
     */
    protected ChangeSetManager<ShoppingListItemViewData> getCartChanges(Cart cart) {
        String key = cart.name();
        ChangeSetManager<ShoppingListItemViewData> changes = shoppingListDetailChanges.get(key);
        if (changes == null) {
            changes = new ChangeSetManager<>();
            shoppingListDetailChanges.put(key, changes);
        }
        return changes;
    }

    /**
     * Lookup with lazy creation. A new observable is cached at once, so a later notifyCartUpdate
     * with the same key reaches the subscriber that asked first.
     */
    private SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>>
    getShoppingListDetailObservable(String
                                            key) {
        SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>> observable =
                shoppingListDetailObservables
                        .get(key);
        if (observable == null) {
            observable = new SCRATCHObservableImpl<>(true);
            cacheCartDetailObservable(key, observable);
        }
        return observable;
    }

    private void disposeOfCachedCartDetailObservable(ShoppingListViewData vm) {
        disposeOfCachedCartDetailObservable(vm.getListId());
    }

    /**
     * Clears both the cached detail observable and the pending item changes stored under the key,
     * so a later request under that key starts empty.
     */
    private void disposeOfCachedCartDetailObservable(String key) {
        this.shoppingListDetailObservables.remove(key);
        this.shoppingListDetailChanges.remove(key);
    }

    private void cacheCartDetailObservable(String key,
                                           SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>>
                                                   viewDataObservable) {
        this.shoppingListDetailObservables.put(key, viewDataObservable);
    }

    /**
     * Re-renders from the last server list instead of fetching again, so calling it right after
     * adding or removing a pending change shows the overlay at once.
     */
    protected void notifyCartListUpdate() {
        this.applyChangesToListsAndNotify(carts);
    }

    private void notifyShoppingListDetailUpdate(ShoppingListDetailViewData detailVM) {
        this.notifyCartUpdate(CartUtil.extractCartFromShoppingListDetail(detailVM));
    }

    /**
     * Emits the rebuilt detail for the cart's name key first, then re-emits the whole list,
     * because item changes can also affect how a list is shown in the overview.
     */
    protected void notifyCartUpdate(Cart cart) {
        SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>> detailObservable =
                getShoppingListDetailObservable(cart.name());
        ShoppingListDetailViewData detailVM = this.createShoppingListDetailViewData(cart);
        detailObservable.notifyEvent(new CallbackResultViewDataImpl<>(detailVM));
        this.notifyCartListUpdate();
    }

    private String getSortFieldPersistenceKey(ShoppingListDetailViewData vm) {
        return getSortFieldPersistenceKey(CartUtil.extractCartFromShoppingListDetail(vm));
    }

    /**
     * Chooses between the two storage keys, so the sort choice for the cart never affects other
     * lists and the reverse.
     */
    private String getSortFieldPersistenceKey(Cart cart) {
        return cart.isShoppingCart() ? PERSISTED_CART_SORTFIELD_KEY : PERSISTED_SORTFIELD_KEY;
    }

    /**
     * Stores and reads the sort field as an enum ordinal. For example, a regular list with nothing
     * stored gets the StoreLayout ordinal as the default, and values() maps it back to
     * StoreLayout. A stored number outside the enum's range would make the array index throw.
     */
    protected ShoppingListDetailViewData.SortField getUserPreferredSortField(Cart cart) {
        String persistenceKey = getSortFieldPersistenceKey(cart);
        ShoppingListDetailViewData.SortField defaultSortField = getDefaultSortField(cart);
        int defaultSortFieldValue = defaultSortField.ordinal();

        int storedSortField = keyValueStorage.getInt(persistenceKey, defaultSortFieldValue);
        return ShoppingListDetailViewData.SortField.values()[storedSortField];
    }

    private ShoppingListDetailViewData.SortField getDefaultSortField(Cart cart) {
        if (cart.isShoppingCart()) {
            return ShoppingListDetailViewData.SortField.AtoZ;
        } else {
            return ShoppingListDetailViewData.SortField.StoreLayout;
        }
    }

    /**
     * Checked state lives only in local storage, keyed by the cart name and the item's unique id.
     * For example, cart name "weekly" and item id "42" give "weekly_42".
     */
    private String getCheckedStorageKey(ShoppingListItemViewData
                                                item, ShoppingListDetailViewData vm) {
        return CartUtil.extractCartFromShoppingListDetail(vm).name() + "_" + item.getUniqueId();
    }

    private void setItemChecked(ShoppingListItemViewData item, ShoppingListDetailViewData
            vm, boolean isChecked, boolean notifyListeners) {
        // Does nothing when the state is unchanged, so repeated calls neither write again, nor
        // track twice, nor re-emit.
        if (item.isChecked() != isChecked) {
            Cart cart = CartUtil.extractCartFromShoppingListDetail(vm);
            keyValueStorage.putBoolean(getCheckedStorageKey(item, vm), isChecked);

            this.analyticsService.trackShoppingListItemsUpdated(isChecked ? ShoppingListUpdateEventType.CHECKED :
                            ShoppingListUpdateEventType.UNCHECKED, item.getKeywordViewData().getDisplayName
                    ());

            // setAllItemsChecked and the delete path pass false here and emit at most once
            // afterwards, which avoids one emission per item.
            if (notifyListeners) {
                this.notifyCartUpdate(cart);
            }
        }
    }

    private List<ShoppingListViewData> getFilteredCartsForDisplay(List<Cart> carts) {
        List<ShoppingListViewData> displayedCarts = new ArrayList<>();
        for (Cart cart : carts) {

            // Carts with no property bag are left out of the display list.
            if (cart.propertyBag() != null) {
                displayedCarts.add(createShoppingListViewData(cart));
            }
        }

        // A placeholder add is dropped once the server list contains an equal view data object, so
        // the new list is not shown twice. Placeholders that have no match yet stay in the
        // overlay.
        for (Change<ShoppingListViewData> pendingAdd : pendingShoppingListsChanges.getChanges()) {
            if (pendingAdd.getType() == Change.ChangeType.ADD && displayedCarts.contains(pendingAdd.getObject())) {
                pendingShoppingListsChanges.remove(pendingAdd);
            }
        }

        // Remaining pending changes are applied on top of the server lists, and the result is
        // sorted by the view data's natural order, so optimistic entries take their sorted place.
        List<ShoppingListViewData> combinedCarts = pendingShoppingListsChanges.applyChanges(displayedCarts);
        Collections.sort(combinedCarts);
        return combinedCarts;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> createShoppingList(String name) {
        // A non-null return means validation failed, and that observable already holds the error.
        SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> error = this.trimAndValidateCartName(name);
        if (error != null) {
            return error;
        }

        name = name != null ? name.trim() : null;
        // The id is made on the client, so the placeholder and the service request share it. That
        // is what lets the placeholder be matched to the real list later.
        String id = CartUtil.generateNewCartId();
        PlaceholderShoppingList placeholderShoppingList = new PlaceholderShoppingList(id, name);
        final Change<ShoppingListViewData> addPlaceholderChange = new Change<>(placeholderShoppingList,
                Change.ChangeType.ADD);
        // Shown right away as a placeholder, before the request is sent.
        pendingShoppingListsChanges.add(addPlaceholderChange);
        this.notifyCartListUpdate();
        final SCRATCHObservableImpl<CallbackResultViewData<ShoppingListViewData>> observable = new
                SCRATCHObservableImpl<>(true);
        shoppingListService

                .createShoppingList(id, name).first().subscribe(new SCRATCHObservableCallback<SCRATCHOperationResult<Cart>>(this.subscriptionManager) {
            @Override
            public void onEvent(SCRATCHOperationResult<Cart> result) {
                // The placeholder is removed whatever the outcome, and the list is re-emitted, so
                // a failed creation disappears from the display.
                pendingShoppingListsChanges.remove(addPlaceholderChange);
                notifyCartListUpdate();
                if (result.isSuccess()) {
                    observable.notifyEvent(new CallbackResultViewDataImpl<>(createShoppingListViewData(result
                            .getSuccessValue())));
                    // Counted after the list has been re-emitted, because the count is read from
                    // shoppingListObservable's last result.
                    trackUserShoppingListsCount();
                } else {
                    HttpHelper.printErrors(TAG, result);

                    observable.notifyEvent(new CallbackResultViewDataImpl<ShoppingListViewData>
                            (localizedStringSource.get(LocalizedString.CREATE_CART_ERROR)));
                }
            }
        });
        return observable;
    }

    private SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> trimAndValidateCartName(String name) {
        // Trims only for the checks; callers trim again before they use the name. A null name
        // passes both checks, because equalsIgnoreCase and equals return false for a null
        // argument.
        name = name != null ? name.trim() : null;

        String shoppingCartTString = localizedStringSource.get(LocalizedString.SHOPPING_CART);
        String shoppingCartInOtherTString = localizedStringSource.get(LocalizedString.SHOPPING_CART_IN_OTHER_LANGUAGE);

        // The localized shopping cart name, in either language, is reserved regardless of letter
        // case.
        if (shoppingCartTString.equalsIgnoreCase(name) || shoppingCartInOtherTString.equalsIgnoreCase(name)) {
            return createErrorObservable(LocalizedString.CALLBACK_ERROR_CREATE_CART_NAME_IS_SHOPPING_CART, name);
        }

        // Duplicate names are found by exact, case-sensitive comparison of trimmed display names
        // against the last known carts. With no list received yet, nothing is treated as taken.
        if (carts != null) {
            for (Cart cart : carts) {
                if (cart != null && cart.propertyBag() != null && cart.propertyBag().displayName() != null && cart
                        .propertyBag().displayName().trim().equals(name)) {
                    return createErrorObservable(LocalizedString.CALLBACK_ERROR_CREATE_CART_NAME_TAKEN);
                }
            }
        }
        return null;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> deleteShoppingList(final ShoppingListViewData
                                                                                           shoppingListViewData) {
        // The list is hidden at once through a pending DELETE, before the service answers.
        final Change<ShoppingListViewData> deleteChange = new Change<>(shoppingListViewData, Change.ChangeType.DELETE);
        pendingShoppingListsChanges.add(deleteChange);
        this.notifyCartListUpdate();
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);
        shoppingListService

                .deleteShoppingList(shoppingListViewData.getListId()).first().subscribe(new
                                                                                                SCRATCHObservableCallback<SCRATCHOperationResult<Void>>(this.subscriptionManager) {
                                                                                            @Override
                                                                                            protected void onEvent(SCRATCHOperationResult<Void> result) {
                                                                                                // The pending delete is removed first on both
                                                                                                // branches. On failure the list comes back into
                                                                                                // view, and on success the next server list leaves
                                                                                                // it out.
                                                                                                pendingShoppingListsChanges.remove(deleteChange);
                                                                                                notifyCartListUpdate();
                                                                                                if (result
                                                                                                        .isSuccess()) {
                                                                                                    // Only a confirmed deletion drops the cached detail
                                                                                                    // observable and the pending item changes under the
                                                                                                    // list id.
                                                                                                    disposeOfCachedCartDetailObservable
                                                                                                            (shoppingListViewData);
                                                                                                    observable
                                                                                                            .notifyEvent(new CallbackResultViewDataImpl<>
                                                                                                                    (new NoResultsImpl()));
                                                                                                    analyticsService
                                                                                                            .trackShoppingListDeleted(shoppingListViewData
                                                                                                                    .getName());
                                                                                                    trackUserShoppingListsCount();
                                                                                                } else {
                                                                                                    HttpHelper
                                                                                                            .printErrors
                                                                                                                    (TAG, result);

                                                                                                    observable
                                                                                                            .notifyEvent(new CallbackResultViewDataImpl<NoResults>
                                                                                                                    (localizedStringSource
                                                                                                                            .get
                                                                                                                                    (LocalizedString
                                                                                                                                            .DELETE_CART_ERROR)));
                                                                                                }
                                                                                            }
                                                                                        });
        return observable;
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingCart(ProductViewData
                                                                                                            product, int quantity) {
        // Precondition: product must be a BaseProductViewData, or the cast throws a
        // ClassCastException. Only the first result is taken, and the shared mapper notifies the
        // detail and list observers on success.
        return shoppingCartService.addProductToCart(((BaseProductViewData) product).toLineItemDetail().productId(), quantity).first()
                .map(new MapCartOperationResultToCallbackResultFunction(this, localizedStringSource));
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingList(ProductViewData product,
                                                                            ShoppingListViewData
                                                                 shoppingListViewData, int quantity) {
        // The shopping cart must go through addProductToShoppingCart. Passing it here throws
        // before any request is made.
        if (shoppingListViewData.isShoppingCart()) {
            throw new IllegalArgumentException("addProductToShoppingList should not be called for the shoppingCart");
        }
        // Sends the full line-item detail, whereas the cart path sends only the product id.
        return shoppingListService.addProductToList(((BaseProductViewData) product).toLineItemDetail(),
                shoppingListViewData.getListId(), quantity).first()
                .map(new MapCartOperationResultToCallbackResultFunction(this, localizedStringSource));
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductIdToShoppingCart(@Nonnull
                                                                                                     String productId,
                                                                                                      int quantity) {
        return shoppingCartService.addProductToCart(productId, quantity).first()
                .map(new MapCartOperationResultToCallbackResultFunction(this, localizedStringSource));
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> addFlippProductToShoppingList(FlippProductViewData
                                                                                 product, ShoppingListViewData shoppingListViewData) {
        if (shoppingListViewData.isShoppingCart()) {
            throw new IllegalArgumentException("addFlippProductToShoppingList should not be called for the " +
                    "shoppingCart");
        }

        // The flyer product is added as one keyword, its name. areIngredients is false, so
        // analytics records that keyword on its own.
        List<String> keywords = new ArrayList<>();
        keywords.add(product.getName());
        return addKeywordsToShoppingList(keywords, shoppingListViewData, false);
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> addKeywordToShoppingList(String keyword,
                                                                                         ShoppingListDetailViewData
                                                                                 detailViewData,
                                                                            boolean areIngredients) {
        // The detail view data is turned back into list view data so the call can share the
        // list-based path below.
        Cart cart = CartUtil.extractCartFromShoppingListDetail(detailViewData);
        ShoppingListViewData shoppingList = createShoppingListViewData(cart);

        return addKeywordsToShoppingList(Collections.singletonList(keyword), shoppingList, areIngredients);
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> addKeywordsToShoppingList(final List<String>
                                                                                                  keywords,
                                                                                          @Nonnull final
                                                                         ShoppingListViewData shoppingList, final
                                                                                                  boolean areIngredients) {
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        String cartKey = shoppingList.getListId();
        // Reads the freshest cart from the service once, by list id, so the duplicate check in the
        // private overload sees the current keywords rather than the caller's copy.
        shoppingListService.shoppingList(cartKey)
                .first().subscribe(new SCRATCHObservableCallbackWithWeakParent<Cart, BaseShoppingListController>
                (subscriptionManager, this) {
            @Override
            protected void onEvent(Cart cart, @Nonnull BaseShoppingListController strongParent) {
                // Two steps in sequence: the private overload does the optimistic update and the
                // request, and its single result is then converted into a CallbackResultViewData.
                strongParent.addKeywordsToShoppingList(keywords, cart).first().subscribe(new
                                                                                                 SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<Cart>,
                                                                                                                 BaseShoppingListController>
                                                                                                         (subscriptionManager, strongParent) {
                                                                                                     @Override
                                                                                                     protected void onEvent(SCRATCHOperationResult<Cart> result, @Nonnull
                                                                                                     BaseShoppingListController strongParent) {
                                                                                                         strongParent.handleAddKeywordsToCartResult(result, keywords, observable, areIngredients, shoppingList.getName());
                                                                                                     }
                                                                                                 });
            }
        });
        return observable;
    }

    private void handleAddKeywordsToCartResult(SCRATCHOperationResult<Cart> result, List<String> keywords,
                                               SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable,
                                               boolean areIngredients, String cartName) {
        if (result.isSuccess()) {
            // Recipe ingredients skip per-keyword tracking.
            // onAddRecipeKeywordsToFavouriteListClicked records the whole batch through
            // trackAddIngredientsToList.
            if (!areIngredients) {
                //ingredients is an array of keywords, We don't want to track single addition if its an array
                for (String keyword : keywords) {
                    this.analyticsService.trackKeywordAdding(keyword, cartName);
                }
            }
            observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl()));
        } else {
            // Error code 1 is what getDuplicateKeywordsNotifiedObservable produces when every
            // keyword is already in the cart. Here it becomes the duplicate message with
            // DUPLICATE_KEYWORD_ERROR_CODE 0. Any other failure, or a result with no errors, gets
            // code 2.
            if (result.getErrors() != null && !result.getErrors().isEmpty() && result.getErrors().get(0).getCode() == 1) {
                observable.notifyEvent(new CallbackResultViewDataImpl(localizedStringSource.get
                        (LocalizedString.CALLBACK_ERROR_ADD_KEYWORD_TO_CART_DUPLICATE_KEYWORD), DUPLICATE_KEYWORD_ERROR_CODE));
            } else {
                observable.notifyEvent(new CallbackResultViewDataImpl(localizedStringSource.get
                        (LocalizedString.CALLBACK_ERROR_ADD_KEYWORD_TO_CART), PROBLEM_ADDING_KEYWORD_ERROR_CODE));
            }
        }
    }

    @Override
    public void onAddRecipeKeywordsToFavouriteListClicked(final List<String> keywords, final String recipeId, final String recipeName, @Nonnull final OnProductClickedListener onProductClickedListener) {
        // Any failed or empty favourite lookup, including the GET_CART_DETAILS_ERROR from
        // getFavouriteCartViewData when there is no favourite, leads to the list creation dialog.
        getFavouriteCartViewData().first().subscribe(new SCRATCHObservableCallback<CallbackResultViewData<ShoppingListViewData>>(subscriptionManager) {
            @Override
            protected void onEvent(CallbackResultViewData<ShoppingListViewData> shoppingListViewDataCallbackResultViewData) {
                if (shoppingListViewDataCallbackResultViewData.isSuccess() && shoppingListViewDataCallbackResultViewData.getResult() != null) {

                    final ShoppingListViewData favouriteCartViewData = shoppingListViewDataCallbackResultViewData.getResult();

                    // Tracked before the request, with the number of keywords the caller passed,
                    // even if some are later dropped as duplicates.
                    analyticsService.trackAddIngredientsToList(keywords.size(), favouriteCartViewData.getName(), recipeId, recipeName);

                    addKeywordsToFavouriteList(keywords, favouriteCartViewData, onProductClickedListener);
                } else {
                    // The user may create a list in the dialog. The keywords then go to the newly
                    // created list, and cancelling reports an error through the listener.
                    onProductClickedListener.showCreateShoppingListDialog(new ShoppingListCreationDialogListener() {
                        @Override
                        public void onShoppingListCreated(@Nonnull final ShoppingListViewData createdViewData) {
                            addKeywordsToFavouriteList(keywords, createdViewData, onProductClickedListener);
                        }

                        @Override
                        public void onDialogCanceled() {
                            onProductClickedListener.showProductAddError(localizedStringSource.get(LocalizedString.RECIPES_CREATE_SHOPPING_LIST_ERROR));
                        }
                    });
                }
            }
        });
    }

    private void addKeywordsToFavouriteList(final List<String> keywords, @Nonnull final ShoppingListViewData shoppingListViewData, @Nonnull final OnProductClickedListener onProductClickedListener) {
        // areIngredients is true, so no per-keyword analytics is recorded.
        addKeywordsToShoppingList(keywords, shoppingListViewData, true).first().subscribe(new SCRATCHObservableCallback<CallbackResultViewData<NoResults>>(subscriptionManager) {
            @Override
            protected void onEvent(CallbackResultViewData<NoResults> addFlippProductToShoppingListCallback) {
                if (addFlippProductToShoppingListCallback.isSuccess()) {
                    // Picks the plural message when more than one keyword was passed, so three
                    // ingredients get the "many" text and one gets the "one" text. An empty list
                    // never gets here: it produces the duplicate error, since nothing is left to
                    // add.
                    String addedToFavouriteCartMessage = keywords.size() > 1 ? localizedStringSource.get(LocalizedString.RECIPE_INGREDIENT_ADDED_TO_LIST_SUCCESS_MANY) : localizedStringSource.get(LocalizedString.RECIPE_INGREDIENT_ADDED_TO_LIST_SUCCESS_ONE);
                    onProductClickedListener.showProductWasAddedMessage(addedToFavouriteCartMessage);
                } else {
                    // Shows the localized message from handleAddKeywordsToCartResult, either the
                    // duplicate message or the general add failure.
                    onProductClickedListener.showProductAddError(addFlippProductToShoppingListCallback.getError().getLocalizedMessage());
                }
            }
        });
    }

    private SCRATCHObservable<SCRATCHOperationResult<Cart>> addKeywordsToShoppingList(final List<String> keywords,
                                                                                      final Cart cart) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> observable = new SCRATCHObservableImpl<>(true);

        final ChangeSetManager<ShoppingListItemViewData> shoppingListDetailChanges = getCartChanges(cart);
        final List<Change<ShoppingListItemViewData>> addKeywordChanges = new ArrayList<>();

        final List<String> keywordsToAdd = new ArrayList<>();
        // Keeps only keywords that are not already in the cart. For example, with "milk" already
        // present, ["milk", "eggs"] leaves ["eggs"]. The trimmed form is used only for the check,
        // and the original string is what gets added.
        for (final String keyword : keywords) {
            if (trimAndValidateKeyword(keyword, cart)) {
                keywordsToAdd.add(keyword);
            }
        }

        // When every keyword is a duplicate, no request is sent and the caller gets a failed
        // result with error code 1.
        if (keywordsToAdd.isEmpty()) {
            return this.getDuplicateKeywordsNotifiedObservable();
        }

        for (final String keyword : keywordsToAdd) {
            // Each accepted keyword appears at once as a placeholder item, and all placeholders go
            // into the list's change set in one step before a single re-emit.
            ShoppingListItemViewData newShoppingListItemViewData = new PlaceholderShoppingListItemViewData(keyword);
            addKeywordChanges.add(new Change<>(newShoppingListItemViewData, Change.ChangeType.ADD));
        }

        shoppingListDetailChanges.addAll(addKeywordChanges);
        notifyCartUpdate(cart);

        shoppingListService.addKeywordsToShoppingList(cart.name(),
                keywordsToAdd).first().subscribe(new SCRATCHObservableCallback<SCRATCHOperationResult<Cart>>
                (subscriptionManager) {
            @Override
            protected void onEvent(SCRATCHOperationResult<Cart> result) {
                // All placeholders from this call are removed before re-emitting. Success renders
                // the server's updated cart, and failure re-renders the cart as it was before the
                // request.
                shoppingListDetailChanges.removeAll(addKeywordChanges);
                if (result.isSuccess()) {
                    Cart cart = result.getSuccessValue();
                    notifyCartUpdate(cart);
                } else {
                    HttpHelper.printErrors(TAG, result);

                    notifyCartUpdate(cart);
                }
                // The raw result is passed on after the views update, so the public method turns
                // it into the success or error view data.
                observable.notifyEvent(result);
            }
        });
        return observable;
    }

    private boolean trimAndValidateKeyword(String keyword, Cart cart) {
        keyword = keyword != null ? keyword.trim() : null;
        return !CartUtil.cartContainsKeyword(keyword, cart);
    }

    private SCRATCHObservable<SCRATCHOperationResult<Cart>> getDuplicateKeywordsNotifiedObservable() {

        final SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> observable = new SCRATCHObservableImpl<>(true);
        // Error code 1 here is the value handleAddKeywordsToCartResult checks to choose the
        // duplicate message.
        observable.notifyEvent(new SCRATCHOperationResultResponse<Cart>(new SCRATCHError(1, localizedStringSource
                .get(LocalizedString.CALLBACK_ERROR_ADD_KEYWORD_TO_CART_DUPLICATE_KEYWORD))));
        return observable;
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListDetailViewData>> getShoppingListDetail(final
                                                                                                    ShoppingListViewData shoppingLists) {
        final String identifier = shoppingLists.getListId();
        // The same cached observable is returned for every call with this list id, and it is
        // filled asynchronously by whichever branch below applies.
        final SCRATCHObservableImpl shoppingListDetailViewDataObservable = this.getShoppingListDetailObservable
                (identifier);
        if (shoppingLists.isShoppingCart()) {
            // The previous cart stream subscription is cancelled before a new one starts, so
            // repeated calls do not pile up listeners that all write to the same observable.
            SCRATCHCancelableUtil.safeCancel(shoppingCartDetailSubscriptionManager);
            shoppingCartDetailSubscriptionManager = new SCRATCHSubscriptionManager();
            // Unlike the list branch, this subscription is not limited to the first value, so
            // every later change to the shopping cart keeps updating the detail until the next
            // call replaces it.
            shoppingCartService.shoppingCart().subscribe(this.shoppingCartDetailSubscriptionManager, this, new SCRATCHConsumer2<Cart,
                    BaseShoppingListController>() {
                @Override
                public void accept(Cart shoppingCart, final BaseShoppingListController strongParent) {
                    ShoppingListDetailViewData detailViewData = strongParent.createShoppingListDetailViewData
                            (shoppingCart);
                    CallbackResultViewDataImpl<ShoppingListDetailViewData> result = new CallbackResultViewDataImpl
                            <>(detailViewData);
                    shoppingListDetailViewDataObservable.notifyEvent(result);
                }
            });
            // Asks the cart service to load the cart again; its answer is expected to arrive
            // through the subscription above.
            shoppingCartService.refreshShoppingCart();
        } else {
            // Two steps: fetchShoppingList makes the service refresh the list, and only on success
            // is the list read once from the service's stream.
            this.shoppingListService.fetchShoppingList(identifier)
                    .first().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<Void>,
                    BaseShoppingListController>(this.subscriptionManager, this) {
                @Override
                protected void onEvent(SCRATCHOperationResult<Void> result, @Nonnull final
                                       BaseShoppingListController strongParent) {
                    if (result.isSuccess()) {
                        strongParent.shoppingListService.shoppingList(identifier).first()
                                .subscribe(new SCRATCHObservableCallback<Cart>(BaseShoppingListController.this.subscriptionManager) {
                            @Override
                            protected void onEvent(Cart cart) {
                                // A cart with no property bag is treated like a failed fetch and
                                // reported with the same details error.
                                if (cart.propertyBag() != null) {
                                    ShoppingListDetailViewData vm = strongParent.createShoppingListDetailViewData
                                            (cart);
                                    CallbackResultViewDataImpl<ShoppingListDetailViewData> result = new
                                            CallbackResultViewDataImpl<>(vm);

                                    shoppingListDetailViewDataObservable.notifyEvent(result);
                                } else {
                                    shoppingListDetailViewDataObservable.notifyEvent(new CallbackResultViewDataImpl<>
                                            (localizedStringSource.get(LocalizedString.GET_CART_DETAILS_ERROR)));
                                }
                            }
                        });
                    } else {
                        shoppingListDetailViewDataObservable.notifyEvent(new CallbackResultViewDataImpl<>
                                (localizedStringSource.get(LocalizedString.GET_CART_DETAILS_ERROR)));
                    }
                }
            });
        }
        return shoppingListDetailViewDataObservable;
    }

    /**
     * Subclasses decide how a cart becomes detail view data. Every detail emission in this class
     * goes through this method.
     */
    protected abstract ShoppingListDetailViewData createShoppingListDetailViewData(Cart cart);

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUserPreferredSortField(ShoppingListDetailViewData.SortField sortField,
                                          ShoppingListDetailViewData vm) {
        // The ordinal is stored under the key for the cart or for regular lists, so the choice
        // applies to every list of that kind. The current detail is then re-emitted so the view
        // can re-sort.
        String persistenceKey = getSortFieldPersistenceKey(vm);
        keyValueStorage.putInt(persistenceKey, sortField.ordinal());
        notifyShoppingListDetailUpdate(vm);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setShoppingListItemCount
            (ShoppingListItemViewData item, final ShoppingListDetailViewData vm, final int newQuantity) {
        // Only product items have a quantity. Keyword items throw an IllegalStateException.
        if (item.getType() == ShoppingListItemViewData.Type.product) {
            return this.setItemCountForProduct(item, vm, newQuantity);
        } else {
            throw new IllegalStateException("Cannot call setShoppingListItemCount with a " +
                    "ShoppingListItemKeywordViewData!");
        }
    }

    private SCRATCHObservable<CallbackResultViewData<NoResults>> setItemCountForProduct(ShoppingListItemViewData item,
                                                                                        final
                                                                         ShoppingListDetailViewData vm, final int
                                                                                newQuantity) {
        // Precondition: the item's product view data and the detail view data must be the Impl
        // types, or these casts throw.
        ShoppingListItemProductViewDataImpl vmProduct = (ShoppingListItemProductViewDataImpl) item
                .getProductViewData();
        ShoppingListDetailViewDataImpl impl = (ShoppingListDetailViewDataImpl) vm;
        final Cart cart = impl.getCart();

        // A quantity of zero or less removes the item. For example, newQuantity 0 goes to
        // deleteShoppingListItem instead of an update.
        if (newQuantity <= 0) {
            return this.deleteShoppingListItem(item, vm);
        } else {
            final ChangeSetManager<ShoppingListItemViewData> shoppingListDetailChanges = getCartChanges
                    (cart);
            // The new quantity is shown at once through a pending EDIT change holding a copy of
            // the product view data.
            ShoppingListItemProductViewDataImpl newVm = new ShoppingListItemProductViewDataImpl(vmProduct,
                    newQuantity);
            final Change<ShoppingListItemViewData> pendingChange = new Change<ShoppingListItemViewData>(newVm,
                    Change.ChangeType.EDIT);
            shoppingListDetailChanges.add(pendingChange);
            this.notifyCartUpdate(cart);

            return this.setShoppingListItemCount(vmProduct.getProductId(), newQuantity, cart).map(new SCRATCHFunction
                    <SCRATCHOperationResult<Cart>,
                            CallbackResultViewData<NoResults>>() {
                @Override
                public CallbackResultViewData<NoResults> apply(SCRATCHOperationResult<Cart> result) {
                    // The pending edit is removed inside the mapping function. On failure the
                    // original cart is re-emitted, which shows the old quantity again next to the
                    // error.
                    shoppingListDetailChanges.remove(pendingChange);
                    if (result.isSuccess()) {
                        Cart cart = result.getSuccessValue();
                        notifyCartUpdate(cart);
                        return new CallbackResultViewDataImpl<>(new NoResultsImpl());
                    } else {
                        notifyCartUpdate(cart);
                        return new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get
                                (LocalizedString.CALLBACK_ERROR_UPDATE_CART_ITEM_COUNT));
                    }
                }
            });
        }
    }

    protected SCRATCHObservable<SCRATCHOperationResult<Cart>> setShoppingListItemCount(String productId, int
            quantity, Cart cart) {
        // The same quantity update goes either to the cart service by product id, or to the list
        // service with the list's name as well.
        if (cart.isShoppingCart()) {
            return shoppingCartService.updateProductQuantity(productId, quantity);
        }
        return shoppingListService.updateProductQuantityInShoppingList(cart.name(), productId, quantity);
    }

    @Override
    public int getShoppingListProductMaximumAllowedItemQuantity() {
        // The upper bound for an item quantity comes from the remote configuration.
        return configurationService.getConfiguration().getMaximumOrderItems();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> deleteShoppingListItem(final ShoppingListItemViewData
                                                                                               shoppingListItemViewData, final ShoppingListDetailViewData shoppingListDetail) {

        // Precondition: the detail must be a ShoppingListDetailViewDataImpl, because the cart is
        // read from it directly.
        ShoppingListDetailViewDataImpl impl = (ShoppingListDetailViewDataImpl) shoppingListDetail;
        final Cart cart = impl.getCart();

        final ChangeSetManager<ShoppingListItemViewData> changes = getCartChanges(cart);
        final Change<ShoppingListItemViewData> deleteChange = new Change<>(shoppingListItemViewData, Change.ChangeType.DELETE);
        // The item is hidden at once through a pending DELETE, whatever its type.
        changes.add(deleteChange);
        notifyCartUpdate(cart);

        SCRATCHObservable<SCRATCHOperationResult<Cart>> operationResultObservable;
        switch (shoppingListItemViewData.getType()) {
            case product:
                ShoppingListItemProductViewData productViewData = shoppingListItemViewData.getProductViewData();
                // Products in the shopping cart go through the cart service, and a cart removal is
                // tracked with the item count. Products in other lists go through the list service
                // with no analytics call here.
                if (cart.isShoppingCart()) {
                    operationResultObservable = this.shoppingCartService.removeProductFromCart(productViewData
                            .getProductId());
                    this.analyticsService.trackRemoveFromShoppingCart(productViewData, productViewData.getItemCount());
                } else {
                    operationResultObservable = shoppingListService.removeProductFromList(cart.name(),
                            productViewData.getProductId());
                }
                break;
            case keyword:
                String displayName = shoppingListItemViewData.getKeywordViewData().getDisplayName();
                // Keyword deletions are tracked by display name before the request, and the
                // keyword is removed by that name.
                this.analyticsService.trackShoppingListItemsUpdated(ShoppingListUpdateEventType.DELETED, displayName);

                operationResultObservable = shoppingListService.removeKeywordShoppingList(cart.name(), displayName);
                break;
            // Any item type other than product or keyword throws. By then the pending DELETE has
            // already been added and emitted.
            default:
                throw new IllegalStateException("Shopping list item can only be of type Product or Keyword but was " +
                        shoppingListItemViewData.getType());
        }

        return operationResultObservable.map(new SCRATCHFunction<SCRATCHOperationResult<Cart>, CallbackResultViewData
                <NoResults>>() {
            @Override
            public CallbackResultViewData<NoResults> apply(SCRATCHOperationResult<Cart> result) {
                changes.remove(deleteChange);
                if (result.isSuccess()) {
                    Cart cart = result.getSuccessValue();
                    notifyCartUpdate(cart);
                    // After a confirmed delete, the stored checked flag for this item's key is
                    // reset to false without another emission, since the line above just emitted.
                    // It only writes when the item was checked.
                    setItemChecked(shoppingListItemViewData, shoppingListDetail, false, false);

                    return new CallbackResultViewDataImpl<>(new NoResultsImpl());
                } else {
                    HttpHelper.printErrors(TAG, result);

                    notifyCartUpdate(cart);
                    return new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get
                            (LocalizedString.CALLBACK_ERROR_DELETE_SHOPPING_LIST_ITEM));
                }
            }
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>>
    setShoppingListName(ShoppingListViewData
                                shoppingList, String name) {
        // An unchanged name returns the current list at once, without a request. Skipping
        // validation matters here, because the taken-name check compares against every cart's
        // display name, this list's own included.
        if (isSameName(shoppingList, name)) {
            return new SCRATCHObservableImpl<>(
                    true,
                    new CallbackResultViewDataImpl<>(shoppingList));
        }
        SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> error = trimAndValidateCartName(name);
        if (error != null) {
            return error;
        }

        name = name != null ? name.trim() : null;
        ShoppingListViewDataImpl shoppingListImpl = (ShoppingListViewDataImpl) shoppingList;
        final Cart cart = shoppingListImpl.getCart();

        // The rename is shown at once by copying the cart, setting the trimmed display name on the
        // copy's property bag, and adding it as a pending EDIT. This needs both the list view data
        // and its property bag to be the Impl types.
        CartImpl newCart = new CartImpl(cart);
        ((CartImpl.CartPropertyBagImpl) newCart.propertyBag()).setDisplayName(name);
        ShoppingListViewDataImpl newShoppingListVM = new ShoppingListViewDataImpl(newCart);
        final Change<ShoppingListViewData> renameChange = new Change<ShoppingListViewData>(newShoppingListVM,
                Change.ChangeType.EDIT);
        pendingShoppingListsChanges.add(renameChange);
        notifyCartListUpdate();

        SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> observable = shoppingListService

                .renameShoppingList(cart.name(), name).map(new SCRATCHFunction<SCRATCHOperationResult<Cart>,
                        CallbackResultViewData<ShoppingListViewData>>() {

                    @Override
                    public CallbackResultViewData<ShoppingListViewData> apply(SCRATCHOperationResult<Cart>
                                                                                      result) {
                        // The pending rename is removed on both branches, so on failure the list
                        // goes back to the old name. On success the detail observers get the
                        // renamed cart as well.
                        pendingShoppingListsChanges.remove(renameChange);
                        notifyCartListUpdate();
                        if (result.isSuccess()) {
                            Cart cart = result.getSuccessValue();
                            notifyCartUpdate(cart);
                            return new CallbackResultViewDataImpl<>(createShoppingListViewData(cart));
                        } else {
                            HttpHelper.printErrors(TAG, result);

                            return new CallbackResultViewDataImpl<ShoppingListViewData>
                                    (localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RENAME_SHOPPING_LIST));
                        }
                    }
                });
        return observable;
    }

    private boolean isSameName(ShoppingListViewData shoppingList, String name) {
        // Trimmed comparison: "Weekly " matches a list named "Weekly". A null name never matches.
        return (name != null && name.trim().equals(shoppingList.getName()));
    }

    @Override
    public SCRATCHObservable<Boolean> hasAnyContent() {
        return shoppingListService.hasAnyContent();
    }

    @Override
    @Nonnull
    public PriceValidityViewData getPriceValidityViewData(ShoppingListViewData cartViewData) {
        Cart cart = CartUtil.extractCartFromShoppingList(cartViewData);
        // Built from the list's cart with the last timezone received, which may still be null if
        // the provider has not emitted yet.
        return PriceValidityUtil.createPriceValidityViewDataFromCart(cart, dateFormatter, validityPeriodService, timezone);
    }

    @Override
    public void setItemChecked(ShoppingListItemViewData item, ShoppingListDetailViewData
            vm, boolean newChecked) {
        // Public single-item toggle; it always re-emits when the state actually changes.
        this.setItemChecked(item, vm, newChecked, true);
    }

    @Override
    public void setAllItemsChecked(ShoppingListDetailViewData vm, boolean newChecked) {
        // Items are updated without emitting, then the detail and list are emitted once at the
        // end, even if no item's state changed.
        for (ShoppingListItemViewData item : vm.getShoppingListItems()) {
            this.setItemChecked(item, vm, newChecked, false);
        }
        Cart cart = CartUtil.extractCartFromShoppingListDetail(vm);
        this.notifyCartUpdate(cart);
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> moveKeyword(final ShoppingListItemViewData
                                                                                    keyword, int newIndex) {
        // Only keyword items can be moved. A product item throws before any change is recorded.
        if (keyword.getType() == ShoppingListItemViewData.Type.product) {
            throw new IllegalArgumentException("Only keywords can be moved");
        }

        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        Cart cart = CartUtil.extractCartFromShoppingListItem(keyword);
        // The pending move is recorded against a copy of the cart, and the copy keeps the
        // original's name. Because of that, getCartChanges(cartToUpdate) in the callback finds the
        // same change set.
        final Cart cartToUpdate = new CartImpl(cart);
        final Change<ShoppingListItemViewData> moveChange = applyMoveKeywordChangesAndNotify(keyword, newIndex,
                cartToUpdate);

        // Precondition: the item must be a ShoppingListItemKeywordViewDataImpl to get at its
        // CartKeyword.
        CartKeyword cartKeywordImpl = ((ShoppingListItemKeywordViewDataImpl) keyword).getCartKeyword();


        shoppingListService.moveShoppingListKeyword(cartToUpdate.name(), cartKeywordImpl, newIndex).first().subscribe(new SCRATCHObservableCallback<SCRATCHOperationResult<Cart>>(subscriptionManager) {
            @Override
            protected void onEvent(SCRATCHOperationResult<Cart> operationResult) {
                // The pending move is removed before the result is emitted. Success renders the
                // server's cart, and failure renders the original cart, which puts the keyword
                // back in its old place.
                getCartChanges(cartToUpdate).remove(moveChange);
                if (operationResult.isSuccess()) {
                    observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl()));
                    notifyCartUpdate(operationResult.getSuccessValue());
                } else {
                    String errorMessage = localizedStringSource.get(LocalizedString.CALLBACK_ERROR_MOVING_KEYWORDS);
                    observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(errorMessage));
                    notifyCartUpdate(cart);
                }
            }
        });
        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> updateKeywordList(List<ShoppingListItemViewData>
                                                                                          keywords) {
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);
        // A null, empty or mixed list is refused with the moving-keywords error, and no request is
        // made.
        if (!areAllItemsKeywords(keywords)) {
            String errorMessage = this.localizedStringSource.get(LocalizedString.CALLBACK_ERROR_MOVING_KEYWORDS);
            observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(errorMessage));
            return observable;
        }

        // The target list is taken from the first item, so all items are expected to belong to the
        // same list.
        Cart cart = CartUtil.extractCartFromShoppingListItem(keywords.get(0));

        List<CartKeyword> newKeywords = new ArrayList<>();
        for (ShoppingListItemViewData itemVM : keywords) {
            ShoppingListItemKeywordViewData keywordVM = itemVM.getKeywordViewData();
            // Only the display name and the category are sent for each keyword, in the order
            // given. That order becomes the list's new keyword order on the server.
            CartKeyword newKeyword = CartKeywordImpl.builder()
                    .displayName(keywordVM.getDisplayName())
                    .category(keywordVM.getCategory())
                    .build();
            newKeywords.add(newKeyword);
        }

        // There is no optimistic change here, so views update only when the server returns the new
        // cart.
        shoppingListService.updateShoppingListKeywords(cart.name(), newKeywords).first().subscribe(new SCRATCHObservableCallback<SCRATCHOperationResult<Cart>>(subscriptionManager) {
            @Override
            protected void onEvent(SCRATCHOperationResult<Cart> operationResult) {
                if (operationResult.isSuccess()) {
                    observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl()));
                    notifyCartUpdate(operationResult.getSuccessValue());
                } else {
                    String errorMessage = localizedStringSource.get(LocalizedString.CALLBACK_ERROR_MOVING_KEYWORDS);
                    observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(errorMessage));
                }
            }
        });

        return observable;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setFavoriteShoppingList(final ShoppingListViewData
                                                                                                shoppingList) {
        final List<Change<ShoppingListViewData>> movedKeywordsChangeList = new ArrayList<>();
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        SCRATCHLogger.d(TAG, "setFavoriteShoppingList getting isUpdatingFavouriteList, = " + isUpdatingFavouriteList.get() + " isUpdatingFavouriteList and setting to true");
        // Only one favourite update runs at a time. A call made while another is in flight emits
        // success at once and sends no request.
        if (!isUpdatingFavouriteList.getAndSet(true)) {

            shoppingListService.shoppingLists().
                    first().subscribe(new SCRATCHObservableCallback<List<Cart>>(this.subscriptionManager) {
                @Override
                protected void onEvent(List<Cart> cartList) {
                    Cart selectedCart = CartUtil.extractCartFromShoppingList(shoppingList);

                    // Both the new favourite and the old one, if there is one, are added as
                    // pending EDIT changes and collected in movedKeywordsChangeList, so the result
                    // handlers can remove exactly these changes.
                    final Cart newUpdatingFavouriteCart = getUpdatedFavouriteCart(selectedCart, true,
                            movedKeywordsChangeList);

                    // See if user already has a default cart
                    SCRATCHOptional<Cart> currentFavouriteCartToUnset = CartUtil.getUserSelectedDefaultCart(cartList);
                    if (currentFavouriteCartToUnset.isPresent()) {
                        final Cart currentFavouriteCart = currentFavouriteCartToUnset.get();
                        SCRATCHLogger.d(TAG, "Current favourite cart " + currentFavouriteCart.id() + " found. Removing its favourite flag...");
                        final Cart oldUpdatingFavouriteCart = getUpdatedFavouriteCart(currentFavouriteCart, false,
                                movedKeywordsChangeList);
                        // Emits the list with both flag flips overlaid before the service answers.
                        notifyCartListUpdate();

                        updateFromCurrentToNewFavouriteCartAndHandleResult(newUpdatingFavouriteCart,
                                oldUpdatingFavouriteCart, movedKeywordsChangeList, observable);
                    } else {

                        notifyCartListUpdate();
                        updateFavouriteCartAndHandleResult(newUpdatingFavouriteCart, movedKeywordsChangeList,
                                observable);
                    }
                }
            });
        } else {
            observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl()));
        }
        return observable;
    }

    private void
    updateFromCurrentToNewFavouriteCartAndHandleResult(final Cart newUpdatingFavouriteCart, final Cart
            oldUpdatingFavouriteCart, final List<Change<ShoppingListViewData>> movedKeywordsChangeList, final
    SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable) {
        SCRATCHLogger.d(TAG, "start update old cart " + oldUpdatingFavouriteCart.name());
        // The request names only the new favourite. The old favourite's flag is cleared only in
        // the pending overlay, until the next server list arrives.
        shoppingListService.updateFavouriteShoppingList(newUpdatingFavouriteCart.name())
                .onSuccess(newFavoriteShoppingListOperationResult -> {
                    SCRATCHLogger.d(TAG, "done update new cart " + newUpdatingFavouriteCart.name());
                    SCRATCHLogger.d(TAG, "updateFavouriteCartAndHandleResult setting " +
                            "isUpdatingFavouriteList to false");
                    // The flag is cleared and the pending flips are removed before the result is
                    // checked, so a failure returns the display to the server's state and allows
                    // another attempt.
                    isUpdatingFavouriteList.set(false);
                    pendingShoppingListsChanges.removeAll(movedKeywordsChangeList);
                    notifyCartListUpdate();

                    if (newFavoriteShoppingListOperationResult.isSuccess()) {
                        // Listeners to favouriteShoppingListChangedObservable hear only about
                        // confirmed changes.
                        favouriteShoppingListChangedObservable.notifyEvent(new NoResultsImpl());
                        observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(new
                                NoResultsImpl()));
                    } else {
                        SCRATCHLogger.d(TAG,
                                "updateFromCurrentToNewFavouriteCartAndHandleResult setting " +
                                        "isUpdatingFavouriteList to false");
                        isUpdatingFavouriteList.set(false);
                        pendingShoppingListsChanges.removeAll(movedKeywordsChangeList);
                        notifyCartListUpdate();
                        String errorMessage =
                                localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATING_FAVOURITE_SHOPPING_LIST);
                        observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(errorMessage));
                    }
                });
    }

    /*This method only build a new cart favorite or not change set and we add to change set manager
     * from here it wont get applied to current cart in memory * until we update the service*/
    private Cart getUpdatedFavouriteCart(final Cart cartToBeUpdated, boolean isFavourite, final
    List<Change<ShoppingListViewData>> movedKeywordsChangeList) {
        // The flipped copy exists only as a pending change and the returned cart. The stored list
        // stays as it is until the service answers.
        CartImpl newUpdatingFavouriteCart = CartUtil.setCartFavourite(cartToBeUpdated, isFavourite);
        ShoppingListViewData shoppingListViewData = createShoppingListViewData(newUpdatingFavouriteCart);

        final Change<ShoppingListViewData> moveChange = new Change<>(shoppingListViewData, Change
                .ChangeType.EDIT);

        // Added to the caller's list as well as to the manager, so the whole favourite swap can be
        // removed with a single removeAll.
        movedKeywordsChangeList.add(moveChange);
        pendingShoppingListsChanges.add(moveChange);
        return newUpdatingFavouriteCart;
    }

    private void updateFavouriteCartAndHandleResult(final Cart newUpdatingFavouriteCart,
                                                    final List<Change<ShoppingListViewData>> movedKeywordsChangeList,
                                                    final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable) {
        SCRATCHLogger.d(TAG, "start update new cart " + newUpdatingFavouriteCart.name());
        // Same flow as the swap path, for when no current favourite exists: one request, then the
        // flag is reset and the pending flip removed before the result is emitted.
        shoppingListService.updateFavouriteShoppingList(newUpdatingFavouriteCart.name())
                .onSuccess(newFavoriteShoppingListOperationResult -> {
                    SCRATCHLogger.d(TAG, "done update new cart " + newUpdatingFavouriteCart.name());
                    SCRATCHLogger.d(TAG, "updateFavouriteCartAndHandleResult setting isUpdatingFavouriteList " +
                            "to false");
                    isUpdatingFavouriteList.set(false);
                    pendingShoppingListsChanges.removeAll(movedKeywordsChangeList);
                    notifyCartListUpdate();

                    if (newFavoriteShoppingListOperationResult.isSuccess()) {
                        favouriteShoppingListChangedObservable.notifyEvent(new NoResultsImpl());
                        observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl()));
                    } else {
                        String errorMessage =
                                localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATING_FAVOURITE_SHOPPING_LIST);
                        observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(errorMessage));
                    }
                });
    }

    private boolean areAllItemsKeywords(List<ShoppingListItemViewData> keywords) {
        // A null or empty list counts as not all keywords, so updateKeywordList never reads a
        // first item from an empty list.
        if (SCRATCHCollectionUtils.isNullOrEmpty(keywords)) {
            return false;
        }
        for (ShoppingListItemViewData keyword : keywords) {
            // Checks the interface type only; moving still needs the Impl type for the cast in
            // moveKeyword.
            if (!(keyword instanceof ShoppingListItemKeywordViewData)) {
                return false;
            }
        }
        return true;
    }


    private Change<ShoppingListItemViewData> applyMoveKeywordChangesAndNotify(final ShoppingListItemViewData
                                                                                      keyword, int newIndex,
                                                                              Cart cart) {
        CartKeyword cartKeywordImpl = ((ShoppingListItemKeywordViewDataImpl) keyword).getCartKeyword();
        // The moved keyword is shown through a copy built from a copy of its CartKeyword, bound to
        // the given cart and keeping its checked state. The MOVE change carries the target index.
        ShoppingListItemKeywordViewDataImpl newKeywordVM = new ShoppingListItemKeywordViewDataImpl(new
                CartKeywordImpl(cartKeywordImpl),
                cart, keyword.isChecked());
        final Change<ShoppingListItemViewData> moveChange = new Change<ShoppingListItemViewData>(newKeywordVM, Change
                .ChangeType.MOVE, newIndex);
        getCartChanges(cart).add(moveChange);
        notifyCartUpdate(cart);

        return moveChange;
    }


    /**
     * Shared mapper for the add-product calls. On success it notifies the detail and list
     * observers for the returned cart and returns its list view data, and any failure becomes the
     * add-product error message.
     */
    private static class MapCartOperationResultToCallbackResultFunction implements SCRATCHFunction<SCRATCHOperationResult<Cart>, CallbackResultViewData<ShoppingListViewData>> {
        private final BaseShoppingListController parent;
        private final LocalizedStringSource localizedStringSource;

        public MapCartOperationResultToCallbackResultFunction(BaseShoppingListController parent, LocalizedStringSource localizedStringSource) {
            this.parent = parent;
            this.localizedStringSource = localizedStringSource;
        }

        @Override
        public CallbackResultViewData<ShoppingListViewData> apply(SCRATCHOperationResult<Cart> result) {
            if (result.isSuccess()) {
                Cart cart = result.getSuccessValue();
                parent.notifyCartUpdate(cart);
                return new CallbackResultViewDataImpl<>(parent.createShoppingListViewData(cart));
            } else {
                return new CallbackResultViewDataImpl<ShoppingListViewData>(localizedStringSource.get(LocalizedString.ADD_PRODUCT_TO_CART_ERROR));
            }
        }
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> getFavouriteCartViewData() {
        final SCRATCHObservableImpl<CallbackResultViewData<ShoppingListViewData>> observable = new SCRATCHObservableImpl<>(true);
        // Reads the favourite once. A missing favourite is reported with the details error, and
        // the recipe flow takes that as the cue to offer list creation.
        shoppingListService.favouriteShoppingList().first().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOptional<Cart>, BaseShoppingListController>(subscriptionManager, this) {
            @Override
            protected void onEvent(SCRATCHOptional<Cart> cartSCRATCHOptional, @Nonnull BaseShoppingListController strongParent) {
                if (cartSCRATCHOptional.isPresent()) {
                    observable.notifyEvent(new CallbackResultViewDataImpl<>(createShoppingListViewData(cartSCRATCHOptional.get())));
                } else {
                    String errorMessage = localizedStringSource.get(LocalizedString.GET_CART_DETAILS_ERROR);
                    observable.notifyEvent(new CallbackResultViewDataImpl<ShoppingListViewData>(errorMessage));
                }
            }
        });

        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservableImpl<NoResults> getFavouriteShoppingListChangedObservable() {
        // Returns the field itself, so callers can subscribe to confirmed favourite changes.
        return favouriteShoppingListChangedObservable;
    }

    private void trackUserShoppingListsCount() {
        // The count is the size of the last list emitted by this controller, pending overlays
        // included, and not a fresh count from the service.
        analyticsService.trackUserShoppingListsCount(
                shoppingListObservable.getLastResult().getResult().size());
    }
}
