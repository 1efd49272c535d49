/*
 * Immutable snapshot of app start-up state: whether the app is ready or in maintenance mode, and
 * whether login and the privacy prompt should be shown. Values are collected on the nested Builder
 * and copied into final fields by the private constructor. An instance therefore never changes
 * after build(). Any flag not set on the builder stays false, the Java default for boolean.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.AppInitializationViewData;

public class AppInitializationViewDataImpl implements AppInitializationViewData {

    private final boolean appReady;
    private final boolean inMaintenanceMode;
    private final boolean showLogin;
    private final boolean showPrivacyPrompt;

    private AppInitializationViewDataImpl(final Builder builder) {
        this.appReady = builder.appReady;
        this.inMaintenanceMode = builder.inMaintenanceMode;
        this.showLogin = builder.showLogin;
        this.showPrivacyPrompt = builder.showPrivacyPrompt;
    }

    @Override
    public boolean isAppReady() {
        return appReady;
    }

    @Override
    public boolean isInMaintenanceMode() {
        return inMaintenanceMode;
    }

    @Override
    public boolean shouldShowLogin() {
        return showLogin;
    }

    @Override
    public boolean shouldShowPrivacyPrompt() {
        return showPrivacyPrompt;
    }

    /**
     * Mutable collector for the four flags. Each setter returns the builder for chaining. The
     * builder can be reused, since build() copies the current primitive values rather than sharing
     * state with the result.
     */
    public static final class Builder {

        private boolean appReady;
        private boolean inMaintenanceMode;
        private boolean showLogin;
        private boolean showPrivacyPrompt;

        public Builder appReady(final boolean appReady) {
            this.appReady = appReady;
            return this;
        }

        public Builder inMaintenanceMode(final boolean inMaintenanceMode) {
            this.inMaintenanceMode = inMaintenanceMode;
            return this;
        }

        public Builder showLogin(final boolean showLogin) {
            this.showLogin = showLogin;
            return this;
        }

        public Builder showPrivacyPrompt(final boolean showPrivacyPrompt) {
            this.showPrivacyPrompt = showPrivacyPrompt;
            return this;
        }

        public AppInitializationViewDataImpl build() {
            return new AppInitializationViewDataImpl(this);
        }

    }

}
