/*
 * Injector for AboutActivityDelegate whose inject does nothing, so it sets no fields and calls no
 * parent injector.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class AboutActivityDelegate_ItchInjector extends ItchInjector<AboutActivityDelegate> {
    public AboutActivityDelegate_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AboutActivityDelegate target) {
    }
}
