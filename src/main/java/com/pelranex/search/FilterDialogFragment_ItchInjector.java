/*
 * Fills the fragment's stringSource with the LocalizedStringSource from the scope, looked up with
 * no qualifier, and then hands the same fragment to the injector for DialogFragmentViewModel so
 * that those fields are filled as well.
 */
package com.pelranex.search;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.util.DialogFragmentViewModel;

public final class FilterDialogFragment_ItchInjector extends ItchInjector<FilterDialogFragment> {

  public FilterDialogFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(FilterDialogFragment target) {
    target.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.<LocalizedStringSource>empty());
    scope.<DialogFragmentViewModel>getInjector(DialogFragmentViewModel.class).inject(target);
  }
}
