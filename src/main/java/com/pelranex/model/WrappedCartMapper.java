/*
 * Maps an HTTP response whose JSON body wraps a cart under the key "cart" into a Cart. It returns
 * null when there is no body or that key is absent.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;

public class WrappedCartMapper implements SCRATCHHttpResponseMapper<Cart> {
    @Override
    public Cart mapObject(final SCRATCHHttpResponse source) {
        SCRATCHJsonRootNode root = source.getJsonBody();
        if (root != null) {
            CartMapper mapper = new CartMapper();
            SCRATCHJsonNode wrappedCart = root.getObject().getJsonNode("cart");
            if (wrappedCart != null) {
                // The nested node is turned back into text and parsed as a new root node, because
                // CartMapper.mapObject takes a root node.
                SCRATCHJsonRootNode cartRoot = new MinimalJsonRootNode(wrappedCart.toString());
                return mapper.mapObject(cartRoot);
            }
        }

        return null;
    }
}
