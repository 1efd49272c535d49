/*
 * Single-method contract that asks for settings to be refreshed and returns nothing.
 */
package com.pelranex.service;

public interface SettingsService {
    void refreshSettings();
}
