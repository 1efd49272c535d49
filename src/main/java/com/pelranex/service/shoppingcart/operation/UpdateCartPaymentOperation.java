/*
 * Sends the chosen payment method and billing address to the shopping-cart HTTP API for the cart's
 * first payment. As a CartSerialOperation, it needs setCart to be called before it runs.
 * internalRun then either dispatches the factory's update-payment HTTP operation as its composed
 * result or fails with error 2002 when the cart has no payment. The request also carries the
 * resolved culture name and the cart total.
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
import com.pelranex.model.carts.UpdateCartPaymentRequestImpl;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartPaymentOperation extends ComposableOperation<Cart> implements CartSerialOperation {

    private static final String TAG = UpdateCartPaymentOperation.class.getName();

    @Nullable
    private final Address billingAddress;
    private final PaymentMethod paymentMethod;
    private final ItchPropertyResolver propertyResolver;
    private final ShoppingCartHttpOperationFactory cartHttpOperationFactory;
    private final CartScopeProvider scopeProvider;
    /**
     * It is supplied through setCart rather than the constructor and stays null until then.
     */
    @Nullable
    private Cart cart;

    public UpdateCartPaymentOperation(@Nullable Address billingAddress,
                                      PaymentMethod paymentMethod,
                                      ItchPropertyResolver propertyResolver,
                                      ShoppingCartHttpOperationFactory cartHttpOperationFactory,
                                      CartScopeProvider scopeProvider) {
        this.billingAddress = billingAddress;
        this.paymentMethod = paymentMethod;
        this.propertyResolver = propertyResolver;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.scopeProvider = scopeProvider;
    }

    @Override
    protected void internalRun() {
        if (cart == null) {
            // Running without a cart is a usage error, so this throws instead of dispatching an
            // error result.
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        SCRATCHLogger.d(TAG, "Updating payment method with " + paymentMethod.paymentProviderName() + ", " + paymentMethod.type());

        if (cart.hasPayment()) {
            UpdateCartPaymentRequestImpl request = new UpdateCartPaymentRequestImpl();

            // The culture name comes from resolving the "{cultureName}" property placeholder when
            // the operation runs.
            request.setCultureName(propertyResolver.resolve("{cultureName}"));
            // A null billing address is accepted, because AddressUtil makes a null-safe copy
            // without the address id.
            request.setBillingAddress(AddressUtil.getNullSafeAddressCopyWithoutId(billingAddress));
            request.setPaymentProviderName(paymentMethod.paymentProviderName());
            request.setPaymentMethodId(paymentMethod.id());
            request.setCartTotal(cart.total());

            String scope = scopeProvider.getShoppingCartScope();
            String customerId = cart.customerId();
            String cartName = cart.name();
            // hasPayment was checked above, and the update targets only payments().get(0).
            String paymentId = cart.payments().get(0).id();

            dispatchComposedOperationResult(cartHttpOperationFactory.updatePayment(scope, customerId, cartName, paymentId, request));
        } else {
            dispatchOperationResultWithError(new SCRATCHError(2002, "Shopping cart doesn't contain any payment"));
        }
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
