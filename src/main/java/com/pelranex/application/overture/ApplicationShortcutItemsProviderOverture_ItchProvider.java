package com.pelranex.application.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

/**
 * Builds a new ApplicationShortcutItemsProviderOverture on every get(), with its constructor
 * arguments resolved from the scope in their order, unqualified.
 */
public final class ApplicationShortcutItemsProviderOverture_ItchProvider extends ItchNewInstanceProvider<ApplicationShortcutItemsProviderOverture> {
    @Override
    public ApplicationShortcutItemsProviderOverture get() {
        return new ApplicationShortcutItemsProviderOverture(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty())
        );
    }
}
