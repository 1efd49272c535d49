/*
 * Drives the checkout time slot picker. Attaching a listener or calling retry observes the first
 * emission of the service's slot list. On success, updateTimeSlots rebuilds the day list, finds
 * the reserved hour and the day to show, and pushes dates, the period message, the hours and the
 * selection to the listener. changeDate renders hours from the cached timeSlots list without a new
 * request. reserveTimeSlot asks the service to reserve: a success triggers a new fetch, and a
 * failure tells the parent and puts back the last known selection, which isTimeSlotSelected also
 * reads.
 */
package com.pelranex.presenter.timeslots.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotDateViewData;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotHourViewData;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.util.TimeSlotUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The time slot picker of checkout. It shows the available days, the hours of the shown day, and
 * the slot the cart has reserved; picking an hour reserves it, after which the slots are fetched
 * again so the reserved one shows as selected.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutTimeSlotsPresenterImpl extends ChildPresenterImpl<CheckoutTimeSlotsPresenter.Listener, CheckoutTimeSlotsPresenter.Parent> implements CheckoutTimeSlotsPresenter {

    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Holds the result of the last successful fetch. Before one arrives, every findTimeSlot lookup
     * returns null, so changeDate shows an empty hour list.
     */
    private List<TimeSlot> timeSlots = Collections.emptyList();
    /**
     * selectedDate and selectedHour come only from server data. Both are reset on each successful
     * fetch and stay null when no hour is flagged as selected.
     */
    @Nullable
    private DateViewData selectedDate;
    @Nullable
    private HourViewData selectedHour;

    /**
     * The UI queue is handed to the parent class. No request is made until attachListener runs.
     */
    public CheckoutTimeSlotsPresenterImpl(CheckoutService checkoutService, LocalizedStringSource localizedStringSource, SCRATCHDispatchQueue uiQueue) {
        super(uiQueue);
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        // Every attach starts a new fetch, so attaching again refreshes the slots.
        fetchTimeSlots();
    }

    @Override
    public void retry() {
        // Runs the same fetch as attach, so a successful retry rebuilds the dates, hours and
        // selection from scratch.
        fetchTimeSlots();
    }

    private void fetchTimeSlots() {
        // Only the first emission is used, so later values from the service's observable don't
        // refresh this screen.
        safeObserve(checkoutService.getAvailableTimeSlots().first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<List<TimeSlot>>, CheckoutTimeSlotsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<List<TimeSlot>> result, @Nonnull CheckoutTimeSlotsPresenterImpl presenter) {
                // A success with a null value is handled like a failure: the error text is shown
                // and the previous slots and selection stay as they were.
                if (result.isSuccess() && result.getSuccessValue() != null) {
                    presenter.updateTimeSlots(listener, result.getSuccessValue());
                } else {
                    listener.displayError(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_FETCH_ERROR));
                }
            }
        }, this);
    }

    /**
     * The day shown is the one holding the reserved hour or, with none reserved, the first day
     * that can be offered.
     */
    private void updateTimeSlots(Listener listener, List<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
        // The selection is cleared before the scan, so a reservation no longer flagged by the
        // server doesn't survive the refresh.
        selectedDate = null;
        selectedHour = null;

        List<TimeSlotDateViewData> dates = new ArrayList<>();
        // Ends as the first day with a reserved hour, or else the first available day. If neither
        // exists it stays null and an empty hour list is shown.
        TimeSlot shownDay = null;
        for (TimeSlot timeSlot : timeSlots) {
            DateViewData date = new DateViewData(timeSlot);
            dates.add(date);
            for (TimeSlot.Hour hour : timeSlot.slots()) {
                // Only the first flagged hour is kept, because the selectedHour null check blocks
                // later ones. Example: day A is available and day B has hour 10–11 selected.
                // shownDay becomes A after A's loop, then B when B's hour is found. A flagged hour
                // on a day C after B changes nothing.
                if (hour != null && hour.isSelected() && selectedHour == null) {
                    selectedDate = date;
                    selectedHour = new HourViewData(hour, formatHour(hour));
                    shownDay = timeSlot;
                }
            }
            // This fallback runs after the day's hour scan. A reserved hour found on a later day
            // still replaces it.
            if (shownDay == null && timeSlot.isAvailable()) {
                shownDay = timeSlot;
            }
        }
        // Every day is listed, available or not. DateViewData carries the day's availability as
        // its selectable flag.
        listener.setAvailableDates(dates);

        // A slot outside the current period means the store moved its schedule: the user is told
        // so.
        boolean periodChanged = false;
        // Uses the day-level selected flag, not the hour flags scanned above. Any one such day
        // sets periodChanged.
        for (TimeSlot timeSlot : timeSlots) {
            if (timeSlot.isSelected() && !timeSlot.isInCurrentPeriod()) {
                periodChanged = true;
            }
        }
        if (periodChanged) {
            listener.displayAvailabilityPeriodChangedMessage(localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_PERIOD_CHANGED));
        } else {
            // Hiding the message on the other branch removes one left over from an earlier fetch.
            listener.hideAvailabilityPeriodChangedMessage();
        }

        displayHours(listener, shownDay);
        // The selection is sent last, after the hours of the shown day.
        listener.setTimeSlotSelected(selectedDate, selectedHour);
    }

    @Override
    public void changeDate(String dateString) {
        Listener listener = strongListener();
        // With no listener the date change is dropped.
        if (listener != null) {
            // A date not found in the cached list gives a null day, which shows no hours.
            displayHours(listener, findTimeSlot(dateString));
        }
    }

    /**
     * Lists only the non-null, selectable hours. A null day gives an empty list paired with a null
     * date.
     */
    private void displayHours(Listener listener, @Nullable TimeSlot timeSlot) {
        List<TimeSlotHourViewData> hours = new ArrayList<>();
        if (timeSlot != null) {
            for (TimeSlot.Hour hour : timeSlot.slots()) {
                if (hour != null && hour.isSelectable()) {
                    hours.add(new HourViewData(hour, formatHour(hour)));
                }
            }
        }
        listener.setAvailableHours(timeSlot == null ? null : new DateViewData(timeSlot), hours);
    }

    @Override
    public void reserveTimeSlot(TimeSlotDateViewData timeSlotDateViewData, TimeSlotHourViewData timeSlotHourViewData) {
        // Only HourViewData built here carries the TimeSlot.Hour the service needs. Any other
        // implementation is ignored without a callback.
        if (!(timeSlotHourViewData instanceof HourViewData)) {
            return;
        }
        // The date sent is getDate() of the view data, which for DateViewData is the slot's date
        // string copied unchanged.
        safeObserve(checkoutService.reserveTimeSlot(timeSlotDateViewData.getDate(), ((HourViewData) timeSlotHourViewData).hour).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutTimeSlotsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> result, @Nonnull CheckoutTimeSlotsPresenterImpl presenter) {
                if (!result.isSuccess()) {
                    CheckoutTimeSlotsPresenter.Parent parent = presenter.parent();
                    if (parent != null) {
                        parent.onFailedReserveTimeSlot(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_RESERVE_ERROR));
                    }
                    // The view goes back to the slot that is really reserved.
                    listener.setTimeSlotSelected(presenter.selectedDate, presenter.selectedHour);
                } else {
                    // The selection isn't set locally. Until this fetch returns, selectedDate,
                    // selectedHour and isTimeSlotSelected still show the earlier state.
                    presenter.fetchTimeSlots();
                }
            }
        }, this);
    }

    @Override
    public boolean isTimeSlotSelected() {
        // True only after a fetch found a flagged hour. A reservation still in flight doesn't
        // count.
        return selectedHour != null;
    }

    @Nullable
    private TimeSlot findTimeSlot(String date) {
        // Linear search: with duplicate dates the first match wins, and no match gives null.
        for (TimeSlot timeSlot : timeSlots) {
            if (timeSlot.date().equals(date)) {
                return timeSlot;
            }
        }
        return null;
    }

    private String formatHour(TimeSlot.Hour hour) {
        return TimeSlotUtil.formatTimeRange(LocalizedString.ONLINE_ORDER_TIME_SLOT_HOUR_FORMAT, localizedStringSource, hour);
    }

    /**
     * equals compares date and selectable while hashCode uses only the date. The two stay
     * consistent because equal objects share a date.
     */
    private static class DateViewData implements TimeSlotDateViewData {
        private final String date;
        private final boolean selectable;

        DateViewData(TimeSlot timeSlot) {
            this.date = timeSlot.date();
            this.selectable = timeSlot.isAvailable();
        }

        @Nonnull
        @Override
        public String getDate() {
            return date;
        }

        @Override
        public boolean isSelectable() {
            return selectable;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof DateViewData && date.equals(((DateViewData) o).date) && selectable == ((DateViewData) o).selectable;
        }

        @Override
        public int hashCode() {
            return date.hashCode();
        }
    }

    /**
     * Equality uses start and end times only, ignoring displayText. hashCode uses the start time,
     * which equal objects share.
     */
    private static class HourViewData implements TimeSlotHourViewData {
        private final TimeSlot.Hour hour;
        private final String displayText;

        HourViewData(TimeSlot.Hour hour, String displayText) {
            this.hour = hour;
            this.displayText = displayText;
        }

        @Nonnull
        @Override
        public String getDisplayText() {
            return displayText;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof HourViewData && hour.startTime().equals(((HourViewData) o).hour.startTime())
                    && hour.endTime().equals(((HourViewData) o).hour.endTime());
        }

        @Override
        public int hashCode() {
            return hour.startTime().hashCode();
        }
    }
}
