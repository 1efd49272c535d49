/*
 * Creates a SubscriptionProviderThrifty each time get() is called, taking both constructor
 * dependencies from the provider's scope.
 */
package com.pelranex.context.thrifty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;

public final class SubscriptionProviderThrifty_ItchProvider extends ItchNewInstanceProvider<SubscriptionProviderThrifty> {
  @Override public SubscriptionProviderThrifty get() {
    // Looks up each dependency by its type with empty qualifier values, passing them in
    // constructor order: context first, then string source.
    return new SubscriptionProviderThrifty(scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
