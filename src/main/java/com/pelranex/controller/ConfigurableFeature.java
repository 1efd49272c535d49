/*
 * Lists the features whose availability FeatureSetController reports as observables.
 */
package com.pelranex.controller;

public enum ConfigurableFeature {
    STAMPS_APP_BUTTON_AVAILABLE_KEY,
    PRODUCTS,
    USER_ACCOUNT,
    NATIVE_CHECKOUT,
    MY_OFFER,
    FLYER_RECOMMENDED_PRODUCTS,
    HOME_FEATURED_PRODUCTS,
    PRODUCT_DETAILS_RECOMMENDED_PRODUCTS,
}
