/*
 * Drives the shopping-list detail screen: it toggles comment and substitution inputs as
 * connectivity changes, sends per-item comment and substitution updates to the shopping-list
 * controller, and runs checkout from the cart footer. Attaching a listener registers this
 * presenter as the footer's parent and starts watching the connection type; detaching removes the
 * parent link. Checkout from the footer first combines the favourite store with the ready
 * configuration. It then caps the cart's total item quantity and may send the user to the store
 * selector. Finally it picks native or web checkout from a feature flag. Asynchronous results come
 * back through safeObserve callbacks that receive the listener and this presenter as parent, and
 * the item updates and checkout show the loading indicator while their request runs.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.AutoLoginUrlViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts as the footer's ShoppingCartFooterPresenter.Parent, but only between attachListener, which
 * registers it, and detachListener, which unregisters it.
 */
public class ShoppingListDetailPresenterOverture extends PresenterImpl<ShoppingListDetailPresenter.Listener> implements ShoppingListDetailPresenter, ShoppingCartFooterPresenter.Parent {

    private final SCRATCHConnectivityService connectivityService;
    private final LookUpController lookUpController;
    private final ShoppingListController shoppingListController;
    private final ShoppingCartService shoppingCartService;
    private final CheckoutService checkoutService;
    /**
     * Returned by getFooterPresenter, and its listener gets the checkout button title in
     * onChildPresenterAttachedListener.
     */
    private final ShoppingCartFooterPresenter footerPresenter;
    private final CurrencyFormatter currencyFormatter;
    private final LocalizedStringSource localizedStringSource;
    private final StoreService storeService;
    private final AnalyticsService analyticsService;
    private final AccountController accountController;
    private final FeatureSetService featureSetService;
    private final ConfigurationService configurationService;
    private final ApplicationContext applicationContext;

    /**
     * Only stores its collaborators and passes the dispatch queue to PresenterImpl; nothing is
     * observed until attachListener runs.
     */
    public ShoppingListDetailPresenterOverture(
            SCRATCHConnectivityService connectivityService,
            LookUpController lookUpController,
            ShoppingListController shoppingListController,
            ShoppingCartService shoppingCartService,
            CheckoutService checkoutService,
            ShoppingCartFooterPresenter footerPresenter,
            CurrencyFormatter currencyFormatter,
            LocalizedStringSource localizedStringSource,
            SCRATCHDispatchQueue dispatchQueue,
            StoreService storeService,
            AnalyticsService analyticsService,
            AccountController accountController,
            FeatureSetService featureSetService,
            ConfigurationService configurationService,
            ApplicationContext applicationContext) {
        super(dispatchQueue);
        this.connectivityService = connectivityService;
        this.lookUpController = lookUpController;
        this.shoppingListController = shoppingListController;
        this.shoppingCartService = shoppingCartService;
        this.checkoutService = checkoutService;
        this.footerPresenter = footerPresenter;
        this.currencyFormatter = currencyFormatter;
        this.localizedStringSource = localizedStringSource;
        this.storeService = storeService;
        this.analyticsService = analyticsService;
        this.accountController = accountController;
        this.featureSetService = featureSetService;
        this.configurationService = configurationService;
        this.applicationContext = applicationContext;
    }

    /**
     * The connection type is observed without first(), so every emitted type re-applies the field
     * state. Every type other than NO_INTERNET also fetches substitution options again, so each
     * report of being online triggers another lookup.
     */
    @Override
    public void attachListener(ShoppingListDetailPresenter.Listener listener) {
        super.attachListener(listener);

        footerPresenter.registerParent(this);

        safeObserve(connectivityService.getConnectionTypeObservable(),
                new SafeListenerCallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull ShoppingListDetailPresenter.Listener listener, @Nonnull SCRATCHConnectivityService.ConnectionType connectionType, @Nonnull ShoppingListDetailPresenterOverture parent) {
                        parent.updateUiState(connectionType);
                        if (connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                            parent.fetchAvailableSubstitutionOptions();
                        }
                    }
                }, this);
    }

    /**
     * Undoes the footer registration made in attachListener, so the footer no longer has this
     * presenter as its parent after detach.
     */
    @Override
    public void detachListener() {
        super.detachListener();
        footerPresenter.unregisterParent();
    }

    /**
     * && binds tighter than ||, so a null result counts as failed, and otherwise failure needs
     * both isSuccess false and a non-null error. A result that is unsuccessful but carries no
     * error is not treated as failed, so callers show no message and only hide loading.
     */
    private boolean hasFailed(CallbackResultViewData<NoResults> callbackResults) {
        return callbackResults == null || !callbackResults.isSuccess() && callbackResults.getError() != null;
    }

    /**
     * Shows loading, sends the chosen option's value for the item and handles only the first
     * result. On failure the error's localized message goes to the listener, and loading is hidden
     * in either case.
     */
    @Override
    public void setItemSubstitution(@Nonnull ShoppingListItemViewData itemViewData, @Nonnull SubstitutionOptionViewData substitutionOption) {
        {
            ShoppingListDetailPresenter.Listener listener = strongListener();
            if (listener != null) {
                listener.setLoadingVisible(true);
            }
        }

        safeObserve(shoppingListController.setSubstitutionOption(itemViewData, substitutionOption.getValue()).first(),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<NoResults>, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull ShoppingListDetailPresenter.Listener listener, @Nonnull CallbackResultViewData<NoResults> callbackResult, @Nonnull ShoppingListDetailPresenterOverture shoppingListDetailPresenter) {
                        if (hasFailed(callbackResult)) {
                            listener.onFailedUpdatingShoppingList(callbackResult.getError().getLocalizedMessage());
                        }
                        listener.setLoadingVisible(false);
                    }
                }, this);
    }

    @Override
    public void setItemComment(@Nonnull ShoppingListItemViewData itemViewData, @Nullable String comment) {
        // Do nothing (on server side) if the comment is identical
        String previousComment = SCRATCHStringUtils.defaultString(itemViewData.getProductViewData().getComments());
        // A null comment becomes empty on both sides, but only the new text is trimmed. A stored
        // "ripe" with input " ripe " returns early, and a stored " ripe" with input "ripe" does
        // not.
        String newComment = SCRATCHStringUtils.defaultString(comment).trim();
        if (previousComment.equals(newComment)) {
            return;
        }

        {
            ShoppingListDetailPresenter.Listener listener = strongListener();
            if (listener != null) {
                listener.setLoadingVisible(true);
            }
        }

        // The comment is sent as given, not the trimmed text used in the comparison above.
        safeObserve(shoppingListController.setComments(itemViewData, comment).first(),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<NoResults>, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull ShoppingListDetailPresenter.Listener listener, @Nonnull CallbackResultViewData<NoResults> callbackResult, @Nonnull ShoppingListDetailPresenterOverture shoppingListDetailPresenter) {
                        if (hasFailed(callbackResult)) {
                            listener.onFailedUpdatingShoppingList(callbackResult.getError().getLocalizedMessage());
                        }
                        listener.setLoadingVisible(false);
                    }
                }, this);
    }

    @Override
    public ShoppingCartFooterPresenter getFooterPresenter() {
        return footerPresenter;
    }

    /**
     * Goes straight to the native-or-web choice, without the item-count and favourite-store checks
     * that performFooterAction applies first.
     */
    @Override
    public void startCheckout() {
        initiateCheckout();
    }

    /**
     * Inputs are enabled for every connection type except NO_INTERNET; with no listener attached,
     * nothing changes.
     */
    private void updateUiState(SCRATCHConnectivityService.ConnectionType connectionType) {
        Listener listener = strongListener();
        if (listener != null) {
            boolean isNotOffline = connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET;

            listener.setCommentFieldsEnabled(isNotOffline);
            listener.setSubstitutionFieldsEnabled(isNotOffline);
        }
    }

    /**
     * Uses only the first lookup result. Success hands the option list to the listener, and any
     * other result hands over the error's localized message; no loading indicator is shown for
     * this request.
     */
    private void fetchAvailableSubstitutionOptions() {
        safeObserve(lookUpController.getAvailableSubstitutionOptions().first(),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<List<SubstitutionOptionViewData>>, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull ShoppingListDetailPresenter.Listener listener, @Nonnull CallbackResultViewData<List<SubstitutionOptionViewData>> callbackResult, @Nonnull ShoppingListDetailPresenterOverture shoppingListDetailPresenter) {
                        if (callbackResult.isSuccess()) {
                            listener.displayAvailableSubstitutions(callbackResult.getResult());
                        } else {
                            listener.onFailedLoadingSubstitutionOptions(callbackResult.getError().getLocalizedMessage());
                        }
                    }
                }, this);
    }

    /**
     * Combines the first favourite store from the application context with the first ready
     * configuration, and passes both to validateMaximumNumberOfItems once the combined observable
     * emits.
     */
    @Override
    public void performFooterAction() {
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        // Each TypedValue records its observable's slot, so the callback can pull a typed value
        // out of the Object[] without casting.
        SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> userFavoriteStore = builder.addObservable(applicationContext.getFavouriteStore().first());
        SCRATCHObservableCombineLatest.TypedValue<Configuration> configuration = builder.addObservable(configurationService.getConfigurationReadyObservable().first());

        safeObserve(builder.build(), new SafeListenerCallbackWithWeakParent<Object[], ShoppingListDetailPresenterOverture>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Object[] latestValues, @Nonnull ShoppingListDetailPresenterOverture presenter) {
                presenter.validateMaximumNumberOfItems(configuration.getFromArray(latestValues), userFavoriteStore.getFromArray(latestValues));
            }
        }, this);
    }

    /**
     * Reads the first cart emission and compares its total quantity with the configured maximum,
     * using <=. For example, shipments with quantities {2, 3} and {5} sum to 10: a maximum of 10
     * continues to the store check, while a maximum of 9 shows the item-count popup.
     */
    private void validateMaximumNumberOfItems(final Configuration config, final StoreDetailOverture userFavoriteStore) {

        safeObserve(shoppingCartService.shoppingCart().first(), new SafeListenerCallbackWithWeakParent<Cart, ShoppingListDetailPresenterOverture>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart cart, @Nonnull ShoppingListDetailPresenterOverture presenter) {
                int maximumNumberOfItems = config.getMaximumOrderItems();

                // A null shipment list becomes empty, flatMap turns each shipment into its
                // line-item quantities, and reduce yields an empty Optional when there are none,
                // which orElse turns into 0.
                Optional<Integer> currentNumberOfItems = Stream.of(SCRATCHCollectionUtils.nullSafe(cart.shipments()))
                        .flatMap(quantitiesForAllLineItems())
                        .reduce(sum());

                if(currentNumberOfItems.orElse(0) <= maximumNumberOfItems) {
                    presenter.validateFavoriteStoreBeforeCheckout(listener, userFavoriteStore, config);
                } else {
                    listener.showThemedDialog(presenter.createMaximumItemCountPopupViewData(maximumNumberOfItems));
                }
            }
        }, this);
    }

    /**
     * A favourite store whose number equals the configured featured store blocks checkout: the
     * store-selection event is tracked and the listener is sent to the store selector. Any other
     * favourite store proceeds to initiateCheckout.
     */
    private void validateFavoriteStoreBeforeCheckout(@Nonnull Listener listener, StoreDetailOverture userFavoriteStore, Configuration configuration) {
        if (userFavoriteStore.number().equals(configuration.getFeaturedStore())) {
            analyticsService.trackStoreSelectionBeforeCheckout();
            listener.navigateToStoreSelector();
            return;
        }
        initiateCheckout();
    }

    /**
     * Reducer for the quantity stream; it unboxes both Integers and adds them.
     */
    private BiFunction<Integer, Integer, Integer> sum() {
        return new BiFunction<Integer, Integer, Integer>() {
            @Override
            public Integer apply(Integer currentNumberOfItems, Integer quantity) {
                return currentNumberOfItems + quantity;
            }
        };
    }

    /**
     * Maps one shipment to a stream of its line items' quantities, for the flatMap in
     * validateMaximumNumberOfItems.
     */
    private Function<Cart.Shipment, Stream<Integer>> quantitiesForAllLineItems() {
        return new Function<Cart.Shipment, Stream<Integer>>() {
            @Override
            public Stream<Integer> apply(Cart.Shipment shipment) {
                return Stream.of(shipment.lineItems()).map(getItemQuantity());
            }
        };
    }

    /**
     * Extracts a single line item's quantity.
     */
    private Function<Cart.Shipment.LineItemDetail, Integer> getItemQuantity() {
        return new Function<Cart.Shipment.LineItemDetail, Integer>() {
            @Override
            public Integer apply(Cart.Shipment.LineItemDetail lineItemDetail) {
                return lineItemDetail.quantity();
            }
        };
    }

    /**
     * Formats the amount with the currency formatter and inserts it as the argument of the
     * localized minimum-order text; this popup is shown only from subscribeToFavouriteStoreDetail.
     */
    private ThemedPopupViewData createMinimumOrderAmountPopupViewData(float minimumOrderAmount) {
        String formattedMinimumOrderAmount = currencyFormatter.formatCurrency(minimumOrderAmount);

        return new ThemedPopupViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MINIMUM_ORDER_AMOUNT_TITLE))
                .content(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MINIMUM_ORDER_AMOUNT_TEXT, formattedMinimumOrderAmount))
                .image(LocalImageKey.SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE)
                .primaryActionText(localizedStringSource.get(LocalizedString.CLOSE))
                .build();
    }

    /**
     * Passes the maximum as the format argument of the localized text, and reuses the
     * checkout-precondition image and the close action of the minimum-order popup.
     */
    private ThemedPopupViewData createMaximumItemCountPopupViewData(int maximumNumberOfItem) {

        return new ThemedPopupViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.GENERIC_WARNING))
                .content(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MAXIMUM_ITEM_COUNT_TEXT, maximumNumberOfItem))
                .image(LocalImageKey.SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE)
                .primaryActionText(localizedStringSource.get(LocalizedString.CLOSE))
                .build();
    }

    /**
     * Shows loading, then reads the NATIVE_CHECKOUT flag once. Whichever checkout path is chosen
     * hides loading in its own callback.
     */
    private void initiateCheckout() {
        {
            Listener listener = strongListener();
            if (listener != null) {
                listener.setLoadingVisible(true);
            }
        }

        // The presenter is handed to subscribe and comes back as the consumer's second argument,
        // so the static consumer keeps no reference to it.
        featureSetService.getFeatureAvailabilityObservable(ConfigurableFeature.NATIVE_CHECKOUT)
                .first()
                .subscribe(subscriptionManager, this, new NativeCheckoutAvailableConsumer());
    }

    /**
     * Being static, it holds no presenter of its own. A true flag routes to native checkout and
     * false to web checkout.
     */
    private static class NativeCheckoutAvailableConsumer implements SCRATCHConsumer2<Boolean, ShoppingListDetailPresenterOverture> {
        @Override
        public void accept(Boolean isNativeCheckoutAvailable, ShoppingListDetailPresenterOverture parent) {
            if(isNativeCheckoutAvailable) {
                parent.initiateNativeCheckout();
            } else {
                parent.initiateWebCheckout();
            }
        }
    }

    /**
     * Asks for an auto-login URL once. Success navigates the listener to that URL, failure reports
     * the error's localized message, and loading is hidden in both cases.
     */
    private void initiateWebCheckout() {
        safeObserve(accountController.generateAutoLoginUrl().first(),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<AutoLoginUrlViewData>, ShoppingListDetailPresenterOverture>() {
                    @Override
                    protected void onEvent(@Nonnull ShoppingListDetailPresenter.Listener listener, @Nonnull CallbackResultViewData<AutoLoginUrlViewData> urlViewDataCallback, @Nonnull ShoppingListDetailPresenterOverture shoppingListDetailPresenter) {
                        if (urlViewDataCallback.isSuccess()) {
                            listener.navigateToWebCheckout(urlViewDataCallback.getResult().getURL());
                        } else {
                            listener.onFailedToInitiateCheckout(urlViewDataCallback.getError().getLocalizedMessage());
                        }
                        listener.setLoadingVisible(false);
                    }
                }, this);
    }

    /**
     * Starts checkout on the checkout service and reads the first cart together. When both have
     * emitted, success tracks the begin-checkout event with that cart and opens native checkout.
     * On failure only the first error is examined.
     */
    private void initiateNativeCheckout() {
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        final SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult> initializeCheckoutTypedValue = builder.addObservable(checkoutService.initiateCheckout().first());
        final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = builder.addObservable(shoppingCartService.shoppingCart().first());

        safeObserve(builder.build(), new SafeListenerCallbackWithWeakParent<Object[], ShoppingListDetailPresenterOverture>() {
            @Override
            protected void onEvent(@Nonnull ShoppingListDetailPresenter.Listener listener, @Nonnull Object[] value, @Nonnull ShoppingListDetailPresenterOverture parent) {
                SCRATCHOperationResult initializeCheckoutResult = initializeCheckoutTypedValue.getFromArray(value);
                Cart cart = cartTypedValue.getFromArray(value);

                if (initializeCheckoutResult.isSuccess()) {
                    parent.analyticsService.trackBeginCheckout(cart);
                    listener.navigateToNativeCheckout();
                } else if (((SCRATCHOperationError) initializeCheckoutResult.getErrors().get(0)).getCode() == 16007) {
                    parent.subscribeToFavouriteStoreDetail();
                } else {
                    listener.onFailedToInitiateCheckout(((SCRATCHOperationError) initializeCheckoutResult.getErrors().get(0)).getMessage());
                }
                listener.setLoadingVisible(false);
            }
        }, ShoppingListDetailPresenterOverture.this);
    }

    /**
     * Fetches the favourite store detail once from the store service and shows the minimum-order
     * popup built from that store's minimum order amount.
     */
    private void subscribeToFavouriteStoreDetail() {
        safeObserve(storeService.getFavouriteStoreDetailObservable().first(), new SafeListenerCallbackWithWeakParent<StoreDetailOverture, ShoppingListDetailPresenterOverture>() {
            @Override
            protected void onEvent(@Nonnull ShoppingListDetailPresenter.Listener listener, @Nonnull StoreDetailOverture store, @Nonnull ShoppingListDetailPresenterOverture parent) {
                listener.showThemedDialog(parent.createMinimumOrderAmountPopupViewData(store.propertyBag().minimumOrderAmount()));
            }
        }, this);
    }

    /**
     * Sets the footer button to the checkout-cart title whenever any child attaches; the
     * childPresenter argument is not examined.
     */
    @Override
    public void onChildPresenterAttachedListener(ChildPresenter childPresenter) {
        footerPresenter.getListener().setButtonTitle(localizedStringSource.get(LocalizedString.SHOPPING_LIST_CHECKOUT_CART));
    }
}
