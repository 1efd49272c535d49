package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.pelranex.RecipeHttpOperationFactoryPelranex;

/**
 * Resolves the Pelranex recipe operation factory and the string source from the scope, unqualified,
 * for each new controller.
 */
public final class RecipeControllerPelranex_ItchProvider extends ItchNewInstanceProvider<RecipeControllerPelranex> {
  @Override
  public RecipeControllerPelranex get() {
    return new RecipeControllerPelranex(scope.get(ItchType.of(RecipeHttpOperationFactoryPelranex.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
