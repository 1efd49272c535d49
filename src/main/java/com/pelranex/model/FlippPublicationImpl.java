/*
 * Holds one flyer publication as eleven plain fields, filled through setters, through the nested
 * Builder, or by the mapper while it reads JSON. Reads go through the interface accessors, and
 * equals and hashCode use the same eleven values in the same order, so equal instances always hash
 * alike. The copy constructor, newCopy and Builder(other) all copy through copyFrom. Every field
 * is an int or a String, so a copy shares no mutable state with its source. build hands back the
 * builder's own instance after applyDefaults, which changes nothing here.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable flyer publication.
 */
public class FlippPublicationImpl implements FlippPublication, SCRATCHMutableCopyable<FlippPublication> {
    /**
     * The fields are package-private, so code in com.pelranex.model can read and write them
     * without the setters. id is a primitive and starts at 0; the other ten start as null.
     */
    int id;
    String flyerType;
    String name;
    String externalDisplayName;
    String thumbnailImageUrl;
    String firstPageThumbnail400;
    String firstPageThumbnail2000;
    String validFrom;
    String validTo;
    String availableFrom;
    String availableTo;

    /**
     * Runs the no-argument constructor first and then copies all eleven values. A null other
     * throws NullPointerException at the first accessor call inside copyFrom.
     */
    public FlippPublicationImpl(FlippPublication other) {
        this();
        copyFrom(other);
    }

    public FlippPublicationImpl() {
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String flyerType() {
        return flyerType;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String externalDisplayName() {
        return externalDisplayName;
    }

    @Override
    public String thumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    @Override
    public String firstPageThumbnail400() {
        return firstPageThumbnail400;
    }

    @Override
    public String firstPageThumbnail2000() {
        return firstPageThumbnail2000;
    }

    @Override
    public String validFrom() {
        return validFrom;
    }

    @Override
    public String validTo() {
        return validTo;
    }

    @Override
    public String availableFrom() {
        return availableFrom;
    }

    @Override
    public String availableTo() {
        return availableTo;
    }

    /**
     * The setters store any value, null included, without checks. The ObjectiveCName annotations
     * only give the selector names used when the class is translated to Objective-C.
     */
    @ObjectiveCName("setId:")
    public void setId(int id) {
        this.id = id;
    }

    @ObjectiveCName("setFlyerType:")
    public void setFlyerType(String flyerType) {
        this.flyerType = flyerType;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setExternalDisplayName:")
    public void setExternalDisplayName(String externalDisplayName) {
        this.externalDisplayName = externalDisplayName;
    }

    @ObjectiveCName("setThumbnailImageUrl:")
    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    @ObjectiveCName("setFirstPageThumbnail400:")
    public void setFirstPageThumbnail400(String firstPageThumbnail400) {
        this.firstPageThumbnail400 = firstPageThumbnail400;
    }

    @ObjectiveCName("setFirstPageThumbnail2000:")
    public void setFirstPageThumbnail2000(String firstPageThumbnail2000) {
        this.firstPageThumbnail2000 = firstPageThumbnail2000;
    }

    @ObjectiveCName("setValidFrom:")
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    @ObjectiveCName("setValidTo:")
    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    @ObjectiveCName("setAvailableFrom:")
    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    @ObjectiveCName("setAvailableTo:")
    public void setAvailableTo(String availableTo) {
        this.availableTo = availableTo;
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance or another
     * FlippPublication implementation never equals this one, even with identical values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The cast targets the interface, and every comparison below goes through accessors rather
        // than fields, so an accessor overridden in a subclass is what gets compared.
        FlippPublication that = (FlippPublication) o;
        if (id() != that.id()) return false;
        // Each String check treats two nulls as equal and null against non-null as different. The
        // first mismatch returns false and skips the remaining fields.
        if (flyerType() != null ? !flyerType().equals(that.flyerType()) : that.flyerType() != null) return false;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (externalDisplayName() != null ? !externalDisplayName().equals(that.externalDisplayName()) : that.externalDisplayName() != null) return false;
        if (thumbnailImageUrl() != null ? !thumbnailImageUrl().equals(that.thumbnailImageUrl()) : that.thumbnailImageUrl() != null) return false;
        if (firstPageThumbnail400() != null ? !firstPageThumbnail400().equals(that.firstPageThumbnail400()) : that.firstPageThumbnail400() != null) return false;
        if (firstPageThumbnail2000() != null ? !firstPageThumbnail2000().equals(that.firstPageThumbnail2000()) : that.firstPageThumbnail2000() != null) return false;
        if (validFrom() != null ? !validFrom().equals(that.validFrom()) : that.validFrom() != null) return false;
        if (validTo() != null ? !validTo().equals(that.validTo()) : that.validTo() != null) return false;
        if (availableFrom() != null ? !availableFrom().equals(that.availableFrom()) : that.availableFrom() != null) return false;
        if (availableTo() != null ? !availableTo().equals(that.availableTo()) : that.availableTo() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields as equals, with null contributing 0. Example:
        // id 1, name "a" and everything else null gives 1 after id and 31 after flyerType. After
        // name it gives 31*31+97 = 1058, which is then multiplied by 31 eight more times, wrapping
        // silently on int overflow.
        int result = 0;
        result = 31 * result + id();
        result = 31 * result + (flyerType() != null ? flyerType().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (externalDisplayName() != null ? externalDisplayName().hashCode() : 0);
        result = 31 * result + (thumbnailImageUrl() != null ? thumbnailImageUrl().hashCode() : 0);
        result = 31 * result + (firstPageThumbnail400() != null ? firstPageThumbnail400().hashCode() : 0);
        result = 31 * result + (firstPageThumbnail2000() != null ? firstPageThumbnail2000().hashCode() : 0);
        result = 31 * result + (validFrom() != null ? validFrom().hashCode() : 0);
        result = 31 * result + (validTo() != null ? validTo().hashCode() : 0);
        result = 31 * result + (availableFrom() != null ? availableFrom().hashCode() : 0);
        result = 31 * result + (availableTo() != null ? availableTo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the accessors, and prints null fields as
        // the text null. The prefix uses the interface name, not the class name.
        return "FlippPublication{"
                + "id=" + id
                + ", flyerType=" + flyerType
                + ", name=" + name
                + ", externalDisplayName=" + externalDisplayName
                + ", thumbnailImageUrl=" + thumbnailImageUrl
                + ", firstPageThumbnail400=" + firstPageThumbnail400
                + ", firstPageThumbnail2000=" + firstPageThumbnail2000
                + ", validFrom=" + validFrom
                + ", validTo=" + validTo
                + ", availableFrom=" + availableFrom
                + ", availableTo=" + availableTo
                + "}";
    }

    @Nonnull
    public FlippPublication validateNonnull() {
        // Nothing is ever added to this list, so the exception branch is not reached and the call
        // returns this instance unchanged.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public FlippPublicationImpl newCopy() {
        // The copy has its own fields, so setters called afterwards on either instance do not
        // affect the other.
        return new FlippPublicationImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull FlippPublication other) {
        // Overwrites every field, including with nulls taken from other, so nothing from the
        // previous state survives. Copying an instance onto itself leaves it unchanged.
        id = other.id();
        flyerType = other.flyerType();
        name = other.name();
        externalDisplayName = other.externalDisplayName();
        thumbnailImageUrl = other.thumbnailImageUrl();
        firstPageThumbnail400 = other.firstPageThumbnail400();
        firstPageThumbnail2000 = other.firstPageThumbnail2000();
        validFrom = other.validFrom();
        validTo = other.validTo();
        availableFrom = other.availableFrom();
        availableTo = other.availableTo();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull FlippPublication other) {
        return new Builder(other);
    }

    /**
     * Sets no value and returns this. Both build and the mapper call it, so defaults added here
     * would reach objects from either path.
     */
    public FlippPublicationImpl applyDefaults() {
        return this;
    }

    /**
     * Each chained method forwards to the matching setter on the single instance created by the
     * constructor, then returns the builder.
     */
    public static class Builder {
        private final FlippPublicationImpl instance;

        public Builder() {
            instance = new FlippPublicationImpl();
        }

        /**
         * Starts from a copy of other, so chained calls change only the builder's instance and
         * never other itself.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull FlippPublication other) {
            instance = new FlippPublicationImpl(other);
        }

        @ObjectiveCName("id:")
        public Builder id(int id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("flyerType:")
        public Builder flyerType(String flyerType) {
            instance.setFlyerType(flyerType);
            return this;
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("externalDisplayName:")
        public Builder externalDisplayName(String externalDisplayName) {
            instance.setExternalDisplayName(externalDisplayName);
            return this;
        }

        @ObjectiveCName("thumbnailImageUrl:")
        public Builder thumbnailImageUrl(String thumbnailImageUrl) {
            instance.setThumbnailImageUrl(thumbnailImageUrl);
            return this;
        }

        @ObjectiveCName("firstPageThumbnail400:")
        public Builder firstPageThumbnail400(String firstPageThumbnail400) {
            instance.setFirstPageThumbnail400(firstPageThumbnail400);
            return this;
        }

        @ObjectiveCName("firstPageThumbnail2000:")
        public Builder firstPageThumbnail2000(String firstPageThumbnail2000) {
            instance.setFirstPageThumbnail2000(firstPageThumbnail2000);
            return this;
        }

        @ObjectiveCName("validFrom:")
        public Builder validFrom(String validFrom) {
            instance.setValidFrom(validFrom);
            return this;
        }

        @ObjectiveCName("validTo:")
        public Builder validTo(String validTo) {
            instance.setValidTo(validTo);
            return this;
        }

        @ObjectiveCName("availableFrom:")
        public Builder availableFrom(String availableFrom) {
            instance.setAvailableFrom(availableFrom);
            return this;
        }

        @ObjectiveCName("availableTo:")
        public Builder availableTo(String availableTo) {
            instance.setAvailableTo(availableTo);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public FlippPublicationImpl build() {
            return instance.applyDefaults();
        }
    }
}
