/*
 * Builds stamps actions from four shared dependencies that it receives once. Each call returns a
 * new action wired with the same URL factory, key-value storage, notification service and
 * analytics controller. The caller must still set a navigation delegate on the returned action
 * before performing it.
 */
package com.pelranex.util.stamps;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.StampsNotificationService;

class StampsActionFactoryImpl implements StampsActionFactory{
    private final StampsUrlFactory stampsUrlFactory;
    private final AnalyticsController analyticsController;
    private final SCRATCHKeyValueStorage keyValyeStorage;
    private final StampsNotificationService stampsNotificationService;

    StampsActionFactoryImpl(StampsUrlFactory stampsUrlFactory,
                            AnalyticsController analyticsController,
                            SCRATCHKeyValueStorage keyValyeStorage,
                            StampsNotificationService stampsNotificationService) {
        this.stampsUrlFactory = stampsUrlFactory;
        this.analyticsController = analyticsController;
        this.keyValyeStorage = keyValyeStorage;
        this.stampsNotificationService = stampsNotificationService;
    }

    /**
     * A new instance is made on each call, so each action holds its own navigation delegate.
     */
    public StampsAction createGoToStampsAction() {
        return new GoToStampsAction(this.stampsUrlFactory, this.keyValyeStorage, this.stampsNotificationService, this.analyticsController);
    }

    /**
     * giftCode is not stored in the action. The returned action reads the code from the argument
     * given to its perform.
     */
    public StampsAction createGoToStampsGiftAction(String giftCode) {
        return new RedeemStampsGiftAction(this.stampsUrlFactory, this.keyValyeStorage, this.stampsNotificationService, this.analyticsController);
    }
}
