/*
 * Fills the languageService field of a PlaceholderShoppingList from the injection scope, looking
 * it up by the LanguageService type with an empty qualifier. The field is package-private, so this
 * same-package class assigns it directly.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

public final class PlaceholderShoppingList_ItchInjector extends ItchInjector<PlaceholderShoppingList> {
    public PlaceholderShoppingList_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PlaceholderShoppingList instance) {
        instance.languageService = scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty());
    }
}
