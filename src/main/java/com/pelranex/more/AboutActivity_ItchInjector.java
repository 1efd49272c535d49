/*
 * Injects an AboutActivity by running the scope's injector for BaseMultiScreenActivity on it,
 * since AboutActivity adds no injected fields of its own.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class AboutActivity_ItchInjector extends ItchInjector<AboutActivity> {
    public AboutActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AboutActivity target) {
        ItchInjector<BaseMultiScreenActivity> itchInjector;
        itchInjector = scope.getInjector(BaseMultiScreenActivity.class);
        itchInjector.inject(target);
    }
}
