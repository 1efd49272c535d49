/*
 * Adds a payment token to the current cart through an HTTP call and turns the reply into this
 * operation's result. The caller must hand in the cart with setCart before the operation runs.
 * internalRun then builds the request from that cart, the token, the single-use flag and a culture
 * derived from the current language, creates the HTTP operation through the factory with the
 * cart's scope id, and starts it. The nested consumer receives the finish event and maps it to
 * success, to the returned errors, or to a fixed fallback error.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.payment.online.AddPaymentTokenRequestImpl;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.errormapper.PaysafePaymentErrorMappingStrategy;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.LanguageProvider;
import com.pelranex.model.Cart;
import com.pelranex.service.operation.Operation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.Util;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AddPaymentTokenOvertureOperation extends Operation<Cart> implements CartSerialOperation {

    private static final String TAG = AddPaymentTokenOvertureOperation.class.getName();

    /**
     * Stays null until setCart is called, and internalRun refuses to start without it.
     */
    @Nullable
    private Cart cart;

    private final String token;

    /**
     * Passed as the request's single-use flag, so true sends the token as a single-use token.
     */
    private final boolean isNewCard;

    private final LanguageProvider languageProvider;

    private final ShoppingCartHttpOperationFactory cartHttpOperationFactory;

    public AddPaymentTokenOvertureOperation(String token, boolean isNewCard, LanguageProvider languageProvider, ShoppingCartHttpOperationFactory cartHttpOperationFactory) {
        this.token = token;
        this.isNewCard = isNewCard;
        this.languageProvider = languageProvider;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    protected void internalRun() {

        // Without a cart the request would have no cart name or customer id, so starting early is
        // treated as a programming error and throws.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        String cultureCode = CultureHelper.languageToCulture(languageProvider.getLanguage());

        AddPaymentTokenRequestImpl addPaymentTokenRequest = new AddPaymentTokenRequestImpl();
        addPaymentTokenRequest.setCartName(cart.name());
        addPaymentTokenRequest.setCultureName(cultureCode);
        addPaymentTokenRequest.setCustomerId(cart.customerId());
        addPaymentTokenRequest.setIsSingleUseToken(isNewCard);
        addPaymentTokenRequest.setToken(token);

        SCRATCHLogger.d(TAG, "Adding payment token");
        SCRATCHLogger.d(TAG, "Customer id: " + cart.customerId());
        SCRATCHLogger.d(TAG, "Is single use token: " + Util.yesOrNo(isNewCard));
        SCRATCHLogger.d(TAG, "Culture: " + cultureCode);

        SCRATCHHttpOperation<Cart> addPaymentTokenOperation = cartHttpOperationFactory.addPaymentToken(cart.scopeId(), addPaymentTokenRequest);
        // Attaches the Paysafe error mapping strategy to the HTTP operation, so its failures go
        // through that mapping before the consumer sees them.
        addPaymentTokenOperation.setErrorMappingStrategy(new PaysafePaymentErrorMappingStrategy());
        // The listener is registered before start() is called and is tied to subscriptionManager;
        // this operation is passed as the second argument for the consumer to dispatch on.
        addPaymentTokenOperation.didFinishEvent().subscribe(subscriptionManager, this, new AddPaymentTokenResultConsumer());
        addPaymentTokenOperation.start();
    }

    /**
     * Declared static so it keeps no implicit reference to an operation instance; the target
     * operation arrives as the second accept argument instead.
     */
    private static class AddPaymentTokenResultConsumer implements SCRATCHConsumer2<SCRATCHOperationResult<Cart>, AddPaymentTokenOvertureOperation> {

        @Override
        public void accept(SCRATCHOperationResult<Cart> cartResult, AddPaymentTokenOvertureOperation addPaymentTokenOptympusOperation) {
            if (cartResult.isSuccess()) {
                addPaymentTokenOptympusOperation.dispatchSuccess(cartResult.getSuccessValue());
            } else if (cartResult.hasErrors()) {
                addPaymentTokenOptympusOperation.dispatchOperationResultWithErrors(cartResult.getErrors());
            } else {
                // Reached when the result is neither a success nor carries errors. The result is
                // logged, and a fixed error with code 2001 is dispatched so callers still receive
                // a failure.
                HttpHelper.printErrors(TAG, cartResult);

                addPaymentTokenOptympusOperation.dispatchOperationResultWithError(new SCRATCHError(2001, "Failed to add payment token to cart"));
            }
        }
    }

    @Override
    public void setCart(Cart shoppingCart) {
        this.cart = shoppingCart;
    }
}
