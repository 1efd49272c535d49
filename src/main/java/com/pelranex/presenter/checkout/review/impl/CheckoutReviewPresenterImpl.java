/*
 * Drives the checkout review screen and the final "place order" step. When a listener attaches, it
 * takes the first cart (paired with the province name of its delivery address), substitution
 * options, favourite store and air miles number. It combines them on the background queue into an
 * ordered list of review sections and hands that list to the listener through the contentReady
 * subject. The footer button refreshes the cart and rejects the order if checkout-relevant
 * information differs from the context's initial cart. It then shows an age verification dialog
 * when the cart needs one, and finally either navigates to online payment or completes a
 * pay-on-reception checkout. The loading indicator is hidden through animation listeners whose
 * onCompleted carries the next step, so dialogs and navigation happen only after the hide
 * animation ends.
 */
package com.pelranex.presenter.checkout.review.impl;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.DialogListenerWithSingleAction;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.receipt.viewData.impl.OrderConfirmationViewDataImpl;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.review.CheckoutContextImpl;
import com.pelranex.presenter.review.CheckoutReviewPresenter;
import com.pelranex.presenter.review.viewdata.CheckoutReviewAirMilesViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewPersonalInfoViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductsViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewPromoCodeViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewShippingAddressViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewStoreViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewAirMilesViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewOrderCommentViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPaymentDetailsViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPersonalInfoViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductsViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPromoCodeViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewShippingAddressViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewStoreViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewTimeSlotViewDataImpl;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.util.CheckoutUtil;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.CartUtil;
import com.pelranex.util.StoreUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;
import com.pelranex.util.payment.PaymentUtil;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutReviewPresenterImpl extends PresenterImpl<CheckoutReviewPresenter.Listener> implements CheckoutReviewPresenter, ShoppingCartFooterPresenter.Parent, CheckoutReviewPresenter.AgeRestrictionListener {
    private static final String TAG = CheckoutReviewPresenterImpl.class.getName();

    private final CheckoutService checkoutService;

    private final LocalizedStringSource localizedStringSource;

    private final ShoppingCartService shoppingCartService;

    private final SCRATCHDispatchQueue dispatchQueue;

    private final ApplicationContext applicationContext;

    private final LookUpController lookUpController;

    /**
     * Behavior subject that holds the latest built section list; the background build pushes into
     * it and the listener observation in attachListener reads from it, so the list reaches the
     * view even if it was built before observation began.
     */
    private final SCRATCHBehaviorSubject<List<CheckoutReviewSectionViewData>> contentReady = SCRATCHObservables.behaviorSubject();

    /**
     * Set by configure and pushed to the footer's listener when the footer attaches, so configure
     * needs to run before the footer listener attaches or the title is null.
     */
    private String buttonTitle;

    private final ShoppingCartFooterPresenter footerPresenter;

    /**
     * Set by configure; its initial cart is the baseline for the "important information changed"
     * check and is forwarded when navigating to online payment.
     */
    private CheckoutContext context;
    private final ErrorReportingService errorReportingService;
    private final AnalyticsService analyticsService;
    /**
     * Section view data filled by the set...ViewData builders; each is assigned only when its
     * condition holds and is never cleared, and buildSectionData drops the ones still null.
     */
    private CheckoutReviewShippingAddressViewData shippingAddressViewData;
    private CheckoutReviewPersonalInfoViewData personalInfoViewData;
    private CheckoutReviewStoreViewData storeViewData;
    private CheckoutReviewProductsViewData productsViewData;
    private CheckoutReviewTextOnlyViewData timeSlotViewData;
    private CheckoutReviewTextOnlyViewData paymentDetailsViewData;
    private CheckoutReviewTextOnlyViewData orderCommentViewData;
    private CheckoutReviewAirMilesViewData airMilesViewData;
    private CheckoutReviewPromoCodeViewData promoCodeViewData;

    public CheckoutReviewPresenterImpl(ShoppingCartFooterPresenter footerPresenter, CheckoutService checkoutService, LocalizedStringSource localizedStringSource, ShoppingCartService shoppingCartService, SCRATCHDispatchQueue backgroundQueue, SCRATCHDispatchQueue uiQueue, ApplicationContext applicationContext, LookUpController lookUpController, ErrorReportingService errorReportingService, AnalyticsService analyticsService) {
        // The UI queue goes to the base presenter and is used for all listener callbacks after
        // async work, while the background queue is kept separately for building sections.
        super(uiQueue);
        this.footerPresenter = footerPresenter;
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
        this.shoppingCartService = shoppingCartService;
        this.dispatchQueue = backgroundQueue;
        this.applicationContext = applicationContext;
        this.lookUpController = lookUpController;
        this.errorReportingService = errorReportingService;
        this.analyticsService = analyticsService;
        // Registers as the footer's parent so onChildPresenterAttachedListener is called when the
        // footer gets its listener.
        footerPresenter.registerParent(this);
    }

    @Override
    public void configure(final CheckoutContext context) {
        LocalizedString buttonString;
        // The button label depends on the payment mode of the initial cart, matching the branch
        // taken later in continueWithCurrentPaymentProvider.
        if (context.initialCart().isPaymentOnline()) {
            buttonString = LocalizedString.CHECKOUT_REVIEW_GOTO_ONLINE_PAYMENT;
        } else {
            buttonString = LocalizedString.CHECKOUT_REVIEW_PAY;
        }
        this.buttonTitle = localizedStringSource.get(buttonString);
        this.context = context;
    }

    @Override
    public void attachListener(@Nonnull final Listener listener) {
        super.attachListener(listener);

        // Shows loading right away; it is hidden only when the contentReady observer receives the
        // built sections.
        listener.setLoadingVisible(true, null);
        // Each source takes only its first value, so the combined observable below fires once all
        // four have emitted, giving a single build per attach.
        final SCRATCHObservable<SCRATCHPair<Cart, SCRATCHOptional<String>>> cartObservable = shoppingCartService.shoppingCart().first()
                .switchMap(fetchShippingAddressProvinceIfNeeded());

        final SCRATCHObservable<CallbackResultViewData<List<SubstitutionOptionViewData>>> substituationOptionObservable =
                lookUpController.getAvailableSubstitutionOptions().first();

        final SCRATCHObservable<StoreDetailOverture> favouriteStoreObservable = applicationContext.getFavouriteStore().first();

        // Maps the profile to an optional card number; a null or empty number becomes empty, so no
        // air miles section is built.
        final SCRATCHObservable<SCRATCHOptional<String>> airMilesObservable = applicationContext.getProfileObservable().first()
                .map(profile -> {
                    if (SCRATCHStringUtils.isNotEmpty(profile.getAirMilesCardNumber()))
                        return SCRATCHOptional.ofNullable(profile.getAirMilesCardNumber());
                    return SCRATCHOptional.empty();
                });

        // combineLatest waits for all four appended sources; values.from(...) later picks each
        // result by the observable instance used as its key.
        SCRATCHObservableCombineLatest.builder()
                .append(cartObservable)
                .append(substituationOptionObservable)
                .append(favouriteStoreObservable)
                .append(airMilesObservable)
                .buildEx()
                .observeOn(CheckoutReviewPresenterImpl.this.dispatchQueue)
                .subscribe(subscriptionManager, CheckoutReviewPresenterImpl.this, (values, mySelf) -> {
                    final SCRATCHPair<Cart, SCRATCHOptional<String>> cart = values.from(cartObservable);
                    final List<CheckoutReviewSectionViewData> data = mySelf.buildSectionData(cart.value0, cart.value1, values.from(favouriteStoreObservable), values.from(airMilesObservable), values.from(substituationOptionObservable));
                    mySelf.contentReady.notifyEvent(data);
                });

        // Observes the shared subject through the base presenter's safe observation, which passes
        // in the listener and this presenter on each event.
        safeObserve(contentReady, new SafeListenerCallbackWithWeakParent<List<CheckoutReviewSectionViewData>, CheckoutReviewPresenterImpl>() {
            @Override protected void onEvent(@Nonnull CheckoutReviewPresenter.Listener listener, @Nonnull List<CheckoutReviewSectionViewData> data, @Nonnull CheckoutReviewPresenterImpl mySelf) {
                listener.setLoadingVisible(false, null);
                listener.displaySectionViewDataList(data);
            }
        }, this);
    }

    @Override public void performFooterAction() {
        // Footer flow: track, show loading, refresh the cart, validate it against the initial
        // cart, then switch to the UI queue to continue; a rejected validation and a failed
        // refresh both end in notifyCheckoutError.
        analyticsService.trackCheckoutPlaceOrder();
        setLoadingVisible(true, null);
        shoppingCartService.refreshShoppingCart()
                .onSuccessReturn(validateNoCheckoutImportantInformationChanged())
                .observeOn(uiQueue)
                .onSuccess(continueWithCheckoutIfNoImportantInformationChanged())
                .onError(notifyCheckoutError());
    }

    /**
     * Hides loading first and lets the animation listener choose the error dialog by code once the
     * animation completes; nothing happens if the listener is already gone.
     */
    private SCRATCHConsumer<SCRATCHOperationError> notifyCheckoutError() {
        return error -> {
            final Listener listener = strongListener();
            if (listener != null) {
                listener.setLoadingVisible(false, new AnimateHideLoadingAndDisplayError(error, listener, this));
            }
        };
    }

    /**
     * Cart-level age verification takes priority; only carts without the requirement go straight
     * on to payment or completion.
     */
    private SCRATCHConsumer<Cart> continueWithCheckoutIfNoImportantInformationChanged() {
        return cart -> {
            if (cart.isAgeVerificationRequired()) {
                presentAgeVerificationDialog();
            } else {
                completeCheckoutOrNavigateToPayment();
            }
        };
    }

    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> validateNoCheckoutImportantInformationChanged() {
        return this::validateNoImportantInformationChanged;
    }

    /**
     * Compares the initial cart from configure with the refreshed cart. On a difference it rejects
     * with code 16034, which AnimateHideLoadingAndDisplayError turns into the "changed externally"
     * dialog. Otherwise it resolves with the first value of the shopping cart stream rather than
     * the refreshed cart passed in.
     */
    private SCRATCHPromise<Cart> validateNoImportantInformationChanged(final Cart cart) {
        if (CheckoutUtil.hasCheckoutImportantInformationChanged(context.initialCart(), cart)) {
            // 16034: checkout information changed since the review started
            return SCRATCHPromise.rejected(
                    new NativeCheckoutError(
                            16034,
                                    "Checkout information changed"));
        }
        return SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first());
    }

    @Override
    public void confirmedOverEighteen() {
        analyticsService.trackCheckoutEighteenDialogResponse(true);
        continueAfterAgeVerification();
    }

    /**
     * Closing this dialog exits checkout entirely instead of returning to the review, because the
     * reviewed data no longer matches the cart.
     */
    private void displayCheckoutInformationChangedErrorDialog(final Listener listener) {
        listener.displayCriticalErrorDialog(
            new ThemedPopupViewDataImpl.Builder()
                .image(LocalImageKey.CHECKOUT_PAYMENT_FATAL_ERROR)
                .title(localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_CHANGED_EXTERNALLY_TITLE))
                .content(localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_CHANGED_EXTERNALLY_MESSAGE))
                .primaryActionText(localizedStringSource.get(LocalizedString.CLOSE))
                .build(),
            new DialogListenerWithSingleAction<CheckoutReviewPresenterImpl>(this) {
                @Override
                public void onPrimaryAction(final @Nullable CheckoutReviewPresenterImpl presenter) {
                    listener.exitCheckout();
                }
            }
        );
    }

    private void presentAgeVerificationDialog() {
        SCRATCHLogger.i(TAG, "Display over 18 confirmation dialog");
        // Loading is hidden first; the dialog itself is shown in the animation listener's
        // onCompleted.
        setLoadingVisible(false, new AnimateHideLoadingAndDisplayAgeRestrictionDialog(this));
    }

    private void continueAfterAgeVerification() {
        // Refreshes the cart again before continuing, but unlike performFooterAction it does not
        // repeat the important-information validation or the age check.
        setLoadingVisible(true, null);
        shoppingCartService.refreshShoppingCart()
                .observeOn(uiQueue)
                .onSuccess(continueWithCurrentPaymentProvider())
                .onError(notifyCheckoutError());
    }

    /**
     * Null-safe wrapper: if the listener has been released, neither the loading state changes nor
     * the animation listener runs.
     */
    private void setLoadingVisible(final boolean loadingVisible, final @Nullable AnimationListener<CheckoutReviewPresenterImpl> animationListener) {
        final Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(loadingVisible, animationListener);
        }
    }

    /**
     * Reads the current cart once and moves to the UI queue before choosing the payment path.
     */
    private void completeCheckoutOrNavigateToPayment() {
        SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first())
            .observeOn(uiQueue)
            .onSuccess(continueWithCurrentPaymentProvider());
    }

    /**
     * Online payment hides loading and navigates in the animation callback, recording the online
     * payment step and checkout progress first; every other payment method completes the checkout
     * here.
     */
    private SCRATCHConsumer<Cart> continueWithCurrentPaymentProvider() {
        return cart -> {
            if (PaymentUtil.isPaymentOnline(cart.getPaymentMethod())) {
                analyticsService.trackCheckoutGoToOnlinePayment();
                analyticsService.trackCheckoutProgress(4, cart);
                setLoadingVisible(false, new AnimateHideLoadingAndNavigateToOnlinePayment(this));
            } else {
                completeCheckout();
            }
        };
    }

    private void completeCheckout() {
        SCRATCHLogger.i(TAG, "Complete the checkout, user is done reviewing");
        // The service call's result is delivered through safe observation, so a released listener
        // simply gets no callback.
        safeObserve(checkoutService.completeUponReceptionPaymentCheckout(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Order>, CheckoutReviewPresenterImpl>() {
            @Override protected void onEvent(@Nonnull final CheckoutReviewPresenter.Listener listener, @Nonnull final SCRATCHOperationResult<Order> result, @Nonnull final CheckoutReviewPresenterImpl mySelf) {
                // Loading is hidden before every outcome branch, so success, known errors and the
                // generic failure all leave the indicator off.
                listener.setLoadingVisible(false, null);

                if (result.isSuccess()) {
                    SCRATCHLogger.i(TAG, "Checkout completed!");
                    listener.navigateToCheckoutConfirmation(new OrderConfirmationViewDataImpl(result.getSuccessValue()));
                } else if (result.hasErrors()) {
                    // Only the first error is examined; for example, a result whose errors start
                    // with code 18002 shows the time slot expired dialog even if later errors
                    // differ.
                    final SCRATCHOperationError error = SCRATCHCollectionUtils.first(result.getErrors());
                    // 18002: the selected time slot has expired
                    if (error.getCode() == 18002) {
                        mySelf.displayTimeSlotExpiredDialog(listener);
                    } else {
                        listener.displayErrorMessage(error.getMessage());
                    }
                } else {
                    // Reached when the result is neither a success nor carries errors, so a
                    // generic localized message is shown.
                    listener.displayErrorMessage(mySelf.localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT));
                }
            }
        }, this);
    }

    @Override
    public void deniedOverEighteen() {
        analyticsService.trackCheckoutEighteenDialogResponse(false);

    }

    @Override
    public void onChildPresenterAttachedListener(final ChildPresenter presenter) {
        // Only the footer presenter gets the button title; other child presenters are ignored.
        if (presenter == footerPresenter) {
            footerPresenter.getListener().setButtonTitle(buttonTitle);
        }
    }

    /**
     * Runs every section builder, then lists the sections in fixed display order: shipping
     * address, personal info, store, time slot, payment, comment, air miles, promo code and
     * products. Sections still null are dropped. For example, a pickup cart with no coupon, note
     * or air miles number yields personal info, store, time slot, payment details and products, if
     * those were built.
     */
    private List<CheckoutReviewSectionViewData> buildSectionData(final Cart cart, final SCRATCHOptional<String> provinceNameOptional, final StoreDetailOverture storeDetailOverture, final SCRATCHOptional<String> airMilesNumberOptional,
                                                                 final CallbackResultViewData<List<SubstitutionOptionViewData>> substitutionOptionsResult) {
        // The shipping address section needs both a delivery fulfillment method and a resolved
        // province; pickup carts never get one.
        if (FulfillmentMethodUtils.isDelivery(cart.getFulfillmentMethod()) && provinceNameOptional.isPresent()) {
            setShippingAddressViewData(cart, provinceNameOptional.get());
        }
        // The store section is built unconditionally, so the store view data is always present in
        // the list.
        setStoreViewData(storeDetailOverture);
        setPersonalInfoViewData(cart);
        setPromoCodeViewData(cart);
        setProductViewDataList(cart, substitutionOptionsResult);
        setPaymentDetailsViewData(cart);
        setOrderCommentViewData(cart);
        setTimeSlotViewData(cart);
        setAirMilesNumberViewData(airMilesNumberOptional);

        return Stream.<CheckoutReviewSectionViewData>of(
                shippingAddressViewData,
                personalInfoViewData,
                storeViewData,
                timeSlotViewData,
                paymentDetailsViewData,
                orderCommentViewData,
                airMilesViewData,
                promoCodeViewData,
                productsViewData
                ).withoutNulls().toList();
    }

    /**
     * For a cart whose first shipment is a delivery with an address, looks up the province name
     * and pairs it with the cart; any other cart is paired with an empty optional at once, without
     * a lookup.
     */
    private SCRATCHFunction<Cart, SCRATCHObservable<SCRATCHPair<Cart, SCRATCHOptional<String>>>> fetchShippingAddressProvinceIfNeeded() {
        return cart -> {
            // Only the first shipment counts; an empty shipment list or a pickup first shipment
            // produces an empty optional.
            final Optional<Address> shippingAddressOptional = Stream.of(cart.shipments())
                    .findFirst()
                    .map(getShippingAddressIfDeliveryOrNull());

            if (shippingAddressOptional.isPresent()) {
                // The presence check uses the first shipment's address, but the province lookup
                // uses the cart's shipping address.
                return getProvinces(cart.getShippingAddress()).map(province -> new SCRATCHPair<>(cart, SCRATCHOptional.ofNullable(province)));
            }

            return SCRATCHObservables.just(new SCRATCHPair<>(cart, SCRATCHOptional.<String>empty()));
        };
    }

    /**
     * Returning null makes the surrounding Optional.map produce an empty optional for non-delivery
     * shipments.
     */
    private Function<Cart.Shipment, Address> getShippingAddressIfDeliveryOrNull() {
        return shipment -> {
            if (FulfillmentMethodUtils.isDelivery(shipment.fulfillmentMethod())) {
                return shipment.address();
            }
            return null;
        };
    }

    private void setProductViewDataList(Cart cart, CallbackResultViewData<List<SubstitutionOptionViewData>> result) {
        // On a failed substitution options lookup the product section is not rebuilt, so on a
        // first build it stays null and is left out; the failure is logged and reported instead.
        if (result.isSuccess()) {
            setProductViewDataList(cart, result.getResult());
        } else {
            SCRATCHLogger.e(TAG, "Cannot get available substitution options");
            recordDownloadFailed("Substitution options");
        }
    }

    private void setPaymentDetailsViewData(Cart cart) {
        // Only the first payment's method is shown; a cart with no payments gets no payment
        // details section.
        PaymentMethod paymentMethod = Stream.of(cart.payments()).findFirst().map(Cart.Payment::paymentMethod).orElse(null);
        if (paymentMethod != null) {
            String providerName = paymentMethod.paymentProviderName();
            String type = paymentMethod.type();
            paymentDetailsViewData = new CheckoutReviewPaymentDetailsViewDataImpl(providerName, type);
        }
    }

    private void setOrderCommentViewData(Cart cart) {
        final String orderNote = cart.orderNote();
        // The comment section appears only for a note that is not empty.
        if (SCRATCHStringUtils.isNotEmpty(orderNote)) {
            orderCommentViewData = new CheckoutReviewOrderCommentViewDataImpl(orderNote);
        }

    }

    private void setProductViewDataList(Cart cart, List<SubstitutionOptionViewData> substitutionOptions) {
        // The non-empty check is required because getSubstitutionOptionDisplayNameForValue falls
        // back to the first option, which would fail on an empty list.
        if (SCRATCHCollectionUtils.isNotEmpty(substitutionOptions)) {
            List<CheckoutReviewProductViewData> productViewDataList = new ArrayList<>();
            // Reuses the shopping list view data to turn the cart into items sorted A to Z, with
            // both extra list arguments empty.
            ShoppingListDetailViewData shoppingListViewData = new ShoppingListDetailViewDataImpl(cart, ShoppingListDetailViewData.SortField.AtoZ, new ArrayList<>(), new ArrayList<>());

            for (ShoppingListItemViewData itemViewData : shoppingListViewData.getShoppingListItems()) {
                // Non-product items are skipped, so the review lists only products, each cast to
                // the implementation type the product row needs.
                if (itemViewData.getType() == ShoppingListItemViewData.Type.product) {
                    ShoppingListItemProductViewDataImpl viewData = (ShoppingListItemProductViewDataImpl) itemViewData.getProductViewData();
                    addProductViewDataToList(viewData, substitutionOptions, productViewDataList);
                }
            }

            productsViewData = new CheckoutReviewProductsViewDataImpl(productViewDataList);
        }
    }

    private void addProductViewDataToList(ShoppingListItemProductViewDataImpl viewData, List<SubstitutionOptionViewData> substitutionOptions, List<CheckoutReviewProductViewData> productViewDataList) {
        String optionValueForProduct = getSubstitutionOptionDisplayNameForValue(viewData, substitutionOptions);
        productViewDataList.add(new CheckoutReviewProductViewDataImpl(viewData, optionValueForProduct));
    }

    /**
     * Returns the display name of the option whose value equals the product's substitution option.
     * For example, a product with option "A" and options [("A", "Allow"), ("B", "Block")] gives
     * "Allow". A blank or unmatched option falls back to the first option's display name.
     */
    private String getSubstitutionOptionDisplayNameForValue(ShoppingListItemProductViewData viewData, List<SubstitutionOptionViewData> substitutionOptions) {
        if (SCRATCHStringUtils.isNotEmpty(viewData.getSubstitutionOption())) {
            for (SubstitutionOptionViewData option : substitutionOptions) {
                if (viewData.getSubstitutionOption().equals(option.getValue())) {
                    return option.getDisplayName();
                }
            }
        }
        return substitutionOptions.get(0).getDisplayName();
    }

    private void setShippingAddressViewData(Cart cart, String province) {
        // Re-checks that the first shipment is a delivery and that a shipping address exists, so
        // an address section is never built with a null address.
        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments()) && FulfillmentMethodUtils.isDelivery(cart.shipments().get(0).fulfillmentMethod()) && cart.getShippingAddress() != null) {
            Address shippingAddress = cart.getShippingAddress();
            // The country label is fixed rather than read from the address.
            String country = "Canada";
            shippingAddressViewData = new CheckoutReviewShippingAddressViewDataImpl(shippingAddress, province, country);
        }
    }

    /**
     * Resolves the region name of the address from the first provinces lookup; a failed lookup or
     * an empty province list yields an empty string instead of an error.
     */
    private SCRATCHPromise<String> getProvinces(Address shippingAddress) {
        return SCRATCHPromise.fromSingle(lookUpController.getProvinces().first())
                .map((provincesViewData) -> {
                    if (provincesViewData.isSuccess() && !SCRATCHCollectionUtils.isNullOrEmpty(provincesViewData.getResult().getValues())) {
                        return AddressUtil.getRegionName(shippingAddress, provincesViewData.getResult());
                    }
                    return "";
                });
    }

    private void setPersonalInfoViewData(Cart cart) {
        // Personal info comes from the cart customer and is shown only when the first shipment is
        // a pickup.
        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())
                    && FulfillmentMethodUtils.isPickUp(cart.shipments().get(0).fulfillmentMethod())) {
            setPersonalInfoViewDataFromPickup(cart.customer());
        }
    }

    private void setPersonalInfoViewDataFromPickup(final @Nullable Cart.Customer customer) {
        if (customer != null) {
            // The fifth argument is passed as null; the localized string source lets the view data
            // build its own labels.
            this.personalInfoViewData = new CheckoutReviewPersonalInfoViewDataImpl(
                    customer.firstName(), customer.lastName(),
                    customer.email(), customer.phone(),
                    null, localizedStringSource
            );
        }
    }

    private void setStoreViewData(final StoreDetailOverture storeDetailOverture) {
        this.storeViewData = new CheckoutReviewStoreViewDataImpl(StoreUtil.makeStoreFromDetail(storeDetailOverture));
    }

    private void setTimeSlotViewData(Cart cart) {
        // The time slot is taken from the first shipment's scheduled begin and end dates, for
        // pickup and delivery alike.
        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())) {
            Cart.Shipment shipment = cart.shipments().get(0);
            FulfillmentMethod fulfillmentMethod = shipment.fulfillmentMethod();
            timeSlotViewData = new CheckoutReviewTimeSlotViewDataImpl(shipment.fulfillmentScheduledTimeBeginDate(), shipment.fulfillmentScheduledTimeEndDate(), fulfillmentMethod);
        }
    }

    private void setPromoCodeViewData(Cart cart) {
        // Only an active coupon, as selected by CartUtil, yields a promo code section.
        Cart.Coupon coupon = CartUtil.getActiveCoupon(cart);
        if (coupon != null) {
            promoCodeViewData = new CheckoutReviewPromoCodeViewDataImpl(coupon);
        }
    }

    private void setAirMilesNumberViewData(SCRATCHOptional<String> airMilesNumberOptional) {
        if (airMilesNumberOptional.isPresent()) {
            airMilesViewData = new CheckoutReviewAirMilesViewDataImpl(airMilesNumberOptional.get());
        }
    }

    /**
     * Shown when completion fails with the time slot expired code; the OK action leaves the user
     * on the review screen, since no listener is passed for it.
     */
    private void displayTimeSlotExpiredDialog(final CheckoutReviewPresenter.Listener listener) {
        listener.displayTimeSlotExpiredDialog(new ThemedPopupViewDataImpl.Builder()
                .image(LocalImageKey.CHECKOUT_TIMESLOT_EXPIRED)
                .title(localizedStringSource.get(LocalizedString.GENERIC_WARNING))
                .content(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_CHECKOUT_TIMESLOT_EXPIRED))
                .primaryActionText(localizedStringSource.get(LocalizedString.ACTION_OK)).build());
    }

    @Override
    @Nonnull
    public ShoppingCartFooterPresenter getShoppingCartFooterPresenter() {
        return footerPresenter;
    }

    @Override
    public void backPressed() {
        // Back navigation is only tracked here; the screen change itself is left to the listener
        // side.
        analyticsService.trackCheckoutGoBack(Screen.CheckoutReview);
    }

    /**
     * Reports the failure to the error reporting service under the "CheckoutReview" domain with
     * code 16020; for example, a failed options lookup produces the description "Download failed:
     * Substitution options".
     */
    private void recordDownloadFailed(final String informations) {
        final String description = "Download failed: " + informations;
        final SCRATCHError error = new SCRATCHError("CheckoutReview", 16020, description, null);
        errorReportingService.reportCheckoutReviewDownloadFailed(error);
    }

    @Override
    public void trackScreenView(@Nullable Object extra) {
        analyticsService.trackScreenView(Screen.CheckoutReview, null, extra);
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AnimateHideLoadingAndNavigateToOnlinePayment extends AnimationListener<CheckoutReviewPresenterImpl> {
        AnimateHideLoadingAndNavigateToOnlinePayment(CheckoutReviewPresenterImpl mySelf) {
            super(mySelf);
        }

        @Override public void onCompleted(final CheckoutReviewPresenterImpl mySelf) {
            // The listener is read again at completion time because it may have been released
            // during the animation.
            final Listener listener = mySelf.strongListener();
            if (listener != null) {
                listener.navigateToOnlinePayment(CheckoutContextImpl.builder()
                                .initialCart(mySelf.context.initialCart())
                                .build()
                );
            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AnimateHideLoadingAndDisplayAgeRestrictionDialog extends AnimationListener<CheckoutReviewPresenterImpl> {
        AnimateHideLoadingAndDisplayAgeRestrictionDialog(final CheckoutReviewPresenterImpl mySelf) {
            super(mySelf);
        }

        @Override
        public void onCompleted(final CheckoutReviewPresenterImpl mySelf) {
            final @Nullable Listener listener = mySelf.strongListener();
            if (listener != null) {
                final LocalizedStringSource localizedStringSource = mySelf.localizedStringSource;
                listener.displayAgeRestrictionDialog(mySelf,
                        new ThemedPopupViewDataImpl.Builder()
                                .title(localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_AGE_RESTRICTION_TITLE))
                                .content(localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_AGE_RESTRICTION_TEXT))
                                .image(LocalImageKey.CHECKOUT_REVIEW_AGE_RESTRICTION)
                                .primaryActionText(localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_AGE_RESTRICTION_AGREE))
                                .secondaryActionText(localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_AGE_RESTRICTION_DISAGREE))
                                .build())
                ;
            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AnimateHideLoadingAndDisplayError extends AnimationListener<CheckoutReviewPresenterImpl> {

        private final SCRATCHOperationError error;
        private final Listener listener;

        AnimateHideLoadingAndDisplayError(final SCRATCHOperationError error, final Listener listener, final CheckoutReviewPresenterImpl mySelf) {
            super(mySelf);
            this.error = error;
            this.listener = listener;
        }

        @Override
        public void onCompleted(final CheckoutReviewPresenterImpl mySelf) {
            // Code 16034 is the rejection made in validateNoImportantInformationChanged and leads
            // to the dialog that exits checkout; any other error, including refresh failures,
            // shows the generic completion error message.
            if (error.getCode() == 16034) {
                mySelf.displayCheckoutInformationChangedErrorDialog(listener);
            } else {
                listener.displayErrorMessage(mySelf.localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT));
            }
        }
    }
}
