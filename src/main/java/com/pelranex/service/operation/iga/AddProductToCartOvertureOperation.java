/*
 * Sends one add-product request for a named list and finishes with the result of that request.
 * start waits for the first value of the list from shoppingListService, then builds an
 * AddProductToCartRequestImpl from the product id, quantity, a culture derived from the current
 * language, the list name and the shopping-list scope id. It runs the HTTP operation that
 * CartOperationFactoryIGA creates for that request and dispatches its result unchanged. The child
 * operation and its subscription are added to subscriptionManager.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.LanguageProvider;
import com.pelranex.model.AddProductToCartRequestImpl;
import com.pelranex.model.Cart;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;

import javax.annotation.Nonnull;

/**
 * Produces the Cart returned by the add request. Success and failure both pass through
 * dispatchResult without change.
 */
public class AddProductToCartOvertureOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = AddProductToCartOvertureOperation.class.getName();

    private final String cartName;
    /**
     * Only the id of the product is sent. Other line item details are not part of this request.
     */
    private final String productId;
    private final int quantity;
    private final LanguageProvider languageProvider;
    private final CartOperationFactoryIGA cartOperationFactory;
    private final CartScopeProvider scopeProvider;
    private final ShoppingListService shoppingListService;

    public AddProductToCartOvertureOperation(String cartName, String productId, int quantity, LanguageProvider languageProvider, CartOperationFactoryIGA cartOperationFactory, CartScopeProvider scopeProvider,
                                             ShoppingListService shoppingListService) {
        this.cartName = cartName;
        this.productId = productId;
        this.quantity = quantity;
        this.languageProvider = languageProvider;
        this.cartOperationFactory = cartOperationFactory;
        this.scopeProvider = scopeProvider;
        this.shoppingListService = shoppingListService;
    }

    @Override
    public void start() {
        // Only the first emitted list is taken. The request is built after it arrives, so it is
        // not sent before the list is available.
        subscriptionManager.add(shoppingListService.shoppingList(cartName)
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, AddProductToCartOvertureOperation>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull AddProductToCartOvertureOperation parent) {
                        parent.addProductToCart(cart);
                    }
                }));
    }

    /**
     * The request fields are filled from the operation's fields and current providers, not from
     * the cart argument.
     */
    private void addProductToCart(Cart cart) {
        AddProductToCartRequestImpl addProductToCartRequest = new AddProductToCartRequestImpl();
        addProductToCartRequest.setProductId(productId);
        addProductToCartRequest.setQuantity(quantity);
        // The culture is computed from the language at the moment the request is built, so a
        // language change before this point is reflected.
        addProductToCartRequest.setCultureName(CultureHelper.languageToCulture(languageProvider.getLanguage()));
        addProductToCartRequest.setCartName(cartName);
        // Asks for custom product attributes to be included in the returned cart.
        addProductToCartRequest.setIncludeCustomProductAttributes(true);
        SCRATCHLogger.d(TAG, "Adding product id" + productId + " to cart " + cartName + " with a quantity of " + quantity);
        // The same scope id goes both into the request body and into the factory call that builds
        // the HTTP operation.
        String scopeId = scopeProvider.getShoppingListScope();
        addProductToCartRequest.setScopeId(scopeId);
        SCRATCHHttpOperation<Cart> addProductToCartOperation = cartOperationFactory.addProductToCart(cartName, scopeId, addProductToCartRequest);
        subscriptionManager.add(addProductToCartOperation);
        // Subscribes before start so that a result emitted during start is still received.
        subscriptionManager.add(
                addProductToCartOperation.didFinishEvent().first()
                        .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, AddProductToCartOvertureOperation>(this) {
                            @Override
                            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, @Nonnull AddProductToCartOvertureOperation parent) {
                                parent.dispatchResult(cartSCRATCHOperationResult);
                            }
                        }));
        addProductToCartOperation.start();
    }
}
