/*
 * Creates a new NotificationsControllerPelranex on each call to get, with the notifications
 * service resolved from the scope by type with no qualifier.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.NotificationsService;

public final class NotificationsControllerPelranex_ItchProvider extends ItchNewInstanceProvider<NotificationsControllerPelranex> {
  @Override
  public NotificationsControllerPelranex get() {
    return new NotificationsControllerPelranex(scope.get(ItchType.of(NotificationsService.class), ItchQualifierValues.empty()));
  }
}
