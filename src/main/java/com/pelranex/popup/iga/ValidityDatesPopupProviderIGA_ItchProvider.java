/*
 * Creates a new ValidityDatesPopupProviderIGA on each get call, resolving every constructor
 * argument from the inherited scope by type with an empty qualifier set.
 */
package com.pelranex.popup.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.service.ValidityPeriodService;

public final class ValidityDatesPopupProviderIGA_ItchProvider extends ItchNewInstanceProvider<ValidityDatesPopupProviderIGA> {
    @Override
    public ValidityDatesPopupProviderIGA get() {
        // Arguments are looked up in the constructor's order: date provider, key-value storage,
        // validity period service, timezone provider. Changing the constructor means updating
        // these lookups.
        return new ValidityDatesPopupProviderIGA(scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()));
    }
}
