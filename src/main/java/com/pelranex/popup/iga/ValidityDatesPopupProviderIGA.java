/*
 * Concrete validity-dates popup provider for the iga package. It adds nothing and passes all four
 * dependencies straight to ValidityDatesPopupProvider, so the date-window check, the stored show
 * timestamp and the timezone subscription all come from the base class.
 */
package com.pelranex.popup.iga;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.popup.ValidityDatesPopupProvider;
import com.pelranex.service.ValidityPeriodService;

public class ValidityDatesPopupProviderIGA extends ValidityDatesPopupProvider {
    public ValidityDatesPopupProviderIGA(final SCRATCHDateProvider dateProvider,
                                         final SCRATCHKeyValueStorage keyValueStorage,
                                         final ValidityPeriodService validityPeriodService,
                                         final TimezoneProvider timezoneProvider) {
        super(dateProvider, keyValueStorage, validityPeriodService, timezoneProvider);
    }
}
