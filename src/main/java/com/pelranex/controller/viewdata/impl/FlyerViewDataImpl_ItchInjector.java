/*
 * Fills both injectable fields of a FlyerViewDataImpl from the scope, each looked up by type with
 * empty qualifiers. It must run before the flyer's access token or root URL is built, since both
 * resolve properties.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

public final class FlyerViewDataImpl_ItchInjector extends ItchInjector<FlyerViewDataImpl> {
    public FlyerViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(FlyerViewDataImpl instance) {
        instance.languageService = scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty());
        instance.itchPropertyResolver = scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty());
    }
}
