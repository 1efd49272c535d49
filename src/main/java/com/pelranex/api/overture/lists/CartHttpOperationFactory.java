/*
 * Declares the cart calls: fetch one cart in full, create or update a cart, list carts for a
 * request, delete a cart, and add a product. Each method returns an HTTP operation typed by its
 * expected result, Void for deletion.
 */
package com.pelranex.api.overture.lists;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.AddProductToCartRequest;
import com.pelranex.model.Cart;
import com.pelranex.model.GetCartCompleteResponse;
import com.pelranex.model.GetCartsRequest;

import java.util.List;

public interface CartHttpOperationFactory {
    SCRATCHHttpOperation<GetCartCompleteResponse> getCartComplete(String cartId);

    SCRATCHHttpOperation<Cart> createOrUpdateCart(
            String cartId,
            String scope,
            Cart cart);

    SCRATCHHttpOperation<List<Cart>> getCarts(
            GetCartsRequest body);

    SCRATCHHttpOperation<Void> deleteCart(String cartId);

    SCRATCHHttpOperation<Cart> addProductToCart(
            String cartId,
            String scope,
            AddProductToCartRequest body);
}
