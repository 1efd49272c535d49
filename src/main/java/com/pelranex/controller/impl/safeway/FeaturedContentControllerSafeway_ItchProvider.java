/*
 * Builds a new FeaturedContentControllerSafeway on each get call. Its HTTP operation factory, user
 * service and string source are each resolved from the scope by type, with no qualifier
 * annotations, and passed in constructor order.
 */
package com.pelranex.controller.impl.safeway;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.safeway.FeaturedContentHttpOperationFactorySafeway;
import com.pelranex.context.pelranex.UserService;

public final class FeaturedContentControllerSafeway_ItchProvider extends ItchNewInstanceProvider<FeaturedContentControllerSafeway> {
  @Override
  public FeaturedContentControllerSafeway get() {
    // The first lookup requests the Safeway factory class itself, so that type, not a general
    // factory, must be available in the scope.
    return new FeaturedContentControllerSafeway(scope.<FeaturedContentHttpOperationFactorySafeway>get(ItchType.of(FeaturedContentHttpOperationFactorySafeway.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()),
                                         scope.<UserService>get(ItchType.of(UserService.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()),
            scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()));

  }
}
