/*
 * Sign-in methods for analytics; lowercase constants give lowercase name() strings.
 */
package com.pelranex.service.analytics;

public enum AuthenticationType {
    facebook, google, twitter, email, instagram
}
