/*
 * Supplies a FlyerViewDataFactoryPelranex through the ItchNewInstanceProvider base, building a new
 * instance on every get() call.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class FlyerViewDataFactoryPelranex_ItchProvider extends ItchNewInstanceProvider<FlyerViewDataFactoryPelranex>
{
    @Override
    public FlyerViewDataFactoryPelranex get()
    {
        return new FlyerViewDataFactoryPelranex();
    }
}
