/*
 * Factory for the Itch dependency container: each get call builds a new
 * ValidityDatesPopupProviderPelranex from the date provider, key-value storage, validity period
 * service and timezone provider in the current scope.
 */
package com.pelranex.popup.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.service.ValidityPeriodService;

public final class ValidityDatesPopupProviderPelranex_ItchProvider extends ItchNewInstanceProvider<ValidityDatesPopupProviderPelranex> {
  @Override
  public ValidityDatesPopupProviderPelranex get() {
    // Each dependency is looked up by type with empty qualifiers. The argument order must match
    // the constructor's parameter order.
    return new ValidityDatesPopupProviderPelranex(scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()));
  }
}
