/*
 * Builds a new RecipeControllerSafeway on each get call, resolving its Safeway recipe HTTP
 * operation factory and its string source from the scope by type, with no qualifier annotations.
 */
package com.pelranex.controller.impl.safeway;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.RecipeHttpOperationFactorySafeway;

public final class RecipeControllerSafeway_ItchProvider extends ItchNewInstanceProvider<RecipeControllerSafeway> {
  @Override
  public RecipeControllerSafeway get() {
    // The arguments follow the constructor's order: the factory first, then the string source.
    return new RecipeControllerSafeway(scope.<RecipeHttpOperationFactorySafeway>get(ItchType.of(RecipeHttpOperationFactorySafeway.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()),
            scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.<com.dralanor.itch.core.type.ItchQualifier.Annotation>empty()));

  }
}
