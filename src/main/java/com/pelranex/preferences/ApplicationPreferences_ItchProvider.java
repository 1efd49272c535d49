/*
 * Itch container factory that creates a new ApplicationPreferences on each get call, using the
 * key-value storage resolved from the scope. Each instance has its own observables, so a setter
 * called on one instance does not notify observers of another.
 */
package com.pelranex.preferences;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

public final class ApplicationPreferences_ItchProvider extends ItchNewInstanceProvider<ApplicationPreferences> {
  @Override
  public ApplicationPreferences get() {
    return new ApplicationPreferences(scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
  }
}
