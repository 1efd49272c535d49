/*
 * Creates a new MoreViewModelImpl for the Itch scope, resolving the section provider, string
 * source and view model factory from the scope with empty qualifiers, in the order the constructor
 * takes them.
 */
package com.pelranex.viewmodel.more;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;

public final class MoreViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MoreViewModelImpl> {
  @Override
  public MoreViewModelImpl get() {
    return new MoreViewModelImpl(scope.<MoreSectionProvider>get(ItchType.of(MoreSectionProvider.class), ItchQualifierValues.empty()), scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.<ViewModelsFactory>get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()));
  }
}
