/*
 * Builds a payment request for the cart handed in through setCart, then passes the createPayment
 * HTTP operation to dispatchComposedOperationResult. setCart must run before internalRun, because
 * the request reads the cart's total, scope ID, customer ID and name. The billing address may be
 * null. The other fields and parameters are non-null under the class's
 * FieldsAndParametersAreNonnullByDefault annotation.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.UpdateCartPaymentRequestImpl;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CreatePaymentOvertureOperation extends ComposableOperation<Cart> implements CartSerialOperation {
    private static final String TAG = CreatePaymentOvertureOperation.class.getName();

    /**
     * Not final and not set in the constructor: it stays null until setCart is called.
     */
    private Cart cart;
    @Nullable
    private final Address billingAddress;
    private final PaymentMethod paymentMethod;
    private final ApplicationContext applicationContext;
    private final ShoppingCartHttpOperationFactory cartHttpOperationFactory;

    public CreatePaymentOvertureOperation(@Nullable Address billingAddress,
                                         PaymentMethod paymentMethod,
                                         ApplicationContext applicationContext,
                                         ShoppingCartHttpOperationFactory cartHttpOperationFactory) {
        this.billingAddress = billingAddress;
        this.paymentMethod = paymentMethod;
        this.applicationContext = applicationContext;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    /**
     * Builds the request from the cart and the constructor arguments, logs what was sent, and
     * hands the HTTP operation to the composition.
     */
    @Override
    protected void internalRun() {
        SCRATCHLogger.d(TAG, "Creating payment...");
        // The possibly null billing address goes through AddressUtil's null-safe copy without ID.
        // The culture comes from the application language, and cartTotal comes from the cart set
        // earlier.
        UpdateCartPaymentRequestImpl paramsSave = UpdateCartPaymentRequestImpl.builder()
                .billingAddress(AddressUtil.getNullSafeAddressCopyWithoutId(billingAddress))
                .paymentMethodId(paymentMethod.id())
                .paymentProviderName(paymentMethod.paymentProviderName())
                .cultureName(CultureHelper.languageToCulture(applicationContext.getLanguage()))
                .cartTotal(cart.total())
                .build();

        // Logging only; the request above is already built either way.
        if (billingAddress != null) {
            SCRATCHLogger.d(TAG, "Billing address: " + billingAddress);
        } else {
            SCRATCHLogger.d(TAG, "No billing address");
        }
        SCRATCHLogger.d(TAG, "Payment method: " + paymentMethod);
        // The cart's scope ID, customer ID and name identify the cart the payment is attached to.
        dispatchComposedOperationResult(cartHttpOperationFactory.createPayment(cart.scopeId(), cart.customerId(), cart.name(), paramsSave));
    }

    /**
     * Stores the cart for internalRun; each call replaces the previous cart.
     */
    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
