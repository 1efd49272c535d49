package com.pelranex.viewmodel.home.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new instance on every get(); the component factory then initializes it.
 */
public final class FeaturedContentViewModelImpl_ItchProvider extends ItchNewInstanceProvider<FeaturedContentViewModelImpl> {
    @Override
    public FeaturedContentViewModelImpl get() {
        return new FeaturedContentViewModelImpl();
    }
}
