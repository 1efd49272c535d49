/*
 * Supplies "America/Toronto" as the default timezone id. All other timezone behaviour comes from
 * BaseTimezoneProvider.
 */
package com.pelranex.context.pelranex;

import com.pelranex.context.BaseTimezoneProvider;

@SuppressWarnings("WeakerAccess")
public class TimezoneProviderPelranex extends BaseTimezoneProvider {

    @Override
    protected String getDefaultTimezoneId() {
        return "America/Toronto";
    }
}
