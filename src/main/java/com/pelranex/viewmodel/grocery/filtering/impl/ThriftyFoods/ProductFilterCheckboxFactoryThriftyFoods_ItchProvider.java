/*
 * Itch provider that makes a new ProductFilterCheckboxFactoryThriftyFoods on each get. It takes
 * the authentication service and the string source from its scope with empty qualifiers, in
 * constructor order.
 */
package com.pelranex.viewmodel.grocery.filtering.impl.ThriftyFoods;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.AuthenticationServiceIGA;

@SuppressWarnings("unused")
public final class ProductFilterCheckboxFactoryThriftyFoods_ItchProvider extends ItchNewInstanceProvider<ProductFilterCheckboxFactoryThriftyFoods> {
  @Override
  public ProductFilterCheckboxFactoryThriftyFoods get() {
    return new ProductFilterCheckboxFactoryThriftyFoods(scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
