/*
 * Fills a SortDialogFragment by handing it entirely to the scope's DialogFragmentViewModel
 * injector.
 */
package com.pelranex.search;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.util.DialogFragmentViewModel;

public final class SortDialogFragment_ItchInjector extends ItchInjector<SortDialogFragment> {
  public SortDialogFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  public void inject(SortDialogFragment instance) {
    scope.getInjector(DialogFragmentViewModel.class).inject(instance);
  }
}
