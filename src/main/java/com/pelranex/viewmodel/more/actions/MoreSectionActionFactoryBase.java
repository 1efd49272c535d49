/*
 * Shared implementation of MoreSectionActionFactory that receives its services once through the
 * constructor and gives each action only the services it needs. Every create method here builds a
 * fresh action per call, so delegates set on one action never reach another. Only
 * createUserProfileAction is left to subclasses, and that is where the Overture and Pelranex
 * variants differ.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.DeviceService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.authentication.LogoutGigyaOperationFactory;
import com.pelranex.service.telephony.TelephonyService;
import com.pelranex.util.stamps.StampsActionFactory;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class MoreSectionActionFactoryBase implements MoreSectionActionFactory {
    /**
     * accountController and stringSource are protected so subclasses can build actions from them;
     * the Overture variant uses accountController for its profile action.
     */
    protected final AccountController accountController;
    protected final LocalizedStringSource stringSource;

    private final LogoutGigyaOperationFactory logoutGigyaOperationFactory;
    private final DeviceService deviceService;
    private final LanguageService languageService;
    private final AnalyticsController analyticsController;
    private final TelephonyService telephonyService;
    private final SCRATCHConnectivityService connectivityService;
    private final StampsActionFactory stampsActionFactory;

    /**
     * Package-private: instances come from subclasses in this package, which their providers
     * construct with services resolved from a scope.
     */
    MoreSectionActionFactoryBase(final AccountController accountController,
                                 final LocalizedStringSource stringSource,
                                 final LogoutGigyaOperationFactory logoutGigyaOperationFactory,
                                 final DeviceService deviceService,
                                 final LanguageService languageService,
                                 final AnalyticsController analyticsController,
                                 final TelephonyService telephonyService,
                                 final SCRATCHConnectivityService connectivityService,
                                 final StampsActionFactory stampsActionFactory) {
        this.accountController = accountController;
        this.stringSource = stringSource;

        this.logoutGigyaOperationFactory = logoutGigyaOperationFactory;
        this.deviceService = deviceService;
        this.languageService = languageService;
        this.analyticsController = analyticsController;
        this.telephonyService = telephonyService;
        this.connectivityService = connectivityService;
        this.stampsActionFactory = stampsActionFactory;
    }

    @Nonnull
    @Override
    public MoreItemAction createOpenStampsAction() {
        // Each call builds a new stamps action, whose constructor in turn asks the stamps factory
        // for a new go-to-stamps action.
        return new MoreSectionOpenStampsAction(stampsActionFactory);
    }

    @Nonnull
    @Override
    public MoreItemAction createLogoutAction() {
        // Logout is two actions: the outer one shows a confirmation dialog and runs the inner
        // perform-logout action only from the confirm button; the inner one gets the account
        // controller, logout operation factory, connectivity service and strings.
        return new MoreSectionLogoutAction(
            stringSource,
            new MoreSectionPerformLogoutAction(accountController, logoutGigyaOperationFactory, connectivityService, stringSource)
        );
    }

    @Nonnull
    @Override
    public MoreItemAction createOnlineOrderHistoryAction() {
        // Order history needs the account controller because it first waits for an authentication
        // state and may route to login.
        return new MoreSectionOnlineOrderHistoryAction(accountController);
    }

    @Nonnull
    @Override
    public MoreItemAction createSettingsAction() {
        return new MoreSectionSettingsAction();
    }

    @Nonnull
    @Override
    public MoreItemAction createStoreLocatorAction() {
        return new MoreSectionStoreLocatorAction();
    }

    @Nonnull
    @Override
    public MoreItemAction createAboutAction() {
        return new MoreSectionAboutAction();
    }

    @Nonnull
    @Override
    public MoreItemAction createContactEmailAction() {
        // Email needs device details and the app language for the message body, plus analytics to
        // record whether mail could be sent.
        return new MoreSectionContactEmailAction(deviceService, languageService, stringSource, analyticsController);
    }

    @Nonnull
    @Override
    public MoreItemAction createCallCustomerCareAction() {
        return new MoreSectionCallCustomerCareAction(telephonyService, stringSource, analyticsController);
    }

    @Nonnull
    @Override
    public MoreItemAction createPrivacySettingsAction() {
        return new MoreSectionPrivacySettingsAction();
    }

    @Nonnull
    @Override
    public MoreItemAction createPrivacyPolicyAction() {
        return new MoreSectionPrivacyPolicyAction(stringSource, analyticsController);
    }
}
