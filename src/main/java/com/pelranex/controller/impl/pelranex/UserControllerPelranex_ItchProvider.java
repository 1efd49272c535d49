package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.service.AnalyticUserProperties;
import com.pelranex.service.MyOffersService;

/**
 * Builds a new UserControllerPelranex on every get(). Each dependency is resolved from the scope by
 * type with empty qualifier values, in constructor parameter order.
 */
public final class UserControllerPelranex_ItchProvider extends ItchNewInstanceProvider<UserControllerPelranex> {
  @Override
  public UserControllerPelranex get() {
    return new UserControllerPelranex(
    scope.get(ItchType.of(UserService.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(MyOffersService.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(AnalyticUserProperties.class), ItchQualifierValues.empty())
    );
  }
}
