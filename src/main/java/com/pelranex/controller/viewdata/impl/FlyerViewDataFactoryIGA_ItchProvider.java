package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Builds a new FlyerViewDataFactoryIGA on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class FlyerViewDataFactoryIGA_ItchProvider extends ItchNewInstanceProvider<FlyerViewDataFactoryIGA> {
    @Override
    public FlyerViewDataFactoryIGA get() {
        return new FlyerViewDataFactoryIGA();
    }
}
