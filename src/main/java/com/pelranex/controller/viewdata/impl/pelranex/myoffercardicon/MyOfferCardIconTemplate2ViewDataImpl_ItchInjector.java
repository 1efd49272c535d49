/*
 * Injects a MyOfferCardIconTemplate2ViewDataImpl by passing it to the scope's
 * MyOfferCardIconViewData injector, so only the fields that base type's injector handles are
 * filled, with nothing subclass-specific.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;

public final class MyOfferCardIconTemplate2ViewDataImpl_ItchInjector extends ItchInjector<MyOfferCardIconTemplate2ViewDataImpl> {
    public MyOfferCardIconTemplate2ViewDataImpl_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(MyOfferCardIconTemplate2ViewDataImpl myOfferCardIconTemplate2ViewDataImpl) {
        scope.getInjector(MyOfferCardIconViewData.class).inject(myOfferCardIconTemplate2ViewDataImpl);
    }
}
