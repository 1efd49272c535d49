/*
 * Mutable model holding a loaded flag and four lists of offers, with value equality, deep copying
 * and a fluent builder. The copy constructor, newCopy and Builder(model) all go through copyFrom,
 * which rebuilds each list and wraps each element in a new MyOfferImpl, so a copy shares no list
 * with its source. Plain setters and the Builder's list methods keep the caller's list reference
 * instead. Builder writes into one instance, and build hands that same instance back after
 * applyDefaults, which changes nothing here.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MyOfferResponseImpl implements MyOfferResponse, SCRATCHMutableCopyable<MyOfferResponse> {
    boolean offersWereLoaded;
    /**
     * Each list may be null; null and an empty list are distinct for equals and hashCode, and
     * deepCopyOffers keeps null as null.
     */
    List<MyOffer> activeOffers;
    List<MyOffer> redeemedOffers;
    List<MyOffer> pendingOffers;
    List<MyOffer> expiredOffers;

    /**
     * Delegates to copyFrom, so a null model throws NullPointerException at its first accessor
     * call.
     */
    public MyOfferResponseImpl(MyOfferResponse model) {
        this();
        copyFrom(model);
    }

    public MyOfferResponseImpl() {
       
    }

    public boolean offersWereLoaded() {
        return offersWereLoaded;
    }

    public List<MyOffer> activeOffers() {
        return activeOffers;
    }

    public List<MyOffer> redeemedOffers() {
        return redeemedOffers;
    }

    public List<MyOffer> pendingOffers() {
        return pendingOffers;
    }

    public List<MyOffer> expiredOffers() {
        return expiredOffers;
    }

    @ObjectiveCName("setOffersWereLoaded:")
    public void setOffersWereLoaded(boolean offersWereLoaded) {
        this.offersWereLoaded = offersWereLoaded;
    }

    @ObjectiveCName("setActiveOffers:")
    public void setActiveOffers(List<MyOffer> activeOffers) {
        // Stores the reference as given, so later changes the caller makes to this list show
        // through activeOffers(); the other list setters behave the same way.
        this.activeOffers = activeOffers;
    }

    @ObjectiveCName("setRedeemedOffers:")
    public void setRedeemedOffers(List<MyOffer> redeemedOffers) {
        this.redeemedOffers = redeemedOffers;
    }

    @ObjectiveCName("setPendingOffers:")
    public void setPendingOffers(List<MyOffer> pendingOffers) {
        this.pendingOffers = pendingOffers;
    }

    @ObjectiveCName("setExpiredOffers:")
    public void setExpiredOffers(List<MyOffer> expiredOffers) {
        this.expiredOffers = expiredOffers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another MyOfferResponseImpl can be equal, not a
        // different MyOfferResponse implementation or a subclass, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        MyOfferResponse that = (MyOfferResponse) o;

        if (offersWereLoaded() != that.offersWereLoaded()) return false;
        // Null-safe list comparison: two nulls match, null never matches an empty list, and
        // non-null lists compare element by element in order via List.equals.
        if (activeOffers() != null ? !activeOffers().equals(that.activeOffers()) : that.activeOffers() != null)
            return false;
        if (redeemedOffers() != null ? !redeemedOffers().equals(that.redeemedOffers()) : that.redeemedOffers() != null)
            return false;
        if (pendingOffers() != null ? !pendingOffers().equals(that.pendingOffers()) : that.pendingOffers() != null)
            return false;
        if (expiredOffers() != null ? !expiredOffers().equals(that.expiredOffers()) : that.expiredOffers() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Order-sensitive fold with multiplier 31 over the same five values that equals compares,
        // so equal objects hash alike. Example with offersWereLoaded true and every list null: 1,
        // 31, 961, 29791, 923521.
        int result = 0;
        result = 31 * result + (offersWereLoaded() ? 1 : 0);
        result = 31 * result + (activeOffers() != null ? activeOffers().hashCode() : 0);
        result = 31 * result + (redeemedOffers() != null ? redeemedOffers().hashCode() : 0);
        result = 31 * result + (pendingOffers() != null ? pendingOffers().hashCode() : 0);
        result = 31 * result + (expiredOffers() != null ? expiredOffers().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly and relies on each list's own toString for its elements.
        return "MyOfferResponse{" +
                "offersWereLoaded=" + offersWereLoaded +
                ", activeOffers=" + activeOffers +
                ", redeemedOffers=" + redeemedOffers +
                ", pendingOffers=" + pendingOffers +
                ", expiredOffers=" + expiredOffers +
                '}';
    }

    @Nonnull
    public MyOfferResponse validateNonnull() {
        // The list is never filled here, so the check passes and the method returns this for
        // chaining.
        List<String> nullFields = new ArrayList<String>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public MyOfferResponseImpl newCopy() {
        // Goes through the copy constructor, so the result holds fresh lists and fresh MyOfferImpl
        // elements.
        return new MyOfferResponseImpl(this);
    }

    /**
     * Returns null for null input and otherwise a new mutable ArrayList that keeps size, order and
     * null elements. Example: [a, null] becomes [new MyOfferImpl(a), null].
     */
    private List<MyOffer> deepCopyOffers(List<MyOffer> offers) {
        if (offers == null) {
            return null;
        }
        List<MyOffer> copy = new ArrayList<MyOffer>();
        for (MyOffer item : offers) {
            copy.add(item == null ? null : new MyOfferImpl(item));
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull MyOfferResponse model) {
        // Every field is overwritten, not merged; a null list in the model leaves null here.
        offersWereLoaded = model.offersWereLoaded();
        activeOffers = deepCopyOffers(model.activeOffers());
        redeemedOffers = deepCopyOffers(model.redeemedOffers());
        pendingOffers = deepCopyOffers(model.pendingOffers());
        expiredOffers = deepCopyOffers(model.expiredOffers());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull MyOfferResponse model) {
        return new Builder(model);
    }

    public static class Builder {
        /**
         * Single target object: every setter call mutates it in place and build returns it, so
         * setter calls made after build alter the object already built.
         */
        private final MyOfferResponseImpl instance;

        public Builder() {
            instance = new MyOfferResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull MyOfferResponse model) {
            instance = new MyOfferResponseImpl(model);
        }

        @ObjectiveCName("offersWereLoaded:")
        public Builder offersWereLoaded(boolean offersWereLoaded) {
            instance.setOffersWereLoaded(offersWereLoaded);
            return this;
        }

        @ObjectiveCName("activeOffers:")
        public Builder activeOffers(List<MyOffer> activeOffers) {
            instance.setActiveOffers(activeOffers);
            return this;
        }

        public Builder addActiveOffersElement(@Nonnull MyOffer item) {
            // Copies the current list into a new ArrayList before appending, so a list passed
            // earlier to activeOffers(...) is never mutated and may be unmodifiable. Example:
            // starting from null, adding a and then b gives [a] and then [a, b]. Each add copies
            // the whole list, so n adds cost O(n²). The other add*Element methods follow the same
            // pattern.
            List<MyOffer> list = new ArrayList<MyOffer>();
            if (instance.activeOffers() != null) {
                list.addAll(instance.activeOffers());
            }
            list.add(item);

            instance.setActiveOffers(list);
            return this;
        }

        @ObjectiveCName("redeemedOffers:")
        public Builder redeemedOffers(List<MyOffer> redeemedOffers) {
            instance.setRedeemedOffers(redeemedOffers);
            return this;
        }

        public Builder addRedeemedOffersElement(@Nonnull MyOffer item) {
            List<MyOffer> list = new ArrayList<MyOffer>();
            if (instance.redeemedOffers() != null) {
                list.addAll(instance.redeemedOffers());
            }
            list.add(item);

            instance.setRedeemedOffers(list);
            return this;
        }

        @ObjectiveCName("pendingOffers:")
        public Builder pendingOffers(List<MyOffer> pendingOffers) {
            instance.setPendingOffers(pendingOffers);
            return this;
        }

        public Builder addPendingOffersElement(@Nonnull MyOffer item) {
            List<MyOffer> list = new ArrayList<MyOffer>();
            if (instance.pendingOffers() != null) {
                list.addAll(instance.pendingOffers());
            }
            list.add(item);

            instance.setPendingOffers(list);
            return this;
        }

        @ObjectiveCName("expiredOffers:")
        public Builder expiredOffers(List<MyOffer> expiredOffers) {
            instance.setExpiredOffers(expiredOffers);
            return this;
        }

        public Builder addExpiredOffersElement(@Nonnull MyOffer item) {
            List<MyOffer> list = new ArrayList<MyOffer>();
            if (instance.expiredOffers() != null) {
                list.addAll(instance.expiredOffers());
            }
            list.add(item);

            instance.setExpiredOffers(list);
            return this;
        }

        @Nonnull
        public MyOfferResponseImpl build() {
            // applyDefaults returns the same instance, so repeated build calls return one shared
            // object.
            return instance.applyDefaults();
        }
    }

    /**
     * Applies no defaults; the builder and the mappers call it as a hook and use the instance it
     * returns.
     */
    public MyOfferResponseImpl applyDefaults() {
        return this;
    }
}
