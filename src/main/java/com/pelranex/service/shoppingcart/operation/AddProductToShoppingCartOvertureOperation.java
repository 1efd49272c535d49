/*
 * Adds a quantity of one product to the current cart by building an add-product request and
 * handing the resulting HTTP operation to the composable base, whose result becomes this
 * operation's result. setCart must be called before the operation runs. The cart supplies only its
 * name, while the scope id comes from the scope provider at run time and the culture from the
 * current language.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.LanguageProvider;
import com.pelranex.model.AddProductToCartRequestImpl;
import com.pelranex.model.Cart;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AddProductToShoppingCartOvertureOperation extends ComposableOperation<Cart> implements CartSerialOperation {

    private static final String TAG = AddProductToShoppingCartOvertureOperation.class.getName();

    /**
     * Null until setCart is called; internalRun throws IllegalStateException if it is still null.
     */
    @Nullable
    private Cart cart;

    private final String productId;

    /**
     * Sent as given, with no range check here, so zero or negative values reach the request
     * unchanged.
     */
    private final int quantity;

    private final LanguageProvider languageProvider;

    private final CartScopeProvider scopeProvider;

    private final CartHttpOperationFactory cartHttpOperationFactory;

    public AddProductToShoppingCartOvertureOperation(String productId, int quantity, LanguageProvider languageProvider, CartScopeProvider scopeProvider,
                                                    CartHttpOperationFactory cartHttpOperationFactory) {
        this.productId = productId;
        this.quantity = quantity;
        this.languageProvider = languageProvider;
        this.scopeProvider = scopeProvider;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    protected void internalRun() {

        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        AddProductToCartRequestImpl addProductToCartRequest = new AddProductToCartRequestImpl();

        String cartName = cart.name();

        addProductToCartRequest.setProductId(productId);
        addProductToCartRequest.setQuantity(quantity);
        addProductToCartRequest.setCultureName(CultureHelper.languageToCulture(languageProvider.getLanguage()));
        addProductToCartRequest.setCartName(cartName);
        // The request always asks for custom product attributes.
        addProductToCartRequest.setIncludeCustomProductAttributes(true);

        SCRATCHLogger.d(TAG, "Adding product id" + productId  + " to shopping cart with a quantity of "  + quantity);

        // The scope is read when the operation runs, not when it is built, so a scope change
        // between construction and run is picked up.
        String scopeId = scopeProvider.getShoppingCartScope();
        addProductToCartRequest.setScopeId(scopeId);

        // The cart name and scope id go into the request body and are also passed as separate
        // factory arguments.
        dispatchComposedOperationResult(cartHttpOperationFactory.addProductToCart(cartName, scopeId, addProductToCartRequest));

    }

    @Override
    public void setCart(Cart shoppingCart) {
        this.cart = shoppingCart;
    }
}
