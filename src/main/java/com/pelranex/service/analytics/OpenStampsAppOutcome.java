/*
 * Analytics outcomes: whether the stamps app, a store or a website opened.
 */
package com.pelranex.service.analytics;

public enum OpenStampsAppOutcome {
    OpenStampsApp,
    OpenStore,
    OpenWebSite
}
