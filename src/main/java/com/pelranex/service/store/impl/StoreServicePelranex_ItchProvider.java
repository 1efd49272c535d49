package com.pelranex.service.store.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Builds a fresh StoreServicePelranex on every get call; no instance is shared between callers.
 */
public final class StoreServicePelranex_ItchProvider extends ItchNewInstanceProvider<StoreServicePelranex> {

    @Override
    public StoreServicePelranex get() {
        return new StoreServicePelranex();
    }

}
