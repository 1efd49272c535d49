/*
 * Injects a MyOfferCardIconTemplate10ViewDataImpl by handing it to the scope's injector for
 * MyOfferCardIconViewData, so it receives only what that base type's injector supplies and nothing
 * specific to the subclass.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;

public final class MyOfferCardIconTemplate10ViewDataImpl_ItchInjector extends ItchInjector<MyOfferCardIconTemplate10ViewDataImpl> {
    public MyOfferCardIconTemplate10ViewDataImpl_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(MyOfferCardIconTemplate10ViewDataImpl myOfferCardIconTemplate10ViewDataImpl) {
        scope.getInjector(MyOfferCardIconViewData.class).inject(myOfferCardIconTemplate10ViewDataImpl);
    }
}
