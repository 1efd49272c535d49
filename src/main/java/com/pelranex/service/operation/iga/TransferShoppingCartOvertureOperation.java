/*
 * Transfers the default cart from one store number to another by running the transfer HTTP
 * operation. It then applies the customer of the cart set beforehand to the cart the transfer
 * returns, using UpdateCustomerDetailsOperation. setCart must be called before start, or start
 * throws IllegalStateException. The promise chain's outcome is forwarded as this operation's
 * result, and a transfer failure is replaced with a SCRATCHError coded 2000.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.operation.UpdateCustomerDetailsOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class TransferShoppingCartOvertureOperation extends SCRATCHShallowOperation<Cart>
    implements CartSerialOperation {

    private static final String TAG = TransferShoppingCartOvertureOperation.class.getName();

    private final String fromStoreNumber;
    private final String toStoreNumber;
    /**
     * Supplies the HTTP operation that performs the transfer between the two store numbers.
     */
    private final ShoppingCartOperationFactory shoppingCartOperationFactory;

    /**
     * Null until setCart is called through the CartSerialOperation contract; start requires it.
     */
    @Nullable
    private Cart cart;

    public TransferShoppingCartOvertureOperation(String fromStoreNumber, String toStoreNumber,
                                                 ShoppingCartOperationFactory shoppingCartOperationFactory) {
        this.fromStoreNumber = fromStoreNumber;
        this.toStoreNumber = toStoreNumber;
        this.shoppingCartOperationFactory = shoppingCartOperationFactory;
    }

    @Override
    public void start() {
        // Fails fast, because the customer to restore is read from this cart.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        SCRATCHLogger.d(TAG, "Transferring default cart from store " + fromStoreNumber + " to store " + toStoreNumber + "...");
        // The previous customer is read from the cart when start runs, before the transfer. The
        // transfer's resulting cart then goes to setCustomerDetail, and the final promise settles
        // this operation through the same subscriptionManager.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(
                SCRATCHPromiseHelpers.startOperationAndGetPromise(shoppingCartOperationFactory.makeTransferShoppingCartHttpOperation(fromStoreNumber, toStoreNumber), subscriptionManager)
                    .thenReturn(setCustomerDetail(cart.customer()), handleErrors()),
                this, subscriptionManager);
    }

    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Cart>> handleErrors() {
        return new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(SCRATCHOperationError e) {
                // The original error is dropped: callers always see code 2000 and this fixed
                // message, whatever went wrong in the transfer.
                return SCRATCHPromise.rejected(new SCRATCHError(2000, "Failed to transfer the cart"));
            }
        };
    }

    /**
     * The customer may be null, and it is passed to UpdateCustomerDetailsOperation as it is.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> setCustomerDetail(@Nullable final Cart.Customer previousCustomer) {
        return new SCRATCHFunction<Cart, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(Cart cart) {
                // The cart returned by the transfer is handed to the update step with setCart, the
                // same contract this class implements, before that step is started.
                CartSerialOperation operation = new UpdateCustomerDetailsOperation(previousCustomer);
                operation.setCart(cart);
                // The update step joins this operation's subscriptionManager, and its promise
                // becomes the chain's final value.
                return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation, subscriptionManager);
            }
        };
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
