/*
 * Item action that records a customer care call in analytics and then dials the number read from
 * the localized strings.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.telephony.TelephonyService;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MoreSectionCallCustomerCareAction extends MoreItemAction {
    private final TelephonyService telephonyService;
    private final LocalizedStringSource stringSource;
    private final AnalyticsController analyticsController;

    MoreSectionCallCustomerCareAction(final TelephonyService telephonyService,
                               final LocalizedStringSource stringSource,
                               final AnalyticsController analyticsController) {
        this.telephonyService = telephonyService;
        this.stringSource = stringSource;
        this.analyticsController = analyticsController;
    }

    @Override
    public void perform(@Nullable final Object source) {
        // Tracking comes before the call, so it is recorded even if dialing fails; this action
        // uses no navigation delegate.
        analyticsController.trackCallCustomerCare();

        // The number is passed to the telephony service exactly as returned, with no formatting or
        // empty check here.
        final String phoneNumber = stringSource.get(LocalizedString.CONTACT_US_CUSTOMER_CARE_PHONE_NUMBER);
        telephonyService.call(phoneNumber);
    }
}
