/*
 * Itch provider that builds a new NotificationsServiceThriftyFoods on every get call, pulling its
 * three collaborators from the scope by type with empty qualifiers. The argument order matches the
 * constructor: Firebase service, key-value storage, application context.
 */
package com.pelranex.service;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.iga.ApplicationContext;

public final class NotificationsServiceThriftyFoods_ItchProvider extends ItchNewInstanceProvider<NotificationsServiceThriftyFoods> {
  @Override
  public NotificationsServiceThriftyFoods get() {
    return
    new NotificationsServiceThriftyFoods(
    scope.get(ItchType.of(FirebaseNotificationService.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
  }
}
