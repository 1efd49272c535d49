/*
 * Itch provider that builds a fresh AuthenticationInfoProviderImpl each time get is called, with
 * no dependencies.
 */
package com.pelranex.context;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class AuthenticationInfoProviderImpl_ItchProvider extends ItchNewInstanceProvider<AuthenticationInfoProviderImpl> {
    @Override
    public AuthenticationInfoProviderImpl get() {
        return new AuthenticationInfoProviderImpl();
    }
}
