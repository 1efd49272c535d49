/*
 * Injects a CreateAccountActivity by passing it to the scope's injector for
 * BaseMultiScreenActivity; it sets no fields of its own, so every dependency it gets comes from
 * that parent injector.
 */
package com.pelranex.account;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class CreateAccountActivity_ItchInjector extends ItchInjector<CreateAccountActivity> {
    public CreateAccountActivity_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(CreateAccountActivity value) {
        scope.getInjector(BaseMultiScreenActivity.class).inject(value);
    }
}
