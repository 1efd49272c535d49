/*
 * Builds a new FlyerPreferredStoreProviderPelranex on each get call, resolving its UserService
 * from the scope by type with no qualifier annotations.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.pelranex.UserService;

public final class FlyerPreferredStoreProviderPelranex_ItchProvider extends ItchNewInstanceProvider<FlyerPreferredStoreProviderPelranex> {
  @Override
  public FlyerPreferredStoreProviderPelranex get() {
    // The scope must contain a UserService, since this is the provider's only constructor
    // dependency.
    return new FlyerPreferredStoreProviderPelranex(scope.<UserService>get(ItchType.of(UserService.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()));

  }
}
