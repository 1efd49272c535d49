package com.pelranex.util;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

/**
 * SpinnerInteractionListener has no injected fields: injecting it leaves it unchanged.
 */
public final class SpinnerInteractionListener_ItchInjector extends ItchInjector<SpinnerInteractionListener> {
    public SpinnerInteractionListener_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(SpinnerInteractionListener target) {
    }
}
