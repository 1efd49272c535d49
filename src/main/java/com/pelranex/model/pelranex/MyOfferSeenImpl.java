/*
 * Mutable model of an offer id and a long end date, with value equality, copying and a fluent
 * builder. The copy constructor, newCopy and Builder(model) all go through copyFrom, which copies
 * both values directly; a String reference and a primitive long need no deeper copy.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MyOfferSeenImpl implements MyOfferSeen, SCRATCHMutableCopyable<MyOfferSeen> {
    String offerId;
    long endDate;

    /**
     * Delegates to copyFrom, so a null model throws NullPointerException.
     */
    public MyOfferSeenImpl(MyOfferSeen model) {
        this();
        copyFrom(model);
    }

    public MyOfferSeenImpl() {
       
    }

    public String offerId() {
        return offerId;
    }

    public long endDate() {
        return endDate;
    }

    @ObjectiveCName("setOfferId:")
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    @ObjectiveCName("setEndDate:")
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another MyOfferSeenImpl can be equal, not another
        // MyOfferSeen implementation.
        if (o == null || getClass() != o.getClass()) return false;

        MyOfferSeen that = (MyOfferSeen) o;

        if (offerId() != null ? !offerId().equals(that.offerId()) : that.offerId() != null) return false;
        if (endDate() != that.endDate()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (offerId() != null ? offerId().hashCode() : 0);
        // Folds the long's high and low 32 bits together with XOR. Example: offerId null and
        // endDate 1L << 32 give 0 first, then 31 * 0 + (int)((1L << 32) ^ 1) = 1.
        result = 31 * result + (int)(endDate() ^ (endDate() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MyOfferSeen{" +
                "offerId=" + offerId +
                ", endDate=" + endDate +
                '}';
    }

    @Nonnull
    public MyOfferSeen validateNonnull() {
        // The list is never filled, so no exception is thrown and this is returned.
        List<String> nullFields = new ArrayList<String>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public MyOfferSeenImpl newCopy() {
        return new MyOfferSeenImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull MyOfferSeen model) {
        offerId = model.offerId();
        endDate = model.endDate();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull MyOfferSeen model) {
        return new Builder(model);
    }

    public static class Builder {
        /**
         * build returns this same object, so setters called after build change the built instance.
         */
        private final MyOfferSeenImpl instance;

        public Builder() {
            instance = new MyOfferSeenImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull MyOfferSeen model) {
            instance = new MyOfferSeenImpl(model);
        }

        @ObjectiveCName("offerId:")
        public Builder offerId(String offerId) {
            instance.setOfferId(offerId);
            return this;
        }

        @ObjectiveCName("endDate:")
        public Builder endDate(long endDate) {
            instance.setEndDate(endDate);
            return this;
        }

        @Nonnull
        public MyOfferSeenImpl build() {
            return instance.applyDefaults();
        }
    }

    public MyOfferSeenImpl applyDefaults() {
        return this;
    }
}
