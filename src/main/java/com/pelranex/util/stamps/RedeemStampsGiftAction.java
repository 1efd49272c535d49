/*
 * Opens the stamps web app on its gift-redemption page for a gift code. It then runs the same
 * follow-up steps as the plain entry action, through the shared routine in StampsAction.
 */
package com.pelranex.util.stamps;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.StampsNotificationService;

class RedeemStampsGiftAction extends StampsAction {
    private final StampsUrlFactory stampsUrlFactory;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final StampsNotificationService stampsNotificationService;
    private final AnalyticsController analyticsController;

    RedeemStampsGiftAction(StampsUrlFactory stampsUrlFactory, SCRATCHKeyValueStorage keyValyeStorage, StampsNotificationService stampsNotificationService, AnalyticsController analyticsController) {
        this.stampsUrlFactory = stampsUrlFactory;
        this.keyValueStorage = keyValyeStorage;
        this.stampsNotificationService = stampsNotificationService;
        this.analyticsController = analyticsController;
    }

    @Override
    public void perform(Object argument) {
        // The argument must be the gift code as a String, since any other type makes the cast
        // throw ClassCastException. The code ends up in the URL as gift_code, and an empty code
        // leaves that parameter out.
        this.stampsUrlFactory.createGiftClaimUrlFromGiftCode((String)argument).onSuccess((stampsUrl) -> doCommonStampsAction(stampsUrl, this.keyValueStorage, this.stampsNotificationService, this.analyticsController));
    }
}
