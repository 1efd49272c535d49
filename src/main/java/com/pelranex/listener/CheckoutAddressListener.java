/*
 * Declares callbacks a checkout address flow calls to open the phone-number entry, address list or
 * address creation screens.
 */
package com.pelranex.listener;

import com.pelranex.controller.viewdata.AddressViewData;

import javax.annotation.Nullable;

public interface CheckoutAddressListener {
    void navigateToAddressPhoneNumberEntry();
    void navigateToAddressListScreen(@Nullable AddressViewData addressViewData);
    void navigateToAddressCreationScreen();
}
