package com.pelranex.viewmodel.home.cells;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.util.stamps.StampsActionFactory;

/**
 * Returns a new instance on every get(), taking the StampsActionFactory from the scope with no
 * qualifier.
 */
public final class StampsBannerViewModelImpl_ItchProvider extends ItchNewInstanceProvider<StampsBannerViewModelImpl> {
    @Override
    public StampsBannerViewModelImpl get() {
        return new StampsBannerViewModelImpl(scope.get(ItchType.of(StampsActionFactory.class), ItchQualifierValues.empty()));
    }
}
