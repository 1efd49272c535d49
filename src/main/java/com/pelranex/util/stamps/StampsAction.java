/*
 * Base class for the stamps item actions. Subclasses build a URL and call doCommonStampsAction,
 * which sends the URL to the navigation delegate held by a SCRATCHWeakReference. The delegate must
 * be set before the URL promise resolves, or the action does nothing.
 */
package com.pelranex.util.stamps;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.routes.LinkNavigationDelegate;
import com.pelranex.service.StampsNotificationService;
import com.pelranex.viewmodel.components.ItemAction;

import javax.annotation.Nullable;

public abstract class StampsAction implements ItemAction {
    /**
     * Starts with a null referent, so until setNavigationDelegate is called, get() yields null and
     * doCommonStampsAction skips every step.
     */
    protected SCRATCHWeakReference<LinkNavigationDelegate> navigationDelegate = new SCRATCHWeakReference(null);

    public StampsAction() {
    }

    /**
     * Passing null clears the delegate, which turns later actions into no-ops.
     */
    public void setNavigationDelegate(@Nullable LinkNavigationDelegate navigationDelegate) {
        this.navigationDelegate = new SCRATCHWeakReference(navigationDelegate);
    }

    void doCommonStampsAction(String stampsUrl, SCRATCHKeyValueStorage keyValyeStorage, StampsNotificationService stampsNotificationService, AnalyticsController analyticsController) {
        LinkNavigationDelegate navDelegate = this.navigationDelegate.get();
        // With no delegate, the first-opening flag, the notification setting and the analytics
        // event are all left untouched.
        if (navDelegate != null) {
            navDelegate.navigateToUrl(stampsUrl);
            // First opening of the stamps app turns its notifications on
            if (!keyValyeStorage.getBoolean("hasOpenStampsAppYet", false)) {
                keyValyeStorage.putBoolean("hasOpenStampsAppYet", true);
                stampsNotificationService.updateNotificationSetting(true);
            }

            // This event is sent on every successful navigation, not only the first one.
            analyticsController.trackOpenExternalContent("Open IGA Stamps App", null);
        }

    }
}
