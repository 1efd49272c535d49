package com.pelranex.config;

/**
 * The product image sizes the configuration has paths for.
 */
public enum ImageSize {
    small,
    medium,
    large
}
