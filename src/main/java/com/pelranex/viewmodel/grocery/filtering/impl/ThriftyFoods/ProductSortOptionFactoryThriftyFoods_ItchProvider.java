/*
 * Itch provider that makes a new ProductSortOptionFactoryThriftyFoods on each get. It takes the
 * string source from its scope with empty qualifiers.
 */
package com.pelranex.viewmodel.grocery.filtering.impl.ThriftyFoods;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

@SuppressWarnings("unused")
public final class ProductSortOptionFactoryThriftyFoods_ItchProvider extends ItchNewInstanceProvider<ProductSortOptionFactoryThriftyFoods> {
  @Override
  public ProductSortOptionFactoryThriftyFoods get() {
    return new ProductSortOptionFactoryThriftyFoods(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
