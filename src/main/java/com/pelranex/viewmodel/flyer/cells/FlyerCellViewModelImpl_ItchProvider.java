/*
 * Gives the injection scope a fresh FlyerCellViewModelImpl, built with the no-argument
 * constructor, on every get call.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class FlyerCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<FlyerCellViewModelImpl> {

    @Override
    public FlyerCellViewModelImpl get() {
        return new FlyerCellViewModelImpl();
    }
}
