/*
 * Fills a SearchProductFragment's product controller and localized string source from the given
 * scope, looking each up by type with no qualifier. It then passes the same fragment to the
 * scope's BaseFragment injector, so fields inherited from the base class are filled too.
 */
package com.pelranex.searchproducts;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseFragment;
import com.pelranex.controller.ProductController;

public final class SearchProductFragment_ItchInjector extends ItchInjector<SearchProductFragment> {
  public SearchProductFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(SearchProductFragment injectable) {
    injectable.productController = scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty());
    injectable.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    scope.getInjector(BaseFragment.class).inject(injectable);
  }
}
