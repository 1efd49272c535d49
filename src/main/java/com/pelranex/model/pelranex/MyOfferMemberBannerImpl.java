/*
 * Mutable implementation of the member banner, holding a single identifier string that the mapper
 * and builders set. It can be created empty, copied from any MyOfferMemberBanner through the copy
 * constructor or copyFrom, or assembled with the nested Builder. The Builder sets fields on one
 * instance and finishes with applyDefaults. Equality and hashing depend only on the identifier.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MyOfferMemberBannerImpl implements MyOfferMemberBanner, SCRATCHMutableCopyable<MyOfferMemberBanner> {
    /**
     * Package-private and nullable; toString and copyFrom use it directly.
     */
    String bannerIdentifier;

    public MyOfferMemberBannerImpl() {}

    /**
     * Copies the identifier from member, which must be non-null because copyFrom dereferences it.
     */
    public MyOfferMemberBannerImpl(MyOfferMemberBanner member) {
        this();
        copyFrom(member);
    }

    @Override
    public String bannerIdentifier() {
        return bannerIdentifier;
    }

    @ObjectiveCName("setBannerIdentifier:")
    public void setBannerIdentifier(String _bannerIdentifier) {
        this.bannerIdentifier = _bannerIdentifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        // The getClass comparison means an instance of a subclass never equals this one, even with
        // the same identifier.
        if (obj == null || getClass() != obj.getClass()) { return false; }
        MyOfferMemberBanner that = (MyOfferMemberBanner) obj;
        { if (this.bannerIdentifier() != null ? !this.bannerIdentifier().equals(that.bannerIdentifier()) : that.bannerIdentifier() != null) { return false; } }
        return true;
    }

    @Override
    public int hashCode() {
        int hashcode = 0;
        // A null identifier hashes to 0; otherwise the result is 31 * 0 plus the string hash,
        // which is exactly the string's own hash and stays consistent with equals.
        if (this.bannerIdentifier() != null) { hashcode = 31 * hashcode + this.bannerIdentifier().hashCode(); }
        return hashcode;
    }

    @Override
    public String toString() {
        return "MyOfferMemberBanner{" +
                "bannerIdentifier=" + bannerIdentifier +
                '}';
    }

    @Nonnull
    public MyOfferMemberBanner validateNonnull() {
        // No field is checked here, so the list stays empty and the instance is returned
        // unchanged.
        List<String> nullFieldNames = new ArrayList<String>();
        if (!nullFieldNames.isEmpty()) { throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", ")); }
        return this;
    }

    @Override
    @Nonnull
    public MyOfferMemberBannerImpl newCopy() {
        return new MyOfferMemberBannerImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull MyOfferMemberBanner from) {
        // Copies the string reference, which needs no deep copy because String is immutable.
        this.bannerIdentifier = from.bannerIdentifier();
    }

    @Nonnull
    public static MyOfferMemberBannerImpl.Builder builder() {
        return new MyOfferMemberBannerImpl.Builder();
    }

    @Nonnull
    public static MyOfferMemberBannerImpl.Builder builder(@Nonnull MyOfferMemberBanner base) {
        return new MyOfferMemberBannerImpl.Builder(base);
    }

    /**
     * There are no defaults to fill, so this only returns the instance for chaining.
     */
    public MyOfferMemberBannerImpl applyDefaults() {

        return this;
    }

    public static class Builder {
        private final MyOfferMemberBannerImpl instance;

        public Builder() {
            instance = new MyOfferMemberBannerImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull MyOfferMemberBanner base) {
            instance = new MyOfferMemberBannerImpl(base);
        }

        @ObjectiveCName("bannerIdentifier:")
        public Builder bannerIdentifier(String _bannerIdentifier) {
            instance.setBannerIdentifier(_bannerIdentifier);
            return this;
        }

        /**
         * Returns the builder's own instance after applyDefaults, not a copy of it.
         */
        @Nonnull
        public MyOfferMemberBannerImpl build() {
            return instance.applyDefaults();
        }
    }
}
