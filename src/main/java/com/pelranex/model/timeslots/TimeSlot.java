/*
 * A day offered as a time slot, read from JSON by TimeSlotMapper, with its hour ranges kept as
 * start and end strings. Day and hour each carry their own selectable and selected flags, and
 * isAvailable combines the day's flag with those of its hours.
 */
package com.pelranex.model.timeslots;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class TimeSlot implements Serializable {
    @Nonnull public abstract String date();
    public abstract boolean isSelectable();
    public abstract boolean isSelected();
    @Nonnull public abstract List<Hour> slots();
    public abstract boolean isInCurrentPeriod();

    /**
     * A day can be offered when it is selectable and at least one of its hours is.
     */
    public boolean isAvailable() {
        // The slots list is checked for null despite @Nonnull, because the mapper can leave it
        // null.
        if (!isSelectable() || slots() == null) {
            return false;
        }
        for (Hour hour : slots()) {
            if (hour != null && hour.isSelectable()) {
                return true;
            }
        }
        return false;
    }

    public interface Hour extends Serializable {
        @Nonnull String startTime();
        @Nonnull String endTime();
        boolean isSelectable();
        boolean isSelected();
    }
}
