/*
 * Opens the stamps web app at its entry page. perform asks the URL factory for the address and,
 * once that promise succeeds, hands the URL to the shared routine in StampsAction, which
 * navigates, records the first opening and logs analytics. The argument passed to perform is not
 * used.
 */
package com.pelranex.util.stamps;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.StampsNotificationService;

import javax.annotation.Nullable;

class GoToStampsAction extends StampsAction {
    private final StampsUrlFactory stampsUrlFactory;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final StampsNotificationService stampsNotificationService;
    private final AnalyticsController analyticsController;

    GoToStampsAction(StampsUrlFactory stampsUrlFactory,
                     SCRATCHKeyValueStorage keyValyeStorage,
                     StampsNotificationService stampsNotificationService,
                     AnalyticsController analyticsController) {
        this.stampsUrlFactory = stampsUrlFactory;
        this.keyValueStorage = keyValyeStorage;
        this.stampsNotificationService = stampsNotificationService;
        this.analyticsController = analyticsController;
    }

    @Override
    public void perform(@Nullable Object argument) {
        // Only the success path is handled here. The navigation delegate is read when the URL
        // arrives, not when perform is called, so a delegate set or cleared in between decides
        // whether anything happens.
        this.stampsUrlFactory.createStampsUrl().onSuccess((stampsUrl) -> doCommonStampsAction(stampsUrl, this.keyValueStorage, this.stampsNotificationService, this.analyticsController));
    }
}
