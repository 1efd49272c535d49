/*
 * Itch provider that makes a new ProductSortOptionFactoryIGA on each get. It takes the string
 * source from its scope with empty qualifiers.
 */
package com.pelranex.viewmodel.grocery.filtering.impl.IGA;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

@SuppressWarnings("unused")
public final class ProductSortOptionFactoryIGA_ItchProvider extends ItchNewInstanceProvider<ProductSortOptionFactoryIGA> {
  @Override
  public ProductSortOptionFactoryIGA get() {
    return new ProductSortOptionFactoryIGA(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
