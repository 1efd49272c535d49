package com.pelranex.context.iga;

import com.pelranex.context.TimezoneProviderOverture;
import com.pelranex.context.iga.ApplicationContext;

/**
 * Follows the favourite store's zone; without one, the banner's home zone.
 */
public class TimezoneProviderIGA extends TimezoneProviderOverture {

    public TimezoneProviderIGA(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    protected String getDefaultTimezoneId() {
        // The IGA stores' default zone, Eastern time.
        return "America/Montreal";
    }
}
