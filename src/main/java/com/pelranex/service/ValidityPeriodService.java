/*
 * Contract for the current validity period: it can be observed or set by the user, and looked up
 * by date and loyalty program id. Its start and end are exposed as dates, formatted strings and
 * view data, alongside a check that a date range falls in the period.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.PriceValidityViewData;

import java.util.Date;

import javax.annotation.Nonnull;

public interface ValidityPeriodService {
    SCRATCHObservable<ValidityPeriod> getValidityPeriodObservable();
    @Deprecated
    ValidityPeriod getUserSelectedPeriod();
    void setUserSelectedPeriod(ValidityPeriod userSelectedPeriod);

    ValidityPeriod validityPeriodMatchingDate(@Nonnull Date date, String offerLoyaltyProgramId);

    Date getValidityPeriodStartDate();
    Date getValidityPeriodStartDateOrNow();
    Date getValidityPeriodEndDate();
    String getFormattedValidityPeriodStartDateOrNow();
    String getFormattedValidityPeriodEndDate();
    PriceValidityViewData createPriceValidityViewData();

    boolean isValidityPeriodInRange(Date startDate, Date endDate);
}
