/*
 * Analytics labels telling whether shopping happened by search or by browsing.
 */
package com.pelranex.service.analytics;

public enum ShoppingType {
    Search,
    Browse
}
