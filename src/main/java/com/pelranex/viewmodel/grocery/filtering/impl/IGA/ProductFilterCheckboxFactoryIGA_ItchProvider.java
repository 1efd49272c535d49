/*
 * Itch provider that makes a new ProductFilterCheckboxFactoryIGA on each get. It takes the
 * authentication service and the string source from its scope with empty qualifiers and passes
 * them in constructor order.
 */
package com.pelranex.viewmodel.grocery.filtering.impl.IGA;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.AuthenticationServiceIGA;

@SuppressWarnings("unused")
public final class ProductFilterCheckboxFactoryIGA_ItchProvider extends ItchNewInstanceProvider<ProductFilterCheckboxFactoryIGA> {
  @Override
  public ProductFilterCheckboxFactoryIGA get() {
    return new ProductFilterCheckboxFactoryIGA(scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
