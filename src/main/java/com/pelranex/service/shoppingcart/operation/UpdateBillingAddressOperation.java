/*
 * Updates the billing address on the cart's payment by composing an UpdateCartPaymentOperation.
 * After setCart, internalRun fails with error 2002 when the cart has no payment. Otherwise it
 * reuses the payment method of the cart's first payment, gives the new address, that method and
 * the same cart to the inner operation, and adopts the inner operation's result as its own.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateBillingAddressOperation extends ComposableOperation<Cart> implements CartSerialOperation {

    private static final String TAG = UpdateBillingAddressOperation.class.getName();


    @Nullable
    private Cart cart;

    private final Address billingAddress;

    private final ItchPropertyResolver propertyResolver;

    private final ShoppingCartHttpOperationFactory cartHttpOperationFactory;

    private final CartScopeProvider scopeProvider;

    public UpdateBillingAddressOperation(Address billingAddress, ItchPropertyResolver propertyResolver, ShoppingCartHttpOperationFactory cartHttpOperationFactory, CartScopeProvider scopeProvider) {
        this.billingAddress = billingAddress;
        this.propertyResolver = propertyResolver;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.scopeProvider = scopeProvider;
    }

    @Override
    protected void internalRun() {
        // Logged before the cart check, so this line also runs when the operation then throws for
        // a missing cart.
        SCRATCHLogger.d(TAG, "Updating billing address with " + billingAddress.name()+ "...");

        final Cart cart = this.cart;

        if (cart==null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        // Without a payment there is no payment method to carry over, so the operation fails early
        // and returns instead of creating the inner operation.
        if ( ! cart.hasPayment()) {
            dispatchOperationResultWithError(new SCRATCHError(2002, "Shopping cart doesn't contain any payment"));
            return;
        }

        // Only the first payment is used; any further payments are not read.
        final PaymentMethod paymentMethod = this.cart.payments().get(0).paymentMethod();

        // Update the payment to include a copy of the Billing Address.
        final UpdateCartPaymentOperation updateCartPaymentOperation = new UpdateCartPaymentOperation(billingAddress, paymentMethod, propertyResolver, cartHttpOperationFactory, scopeProvider);
        // Passes this operation's cart on to the inner operation before composing it.
        updateCartPaymentOperation.setCart(this.cart);

        dispatchComposedOperationResult(updateCartPaymentOperation);
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }

}
