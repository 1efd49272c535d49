/*
 * Injects a MoreActivity by running the scope's injector for BaseActivity on it, since
 * MoreActivity has no injected fields of its own here.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class MoreActivity_ItchInjector extends ItchInjector<MoreActivity> {
    public MoreActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MoreActivity target) {
        ItchInjector<BaseActivity> itchInjector;
        itchInjector = scope.getInjector(BaseActivity.class);
        itchInjector.inject(target);
    }
}
