/*
 * Injects a CatalogSubcategoryFragment. It sets its stringSource from the scope, then passes the
 * target to the BaseViewModelFragment injector so the inherited fields are filled too.
 */
package com.pelranex.catalog;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;

public final class CatalogSubcategoryFragment_ItchInjector extends ItchInjector<CatalogSubcategoryFragment> {
  public CatalogSubcategoryFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(CatalogSubcategoryFragment target) {
    // The lookup uses empty qualifiers, so only an unqualified LocalizedStringSource binding is
    // found. It runs before the base-class injection.
    target.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    scope.getInjector(BaseViewModelFragment.class).inject(target);
  }
}
