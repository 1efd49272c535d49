/*
 * Builds a fresh SubscriptionProviderIGA on each get. The ApplicationContext and
 * LocalizedStringSource are pulled from the Itch scope with empty qualifiers, so every request
 * gets a new instance that shares those two dependencies.
 */
package com.pelranex.context.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class SubscriptionProviderIGA_ItchProvider extends ItchNewInstanceProvider<SubscriptionProviderIGA> {
    @Override
    public SubscriptionProviderIGA get() {
        return new SubscriptionProviderIGA(scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
