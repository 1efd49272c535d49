/*
 * Sets no fields itself; inject passes the candidate to the scope's injector for
 * BaseViewModelFragment and does nothing else.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class GridViewModelFragment_ItchInjector extends ItchInjector<GridViewModelFragment> {

  public GridViewModelFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(GridViewModelFragment candidate) {
    scope.getInjector(BaseViewModelFragment.class).inject(candidate);
  }
}
