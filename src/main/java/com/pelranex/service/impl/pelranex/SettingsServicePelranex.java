package com.pelranex.service.impl.pelranex;

import com.pelranex.service.SettingsService;

/**
 * Settings refresh does nothing for this banner.
 */
public class SettingsServicePelranex implements SettingsService {

    @Override
    public void refreshSettings() {
        // Ignored for Pelranex in the Pelranex flavor
    }
}
