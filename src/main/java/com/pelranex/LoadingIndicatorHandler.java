package com.pelranex;

/**
 * Shows and hides the screen's loading indicator. Activities and fragments implement it, so views
 * and controllers can drive the indicator without knowing their host.
 */
public interface LoadingIndicatorHandler {

    /**
     * Shows the indicator after its delay, so short operations never show it.
     */
    void showDelayedLoadingIndicator();

    void hideLoadingIndicator();
}
