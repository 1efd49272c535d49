/*
 * Fills the applicationContext field of an existing Configuration with the ApplicationContext held
 * by the scope under the empty qualifier set; inject only assigns the field and creates nothing.
 */
package com.pelranex.config;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;

/**
 * Sets the fields of Configuration from the scope, unqualified.
 */
public final class Configuration_ItchInjector extends ItchInjector<Configuration> {
    public Configuration_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(Configuration target) {
        target.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
    }
}
