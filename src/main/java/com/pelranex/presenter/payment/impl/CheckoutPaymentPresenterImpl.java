/*
 * Drives the checkout payment screen and coordinates its child presenters for the footer,
 * disclaimer, payment methods and payment types. The constructor stores services and children and
 * registers itself as parent of the footer and disclaimer. Attaching a listener subscribes it to
 * the checkout service's payment-loading and payment-method-visibility streams. The
 * areModalitiesAccepted flag is flipped from the disclaimer side and gates the footer action. When
 * the flag is set, the footer action shows loading, reads the current cart once, hides loading and
 * then opens checkout review. Analytics are recorded for the footer action, checkout progress,
 * back press and screen view.
 */
package com.pelranex.presenter.payment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.payment.CheckoutPaymentPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.presenter.review.CheckoutContextImpl;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts as parent for the footer and disclaimer child presenters. This is why it handles their
 * listener-attached callbacks and the footer and disclaimer actions below.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentPresenterImpl extends PresenterImpl<CheckoutPaymentPresenter.Listener> implements CheckoutPaymentPresenter, ShoppingCartFooterPresenter.Parent, CheckoutPaymentDisclaimerPresenter.Parent {
    private static final String TAG = CheckoutPaymentPresenterImpl.class.getName();

    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;
    private final ShoppingCartFooterPresenter footerPresenter;
    private final CheckoutPaymentDisclaimerPresenter checkoutPaymentDisclaimerPresenter;
    private final CheckoutPaymentMethodsPresenter paymentMethodsPresenter;
    private final CheckoutPaymentTypesPresenter paymentTypesPresenter;
    private final ShoppingCartService shoppingCartService;
    private final AnalyticsService analyticsService;
    /**
     * Starts false and is changed only by onModalitiesAcceptanceToggled. It is read when the
     * disclaimer view attaches and on every footer action. Nothing here resets it when a new
     * listener attaches.
     */
    private boolean areModalitiesAccepted = false;

    CheckoutPaymentPresenterImpl(
            CheckoutService checkoutService,
            LocalizedStringSource localizedStringSource,
            ShoppingCartFooterPresenter shoppingCartFooterPresenter,
            CheckoutPaymentDisclaimerPresenter checkoutPaymentDisclaimerPresenter,
            CheckoutPaymentMethodsPresenter paymentMethodsPresenter,
            CheckoutPaymentTypesPresenter paymentTypesPresenter,
            ShoppingCartService shoppingCartService,
            AnalyticsService analyticsService,
            SCRATCHDispatchQueue mainDispatchQueue
    ) {
        // Hands the main dispatch queue to the base presenter, which the safeObserve subscriptions
        // below use.
        super(mainDispatchQueue);
        // set services
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
        // set child presenters
        this.footerPresenter = shoppingCartFooterPresenter;
        this.checkoutPaymentDisclaimerPresenter = checkoutPaymentDisclaimerPresenter;
        this.paymentMethodsPresenter = paymentMethodsPresenter;
        this.paymentTypesPresenter = paymentTypesPresenter;
        this.shoppingCartService = shoppingCartService;
        this.analyticsService = analyticsService;
        // register parents to child presenters
        this.footerPresenter.registerParent(this);
        this.checkoutPaymentDisclaimerPresenter.registerParent(this);
    }

    @Override
    public void onChildPresenterAttachedListener(ChildPresenter childPresenter) {
        // Children are told apart by reference. Any other child, such as the payment methods or
        // types presenter, is left untouched here.
        if (childPresenter == footerPresenter) {
            footerPresenter.getListener().setButtonTitle(localizedStringSource.get(LocalizedString.CHECKOUT_GO_TO_REVIEW));
        } else if (childPresenter == checkoutPaymentDisclaimerPresenter) {
            // Pushes the flag kept here onto a newly attached disclaimer view. A re-shown checkbox
            // therefore matches the remembered acceptance instead of its own default.
            checkoutPaymentDisclaimerPresenter.getListener().setModalitiesChecked(areModalitiesAccepted);
        }
    }

    @Override
    public void attachListener(Listener listener) {
        // The base class attaches the listener first, so the callbacks of the two subscriptions
        // below have a listener to deliver to.
        super.attachListener(listener);
        subscribeToPaymentLoading();
        subscribeToPaymentVisibility();
    }

    private void subscribeToPaymentLoading() {
        SCRATCHLogger.d(TAG, "Subscribing to payment loading");
        this.safeObserve(checkoutService.isPaymentLoading(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutPaymentPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Boolean isLoading, @Nonnull CheckoutPaymentPresenterImpl checkoutPaymentPresenter) {
                // A null animation listener means nothing is chained after the loading indicator
                // changes.
                listener.setLoadingVisible(isLoading, null);
            }
        }, this);
    }

    private void subscribeToPaymentVisibility() {
        SCRATCHLogger.d(TAG, "Subscribing to payment visibility");
        // Each emitted Boolean shows or hides the payment method section as it arrives.
        this.safeObserve(checkoutService.getPaymentMethodVisibility(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutPaymentPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Boolean paymentMethodVisibility, @Nonnull CheckoutPaymentPresenterImpl checkoutPaymentPresenter) {
                listener.setPaymentMethodSectionVisible(paymentMethodVisibility);
            }
        }, this);
    }

    @Nonnull
    @Override
    public ShoppingCartFooterPresenter getShoppingCartFooterPresenter() {
        return footerPresenter;
    }

    @Override
    public void performFooterAction() {
        // Tracked before the acceptance check, so taps made without accepting the disclaimer are
        // counted as well.
        analyticsService.trackCheckoutGoToReview();
        SCRATCHLogger.d(TAG, "Footer action triggered from Payment screen");
        // May be null once the view has gone; each use below is guarded.
        Listener listener = strongListener();
        // Refuses to continue until the disclaimer is accepted and shows a localized error
        // instead.
        if (!areModalitiesAccepted) {
            if (listener != null) {
                listener.displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_NOT_ACCEPTED_ERROR));
            }
        } else {
            if (listener != null) {
                listener.setLoadingVisible(true, null);
            }
            // first() takes only the cart's current value rather than keeping a subscription. Each
            // accepted tap therefore leads to at most one navigateToReview call. The loading
            // indicator shown just above stays up until that call hides it.
            SCRATCHPromise
                    .fromSingle(shoppingCartService.shoppingCart().first())
                    .onSuccess(cart -> CheckoutPaymentPresenterImpl.this.navigateToReview(cart));
        }
    }

    private void navigateToReview(Cart cart) {
        // Reports step 3 of checkout progress together with the cart that was read.
        analyticsService.trackCheckoutProgress(3, cart);
        Listener listener = strongListener();
        if (listener != null) {
            // Navigation runs in the hide animation's onCompleted, so the review screen opens only
            // after loading is hidden. With no listener, neither the hiding nor the navigation
            // happens.
            listener.setLoadingVisible(false, new AnimationListener<CheckoutPaymentPresenterImpl>(this) {
                @Override
                public void onCompleted(CheckoutPaymentPresenterImpl checkoutPaymentPresenter) {
                    // The review context is seeded with the cart obtained from the shopping cart
                    // service.
                    listener.navigateToCheckoutReview(CheckoutContextImpl.builder().initialCart(cart).build());
                }
            });
        }
    }

    @Nonnull
    @Override
    public CheckoutPaymentDisclaimerPresenter getCheckoutPaymentDisclaimerPresenter() {
        return checkoutPaymentDisclaimerPresenter;
    }

    @Nonnull
    @Override
    public CheckoutPaymentMethodsPresenter getPaymentMethodsPresenter() {
        return paymentMethodsPresenter;
    }

    @Override
    public void backPressed() {
        // Only records analytics for leaving the payment screen.
        analyticsService.trackCheckoutGoBack(Screen.CheckoutPayment);
    }

    @Nonnull
    @Override
    public CheckoutPaymentTypesPresenter getPaymentTypesPresenter() {
        return paymentTypesPresenter;
    }

    @Override
    public void onModalitiesAcceptanceToggled() {
        // Each call inverts the flag. For example, the first toggle gives true and a second toggle
        // gives false again.
        areModalitiesAccepted = !areModalitiesAccepted;
        // The disclaimer's listener is used without a null check, unlike this presenter's own
        // listener below.
        checkoutPaymentDisclaimerPresenter.getListener().setModalitiesChecked(areModalitiesAccepted);
        Listener listener = strongListener();
        if(listener != null) {
            // The same flag also shows or hides the accepted-modalities section of the payment
            // screen.
            listener.setModalitiesCheckedSectionVisible(areModalitiesAccepted);
        }
    }

    @Override
    public void trackScreenView(@Nullable Object context) {
        // Passes null as the second argument, along with the caller's optional context.
        analyticsService.trackScreenView(Screen.CheckoutPayment, null, context);
    }
}
