package com.pelranex.service;

/**
 * The price validity period a user looks at: the current flyer week or the upcoming one. Declared
 * in this order, so that sorting by ordinal puts current before upcoming.
 */
public enum ValidityPeriod {
    CURRENT,
    UPCOMING
}
