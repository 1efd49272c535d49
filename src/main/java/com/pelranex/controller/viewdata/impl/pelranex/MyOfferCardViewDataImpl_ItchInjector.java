/*
 * Fills the three package-private fields of a MyOfferCardViewDataImpl with the
 * LocalizedStringSource, DateFormatter and DateService that the given ItchScope resolves by type,
 * each with an empty qualifier set. It overwrites whatever the fields held, and the scope passed
 * to the constructor is its only source.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.DateService;

@SuppressWarnings("unchecked")
public final class MyOfferCardViewDataImpl_ItchInjector extends ItchInjector<MyOfferCardViewDataImpl>
{
    public MyOfferCardViewDataImpl_ItchInjector(ItchScope scope)
    {
        super(scope);
    }

    @Override
    public void inject(MyOfferCardViewDataImpl instance)
    {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        instance.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
        instance.dateService = scope.get(ItchType.of(DateService.class), ItchQualifierValues.empty());
    }
}
