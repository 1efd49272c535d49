/*
 * Creates a new RecipeNutritionalFactsSummaryViewModelImpl on each get call. Its
 * LocalizedStringSource and ViewModelsFactory are resolved from the Itch scope with empty
 * qualifiers, and the arguments are passed in constructor order.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;

public final class RecipeNutritionalFactsSummaryViewModelImpl_ItchProvider extends ItchNewInstanceProvider<com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModelImpl> {


  @Override
  public com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModelImpl get() {
    return new com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()));
  }

}
