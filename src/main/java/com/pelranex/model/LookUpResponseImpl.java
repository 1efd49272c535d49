/*
 * Holds a lookup response: a localizable display name plus a list of lookup values, each with its
 * own display name, active flag, sort order and value string. The outer class and the nested
 * LookUpValueImpl are both mutable value objects with accessors, setters, value equality, copying
 * through copyFrom and a Builder that changes one held instance. Copying a response copies its
 * display name and each list element into new objects, so the copy holds its own list and element
 * objects. Equality on the list relies on List.equals, which compares elements in order using
 * LookUpValueImpl.equals.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class LookUpResponseImpl implements LookUpResponse, SCRATCHMutableCopyable<LookUpResponse> {
    LocalizableString displayName;

    List<LookUpValue> values;

    /** see {@code LookUpResponse}*/
    public LookUpResponseImpl(LookUpResponse object) {
        // copyFrom reads the source through its accessors, so a null object throws
        // NullPointerException.
        this();
        copyFrom(object);
    }

    public LookUpResponseImpl() {
    }

    @Override
    public LocalizableString displayName() {
        return displayName;
    }

    @Override
    public List<LookUpValue> values() {
        return values;
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(LocalizableString displayName) {
        this.displayName = displayName;
    }

    @ObjectiveCName("setValues:")
    public void setValues(List<LookUpValue> values) {
        // Keeps the caller's list reference as given, so later changes to that list show through
        // this object.
        this.values = values;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The runtime class must match exactly, so another LookUpResponse implementation is never
        // equal, even with the same contents.
        if (o == null || getClass() != o.getClass()) return false;

        LookUpResponse that = (LookUpResponse) o;

        if (this.displayName() != null ? !this.displayName().equals(that.displayName()) : that.displayName() != null) {
            return false;
        }
        // List equality needs the same size and equal elements pair by pair in order, so the same
        // values in a different order are not equal.
        if (this.values() != null ? !this.values().equals(that.values()) : that.values() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.displayName() != null ? this.displayName().hashCode() : 0);
        // Uses the list's own hashCode, which is built from its elements in order, keeping
        // hashCode in step with equals.
        result = 31 * result + (this.values() != null ? this.values().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LookUpResponse{" +
                "displayName=" + displayName +
                ", values=" + values +
                '}';
    }

    @Nonnull
    public LookUpResponse validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public LookUpResponseImpl newCopy() {
        return new LookUpResponseImpl(this);
    }

    private List<LookUpResponse.LookUpValue> deepCopyValues(List<LookUpResponse.LookUpValue> original) {
        if (original == null) {
            return null;
        }
        // Builds a new ArrayList holding a LookUpValueImpl copy of each element and keeps null
        // elements as null in the same position; the result is mutable even if the original was
        // not.
        List<LookUpResponse.LookUpValue> copy = new ArrayList<LookUpValue>();
        for (LookUpResponse.LookUpValue child : original) {
            copy.add(child == null ? null : new LookUpResponseImpl.LookUpValueImpl(child));
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull LookUpResponse source) {
        // Gives the copy its own display name object; a null display name stays null.
        displayName = source.displayName() == null ? null : new LocalizableStringImpl(source.displayName());
        values = deepCopyValues(source.values());
    }

    /**
     * @return a new {@code Builder} instance to build {@code LookUpResponse} objects.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * @return a new {@code Builder} instance prefilled with the value of the supplied {@code source}.
     */
    @Nonnull
    public static Builder builder(@Nonnull LookUpResponse source) {
        return new Builder(source);
    }

    public LookUpResponseImpl applyDefaults() {
        return this;
    }

    /**
     * A copyable value entry of a lookup response; its Builder works the same way as the outer
     * one.
     */
    public static class LookUpValueImpl implements LookUpResponse.LookUpValue, SCRATCHMutableCopyable<LookUpResponse.LookUpValue> {
        LocalizableString displayName;

        /**
         * Primitive fields default to false and 0 when never set, so an unset field can't be told
         * apart from one set to those values.
         */
        boolean isActive;

        int sortOrder;

        String value;

        /** see {@code LookUpValue}*/
        public LookUpValueImpl(LookUpResponse.LookUpValue object) {
            this();
            copyFrom(object);
        }

        public LookUpValueImpl() {
        }

        @Override
        public LocalizableString displayName() {
            return displayName;
        }

        @Override
        public boolean isActive() {
            return isActive;
        }

        @Override
        public int sortOrder() {
            return sortOrder;
        }

        @Override
        public String value() {
            return value;
        }

        @ObjectiveCName("setDisplayName:")
        public void setDisplayName(LocalizableString displayName) {
            this.displayName = displayName;
        }

        @ObjectiveCName("setIsActive:")
        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        @ObjectiveCName("setSortOrder:")
        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        @ObjectiveCName("setValue:")
        public void setValue(String value) {
            this.value = value;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As in the outer class, only another LookUpValueImpl can be equal.
            if (o == null || getClass() != o.getClass()) return false;

            LookUpResponse.LookUpValue that = (LookUpResponse.LookUpValue) o;

            if (this.displayName() != null ? !this.displayName().equals(that.displayName()) : that.displayName() != null) {
                return false;
            }
            // Primitive fields are compared directly with != since they can't be null.
            if (this.isActive() != that.isActive()) {
                return false;
            }
            if (this.sortOrder() != that.sortOrder()) {
                return false;
            }
            if (this.value() != null ? !this.value().equals(that.value()) : that.value() != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.displayName() != null ? this.displayName().hashCode() : 0);
            // true counts as 1 and false as 0; for example, a null display name, isActive true,
            // sortOrder 3 and a null value give 0, then 1, then 31*1+3 = 34, then 31*34 = 1054.
            result = 31 * result + (this.isActive() ? 1 : 0);
            // sortOrder is added as is, so negative orders are allowed, and int overflow wraps
            // around as usual in Java.
            result = 31 * result + this.sortOrder();
            result = 31 * result + (this.value() != null ? this.value().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "LookUpValue{" +
                    "displayName=" + displayName +
                    ", isActive=" + isActive +
                    ", sortOrder=" + sortOrder +
                    ", value=" + value +
                    '}';
        }

        @Nonnull
        public LookUpResponse.LookUpValue validateNonnull() {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public LookUpValueImpl newCopy() {
            return new LookUpValueImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull LookUpValue source) {
            displayName = source.displayName() == null ? null : new LocalizableStringImpl(source.displayName());
            isActive = source.isActive();
            sortOrder = source.sortOrder();
            // Primitives and the immutable value string are copied directly; only the display name
            // needs a new object.
            value = source.value();
        }

        /**
         * @return a new {@code Builder} instance to build {@code LookUpValue} objects.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * @return a new {@code Builder} instance prefilled with the value of the supplied {@code source}.
         */
        @Nonnull
        public static Builder builder(@Nonnull LookUpResponse.LookUpValue source) {
            return new Builder(source);
        }

        public LookUpValueImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            private final LookUpValueImpl instance;

            public Builder() {
                instance = new LookUpValueImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull LookUpResponse.LookUpValue source) {
                instance = new LookUpValueImpl(source);
            }

            @ObjectiveCName("displayName:")
            public Builder displayName(LocalizableString displayName) {
                instance.setDisplayName(displayName);
                return this;
            }

            @ObjectiveCName("isActive:")
            public Builder isActive(boolean isActive) {
                instance.setIsActive(isActive);
                return this;
            }

            @ObjectiveCName("sortOrder:")
            public Builder sortOrder(int sortOrder) {
                instance.setSortOrder(sortOrder);
                return this;
            }

            @ObjectiveCName("value:")
            public Builder value(String value) {
                instance.setValue(value);
                return this;
            }

            @Nonnull
            public LookUpValueImpl build() {
                // Returns the held instance itself, so building twice gives one object and further
                // builder calls still change it.
                return instance.applyDefaults();
            }
        }
    }

    public static class Builder {
        private final LookUpResponseImpl instance;

        public Builder() {
            instance = new LookUpResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull LookUpResponse source) {
            instance = new LookUpResponseImpl(source);
        }

        @ObjectiveCName("displayName:")
        public Builder displayName(LocalizableString displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        @ObjectiveCName("values:")
        public Builder values(List<LookUpValue> values) {
            // Stores the given list as is; a later addValuesElement call replaces it with a new
            // list instead of changing it.
            instance.setValues(values);
            return this;
        }

        public Builder addValuesElement(@Nonnull LookUpValue element) {
            // A new list is made on every call, so the list handed to values() is never modified
            // and an unmodifiable one works too; for example, starting from null and adding e
            // gives [e], and adding f next gives a fresh [e, f].
            List<LookUpValue> newList = new ArrayList<LookUpValue>();
            if (instance.values() != null) {
                newList.addAll(instance.values());
            }
            newList.add(element);
            instance.setValues(newList);
            return this;
        }

        @Nonnull
        public LookUpResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
