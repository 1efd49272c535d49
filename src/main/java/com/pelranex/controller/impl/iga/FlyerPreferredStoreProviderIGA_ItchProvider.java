/*
 * Creates a new FlyerPreferredStoreProviderIGA on every get() call. It passes in the
 * ApplicationContext that the inherited scope binds by type with empty qualifiers.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;

public final class FlyerPreferredStoreProviderIGA_ItchProvider
        extends ItchNewInstanceProvider<FlyerPreferredStoreProviderIGA> {
    @Override
    public FlyerPreferredStoreProviderIGA get() {
        return new FlyerPreferredStoreProviderIGA(
                this.scope.get(ItchType.of(ApplicationContext.class),
                        ItchQualifierValues.empty())
        );
    }
}
