/*
 * Declares the settings screen's data: the setting types to list, the current validity period as
 * text, and refreshSettings, which takes and returns nothing.
 */
package com.pelranex.controller;

import com.pelranex.controller.impl.UserSettingType;

import java.util.List;

import javax.annotation.Nonnull;

public interface SettingsController {

    @Nonnull
    List<UserSettingType> availableSettings();

    @Nonnull
    String currentValidityPeriod();

    void refreshSettings();
}
