/*
 * Analytics sources; the same as AirMilesCardSavedSource but without Profile.
 */
package com.pelranex.service.analytics;

public enum NoAirmilesSource {
    Home,
    Onboarding,
    MyOffers
}
