package com.pelranex.context.thrifty;

import com.pelranex.context.TimezoneProviderOverture;
import com.pelranex.context.iga.ApplicationContext;

/**
 * Follows the favourite store's zone; without one, the banner's home zone.
 */
public class TimezoneProviderThriftyFoods extends TimezoneProviderOverture {

    public TimezoneProviderThriftyFoods(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    protected String getDefaultTimezoneId() {
        // The Thrifty Foods stores' default zone, Pacific time.
        return "America/Vancouver";
    }
}
