/*
 * Holds a list of string ids as a mutable request value, with null-safe equality, hashing and a
 * string form over that one list. Copies made through the copy constructor, newCopy, copyFrom or
 * builder(source) get their own list holding the same strings, while setIds and Builder.ids keep
 * the caller's list as given. The nested Builder fills one instance in place, and build hands back
 * that same instance.
 */
package com.pelranex.api.ecom.payment;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetAcceptedPaymentMethodsByIdRequestImpl implements GetAcceptedPaymentMethodsByIdRequest, SCRATCHMutableCopyable<GetAcceptedPaymentMethodsByIdRequest> {
    /**
     * May be null; copies keep null as null, and a null list equals only another null list.
     */
    List<String> ids;

    /**
     * Runs the empty constructor, then copyFrom; a null source throws NullPointerException when
     * its ids() is read.
     */
    public GetAcceptedPaymentMethodsByIdRequestImpl(GetAcceptedPaymentMethodsByIdRequest getAcceptedPaymentMethodsByIdRequest) {
        this();
        copyFrom(getAcceptedPaymentMethodsByIdRequest);
    }

    public GetAcceptedPaymentMethodsByIdRequestImpl() {
    }

    public List<String> ids() {
        return ids;
    }

    @ObjectiveCName("setIds:")
    public void setIds(List<String> ids) {
        // Stores the caller's list itself, so later changes made to that list show through this
        // object.
        this.ids = ids;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match: another implementation of the interface holding the same ids is not
        // equal to this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetAcceptedPaymentMethodsByIdRequest that = (GetAcceptedPaymentMethodsByIdRequest) obj;
        {
            if (ids() != null ? !ids().equals(that.ids()) : that.ids() != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With result starting at 0 this is just the list's own hash, or 0 when ids is null.
        result = 31 * result + (ids() != null ? ids().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetAcceptedPaymentMethodsByIdRequest{" +
                "ids=" + ids +
                '}';
    }

    @Nonnull
    public GetAcceptedPaymentMethodsByIdRequest validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public GetAcceptedPaymentMethodsByIdRequestImpl newCopy() {
        return new GetAcceptedPaymentMethodsByIdRequestImpl(this);
    }

    /**
     * Returns a new ArrayList with the same strings in the same order, or null for null, so later
     * changes to either list do not reach the other.
     */
    private List<String> deepCopyIds(List<String> sourceIds) {
        if (sourceIds == null) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (String sourceItem : sourceIds) {
            result.add(sourceItem);
        }
        return result;
    }

    @Override
    public void copyFrom(@Nonnull GetAcceptedPaymentMethodsByIdRequest getAcceptedPaymentMethodsByIdRequest) {
        ids = deepCopyIds(getAcceptedPaymentMethodsByIdRequest.ids());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetAcceptedPaymentMethodsByIdRequest getAcceptedPaymentMethodsByIdRequest) {
        return new Builder(getAcceptedPaymentMethodsByIdRequest);
    }

    public GetAcceptedPaymentMethodsByIdRequestImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final GetAcceptedPaymentMethodsByIdRequestImpl instance;

        public Builder() {
            this.instance = new GetAcceptedPaymentMethodsByIdRequestImpl();
        }

        @ObjectiveCName(("builderFrom:"))
        public Builder(@Nonnull GetAcceptedPaymentMethodsByIdRequest getAcceptedPaymentMethodsByIdRequest) {
            this.instance = new GetAcceptedPaymentMethodsByIdRequestImpl(getAcceptedPaymentMethodsByIdRequest);
        }

        @ObjectiveCName("ids:")
        public Builder ids(List<String> ids) {
            instance.setIds(ids);
            return this;
        }

        /**
         * Builds a new list on each call from the current ids plus id, so a list passed earlier to
         * ids(...) is never changed; e.g. current [a] with id b gives a new list [a, b], and null
         * current ids start from an empty list.
         */
        public Builder addIdsElement(@Nonnull String id) {
            List<String> ids = new ArrayList<>();
            if (instance.ids() != null) {
                ids.addAll(instance.ids());
            }
            ids.add(id);
            instance.setIds(ids);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so later calls on this builder also
         * change the object already returned.
         */
        @Nonnull
        public GetAcceptedPaymentMethodsByIdRequestImpl build() {
            return instance.applyDefaults();
        }
    }
}
