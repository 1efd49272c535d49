/*
 * Exposes app settings to the UI by delegating to services. refreshSettings passes straight to the
 * settings service, currentValidityPeriod turns the user's selected validity period into a
 * localized label, and availableSettings returns the static list from Banner. It keeps no state
 * beyond the three collaborators given at construction.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.Banner;
import com.pelranex.controller.SettingsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.SettingsService;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;

import java.util.List;

import javax.annotation.Nonnull;

public class SettingsControllerImpl implements SettingsController {

    @Nonnull
    private LocalizedStringSource localizedStringSource;

    @Nonnull
    private SettingsService settingsService;

    @Nonnull
    private ValidityPeriodService validityPeriodService;

    public SettingsControllerImpl(@Nonnull LocalizedStringSource localizedStringSource, @Nonnull SettingsService settingsService, @Nonnull ValidityPeriodService validityPeriodService) {
        this.localizedStringSource = localizedStringSource;
        this.settingsService = settingsService;
        this.validityPeriodService = validityPeriodService;
    }

    @Override
    public void refreshSettings() {
        settingsService.refreshSettings();
    }

    @Override
    @Nonnull
    public String currentValidityPeriod() {
        // Only UPCOMING maps to the "next" label; every other period, including null, gets the
        // "current" label.
        return validityPeriodService.getUserSelectedPeriod() == ValidityPeriod.UPCOMING ? localizedStringSource.get(LocalizedString.VALIDITY_PERIOD_NEXT) : localizedStringSource.get(LocalizedString.VALIDITY_PERIOD_CURRENT);
    }

    @Override
    @Nonnull
    public List<UserSettingType> availableSettings() {
        return Banner.getAvailableSettings();
    }
}
