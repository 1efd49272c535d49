package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class WebBrowserActivity_ItchInjector extends ItchInjector<WebBrowserActivity> {
    public WebBrowserActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(WebBrowserActivity target) {
        // No fields of its own: the inherited ones come from the BaseActivity injector.
        ItchInjector<BaseActivity> itchInjector;
        itchInjector = scope.getInjector(BaseActivity.class);
        itchInjector.inject(target);
    }
}
