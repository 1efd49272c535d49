/*
 * Fills the localizedStringSource field of a PersonnelViewDataImplPelranex from the scope passed
 * at construction, looking it up by type with empty qualifier values. getJobTitle needs this field
 * to localize the title.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

@SuppressWarnings("unchecked")
public final class PersonnelViewDataImplPelranex_ItchInjector extends ItchInjector<PersonnelViewDataImplPelranex> {

    public PersonnelViewDataImplPelranex_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final PersonnelViewDataImplPelranex instance) {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
