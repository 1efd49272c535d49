/*
 * Gives the scopes for the shopping cart and shopping list by resolving the "{storeScope}" and
 * "{saleScope}" property placeholders through the injected resolver on every call.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.pelranex.service.CartScopeProvider;

public class CartScopeProviderImpl implements CartScopeProvider {

	private ItchPropertyResolver propertyResolver;

	CartScopeProviderImpl(ItchPropertyResolver propertyResolver) {
		this.propertyResolver = propertyResolver;
	}

	@Override
	public String getShoppingCartScope() {
		return propertyResolver.resolve("{storeScope}");
	}

	@Override
	public String getShoppingListScope() {
		return propertyResolver.resolve("{saleScope}");
	}
}
