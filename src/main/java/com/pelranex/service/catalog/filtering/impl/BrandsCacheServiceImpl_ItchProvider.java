/*
 * Creates a new `BrandsCacheServiceImpl` on each `get` call, so every instance starts with an
 * empty brand list.
 */
package com.pelranex.service.catalog.filtering.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class BrandsCacheServiceImpl_ItchProvider extends ItchNewInstanceProvider<BrandsCacheServiceImpl> {

    @Override
    public BrandsCacheServiceImpl get() {
        return new BrandsCacheServiceImpl();
    }
}
