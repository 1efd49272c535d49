/*
 * Creates a new NotificationsControllerThriftyFoods on each get(). It resolves the four
 * dependencies from scope by type, with empty qualifier values, in constructor parameter order.
 */
package com.pelranex.controller.impl.thrifty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.NotificationSegmentProvider;
import com.pelranex.service.NotificationsService;

public final class NotificationsControllerThriftyFoods_ItchProvider extends ItchNewInstanceProvider<NotificationsControllerThriftyFoods> {
  @Override
  public NotificationsControllerThriftyFoods get() {
    // Works only from this package, because the constructor is package-private. The argument order
    // must match the constructor.
    return new NotificationsControllerThriftyFoods(
    scope.get(ItchType.of(NotificationsService.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(NotificationSegmentProvider.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty())
    );
  }
}
