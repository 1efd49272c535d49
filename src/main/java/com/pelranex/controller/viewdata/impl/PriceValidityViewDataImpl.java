/*
 * Builds localized text that says when and where a price applies: a start-to-end date range and a
 * store name, each introduced by a localized string. Dates are formatted through DateUtil with the
 * injected language provider and date formatter and the stored timezone. The three transient
 * services must be injected before any text getter is called. Equality and hashCode use the start
 * date, end date and store name, but not the timezone.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.context.LanguageProvider;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.DateUtil;

import java.util.Date;

public class PriceValidityViewDataImpl extends InjectableViewData implements PriceValidityViewData {
    private final Date startDate;
    private final Date endDate;
    private final String storeName;
    private final String timezone;

    transient LocalizedStringSource localizedStringSource;
    transient LanguageProvider languageProvider;
    transient DateFormatter dateFormatter;

    /**
     * Both dates are copied, so later changes to the caller's Date objects do not reach this
     * object. A null start or end throws a NullPointerException here.
     */
    public PriceValidityViewDataImpl(Date startDate, Date endDate, final String storeName, String timezone) {
        this.startDate = new Date(startDate.getTime());
        this.endDate = new Date(endDate.getTime());
        this.storeName = storeName;
        this.timezone = timezone;
    }

    @Override
    public String getValidityDateRange() {
        String dateRangePart1 = localizedStringSource.get(LocalizedString.PRICE_VALIDITY_DATE_PART_1);
        String dateRangePart2 = localizedStringSource.get(LocalizedString.PRICE_VALIDITY_DATE_PART_2);
        // The result is part1, start date, part2 and end date, joined by single spaces.
        return dateRangePart1 + ' ' + getLocalizedDate(startDate) + ' ' + dateRangePart2 + ' ' + getLocalizedDate(endDate);
    }

    private String getLocalizedDate(Date date) {
        // Day and month are formatted separately in the stored timezone, so a date near midnight
        // can fall on the neighbouring day for some timezones.
        String day = DateUtil.getDayOfMonthWithSuffix(date, languageProvider, dateFormatter, timezone);
        String month = DateUtil.getMonthName(date, dateFormatter, timezone);
        // French puts the day before the month
        if ("fr".equals(languageProvider.getLanguage())){
            return day + " " + month;
        }
        // Every language except "fr" gets the month first, for example "March" then the day text.
        return month + " " + day;
    }

    @Override
    public String getValidityStore() {
        return localizedStringSource.get(LocalizedString.PRICE_VALIDITY_STORE) + ' ' + storeName;
    }

    @Override
    public String getCompleteValidity() {
        // The date range comes first, then the store text, separated by one space.
        return getValidityDateRange() + ' ' + getValidityStore();
    }

    /**
     * Returns a copy, so callers cannot change the stored start date.
     */
    public Date getRawStartDate(){
        return new Date(startDate.getTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass() must match exactly, a subclass instance never equals an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;

        PriceValidityViewDataImpl that = (PriceValidityViewDataImpl) o;

        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        return storeName != null ? storeName.equals(that.storeName) : that.storeName == null;

    }

    @Override
    public int hashCode() {
        int result = startDate != null ? startDate.hashCode() : 0;
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (storeName != null ? storeName.hashCode() : 0);
        return result;
    }
}
