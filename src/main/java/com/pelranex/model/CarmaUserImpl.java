/*
 * Mutable implementation of the user model and of its property bag, each with a builder, value
 * equality and copy support. A builder wraps one instance from the start, its setters write
 * straight into it, and build hands back that same instance after applyDefaults, which returns it
 * unchanged. Copying goes through copyFrom, which gives the new user its own PropertyBagImpl
 * instead of sharing the source's bag. CarmaUserMapper and CarmaUser.fromStorage create instances
 * through these setters and builders.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CarmaUserImpl extends CarmaUser implements SCRATCHMutableCopyable<CarmaUser> {
    /**
     * Package-private, so code in this package can read and write it without the setter.
     */
    String originalId;
    PropertyBag namedProperties;

    /**
     * Delegates to copyFrom, so the bag is copied into a new PropertyBagImpl; initialValues must
     * not be null because its accessors are called.
     */
    public CarmaUserImpl(@Nonnull CarmaUser initialValues) {
        this();
        copyFrom(initialValues);
    }

    public CarmaUserImpl() {
    }

    @Override
    public String originalId() {
        return originalId;
    }

    @Override
    public PropertyBag namedProperties() {
        return namedProperties;
    }

    /**
     * Public setter used by the builder and the mapper; it replaces the field with no check, so
     * null is accepted.
     */
    @ObjectiveCName("setOriginalId:")
    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    @ObjectiveCName("setNamedProperties:")
    public void setNamedProperties(PropertyBag namedProperties) {
        // Stores the given bag itself, not a copy, so later changes to a PropertyBagImpl passed
        // here show through this user.
        this.namedProperties = namedProperties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a CarmaUserImpl never equals an instance of another
        // CarmaUser subclass, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        CarmaUser that = (CarmaUser) o;

        if (!(originalId() != null ? originalId().equals(that.originalId()) : that.originalId() == null))
            return false;
        // The bag comparison uses the bag's own equals, so a PropertyBagImpl and a bag of another
        // PropertyBag class also compare unequal here.
        if (!(namedProperties() != null ? namedProperties().equals(that.namedProperties()) : that.namedProperties() == null))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same two fields that equals compares; for id "a" (hash 97) and a null bag,
        // the result is 31 * 97 + 0 = 3007.
        int result = 0;
        result = 31 * result + (originalId() != null ? originalId().hashCode() : 0);
        result = 31 * result + (namedProperties() != null ? namedProperties().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, printing "null" for unset ones, and relies on the bag's
        // toString.
        return "CarmaUser{" +
                "originalId=" + originalId +
                ", namedProperties=" + namedProperties +
                '}';
    }

    @Nonnull
    public CarmaUser validateNonnull() {
        // No field of this type is listed, so the list stays empty and the method returns this
        // unchanged.
        List<String> ls = new ArrayList<>();
        if (!ls.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(ls, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public CarmaUserImpl newCopy() {
        return new CarmaUserImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CarmaUser initialValues) {
        // Strings are copied by reference; the bag gets a fresh PropertyBagImpl, so later setter
        // calls on either user's bag do not reach the other.
        originalId = initialValues.originalId();
        namedProperties = (initialValues.namedProperties() == null) ? null : new PropertyBagImpl(initialValues.namedProperties());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CarmaUser initialValues) {
        return new Builder(initialValues);
    }

    public static class Builder {

        /**
         * Created in the constructor and returned by build itself, so setters called on the
         * builder after build change the object already returned.
         */
        private final CarmaUserImpl instance;

        public Builder() {
            instance = new CarmaUserImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CarmaUser initialValues) {
            instance = new CarmaUserImpl(initialValues);
        }

        @ObjectiveCName("originalId:")
        public Builder originalId(String originalId) {
            instance.setOriginalId(originalId);
            return this;
        }

        @ObjectiveCName("namedProperties:")
        public Builder namedProperties(PropertyBag namedProperties) {
            instance.setNamedProperties(namedProperties);
            return this;
        }

        @Nonnull
        public CarmaUserImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Hook run by build and by the mapper; it sets nothing and returns this.
     */
    public CarmaUserImpl applyDefaults() {
        return this;
    }

    /**
     * Holds the four segment switches as raw strings; nothing here checks that a value parses as a
     * boolean.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
        String segmentFlyersActive;
        String segmentRecipesActive;
        String segmentOffersActive;
        String segmentStoreActive;

        /**
         * Copies all four strings through copyFrom.
         */
        public PropertyBagImpl(@Nonnull PropertyBag initialValues) {
            this();
            copyFrom(initialValues);
        }

        public PropertyBagImpl() {
        }

        @Override
        public String segmentFlyersActive() {
            return segmentFlyersActive;
        }

        @Override
        public String segmentRecipesActive() {
            return segmentRecipesActive;
        }

        @Override
        public String segmentOffersActive() {
            return segmentOffersActive;
        }

        @Override
        public String segmentStoreActive() {
            return segmentStoreActive;
        }

        @ObjectiveCName("setSegmentFlyersActive:")
        public void setSegmentFlyersActive(String segmentFlyersActive) {
            this.segmentFlyersActive = segmentFlyersActive;
        }

        @ObjectiveCName("setSegmentRecipesActive:")
        public void setSegmentRecipesActive(String segmentRecipesActive) {
            this.segmentRecipesActive = segmentRecipesActive;
        }

        @ObjectiveCName("setSegmentOffersActive:")
        public void setSegmentOffersActive(String segmentOffersActive) {
            this.segmentOffersActive = segmentOffersActive;
        }

        @ObjectiveCName("setSegmentStoreActive:")
        public void setSegmentStoreActive(String segmentStoreActive) {
            this.segmentStoreActive = segmentStoreActive;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Same exact-class rule as the user: only another PropertyBagImpl can be equal.
            if (o == null || getClass() != o.getClass()) return false;

            PropertyBag that = (PropertyBag) o;

            if (!(segmentFlyersActive() != null ? segmentFlyersActive().equals(that.segmentFlyersActive()) : that.segmentFlyersActive() == null))
                return false;
            if (!(segmentRecipesActive() != null ? segmentRecipesActive().equals(that.segmentRecipesActive()) : that.segmentRecipesActive() == null))
                return false;
            if (!(segmentOffersActive() != null ? segmentOffersActive().equals(that.segmentOffersActive()) : that.segmentOffersActive() == null))
                return false;
            if (!(segmentStoreActive() != null ? segmentStoreActive().equals(that.segmentStoreActive()) : that.segmentStoreActive() == null))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the four strings in declaration order with multiplier 31; four null values
            // give 0.
            int result = 0;
            result = 31 * result + (segmentFlyersActive() != null ? segmentFlyersActive().hashCode() : 0);
            result = 31 * result + (segmentRecipesActive() != null ? segmentRecipesActive().hashCode() : 0);
            result = 31 * result + (segmentOffersActive() != null ? segmentOffersActive().hashCode() : 0);
            result = 31 * result + (segmentStoreActive() != null ? segmentStoreActive().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{" +
                    "segmentFlyersActive=" + segmentFlyersActive +
                    ", segmentRecipesActive=" + segmentRecipesActive +
                    ", segmentOffersActive=" + segmentOffersActive +
                    ", segmentStoreActive=" + segmentStoreActive +
                    '}';
        }

        @Nonnull
        public PropertyBag validateNonnull() {
            // As for the user, no field is listed, so this returns this.
            List<String> ls = new ArrayList<>();
            if (!ls.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(ls, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull PropertyBag initialValues) {
            // Plain field copy through the interface accessors, so any PropertyBag implementation
            // can be the source.
            segmentFlyersActive = initialValues.segmentFlyersActive();
            segmentRecipesActive = initialValues.segmentRecipesActive();
            segmentOffersActive = initialValues.segmentOffersActive();
            segmentStoreActive = initialValues.segmentStoreActive();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull PropertyBag initialValues) {
            return new Builder(initialValues);
        }

        public static class Builder {

            /**
             * Returned by build, so later builder calls still change the built bag.
             */
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull CarmaUser.PropertyBag initialValues) {
                // Copies the given bag, so building from it never changes the source.
                instance = new PropertyBagImpl(initialValues);
            }

            @ObjectiveCName("segmentFlyersActive:")
            public Builder segmentFlyersActive(String segmentFlyersActive) {
                instance.setSegmentFlyersActive(segmentFlyersActive);
                return this;
            }

            @ObjectiveCName("segmentRecipesActive:")
            public Builder segmentRecipesActive(String segmentRecipesActive) {
                instance.setSegmentRecipesActive(segmentRecipesActive);
                return this;
            }

            @ObjectiveCName("segmentOffersActive:")
            public Builder segmentOffersActive(String segmentOffersActive) {
                instance.setSegmentOffersActive(segmentOffersActive);
                return this;
            }

            @ObjectiveCName("segmentStoreActive:")
            public Builder segmentStoreActive(String segmentStoreActive) {
                instance.setSegmentStoreActive(segmentStoreActive);
                return this;
            }

            @Nonnull
            public PropertyBagImpl build() {
                // applyDefaults sets nothing, so the bag comes back with exactly the values given,
                // nulls included.
                return instance.applyDefaults();
            }
        }

        public PropertyBagImpl applyDefaults() {
            return this;
        }
    }
}
