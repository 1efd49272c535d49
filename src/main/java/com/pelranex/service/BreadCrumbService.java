/*
 * Breadcrumb trail contract for app events: screen views, account creation, sign-in, phone calls,
 * list quantity changes, list creation, checkout, email contact, and moves to background and
 * foreground.
 */
package com.pelranex.service;

import com.pelranex.service.analytics.AccountCreationType;
import com.pelranex.service.analytics.AuthenticationType;
import com.pelranex.service.analytics.Screen;

public interface BreadCrumbService {
    void trackScreenView(Screen screen);

    /**
     * Overload that also passes a uuid string with the screen.
     */
    void trackScreenView(Screen screen, String uuid);

    void trackCreateAccount(AccountCreationType signUp);

    void trackSignedIn(AuthenticationType authenticationType);

    void trackPhoneCall(String phoneNumber, String sessionID);

    void trackProductQuantityInListChanged(String productName, int newQuantity);

    void trackShoppingListCreation();

    void trackCheckout();

    void trackContactUsByEmail();

    void trackOnBackground();

    void trackOnForeground();
}
