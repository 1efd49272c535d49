package com.pelranex.presenter.timeslots;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotDateViewData;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotHourViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Presenter for the checkout time slot component.
 */
public interface CheckoutTimeSlotsPresenter extends ChildPresenter<CheckoutTimeSlotsPresenter.Listener, CheckoutTimeSlotsPresenter.Parent> {

    /**
     * Retry loading time slots.
     */
    void retry();

    /**
     * Changes the displayed date.
     */
    @ObjectiveCName("changeDate:")
    void changeDate(@Nonnull String dateString);

    /**
     * Reserves the selected date.
     */
    @ObjectiveCName("reserveDate:hour:")
    void reserveTimeSlot(@Nonnull TimeSlotDateViewData timeSlotDateViewData, @Nonnull TimeSlotHourViewData timeSlotHourViewData);

    /**
     * Returns true if a date/hour has been selected.
     */
    boolean isTimeSlotSelected();

    /**
     * Listener that allows a {@link CheckoutTimeSlotsPresenter} to communicate with its parent.
     */
    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {

        /**
         * Called when the reservation request fails.
         */
        void onFailedReserveTimeSlot(@Nonnull String errorMessage);

    }

    /**
     * Listener that allows a {@link CheckoutTimeSlotsPresenter}'s view to act on events.
     */
    @ParametersAreNonnullByDefault
    interface Listener {

        /**
         * Sets the available dates for the current date period.
         */
        @ObjectiveCName("setAvailableDates:")
        void setAvailableDates(@Nonnull List<TimeSlotDateViewData> dates);

        /**
         * Sets the selected date and available hours for this date.
         */
        @ObjectiveCName("setAvailableDate:hours:")
        void setAvailableHours(@Nullable TimeSlotDateViewData dateViewData, @Nonnull List<TimeSlotHourViewData> hours);

        /**
         * Hides the message that says the available period has been changed.
         */
        void hideAvailabilityPeriodChangedMessage();

        /**
         * Displays the message that says the available period has been changed.
         */
        @ObjectiveCName("displayAvailabilityPeriodChangedMessage:")
        void displayAvailabilityPeriodChangedMessage(@Nonnull String message);

        /**
         * Displays an error.
         */
        @ObjectiveCName("displayError:")
        void displayError(@Nonnull String errorMessage);

        /**
         * Sets the selected date.
         */
        @ObjectiveCName("setTimeSlotSelected:hour:")
        void setTimeSlotSelected(@Nullable TimeSlotDateViewData timeSlotDateViewData, @Nullable TimeSlotHourViewData timeSlotHourViewData);

    }
}
