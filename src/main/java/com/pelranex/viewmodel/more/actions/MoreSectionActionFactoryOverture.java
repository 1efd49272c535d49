/*
 * Variant of the More section action factory that differs from the base only in the user profile
 * entry: it builds MoreSectionUserProfileActionOverture with the account controller, while every
 * other action comes from MoreSectionActionFactoryBase unchanged.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.DeviceService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.authentication.LogoutGigyaOperationFactory;
import com.pelranex.service.telephony.TelephonyService;
import com.pelranex.util.stamps.StampsActionFactory;

import javax.annotation.Nonnull;

public class MoreSectionActionFactoryOverture extends MoreSectionActionFactoryBase {
    /**
     * Package-private; it passes all nine services straight to the base in the same order, and the
     * provider in this package calls it with each argument resolved from its scope.
     */
    MoreSectionActionFactoryOverture(final AccountController accountController,
                              final LocalizedStringSource stringSource,
                              final LogoutGigyaOperationFactory logoutGigyaOperationFactory,
                              final DeviceService deviceService,
                              final LanguageService languageService,
                              final AnalyticsController analyticsController,
                              final TelephonyService telephonyService,
                              final SCRATCHConnectivityService connectivityService,
                              final StampsActionFactory stampsActionFactory) {
        super(
            accountController,
            stringSource,
            logoutGigyaOperationFactory,
            deviceService,
            languageService,
            analyticsController,
            telephonyService,
            connectivityService,
            stampsActionFactory
        );
    }

    @Nonnull
    @Override
    public MoreItemAction createUserProfileAction() {
        // A new profile action is built on each call and handed the account controller stored by
        // the base.
        return new MoreSectionUserProfileActionOverture(accountController);
    }
}
