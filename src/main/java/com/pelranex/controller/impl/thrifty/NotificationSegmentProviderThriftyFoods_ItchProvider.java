/*
 * Creates a new NotificationSegmentProviderThriftyFoods on each get(). It resolves the three
 * dependencies from scope by type, with empty qualifier values, in constructor parameter order.
 */
package com.pelranex.controller.impl.thrifty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.iga.ApplicationContext;

public final class NotificationSegmentProviderThriftyFoods_ItchProvider extends ItchNewInstanceProvider<NotificationSegmentProviderThriftyFoods> {
  @Override
  public NotificationSegmentProviderThriftyFoods get() {
    // The provider sits in the same package, which lets it reach the package-private constructor.
    return new NotificationSegmentProviderThriftyFoods(
    scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty())
    );
  }
}
