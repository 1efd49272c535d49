/*
 * Injects a CatalogFragment by handing it to the injector registered for BaseViewModelFragment in
 * the same scope. It sets no fields of its own.
 */
package com.pelranex.catalog;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseViewModelFragment;

public final class CatalogFragment_ItchInjector extends ItchInjector<CatalogFragment> {
  public CatalogFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(CatalogFragment target) {
    scope.getInjector(BaseViewModelFragment.class).inject(target);
  }
}
