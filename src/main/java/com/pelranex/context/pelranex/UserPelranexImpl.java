/*
 * Holds a user record of eight strings and three on/off flags. Values are read through the
 * UserPelranex accessors overridden here and written through setters. Instances come from the
 * no-arg constructor, from the copy constructor (which runs copyFrom), from newCopy, or from a
 * Builder. The Builder fills one private instance through the setters and returns that same
 * instance from build after applyDefaults. equals, hashCode, toString and copyFrom all walk the
 * same eleven values in the same order. A field added to the class needs a line in each of them,
 * in the Builder, and in the mapper and meta classes.
 */
package com.pelranex.context.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable implementation of UserPelranex. The eight String fields may hold null, and the three flags
 * default to false until they are set.
 */
public class UserPelranexImpl extends UserPelranex implements SCRATCHMutableCopyable<UserPelranex> {

    String positionLatitude;
    String positionLongitude;
    String airMilesNumber;
    String favoriteStoreId;
    String pushToken;
    String webGui;
    String favoriteStoreNumber;
    String favoriteStoreName;
    boolean flyerNotificationsEnabled;
    boolean offerNotificationsEnabled;
    boolean otherNotificationsEnabled;

    /**
     * Runs the empty constructor first, then copyFrom overwrites all eleven fields from other.
     * other must be non-null, since copyFrom calls its accessors at once and a null would throw
     * NullPointerException.
     */
    public UserPelranexImpl(UserPelranex other) {
        this();
        copyFrom(other);
    }

    public UserPelranexImpl() {
    }

    /**
     * Each getter returns its field as stored, with no copy and no default, so a string never set
     * reads as null and a flag never set reads as false.
     */
    @Override
    public String positionLatitude() {
        return positionLatitude;
    }

    @Override
    public String positionLongitude() {
        return positionLongitude;
    }

    @Override
    public String airMilesNumber() {
        return airMilesNumber;
    }

    @Override
    public String favoriteStoreId() {
        return favoriteStoreId;
    }

    @Override
    public String pushToken() {
        return pushToken;
    }

    @Override
    public String webGui() {
        return webGui;
    }

    @Override
    public String favoriteStoreNumber() {
        return favoriteStoreNumber;
    }

    @Override
    public String favoriteStoreName() {
        return favoriteStoreName;
    }

    @Override
    public boolean flyerNotificationsEnabled() {
        return flyerNotificationsEnabled;
    }

    @Override
    public boolean offerNotificationsEnabled() {
        return offerNotificationsEnabled;
    }

    @Override
    public boolean otherNotificationsEnabled() {
        return otherNotificationsEnabled;
    }

    /**
     * Setters store the value unchecked, null included. ObjectiveCName fixes the selector that
     * j2objc gives the method, so Objective-C callers see setPositionLatitude:, and the same
     * pattern holds for every setter below.
     */
    @Override
    @ObjectiveCName("setPositionLatitude:")
    public void setPositionLatitude(String value) {
        this.positionLatitude = value;
    }

    @Override
    @ObjectiveCName("setPositionLongitude:")
    public void setPositionLongitude(String value) {
        this.positionLongitude = value;
    }

    @Override
    @ObjectiveCName("setAirMilesNumber:")
    public void setAirMilesNumber(String value) {
        this.airMilesNumber = value;
    }

    @Override
    @ObjectiveCName("setFavoriteStoreId:")
    public void setFavoriteStoreId(String value) {
        this.favoriteStoreId = value;
    }

    @Override
    @ObjectiveCName("setPushToken:")
    public void setPushToken(String value) {
        this.pushToken = value;
    }

    @Override
    @ObjectiveCName("setWebGui:")
    public void setWebGui(String value) {
        this.webGui = value;
    }

    @Override
    @ObjectiveCName("setFavoriteStoreNumber:")
    public void setFavoriteStoreNumber(String value) {
        this.favoriteStoreNumber = value;
    }

    @Override
    @ObjectiveCName("setFavoriteStoreName:")
    public void setFavoriteStoreName(String value) {
        this.favoriteStoreName = value;
    }

    @Override
    @ObjectiveCName("setFlyerNotificationsEnabled:")
    public void setFlyerNotificationsEnabled(boolean value) {
        this.flyerNotificationsEnabled = value;
    }

    @Override
    @ObjectiveCName("setOfferNotificationsEnabled:")
    public void setOfferNotificationsEnabled(boolean value) {
        this.offerNotificationsEnabled = value;
    }

    @Override
    @ObjectiveCName("setOtherNotificationsEnabled:")
    public void setOtherNotificationsEnabled(boolean value) {
        this.otherNotificationsEnabled = value;
    }

    /**
     * Compares the eleven values one by one through the accessors and returns false at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another UserPelranexImpl can be equal. A different
        // UserPelranex implementation with the same values compares unequal.
        if (o == null || getClass() != o.getClass()) return false;
        // The cast is to UserPelranex, but the getClass check above has already limited o to
        // UserPelranexImpl.
        UserPelranex userPelranex = (UserPelranex) o;
        // Null-safe string test: two nulls match, a null and a non-null differ, and two non-nulls
        // go through String.equals. The next seven tests repeat it for the other strings.
        if (positionLatitude() != null ? !positionLatitude().equals(userPelranex.positionLatitude()) : userPelranex.positionLatitude() != null)
            return false;
        if (positionLongitude() != null ? !positionLongitude().equals(userPelranex.positionLongitude()) : userPelranex.positionLongitude() != null)
            return false;
        if (airMilesNumber() != null ? !airMilesNumber().equals(userPelranex.airMilesNumber()) : userPelranex.airMilesNumber() != null)
            return false;
        if (favoriteStoreId() != null ? !favoriteStoreId().equals(userPelranex.favoriteStoreId()) : userPelranex.favoriteStoreId() != null)
            return false;
        if (pushToken() != null ? !pushToken().equals(userPelranex.pushToken()) : userPelranex.pushToken() != null)
            return false;
        if (webGui() != null ? !webGui().equals(userPelranex.webGui()) : userPelranex.webGui() != null)
            return false;
        if (favoriteStoreNumber() != null ? !favoriteStoreNumber().equals(userPelranex.favoriteStoreNumber()) : userPelranex.favoriteStoreNumber() != null)
            return false;
        if (favoriteStoreName() != null ? !favoriteStoreName().equals(userPelranex.favoriteStoreName()) : userPelranex.favoriteStoreName() != null)
            return false;
        // Flags compare by value, and the last flag's comparison becomes the return value
        // directly.
        if (flyerNotificationsEnabled() != userPelranex.flyerNotificationsEnabled()) return false;
        if (offerNotificationsEnabled() != userPelranex.offerNotificationsEnabled()) return false;
        return otherNotificationsEnabled() == userPelranex.otherNotificationsEnabled();

    }

    /**
     * Folds the same eleven values that equals checks, in the same order, as result = 31 * result
     * + part, with a null string giving 0 and a flag giving 1 or 0. Keeping both methods over the
     * same fields is what makes equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (positionLatitude() != null ? positionLatitude().hashCode() : 0);
        result = 31 * result + (positionLongitude() != null ? positionLongitude().hashCode() : 0);
        result = 31 * result + (airMilesNumber() != null ? airMilesNumber().hashCode() : 0);
        result = 31 * result + (favoriteStoreId() != null ? favoriteStoreId().hashCode() : 0);
        result = 31 * result + (pushToken() != null ? pushToken().hashCode() : 0);
        result = 31 * result + (webGui() != null ? webGui().hashCode() : 0);
        result = 31 * result + (favoriteStoreNumber() != null ? favoriteStoreNumber().hashCode() : 0);
        result = 31 * result + (favoriteStoreName() != null ? favoriteStoreName().hashCode() : 0);
        // Example: all strings null, flyer true and the other two flags false. After the strings
        // result is 0, flyer makes it 1, offer makes it 31, and other makes it 961.
        result = 31 * result + (flyerNotificationsEnabled() ? 1 : 0);
        result = 31 * result + (offerNotificationsEnabled() ? 1 : 0);
        result = 31 * result + (otherNotificationsEnabled() ? 1 : 0);
        return result;
    }

    /**
     * Reads the fields directly. String concatenation prints a null field as null, and the label
     * reads UserPelranex, not the class name.
     */
    @Override
    public String toString() {
        return "UserPelranex{" +
                "positionLatitude=" + positionLatitude +
                ", positionLongitude=" + positionLongitude +
                ", airMilesNumber=" + airMilesNumber +
                ", favoriteStoreId=" + favoriteStoreId +
                ", pushToken=" + pushToken +
                ", webGui=" + webGui +
                ", favoriteStoreNumber=" + favoriteStoreNumber +
                ", favoriteStoreName=" + favoriteStoreName +
                ", flyerNotificationsEnabled=" + flyerNotificationsEnabled +
                ", offerNotificationsEnabled=" + offerNotificationsEnabled +
                ", otherNotificationsEnabled=" + otherNotificationsEnabled +

                '}';
    }

    /**
     * Returns this so it can be chained. invalidFields is built fresh on each call, and any names
     * it holds are joined with commas into the exception message.
     */
    @Nonnull
    public UserPelranex validateNonnull() {
        List<String> invalidFields = new ArrayList<>();

        if (!invalidFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(invalidFields, ", "));
        }
        return this;
    }

    /**
     * Builds a new instance through the copy constructor, so setters on the copy leave this one
     * unchanged. The String values are shared, which does no harm because Strings are immutable.
     */
    @Nonnull
    @Override
    public UserPelranexImpl newCopy() {
        return new UserPelranexImpl(this);
    }

    /**
     * Overwrites every field from other, nulls included, so nothing of the earlier state survives.
     * A new field needs a line here, or copies and builders started from an instance will drop it.
     */
    @Override
    public void copyFrom(@Nonnull UserPelranex other) {
        positionLatitude = other.positionLatitude();
        positionLongitude = other.positionLongitude();
        airMilesNumber = other.airMilesNumber();
        favoriteStoreId = other.favoriteStoreId();
        pushToken = other.pushToken();
        webGui = other.webGui();
        favoriteStoreNumber = other.favoriteStoreNumber();
        favoriteStoreName = other.favoriteStoreName();
        flyerNotificationsEnabled = other.flyerNotificationsEnabled();
        offerNotificationsEnabled = other.offerNotificationsEnabled();
        otherNotificationsEnabled = other.otherNotificationsEnabled();
    }

    /**
     * Starts a builder over a fresh instance whose strings are null and whose flags are false.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts a builder over a copy of instance, so changes made through the builder leave instance
     * itself untouched.
     */
    @Nonnull
    public static Builder builder(@Nonnull UserPelranex instance) {
        return new Builder(instance);
    }

    /**
     * Makes no change and returns this. Both build and UserPelranexMapper.toObject call it, so any
     * default added here applies on both paths.
     */
    public UserPelranexImpl applyDefaults() {

        return this;
    }

    /**
     * Wraps one UserPelranexImpl created in the constructor. Each builder method writes to it
     * through the matching setter and returns this for chaining.
     */
    public static class Builder {
        private final UserPelranexImpl instance;

        public Builder() {
            instance = new UserPelranexImpl();
        }

        /**
         * ObjectiveCName gives this constructor the selector builderFrom:, setting it apart from
         * the no-arg constructor for Objective-C callers.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull UserPelranex user) {
            instance = new UserPelranexImpl(user);
        }

        @ObjectiveCName("positionLatitude:")
        public Builder positionLatitude(String value) {
            instance.setPositionLatitude(value);
            return this;
        }

        @ObjectiveCName("positionLongitude:")
        public Builder positionLongitude(String value) {
            instance.setPositionLongitude(value);
            return this;
        }

        @ObjectiveCName("airMilesNumber:")
        public Builder airMilesNumber(String value) {
            instance.setAirMilesNumber(value);
            return this;
        }

        @ObjectiveCName("favoriteStoreId:")
        public Builder favoriteStoreId(String value) {
            instance.setFavoriteStoreId(value);
            return this;
        }

        @ObjectiveCName("pushToken:")
        public Builder pushToken(String value) {
            instance.setPushToken(value);
            return this;
        }

        @ObjectiveCName("webGui:")
        public Builder webGui(String value) {
            instance.setWebGui(value);
            return this;
        }

        @ObjectiveCName("favoriteStoreNumber:")
        public Builder favoriteStoreNumber(String value) {
            instance.setFavoriteStoreNumber(value);
            return this;
        }

        @ObjectiveCName("favoriteStoreName:")
        public Builder favoriteStoreName(String value) {
            instance.setFavoriteStoreName(value);
            return this;
        }

        @ObjectiveCName("flyerNotificationsEnabled:")
        public Builder flyerNotificationsEnabled(boolean value) {
            instance.setFlyerNotificationsEnabled(value);
            return this;
        }

        @ObjectiveCName("offerNotificationsEnabled:")
        public Builder offerNotificationsEnabled(boolean value) {
            instance.setOfferNotificationsEnabled(value);
            return this;
        }

        @ObjectiveCName("otherNotificationsEnabled:")
        public Builder otherNotificationsEnabled(boolean value) {
            instance.setOtherNotificationsEnabled(value);
            return this;
        }

        /**
         * Returns the wrapped instance itself rather than a copy. Calling a builder method after
         * build therefore changes the object already returned, and a second build returns the same
         * object.
         */
        @Nonnull
        public UserPelranexImpl build() {
            return instance.applyDefaults();
        }
    }
}
