package com.pelranex.service;

/**
 * Gives the scope that shopping carts and shopping lists are fetched and saved in.
 */
public interface CartScopeProvider {
    String getShoppingCartScope();

    String getShoppingListScope();
}
