/*
 * Mutable latitude/longitude pair behind the Coordinates view, with a copy constructor, copyFrom
 * and a Builder whose build returns the wrapped instance. Equality and hashing both work from the
 * bit patterns of the two doubles, so they agree with each other.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CoordinatesImpl implements Coordinates, SCRATCHMutableCopyable<Coordinates> {

    /**
     * Defaults to 0.0, as does longitude; no range is enforced, so any double, NaN included, can
     * be stored.
     */
    double latitude;

    double longitude;

    public CoordinatesImpl(Coordinates coordinates) {
        this();
        copyFrom(coordinates);
    }

    public CoordinatesImpl() {
    }

    @Override
    public double latitude() {
        return this.latitude;
    }

    @Override
    public double longitude() {
        return this.longitude;
    }

    @ObjectiveCName("setLatitude:")
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @ObjectiveCName("setLongitude:")
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coordinates that = (Coordinates) o;

        // Double.compare rather than ==: NaN equals NaN here, while 0.0 and -0.0 differ, so a
        // latitude of 0.0 is not equal to one of -0.0.
        if (Double.compare(that.latitude(), latitude()) != 0) return false;
        if (Double.compare(that.longitude(), longitude()) != 0) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the 64-bit pattern by XORing its high and low halves, e.g. 1.0 is
        // 0x3FF0000000000000, giving 0x3FF00000 ^ 0 = 0x3FF00000; using the bits keeps hashes
        // consistent with Double.compare in equals.
        long latitudeTemp = Double.doubleToLongBits(latitude());
        result = 31 * result + (int)(latitudeTemp ^ (latitudeTemp >>> 32));
        long longitudeTemp = Double.doubleToLongBits(longitude());
        // The latitude term is multiplied by 31 before the longitude term is added, so swapping
        // the two values usually changes the hash.
        result = 31 * result + (int)(longitudeTemp ^ (longitudeTemp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Coordinates{" + 
            "latitude=" + latitude +
            ", longitude=" + longitude +
            '}';
    }
    
    @Nonnull
    public Coordinates validateNonnull() {
        List<String> nonnullFieldsErrorMessage = new ArrayList<String>();
        
        if (!nonnullFieldsErrorMessage.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsErrorMessage, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public CoordinatesImpl newCopy() {
        return new CoordinatesImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Coordinates coordinates) {
        // Both values are primitives, so the copy shares nothing with the source.
        this.latitude = coordinates.latitude();
        this.longitude = coordinates.longitude();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Coordinates coordinates) {
        return new Builder(coordinates);
    }
    public CoordinatesImpl applyDefaults() {
        
        return this;
    }
    public static class Builder {
        private final CoordinatesImpl instance;

        public Builder() {
            this.instance = new CoordinatesImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Coordinates coordinates) {
            this.instance = new CoordinatesImpl(coordinates);
        }
        @ObjectiveCName("latitude:")
        public Builder latitude(double latitude) {
            this.instance.setLatitude(latitude);
            return this;
        }
        @ObjectiveCName("longitude:")
        public Builder longitude(double longitude) {
            this.instance.setLongitude(longitude);
            return this;
        }

        @Nonnull
        public CoordinatesImpl build() {
            // Returns the builder's own instance, so latitude or longitude calls after build alter
            // the coordinates already built.
            return this.instance.applyDefaults();
        }
    }
}
