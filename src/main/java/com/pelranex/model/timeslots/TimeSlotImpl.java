/*
 * A mutable TimeSlot value holds a date string, two selection flags, a current-period flag and a
 * list of Hour entries, along with a nested HourImpl that follows the same pattern for one
 * start/end time pair. The copy constructor and newCopy both go through copyFrom, which rebuilds
 * the hour list with a fresh HourImpl for each entry, so a copy never shares Hour objects with its
 * source. Builder wraps a single instance, changes it through the setters, and build hands back
 * that same instance by way of applyDefaults. Both types base equals and hashCode on all of their
 * fields, so two instances built the same way compare equal.
 */
package com.pelranex.model.timeslots;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TimeSlotImpl extends TimeSlot implements SCRATCHMutableCopyable<TimeSlot> {
    String date;
    boolean isSelectable;
    boolean isSelected;
    /**
     * Holds whatever list setSlots or Builder.slots was given, by reference; only copyFrom and
     * Builder.addSlotsElement put a new list in its place.
     */
    List<Hour> slots;
    boolean isInCurrentPeriod;

    /**
     * Runs the no-arg constructor first and then copyFrom, so every field comes from model and the
     * hour list is a deep copy.
     */
    public TimeSlotImpl(TimeSlot model) {
        this();
        copyFrom(model);
    }

    public TimeSlotImpl() {
    }

    @Override
    @Nonnull
    public String date() {
        return date;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    @Nonnull
    public List<Hour> slots() {
        return slots;
    }

    @Override
    public boolean isInCurrentPeriod() {
        return isInCurrentPeriod;
    }

    @ObjectiveCName("setDate:")
    public void setDate(@Nullable String date) {
        this.date = date;
    }

    @ObjectiveCName("setIsSelectable:")
    public void setIsSelectable(boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    @ObjectiveCName("setIsSelected:")
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @ObjectiveCName("setSlots:")
    public void setSlots(@Nullable List<Hour> slots) {
        // Stores the caller's list as it is, so later changes the caller makes to that list show
        // through slots() and affect equals and hashCode.
        this.slots = slots;
    }

    @ObjectiveCName("setIsInCurrentPeriod:")
    public void setIsInCurrentPeriod(boolean isInCurrentPeriod) {
        this.isInCurrentPeriod = isInCurrentPeriod;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, a TimeSlotImpl can only equal another TimeSlotImpl,
        // even when some other TimeSlot implementation returns the same values.
        if (o == null || getClass() != o.getClass()) return false;

        TimeSlot that = (TimeSlot) o;

        // This is a null-safe comparison: two null dates count as equal, and a null date against a
        // non-null one counts as unequal.
        if (date() != null ? !date().equals(that.date()) : that.date() != null) return false;
        if (isSelectable() != that.isSelectable()) return false;
        if (isSelected() != that.isSelected()) return false;
        // List.equals compares the lists element by element in order, so HourImpl.equals decides
        // whether each pair of hours matches.
        if (slots() != null ? !slots().equals(that.slots()) : that.slots() != null) return false;
        return isInCurrentPeriod() == that.isInCurrentPeriod();
    }

    @Override
    public int hashCode() {
        // The fields are combined in the same order equals checks them, each step multiplying by
        // 31, and null or false adds 0. Objects that are equal therefore get the same hash; for
        // example, a fresh instance with every field at its default hashes to 0.
        int result = 0;
        result = 31 * result + (date() != null ? date().hashCode() : 0);
        result = 31 * result + (isSelectable() ? 1 : 0);
        result = 31 * result + (isSelected() ? 1 : 0);
        result = 31 * result + (slots() != null ? slots().hashCode() : 0);
        result = 31 * result + (isInCurrentPeriod() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of calling the getters, and prints null where a field
        // has not been set.
        return "TimeSlot{" +
                "date=" + date +
                ", isSelectable=" + isSelectable +
                ", isSelected=" + isSelected +
                ", slots=" + slots +
                ", isInCurrentPeriod=" + isInCurrentPeriod +
                "}";
    }

    @Nonnull
    public TimeSlot validateNonnull() {
        // No field is added to missingFields, so the list stays empty, the exception branch is not
        // taken and the method returns this.
        List<String> missingFields = new ArrayList<String>();

        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public TimeSlotImpl newCopy() {
        return new TimeSlotImpl(this);
    }

    @Nullable
    private List<Hour> deepCopyHours(@Nullable List<Hour> source) {
        if (source == null) {
            return null;
        }

        List<Hour> target = new ArrayList<>();
        for (Hour hour : source) {
            target.add(hour == null ? null : new HourImpl(hour));
        }
        return target;
    }

    @Override
    public void copyFrom(@Nonnull TimeSlot source) {
        // Overwrites every field. The strings are assigned by reference, while the hour list is
        // rebuilt by deepCopyHours.
        date = source.date();
        isSelectable = source.isSelectable();
        isSelected = source.isSelected();
        slots = deepCopyHours(source.slots());
        isInCurrentPeriod = source.isInCurrentPeriod();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull TimeSlot model) {
        return new Builder(model);
    }

    /**
     * Returns this without changing anything, and build depends on that to return the builder's
     * own instance.
     */
    public TimeSlotImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * The builder owns one instance and build returns that same object, so setter calls made
         * through the builder after build also change the object already built.
         */
        private final TimeSlotImpl instance;

        public Builder() {
            instance = new TimeSlotImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull TimeSlot model) {
            instance = new TimeSlotImpl(model);
        }

        @ObjectiveCName("date:")
        public Builder date(@Nullable String date) {
            instance.setDate(date);
            return this;
        }

        @ObjectiveCName("isSelectable:")
        public Builder isSelectable(boolean isSelectable) {
            instance.setIsSelectable(isSelectable);
            return this;
        }

        @ObjectiveCName("isSelected:")
        public Builder isSelected(boolean isSelected) {
            instance.setIsSelected(isSelected);
            return this;
        }

        @ObjectiveCName("slots:")
        public Builder slots(@Nullable List<Hour> slots) {
            instance.setSlots(slots);
            return this;
        }

        /**
         * Copies the current list plus the new element into a fresh ArrayList, so a list passed in
         * earlier through slots() is left unchanged; when no list exists yet, the result has one
         * element. For example, [a] plus b gives a new list [a, b].
         */
        public Builder addSlotsElement(@Nonnull Hour slotsElement) {
            List<Hour> newElements = new ArrayList<>();
            if (instance.slots() != null) {
                newElements.addAll(instance.slots());
            }
            newElements.add(slotsElement);
            instance.setSlots(newElements);
            return this;
        }

        @ObjectiveCName("isInCurrentPeriod:")
        public Builder isInCurrentPeriod(boolean isInCurrentPeriod) {
            instance.setIsInCurrentPeriod(isInCurrentPeriod);
            return this;
        }

        @Nonnull
        public TimeSlotImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Holds one hour entry. copyFrom assigns all four fields directly, because none of them are
     * collections.
     */
    public static class HourImpl implements Hour, SCRATCHMutableCopyable<Hour> {
        String startTime;
        String endTime;
        boolean isSelectable;
        boolean isSelected;

        public HourImpl(Hour model) {
            this();
            copyFrom(model);
        }

        public HourImpl() {
        }

        @Override
        @Nonnull
        public String startTime() {
            return startTime;
        }

        @Override
        @Nonnull
        public String endTime() {
            return endTime;
        }

        @Override
        public boolean isSelectable() {
            return isSelectable;
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }

        @ObjectiveCName("setStartTime:")
        public void setStartTime(@Nullable String startTime) {
            this.startTime = startTime;
        }

        @ObjectiveCName("setEndTime:")
        public void setEndTime(@Nullable String endTime) {
            this.endTime = endTime;
        }

        @ObjectiveCName("setIsSelectable:")
        public void setIsSelectable(boolean isSelectable) {
            this.isSelectable = isSelectable;
        }

        @ObjectiveCName("setIsSelected:")
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As in TimeSlotImpl, the getClass check limits equality to HourImpl instances.
            if (o == null || getClass() != o.getClass()) return false;

            Hour that = (Hour) o;

            if (startTime() != null ? !startTime().equals(that.startTime()) : that.startTime() != null) return false;
            if (endTime() != null ? !endTime().equals(that.endTime()) : that.endTime() != null) return false;
            if (isSelectable() != that.isSelectable()) return false;
            return isSelected() == that.isSelected();
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based combination as TimeSlotImpl, in the field order that equals
            // uses, so equal hours hash alike.
            int result = 0;
            result = 31 * result + (startTime() != null ? startTime().hashCode() : 0);
            result = 31 * result + (endTime() != null ? endTime().hashCode() : 0);
            result = 31 * result + (isSelectable() ? 1 : 0);
            result = 31 * result + (isSelected() ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Hour{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", isSelectable=" + isSelectable +
                    ", isSelected=" + isSelected +
                    "}";
        }

        @Nonnull
        public Hour validateNonnull() {
            // No field is checked here either, so the exception branch is not taken and this is
            // returned.
            List<String> missingFields = new ArrayList<String>();

            if (!missingFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
            }

            return this;
        }

        @Nonnull
        @Override
        public HourImpl newCopy() {
            return new HourImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Hour source) {
            startTime = source.startTime();
            endTime = source.endTime();
            isSelectable = source.isSelectable();
            isSelected = source.isSelected();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Hour model) {
            return new Builder(model);
        }

        public HourImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            private final HourImpl instance;

            public Builder() {
                instance = new HourImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Hour model) {
                instance = new HourImpl(model);
            }

            @ObjectiveCName("startTime:")
            public Builder startTime(@Nullable String startTime) {
                instance.setStartTime(startTime);
                return this;
            }

            @ObjectiveCName("endTime:")
            public Builder endTime(@Nullable String endTime) {
                instance.setEndTime(endTime);
                return this;
            }

            @ObjectiveCName("isSelectable:")
            public Builder isSelectable(boolean isSelectable) {
                instance.setIsSelectable(isSelectable);
                return this;
            }

            @ObjectiveCName("isSelected:")
            public Builder isSelected(boolean isSelected) {
                instance.setIsSelected(isSelected);
                return this;
            }

            @Nonnull
            public HourImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
