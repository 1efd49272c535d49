package com.pelranex.model;

/**
 * Where the app stands with the backend: no token yet, an anonymous (guest) token, or a signed-in
 * customer.
 */
public enum AuthenticationState {
    not_authentified,
    authentified,
    logged_in
}
