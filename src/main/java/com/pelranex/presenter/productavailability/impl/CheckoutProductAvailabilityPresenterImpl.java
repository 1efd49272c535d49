/*
 * Child presenter that shows the current listener how the availability of cart products changed.
 * On attach it forgets any previously sent view data, shows placeholders, and then observes the
 * shopping cart. For each cart emission it asks the checkout service for availability changes and
 * bundles them with the cart's item count and total. The result is sent only when it is not equal
 * to the last view data sent. currentViewData is the state shared by the attach, placeholder and
 * update steps.
 */
package com.pelranex.presenter.productavailability.impl;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityViewData;
import com.pelranex.presenter.productavailability.viewdata.impl.CheckoutProductsAvailabilityViewDataImpl;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutProductAvailabilityPresenterImpl extends ChildPresenterImpl<CheckoutProductAvailabilityPresenter.Listener, CheckoutProductAvailabilityPresenter.Parent> implements CheckoutProductAvailabilityPresenter {

    private final CheckoutService checkoutService;
    private final ShoppingCartService shoppingCartService;
    /**
     * The last view data sent to the current listener, or null when nothing has been sent since
     * the last attach.
     */
    @Nullable
    private CheckoutProductsAvailabilityViewData currentViewData;

    public CheckoutProductAvailabilityPresenterImpl(
            CheckoutService checkoutService,
            ShoppingCartService shoppingCartService,
            SCRATCHDispatchQueue mainDispatchQueue
    ) {
        super(mainDispatchQueue);
        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);

        // Cleared on every attach so a new listener always gets placeholders and then the first
        // cart result. It gets that result even if the result equals what an earlier listener
        // received.
        currentViewData = null;
        // The listener was just attached and currentViewData was just cleared, so placeholders are
        // shown here.
        displayPlaceholdersIfNeeded();

        // Every cart emission for this listener goes through updateProductAvailabilityIfNeeded.
        safeObserve(shoppingCartService.shoppingCart(), new SafeListenerCallbackWithWeakParent<Cart, CheckoutProductAvailabilityPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart cart, @Nonnull CheckoutProductAvailabilityPresenterImpl checkoutProductAvailabilityPresenter) {
                checkoutProductAvailabilityPresenter.updateProductAvailabilityIfNeeded(cart, listener);
            }
        }, this);
    }

    private void updateProductAvailabilityIfNeeded(Cart cart, Listener listener) {
        // Availability changes are recomputed from the checkout service for each emitted cart.
        CartProductsAvailabilityChanges cartProductsAvailabilityChanges = checkoutService.getProductsAvailabilityChanges(cart);

        double cartTotal = cart.total();
        int cartItemCount = cart.itemCount();
        CheckoutProductsAvailabilityViewDataImpl newViewData = new CheckoutProductsAvailabilityViewDataImpl(cartItemCount, cartTotal, cartProductsAvailabilityChanges);

        // View data equal to the last one sent to the current listener is not sent again.
        if (currentViewData == null || !currentViewData.equals(newViewData)) {
            currentViewData = newViewData;
            listener.displayProductsAvailabilityChanges(currentViewData);
        }
    }

    private void displayPlaceholdersIfNeeded() {
        Listener listener = strongListener();
        // Placeholders appear only while no view data has been sent and a listener is still
        // present.
        if (currentViewData == null && listener != null) listener.showPlaceholders();
    }
}
