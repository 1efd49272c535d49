/*
 * Mutable holder for one nullable expiration date string, exposed through the
 * CurrentTimeSlotExpirationResponseOverture interface. It offers copying through copyFrom and
 * newCopy, and equals and hashCode based on that date. Its Builder fills a single instance in
 * place and returns it from build().
 */
package com.pelranex.service.ecom.checkout.impl;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CurrentTimeSlotExpirationResponseOvertureImpl implements CurrentTimeSlotExpirationResponseOverture, SCRATCHMutableCopyable<CurrentTimeSlotExpirationResponseOverture> {
    
    /**
     * The only state; null counts as its own value in equals and hashCode.
     */
    @Nullable
    String expirationDate;

    /**
     * Runs the empty constructor and then copyFrom, so the new object starts with the source's
     * date.
     */
    public CurrentTimeSlotExpirationResponseOvertureImpl(CurrentTimeSlotExpirationResponseOverture source) {
        this();
        copyFrom(source);
    }


    public CurrentTimeSlotExpirationResponseOvertureImpl() {
    }

    @Override
    @Nullable
    public String expirationDate() {
        return expirationDate;
    }

    @ObjectiveCName("setExpirationDate:")
    public void setExpirationDate(@Nullable String expirationDate) {
        this.expirationDate = expirationDate;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means another implementation of the interface, or a subclass, is
        // never equal, even with the same date.
        if (o == null || this.getClass() != o.getClass()) return false;

        CurrentTimeSlotExpirationResponseOverture object = (CurrentTimeSlotExpirationResponseOverture) o;

        if (expirationDate() != null ? !expirationDate().equals(object.expirationDate()) : object.expirationDate() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Starting from 0, the result is just the date's hash, or 0 for a null date, which stays
        // consistent with equals.
        result = 31 * result + (expirationDate() != null ? expirationDate().hashCode() : 0);

        return result;
    }


    @Override
    public String toString() {
        return "CurrentTimeSlotExpirationResponseOverture{" +
                "expirationDate=" + expirationDate +
                "}";
    }


    /**
     * No field is listed as nonnull, so the list stays empty and the method returns this.
     */
    public @Nonnull CurrentTimeSlotExpirationResponseOverture validateNonnull() {
        List<String> nullNonnullFieldNames = new ArrayList<>();

        if (!nullNonnullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFieldNames, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public CurrentTimeSlotExpirationResponseOvertureImpl newCopy() {
        return new CurrentTimeSlotExpirationResponseOvertureImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CurrentTimeSlotExpirationResponseOverture source) {
        this.expirationDate = source.expirationDate();
    }

    @Nonnull 
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull 
    public static Builder builder(@Nonnull CurrentTimeSlotExpirationResponseOverture copyFrom) {
        return new Builder(copyFrom);
    }

    public static class Builder {
        /**
         * Setters write straight into this one instance, so build() hands back that same object
         * and later setter calls still change it.
         */
        private final CurrentTimeSlotExpirationResponseOvertureImpl instance;

        public Builder() {
            instance = new CurrentTimeSlotExpirationResponseOvertureImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CurrentTimeSlotExpirationResponseOverture copyFrom) {
            instance = new CurrentTimeSlotExpirationResponseOvertureImpl(copyFrom);
        }

        @ObjectiveCName("expirationDate:")
        public Builder expirationDate(@Nullable String expirationDate) {
            instance.setExpirationDate(expirationDate);
            return this;
        }



        @Nonnull
        public CurrentTimeSlotExpirationResponseOvertureImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Returns this unchanged; build() passes through it.
     */
    public CurrentTimeSlotExpirationResponseOvertureImpl applyDefaults() {
        return this;
    }
}
