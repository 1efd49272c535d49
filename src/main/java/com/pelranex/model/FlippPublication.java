package com.pelranex.model;

import java.io.Serializable;

/**
 * A flyer publication of the flyer provider. Dates are ISO-8601 strings.
 */
public interface FlippPublication extends Serializable {
    int id();
    String flyerType();
    String name();
    String externalDisplayName();
    String thumbnailImageUrl();
    String firstPageThumbnail400();
    String firstPageThumbnail2000();
    String validFrom();
    String validTo();
    String availableFrom();
    String availableTo();
}
