/*
 * Writes user actions as plain-text breadcrumb lines to the crash reporting service's log. Each
 * method builds one message and makes one log call, and the service reference is the only state.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.service.BreadCrumbService;
import com.pelranex.service.CrashReportingService;
import com.pelranex.service.analytics.AccountCreationType;
import com.pelranex.service.analytics.AuthenticationType;
import com.pelranex.service.analytics.Screen;

public class BreadCrumbServiceImpl implements BreadCrumbService {

    private final CrashReportingService crashReportingService;

    /**
     * Package-private; instances are created by the Itch provider in this package.
     */
    BreadCrumbServiceImpl(CrashReportingService crashReportingService) {
        this.crashReportingService = crashReportingService;
    }

    @Override
    public void trackScreenView(Screen screen) {
        // A null topic gives the bare screen name.
        trackScreenView(screen, null);
    }

    @Override
    public void trackScreenView(Screen screen, String screenTopic) {
        String screenName = screen.toString();
        // Uses the same "name - topic" format as analytics screen names.
        String fullScreenName = screenTopic != null ? screenName + " - " + screenTopic : screenName;
        crashReportingService.log("Screen viewed: " + fullScreenName);
    }

    @Override
    public void trackSignedIn(AuthenticationType authenticationType) {
        String message = "Signed in using " + authenticationType.toString();
        crashReportingService.log(message);
    }

    @Override
    public void trackCheckout() {
        crashReportingService.log("Checkout");
    }

    @Override
    public void trackCreateAccount(AccountCreationType accountCreationType) {
        String message = "Account with type " + accountCreationType.toString() + " created";
        crashReportingService.log(message);
    }

    @Override
    public void trackShoppingListCreation() {
        crashReportingService.log("Shopping list created");
    }

    @Override
    public void trackProductQuantityInListChanged(String productId, int quantity) {
        String message = "Product with quantity " + quantity + " set in list " + productId;
        crashReportingService.log(message);
    }

    @Override
    public void trackOnForeground() {
        crashReportingService.log("App is on foreground");
    }

    @Override
    public void trackOnBackground() {
        crashReportingService.log("App is on background");
    }

    @Override
    public void trackPhoneCall(String storeName, String phoneNumber) {
        // isNullOrEmpty treats null and "" the same. For example, store "Main" with an empty
        // number gives "Calling store Main at unknown number"; a number with no store gives
        // "Calling unknown store at number …"; only when both are present are both printed.
        String message;
        if (SCRATCHStringUtils.isNullOrEmpty(storeName) || SCRATCHStringUtils.isNullOrEmpty(phoneNumber)) {
            if (!SCRATCHStringUtils.isNullOrEmpty(storeName)) {
                message = "Calling store " + storeName + " at unknown number";
            } else if (!SCRATCHStringUtils.isNullOrEmpty(phoneNumber)) {
                message = "Calling unknown store at number " + phoneNumber;
            } else {
                message = "Calling store unknown store at unknown number";
            }
        } else {
            message = "Calling store " + storeName + " at number " + phoneNumber;
        }

        crashReportingService.log(message);
    }

    @Override
    public void trackContactUsByEmail() {
        crashReportingService.log("Contact us by email");
    }

}
