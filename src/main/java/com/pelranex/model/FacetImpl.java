/*
 * Holds a search facet's field name, title and list of values, with a nested value type that pairs
 * a string with a count. Both classes follow the same pattern: setters and a Builder fill the
 * fields, copyFrom and the copy constructor take every field from another instance, and newCopy
 * returns such a copy. Copying a facet rebuilds each value as a new FacetValueImpl, so a copy's
 * values can be changed without touching the source's. equals and hashCode cover every field, and
 * applyDefaults returns the instance unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable search facet. copyFrom rebuilds each value.
 */
public class FacetImpl implements Facet, SCRATCHMutableCopyable<Facet> {
    /**
     * Mutable value-and-count entry of a facet. Its fields are package-private and are otherwise
     * set through the setters or the Builder.
     */
    public static class FacetValueImpl implements Facet.FacetValue, SCRATCHMutableCopyable<Facet.FacetValue> {
        String value;
        int count;

        /**
         * Starts empty through the no-argument constructor, then takes both fields from other.
         * other must be non-null because copyFrom reads it directly.
         */
        public FacetValueImpl(Facet.FacetValue other) {
            this();
            copyFrom(other);
        }

        public FacetValueImpl() {
        }

        @Override
        public String value() {
            return value;
        }

        @Override
        public int count() {
            return count;
        }

        @ObjectiveCName("setValue:")
        public void setValue(String value) {
            this.value = value;
        }

        @ObjectiveCName("setCount:")
        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Because of the getClass test, a FacetValueImpl equals only another FacetValueImpl,
            // never a different FacetValue implementation with the same value and count.
            if (o == null || getClass() != o.getClass()) return false;
            Facet.FacetValue that = (Facet.FacetValue) o;
            if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
            if (count() != that.count()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Worked example: value "a" (hash 97) and count 5 give 31*0+97 = 97, then 31*97+5 =
            // 3012. A null value contributes 0.
            int result = 0;
            result = 31 * result + (value() != null ? value().hashCode() : 0);
            result = 31 * result + count();
            return result;
        }

        @Override
        public String toString() {
            return "FacetValue{"
                    + "value=" + value
                    + ", count=" + count
                    + "}";
        }

        @Nonnull
        public Facet.FacetValue validateNonnull() {
            // No name is ever added to nullFields, so the exception branch can't run and the
            // method always returns this.
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public FacetValueImpl newCopy() {
            return new FacetValueImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull Facet.FacetValue other) {
            // count is a primitive and value an immutable String, so the copy shares nothing
            // mutable with other.
            value = other.value();
            count = other.count();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Facet.FacetValue other) {
            return new Builder(other);
        }

        public FacetValueImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            /**
             * Each builder setter changes this one instance in place and returns the builder for
             * chaining.
             */
            private final FacetValueImpl instance;

            public Builder() {
                instance = new FacetValueImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Facet.FacetValue other) {
                instance = new FacetValueImpl(other);
            }

            @ObjectiveCName("value:")
            public Builder value(String value) {
                instance.setValue(value);
                return this;
            }

            @ObjectiveCName("count:")
            public Builder count(int count) {
                instance.setCount(count);
                return this;
            }

            /**
             * Returns the builder's own instance, so later builder calls still change it.
             */
            @Nonnull
            public FacetValueImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Package-private. values may be null, and may hold null entries when copied or set from a
     * list that has them.
     */
    String fieldName;
    String title;
    List<FacetValue> values;

    public FacetImpl(Facet other) {
        this();
        copyFrom(other);
    }

    public FacetImpl() {
    }

    @Override
    public String fieldName() {
        return fieldName;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public List<FacetValue> values() {
        return values;
    }

    @ObjectiveCName("setFieldName:")
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(String title) {
        this.title = title;
    }

    @ObjectiveCName("setValues:")
    public void setValues(List<FacetValue> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // As with FacetValueImpl, a FacetImpl equals only another FacetImpl. values are compared
        // with List.equals, which checks elements pairwise in order.
        if (o == null || getClass() != o.getClass()) return false;
        Facet that = (Facet) o;
        if (fieldName() != null ? !fieldName().equals(that.fieldName()) : that.fieldName() != null) return false;
        if (title() != null ? !title().equals(that.title()) : that.title() != null) return false;
        if (values() != null ? !values().equals(that.values()) : that.values() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order fieldName, title, values, each null field adding 0 before
        // the next multiply by 31.
        int result = 0;
        result = 31 * result + (fieldName() != null ? fieldName().hashCode() : 0);
        result = 31 * result + (title() != null ? title().hashCode() : 0);
        result = 31 * result + (values() != null ? values().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Facet{"
                + "fieldName=" + fieldName
                + ", title=" + title
                + ", values=" + values
                + "}";
    }

    @Nonnull
    public Facet validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public FacetImpl newCopy() {
        return new FacetImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Facet other) {
        fieldName = other.fieldName();
        title = other.title();
        // values are rebuilt rather than shared. fieldName and title are immutable strings and can
        // be assigned directly.
        values = deepCopyFacetValue(other.values());
    }

    /**
     * A null list stays null and a null element stays null. Every other element becomes a new
     * FacetValueImpl, whatever FacetValue type it was. The result is a modifiable ArrayList even
     * when the source was unmodifiable, as FacetMapper output is.
     */
    private static List<Facet.FacetValue> deepCopyFacetValue(List<Facet.FacetValue> original) {
        if (original == null) {
            return null;
        }
        List<Facet.FacetValue> copies = new ArrayList<>();
        for (Facet.FacetValue element : original) {
            copies.add(element == null ? null : new FacetImpl.FacetValueImpl(element));
        }
        return copies;
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Facet other) {
        return new Builder(other);
    }

    public FacetImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final FacetImpl instance;

        public Builder() {
            instance = new FacetImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Facet other) {
            // Copies other's values through the copy constructor, so the builder edits its own
            // list and entries.
            instance = new FacetImpl(other);
        }

        @ObjectiveCName("fieldName:")
        public Builder fieldName(String fieldName) {
            instance.setFieldName(fieldName);
            return this;
        }

        @ObjectiveCName("title:")
        public Builder title(String title) {
            instance.setTitle(title);
            return this;
        }

        /**
         * Unlike copyFrom, this stores the given list reference as is, so later changes to that
         * list show through the facet.
         */
        @ObjectiveCName("values:")
        public Builder values(List<FacetValue> values) {
            instance.setValues(values);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public FacetImpl build() {
            return instance.applyDefaults();
        }
    }
}
