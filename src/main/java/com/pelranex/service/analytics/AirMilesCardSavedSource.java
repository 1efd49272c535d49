/*
 * Analytics sources naming the screen where an AirMiles card was saved.
 */
package com.pelranex.service.analytics;

public enum AirMilesCardSavedSource {
    Home,
    Onboarding,
    MyOffers,
    Profile
}
