/*
 * Creates a new RecipeControllerThriftyFoods on each get(). It resolves the recipe operation
 * factory and the string source from scope by type, with empty qualifiers.
 */
package com.pelranex.controller.impl.thrifty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.RecipeHttpOperationFactoryIGA;

public final class RecipeControllerThriftyFoods_ItchProvider extends ItchNewInstanceProvider<RecipeControllerThriftyFoods> {
  @Override
  public RecipeControllerThriftyFoods get() {
    // Same package as the controller, so it can reach the package-private constructor.
    return new RecipeControllerThriftyFoods(
    scope.get(ItchType.of(RecipeHttpOperationFactoryIGA.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
    );
  }
}
