/*
 * Variant of the validity-dates popup provider that never asks for its popup to be shown. The
 * constructor only forwards its four dependencies to the base class.
 */
package com.pelranex.popup.pelranex;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.popup.ValidityDatesPopupProvider;
import com.pelranex.service.ValidityPeriodService;

public class ValidityDatesPopupProviderPelranex extends ValidityDatesPopupProvider {

    public ValidityDatesPopupProviderPelranex(SCRATCHDateProvider dateProvider, SCRATCHKeyValueStorage keyValueStorage, ValidityPeriodService validityPeriodService, TimezoneProvider timezoneProvider) {
        super(dateProvider, keyValueStorage, validityPeriodService, timezoneProvider);
    }

    @Override
    public boolean mustShow() {
        // Returns false whatever the stored state, current date or validity period held by the
        // base class.
        return false;
    }
}
