/*
 * Supplies the localized string source that a PersonnelViewDataImplOverture needs, taking it from
 * an Itch scope.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class PersonnelViewDataImplOverture_ItchInjector extends ItchInjector<PersonnelViewDataImplOverture> {
  public PersonnelViewDataImplOverture_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(PersonnelViewDataImplOverture object) {
    // Looks up the LocalizedStringSource binding with no qualifier and writes it straight into the
    // package-private field.
    object.localizedStringSource = scope.get(
        ItchType.of(LocalizedStringSource.class),
        ItchQualifierValues.empty());
  }
}
