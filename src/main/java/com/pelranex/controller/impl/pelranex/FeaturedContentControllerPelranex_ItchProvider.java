/*
 * Builds a new FeaturedContentControllerPelranex on each get call. Its HTTP operation factory,
 * user service and string source are each resolved from the scope by type, with no qualifier
 * annotations, and passed in constructor order.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.pelranex.FeaturedContentHttpOperationFactoryPelranex;
import com.pelranex.context.pelranex.UserService;

public final class FeaturedContentControllerPelranex_ItchProvider extends ItchNewInstanceProvider<FeaturedContentControllerPelranex> {
  @Override
  public FeaturedContentControllerPelranex get() {
    // Each scope lookup requests the exact class that the constructor parameter declares, so the
    // Pelranex-specific factory type must be available in the scope.
    return new FeaturedContentControllerPelranex(scope.<FeaturedContentHttpOperationFactoryPelranex>get(ItchType.of(FeaturedContentHttpOperationFactoryPelranex.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()),
                                         scope.<UserService>get(ItchType.of(UserService.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()),
            scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()));

  }
}
