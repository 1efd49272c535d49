/*
 * Itch provider that builds a new ApplicationShortcutItemsProviderPelranex on each get(),
 * resolving its two dependencies from the inherited scope.
 */
package com.pelranex.application.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

public final class ApplicationShortcutItemsProviderPelranex_ItchProvider extends ItchNewInstanceProvider<ApplicationShortcutItemsProviderPelranex> {
  @Override
  public ApplicationShortcutItemsProviderPelranex get() {
    // Both lookups pass empty qualifiers; Bootstrap.init registers LocalizedStringSource and
    // LanguageService with no qualifier.
    return new ApplicationShortcutItemsProviderPelranex(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()));
  }
}
