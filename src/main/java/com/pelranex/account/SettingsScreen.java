/*
 * Names the settings sections that ProfileNavigationItem's navigateTo accepts.
 */
package com.pelranex.account;

public enum SettingsScreen {
    Information,
    BillingAddress,
    ShippingAddress,
    AddressBook,
    Subscriptions,
    Preferences
}
