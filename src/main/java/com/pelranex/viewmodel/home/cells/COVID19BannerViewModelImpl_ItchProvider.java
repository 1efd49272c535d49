/*
 * Builds the COVID-19 banner page through its no-argument constructor, which already sets the
 * picture, hidden labels and identifier.
 */
package com.pelranex.viewmodel.home.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new instance on every get().
 */
public final class COVID19BannerViewModelImpl_ItchProvider extends ItchNewInstanceProvider<COVID19BannerViewModelImpl> {
    @Override
    public COVID19BannerViewModelImpl get() {
        return new COVID19BannerViewModelImpl();
    }
}
