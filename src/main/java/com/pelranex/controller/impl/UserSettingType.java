/*
 * Kinds of user setting that the settings controller's availableSettings can list.
 */
package com.pelranex.controller.impl;

public enum UserSettingType {
    LANGUAGE, SHOPPING_PERIOD
}
