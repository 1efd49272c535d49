package com.pelranex.routes;

/**
 * Opens a web link, inside the app or in the browser, as the screen sees fit.
 */
public interface LinkNavigationDelegate {
    void navigateToUrl(String url);
}
