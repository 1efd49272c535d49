/*
 * Holds one offer record as a mutable object of twenty fields, plus nested types for its limits: a
 * limits holder with customer and transaction entries, each entry carrying a progress count and a
 * limit count. Each of the three levels has field-by-field equality and hashing, a text form, a
 * copy constructor, newCopy and copyFrom, and a fluent Builder. A Builder starts from an empty
 * instance or from a copy of a given one, forwards each call to a setter, and on build runs
 * applyDefaults and returns that same instance. Copying walks down the levels, so a copied offer
 * gets fresh limits and fresh limit entries.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Transparent Java implementation of {@link MyOffer}
 */
@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems", "SimplifiableIfStatement"})
public class MyOfferImpl extends MyOffer implements SCRATCHMutableCopyable<MyOffer> {
    // Fields are package-private, so code in this package can read and write them directly without
    // the setters. Reference fields start as null, and numeric and boolean fields start as 0 and
    // false, until they are set or copied.
    @Nullable
    String id;

    @Nullable
    String offerType;

    @Nullable
    String description;

    @Nullable
    String imageName;

    // No int or long field is range-checked anywhere in this class; any value, including a
    // negative one, is stored, compared and hashed as given.
    int daysLeft;

    boolean featuredReward;

    int bonusMultiplier;

    int points;

    @Nullable
    String offerIconText1;

    @Nullable
    String offerIconText2;

    @Nullable
    String offerIconText3;

    // copyFrom fills this field with a new copy of the source's limits. setOfferLimits and the
    // Builder instead store the passed object itself, so later changes made through that object
    // show up in this offer.
    @Nullable
    MyOfferLimits offerLimits;

    @Nullable
    String bannerInd;

    @Nullable
    String regionalFlag;

    // The four long values are only stored, compared, hashed and printed here; nothing in this
    // class reads them as dates or checks their order against each other.
    long displayDate;

    long startDate;

    long endDate;

    long redemptionDate;

    int goodwill;

    @Nullable
    String termsAndConditions;

    // Starts from the default state and then copies every field from the given offer, including a
    // fresh copy of its limits. A null argument fails with a NullPointerException at the first
    // accessor call inside copyFrom.
    public MyOfferImpl(MyOffer that) {
        this();
        copyFrom(that);
    }

    // Leaves every field at its default value; the no-argument Builder starts from this state.
    public MyOfferImpl() {
    }

    // Each getter returns the stored field as it is, so a reference field returns null when it was
    // never set.
    public String id() {
        return this.id;
    }

    public String offerType() {
        return this.offerType;
    }

    public String description() {
        return this.description;
    }

    public String imageName() {
        return this.imageName;
    }

    public int daysLeft() {
        return this.daysLeft;
    }

    public boolean featuredReward() {
        return this.featuredReward;
    }

    public int bonusMultiplier() {
        return this.bonusMultiplier;
    }

    public int points() {
        return this.points;
    }

    public String offerIconText1() {
        return this.offerIconText1;
    }

    public String offerIconText2() {
        return this.offerIconText2;
    }

    public String offerIconText3() {
        return this.offerIconText3;
    }

    // Returns the held limits object itself, not a copy, so changes made through the returned
    // object are seen by this offer.
    public MyOfferLimits offerLimits() {
        return this.offerLimits;
    }

    public String bannerInd() {
        return this.bannerInd;
    }

    public String regionalFlag() {
        return this.regionalFlag;
    }

    public long displayDate() {
        return this.displayDate;
    }

    public long startDate() {
        return this.startDate;
    }

    public long endDate() {
        return this.endDate;
    }

    public long redemptionDate() {
        return this.redemptionDate;
    }

    public int goodwill() {
        return this.goodwill;
    }

    public String termsAndConditions() {
        return this.termsAndConditions;
    }

    // Each setter only assigns its field, with no validation. The ObjectiveCName annotation fixes
    // the selector name that j2objc gives the method when it is translated to Objective-C.
    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setId:")
    public void setId(String value) {
        this.id = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setOfferType:")
    public void setOfferType(String value) {
        this.offerType = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setDescription:")
    public void setDescription(String value) {
        this.description = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setImageName:")
    public void setImageName(String value) {
        this.imageName = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setDaysLeft:")
    public void setDaysLeft(int value) {
        this.daysLeft = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setFeaturedReward:")
    public void setFeaturedReward(boolean value) {
        this.featuredReward = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setBonusMultiplier:")
    public void setBonusMultiplier(int value) {
        this.bonusMultiplier = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setPoints:")
    public void setPoints(int value) {
        this.points = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setOfferIconText1:")
    public void setOfferIconText1(String value) {
        this.offerIconText1 = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setOfferIconText2:")
    public void setOfferIconText2(String value) {
        this.offerIconText2 = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setOfferIconText3:")
    public void setOfferIconText3(String value) {
        this.offerIconText3 = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setOfferLimits:")
    public void setOfferLimits(MyOfferLimits value) {
        // Stores the caller's object without copying it, unlike the limits branch of copyFrom.
        this.offerLimits = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setBannerInd:")
    public void setBannerInd(String value) {
        this.bannerInd = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setRegionalFlag:")
    public void setRegionalFlag(String value) {
        this.regionalFlag = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setDisplayDate:")
    public void setDisplayDate(long value) {
        this.displayDate = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setStartDate:")
    public void setStartDate(long value) {
        this.startDate = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setEndDate:")
    public void setEndDate(long value) {
        this.endDate = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setRedemptionDate:")
    public void setRedemptionDate(long value) {
        this.redemptionDate = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setGoodwill:")
    public void setGoodwill(int value) {
        this.goodwill = value;
    }

    @SuppressWarnings("SameParameterValue")
    @ObjectiveCName("setTermsAndConditions:")
    public void setTermsAndConditions(String value) {
        this.termsAndConditions = value;
    }

    @Override
    public boolean equals(Object object) {
        // An identity match returns early and skips the twenty field comparisons.
        if (this == object) return true;
        // The getClass comparison means a subclass instance, or any other MyOffer implementation,
        // never equals this one, even when every field value is the same.
        if (object == null || getClass() != object.getClass()) return false;
        // The cast cannot fail after the class check. From here on, both sides are read through
        // their accessors.
        final MyOffer that = (MyOffer) object;

        // Each reference field uses the same null-safe test: two nulls match, a single null is a
        // mismatch, and otherwise the field's equals decides.
        if (this.id() != null ? !this.id().equals(that.id()) : that.id() != null) return false;
        if (this.offerType() != null ? !this.offerType().equals(that.offerType()) : that.offerType() != null)
            return false;
        if (this.description() != null ? !this.description().equals(that.description()) : that.description() != null)
            return false;
        if (this.imageName() != null ? !this.imageName().equals(that.imageName()) : that.imageName() != null)
            return false;
        // Primitive fields are compared with ==, including the long fields further down.
        if (this.daysLeft() != that.daysLeft()) return false;
        if (this.featuredReward() != that.featuredReward()) return false;
        if (this.bonusMultiplier() != that.bonusMultiplier()) return false;
        if (this.points() != that.points()) return false;
        if (this.offerIconText1() != null ? !this.offerIconText1().equals(that.offerIconText1()) : that.offerIconText1() != null)
            return false;
        if (this.offerIconText2() != null ? !this.offerIconText2().equals(that.offerIconText2()) : that.offerIconText2() != null)
            return false;
        if (this.offerIconText3() != null ? !this.offerIconText3().equals(that.offerIconText3()) : that.offerIconText3() != null)
            return false;
        // Limits are compared through their own equals; for MyOfferLimitsImpl this compares the
        // customer entry and then the transaction entry.
        if (this.offerLimits() != null ? !this.offerLimits().equals(that.offerLimits()) : that.offerLimits() != null)
            return false;
        if (this.bannerInd() != null ? !this.bannerInd().equals(that.bannerInd()) : that.bannerInd() != null)
            return false;
        if (this.regionalFlag() != null ? !this.regionalFlag().equals(that.regionalFlag()) : that.regionalFlag() != null)
            return false;
        if (this.displayDate() != that.displayDate()) return false;
        if (this.startDate() != that.startDate()) return false;
        if (this.endDate() != that.endDate()) return false;
        if (this.redemptionDate() != that.redemptionDate()) return false;
        if (this.goodwill() != that.goodwill()) return false;
        if (this.termsAndConditions() != null ? !this.termsAndConditions().equals(that.termsAndConditions()) : that.termsAndConditions() != null)
            return false;

        // Reached only when all twenty fields have matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same twenty fields that equals compares, in the same order, so equal offers
        // get equal hashes. Each step multiplies the running value by 31 and adds the next field's
        // hash, and int overflow wraps without error.
        int result = 0;

        // A null reference field adds 0 at its step.
        result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
        result = 31 * result + (this.offerType() != null ? this.offerType().hashCode() : 0);
        result = 31 * result + (this.description() != null ? this.description().hashCode() : 0);
        result = 31 * result + (this.imageName() != null ? this.imageName().hashCode() : 0);
        result = 31 * result + this.daysLeft();
        // A true value adds 1 and a false value adds 0.
        result = 31 * result + (this.featuredReward() ? 1 : 0);
        result = 31 * result + this.bonusMultiplier();
        result = 31 * result + this.points();
        result = 31 * result + (this.offerIconText1() != null ? this.offerIconText1().hashCode() : 0);
        result = 31 * result + (this.offerIconText2() != null ? this.offerIconText2().hashCode() : 0);
        result = 31 * result + (this.offerIconText3() != null ? this.offerIconText3().hashCode() : 0);
        result = 31 * result + (this.offerLimits() != null ? this.offerLimits().hashCode() : 0);
        result = 31 * result + (this.bannerInd() != null ? this.bannerInd().hashCode() : 0);
        result = 31 * result + (this.regionalFlag() != null ? this.regionalFlag().hashCode() : 0);
        // Each long is folded into an int by XORing its high and low 32 bits. For
        // 0x0000000100000002, value >>> 32 is 1, the XOR gives 0x0000000100000003, and the cast
        // keeps the low half, 3.
        result = 31 * result + (int) (this.displayDate() ^ (this.displayDate() >>> 32));
        result = 31 * result + (int) (this.startDate() ^ (this.startDate() >>> 32));
        result = 31 * result + (int) (this.endDate() ^ (this.endDate() >>> 32));
        result = 31 * result + (int) (this.redemptionDate() ^ (this.redemptionDate() >>> 32));
        result = 31 * result + this.goodwill();
        result = 31 * result + (this.termsAndConditions() != null ? this.termsAndConditions().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of through the accessors; null fields print as the
        // text null, and offerLimits adds its own toString text. The label is the name of the
        // abstract type, MyOffer, not the name of this class.
        return "MyOffer{" +
                "id=" + id +
                ", offerType=" + offerType +
                ", description=" + description +
                ", imageName=" + imageName +
                ", daysLeft=" + daysLeft +
                ", featuredReward=" + featuredReward +
                ", bonusMultiplier=" + bonusMultiplier +
                ", points=" + points +
                ", offerIconText1=" + offerIconText1 +
                ", offerIconText2=" + offerIconText2 +
                ", offerIconText3=" + offerIconText3 +
                ", offerLimits=" + offerLimits +
                ", bannerInd=" + bannerInd +
                ", regionalFlag=" + regionalFlag +
                ", displayDate=" + displayDate +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", redemptionDate=" + redemptionDate +
                ", goodwill=" + goodwill +
                ", termsAndConditions=" + termsAndConditions +
                '}';
    }

    @Nonnull
    public MyOffer validateNonnull() {
        // The list is created empty and nothing is added to it, so the exception branch is not
        // taken and this instance is returned unchanged.
        List<String> missingFields = new ArrayList<String>();
        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public MyOfferImpl newCopy() {
        // Returns a separate instance built by the copy constructor, so its limits and their
        // entries are fresh objects as well.
        return new MyOfferImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull MyOffer from) {
        // String references are shared with the source, but Java strings are immutable, so no
        // later change on either side can reach the other.
        this.id = from.id();
        this.offerType = from.offerType();
        this.description = from.description();
        this.imageName = from.imageName();
        this.daysLeft = from.daysLeft();
        this.featuredReward = from.featuredReward();
        this.bonusMultiplier = from.bonusMultiplier();
        this.points = from.points();
        this.offerIconText1 = from.offerIconText1();
        this.offerIconText2 = from.offerIconText2();
        this.offerIconText3 = from.offerIconText3();
        // Limits are rebuilt through the limits Builder, which copies from the source, so this
        // offer does not share the source's limits object; a null value on the source stays null.
        this.offerLimits = from.offerLimits() == null ? null : MyOfferLimitsImpl.builder(from.offerLimits()).build();
        this.bannerInd = from.bannerInd();
        this.regionalFlag = from.regionalFlag();
        this.displayDate = from.displayDate();
        this.startDate = from.startDate();
        this.endDate = from.endDate();
        this.redemptionDate = from.redemptionDate();
        this.goodwill = from.goodwill();
        this.termsAndConditions = from.termsAndConditions();
    }

    // Starts a Builder over a new instance with all fields at their defaults.
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull MyOffer instance) {
        return new Builder(instance);
    }

    // Wraps a single instance that every builder call writes into. The builder keeps its reference
    // after build, so any setter called afterwards changes the object that build already returned.
    public static class Builder {
        /**
         * Final, so each Builder works on one instance for its whole life.
         */
        private final MyOfferImpl instance;

        public Builder() {
            this.instance = new MyOfferImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull MyOffer instance) {
            this.instance = new MyOfferImpl(instance);
        }

        /**
         * Each fluent method calls the matching setter and returns this builder so calls can be
         * chained; a method may be called again to overwrite an earlier value.
         */
        @ObjectiveCName("id:")
        public Builder id(String id) {
            this.instance.setId(id);
            return this;
        }

        @ObjectiveCName("offerType:")
        public Builder offerType(String offerType) {
            this.instance.setOfferType(offerType);
            return this;
        }

        @ObjectiveCName("description:")
        public Builder description(String description) {
            this.instance.setDescription(description);
            return this;
        }

        @ObjectiveCName("imageName:")
        public Builder imageName(String imageName) {
            this.instance.setImageName(imageName);
            return this;
        }

        @ObjectiveCName("daysLeft:")
        public Builder daysLeft(int daysLeft) {
            this.instance.setDaysLeft(daysLeft);
            return this;
        }

        @ObjectiveCName("featuredReward:")
        public Builder featuredReward(boolean featuredReward) {
            this.instance.setFeaturedReward(featuredReward);
            return this;
        }

        @ObjectiveCName("bonusMultiplier:")
        public Builder bonusMultiplier(int bonusMultiplier) {
            this.instance.setBonusMultiplier(bonusMultiplier);
            return this;
        }

        @ObjectiveCName("points:")
        public Builder points(int points) {
            this.instance.setPoints(points);
            return this;
        }

        @ObjectiveCName("offerIconText1:")
        public Builder offerIconText1(String offerIconText1) {
            this.instance.setOfferIconText1(offerIconText1);
            return this;
        }

        @ObjectiveCName("offerIconText2:")
        public Builder offerIconText2(String offerIconText2) {
            this.instance.setOfferIconText2(offerIconText2);
            return this;
        }

        @ObjectiveCName("offerIconText3:")
        public Builder offerIconText3(String offerIconText3) {
            this.instance.setOfferIconText3(offerIconText3);
            return this;
        }

        @ObjectiveCName("offerLimits:")
        public Builder offerLimits(MyOfferLimits offerLimits) {
            this.instance.setOfferLimits(offerLimits);
            return this;
        }

        @ObjectiveCName("bannerInd:")
        public Builder bannerInd(String bannerInd) {
            this.instance.setBannerInd(bannerInd);
            return this;
        }

        @ObjectiveCName("regionalFlag:")
        public Builder regionalFlag(String regionalFlag) {
            this.instance.setRegionalFlag(regionalFlag);
            return this;
        }

        @ObjectiveCName("displayDate:")
        public Builder displayDate(long displayDate) {
            this.instance.setDisplayDate(displayDate);
            return this;
        }

        @ObjectiveCName("startDate:")
        public Builder startDate(long startDate) {
            this.instance.setStartDate(startDate);
            return this;
        }

        @ObjectiveCName("endDate:")
        public Builder endDate(long endDate) {
            this.instance.setEndDate(endDate);
            return this;
        }

        @ObjectiveCName("redemptionDate:")
        public Builder redemptionDate(long redemptionDate) {
            this.instance.setRedemptionDate(redemptionDate);
            return this;
        }

        @ObjectiveCName("goodwill:")
        public Builder goodwill(int goodwill) {
            this.instance.setGoodwill(goodwill);
            return this;
        }

        @ObjectiveCName("termsAndConditions:")
        public Builder termsAndConditions(String termsAndConditions) {
            this.instance.setTermsAndConditions(termsAndConditions);
            return this;
        }

        @Nonnull
        public MyOfferImpl build() {
            // applyDefaults returns the same instance, so build hands out the builder's own
            // object, not a copy, and calling build twice returns the same object both times.
            return this.instance.applyDefaults();
        }
    }

    // Sets nothing and returns this, so build adds no values beyond those set through the builder.
    public MyOfferImpl applyDefaults() {
        return this;
    }

    /**
     * Transparent Java implementation of {@link MyOfferLimits}
     */
    public static class MyOfferLimitsImpl implements MyOfferLimits, SCRATCHMutableCopyable<MyOfferLimits> {
        /**
         * Two optional entries, one per customer and one per transaction; either may be null, and
         * copyFrom replaces each non-null entry with its own copy.
         */
        @Nullable
        MyOfferLimit customer;

        @Nullable
        MyOfferLimit transaction;

        /**
         * Copies both entries from the given limits; a null argument fails with a
         * NullPointerException inside copyFrom.
         */
        public MyOfferLimitsImpl(MyOfferLimits that) {
            this();
            copyFrom(that);
        }

        public MyOfferLimitsImpl() {
        }

        /**
         * Returns the stored entry itself, not a copy, so changes made through it reach these
         * limits.
         */
        public MyOfferLimit customer() {
            return this.customer;
        }

        public MyOfferLimit transaction() {
            return this.transaction;
        }

        @SuppressWarnings("SameParameterValue")
        @ObjectiveCName("setCustomer:")
        public void setCustomer(MyOfferLimit value) {
            // Stores the given entry without copying it; only copyFrom makes copies.
            this.customer = value;
        }

        @SuppressWarnings("SameParameterValue")
        @ObjectiveCName("setTransaction:")
        public void setTransaction(MyOfferLimit value) {
            this.transaction = value;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // The class check is the same as in the offer: another MyOfferLimits implementation
            // with equal entries still compares unequal.
            if (object == null || getClass() != object.getClass()) return false;
            final MyOfferLimits that = (MyOfferLimits) object;

            // Uses the null-safe pattern: both null match, one null is a mismatch, and otherwise
            // MyOfferLimit equals decides.
            if (this.customer() != null ? !this.customer().equals(that.customer()) : that.customer() != null)
                return false;
            if (this.transaction() != null ? !this.transaction().equals(that.transaction()) : that.transaction() != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // With both entries null the result is 0. With entry hashes c and t it is 31 * c + t,
            // so swapping two entries with different hashes changes the result.
            int result = 0;

            result = 31 * result + (this.customer() != null ? this.customer().hashCode() : 0);
            result = 31 * result + (this.transaction() != null ? this.transaction().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            // Nested entries are printed through their own toString, and null entries print as
            // null.
            return "MyOfferLimits{" +
                    "customer=" + customer +
                    ", transaction=" + transaction +
                    '}';
        }

        @Nonnull
        public MyOfferLimits validateNonnull() {
            // The list stays empty, so the method always returns this instance without throwing.
            List<String> missingFields = new ArrayList<String>();
            if (!missingFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
            }
            return this;
        }

        @Nonnull
        @Override
        public MyOfferLimitsImpl newCopy() {
            // Returns a separate copy whose entries are fresh objects as well, through the copy
            // constructor and copyFrom.
            return new MyOfferLimitsImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull MyOfferLimits from) {
            // Each non-null entry is rebuilt through the entry Builder, so the copy owns separate
            // entry objects; a null entry stays null.
            this.customer = from.customer() == null ? null : MyOfferLimitImpl.builder(from.customer()).build();
            this.transaction = from.transaction() == null ? null : MyOfferLimitImpl.builder(from.transaction()).build();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull MyOfferLimits instance) {
            return new Builder(instance);
        }

        /**
         * Follows the same pattern as the offer Builder: one wrapped instance, setters forward to
         * it, and build returns that same object.
         */
        public static class Builder {
            private final MyOfferLimitsImpl instance;

            public Builder() {
                this.instance = new MyOfferLimitsImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull MyOfferLimits instance) {
                this.instance = new MyOfferLimitsImpl(instance);
            }

            @ObjectiveCName("customer:")
            public Builder customer(MyOfferLimit customer) {
                this.instance.setCustomer(customer);
                return this;
            }

            @ObjectiveCName("transaction:")
            public Builder transaction(MyOfferLimit transaction) {
                this.instance.setTransaction(transaction);
                return this;
            }

            @Nonnull
            public MyOfferLimitsImpl build() {
                // Returns the wrapped instance itself; further builder calls still change it after
                // build.
                return this.instance.applyDefaults();
            }
        }

        /**
         * Makes no changes and returns this instance.
         */
        public MyOfferLimitsImpl applyDefaults() {
            return this;
        }

        /**
         * Transparent Java implementation of {@link MyOfferLimit}
         */
        public static class MyOfferLimitImpl implements MyOfferLimit, SCRATCHMutableCopyable<MyOfferLimit> {
            /**
             * Two plain ints with no checks: nothing here keeps progress at or below limit, or
             * either one non-negative.
             */
            int progress;

            int limit;

            /**
             * Copies both ints from the given entry; a null argument fails with a
             * NullPointerException inside copyFrom.
             */
            public MyOfferLimitImpl(MyOfferLimit that) {
                this();
                copyFrom(that);
            }

            public MyOfferLimitImpl() {
            }

            public int progress() {
                return this.progress;
            }

            public int limit() {
                return this.limit;
            }

            @SuppressWarnings("SameParameterValue")
            @ObjectiveCName("setProgress:")
            public void setProgress(int value) {
                this.progress = value;
            }

            @SuppressWarnings("SameParameterValue")
            @ObjectiveCName("setLimit:")
            public void setLimit(int value) {
                this.limit = value;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) return true;
                if (object == null || getClass() != object.getClass()) return false;
                final MyOfferLimit that = (MyOfferLimit) object;

                // Both ints must be equal, since an entry has no other state.
                if (this.progress() != that.progress()) return false;
                if (this.limit() != that.limit()) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // Folds progress and then limit with the factor 31. For progress 2 and limit 5,
                // the result goes 0, then 2, then 31 * 2 + 5 = 67; progress 0 with limit 67 also
                // gives 67, so an equal hash does not imply equal entries.
                int result = 0;

                result = 31 * result + this.progress();
                result = 31 * result + this.limit();

                return result;
            }

            @Override
            public String toString() {
                // Prints both ints directly, in the same order as equals and hashCode.
                return "MyOfferLimit{" +
                        "progress=" + progress +
                        ", limit=" + limit +
                        '}';
            }

            @Nonnull
            public MyOfferLimit validateNonnull() {
                // Nothing is added to the list, so the entry is returned unchanged and no
                // exception is thrown.
                List<String> missingFields = new ArrayList<String>();
                if (!missingFields.isEmpty()) {
                    throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
                }
                return this;
            }

            @Nonnull
            @Override
            public MyOfferLimitImpl newCopy() {
                // The copy shares nothing with this entry, because both fields are primitives
                // copied by value.
                return new MyOfferLimitImpl(this);
            }

            @Override
            public void copyFrom(@Nonnull MyOfferLimit from) {
                // Plain value copies; this is the bottom of the copy chain that starts in the
                // offer's copyFrom.
                this.progress = from.progress();
                this.limit = from.limit();
            }

            @Nonnull
            public static Builder builder() {
                return new Builder();
            }

            @Nonnull
            public static Builder builder(@Nonnull MyOfferLimit instance) {
                return new Builder(instance);
            }

            /**
             * Has the same single-instance Builder shape as the two outer types.
             */
            public static class Builder {
                private final MyOfferLimitImpl instance;

                public Builder() {
                    this.instance = new MyOfferLimitImpl();
                }

                @ObjectiveCName("builderFrom:")
                public Builder(@Nonnull MyOfferLimit instance) {
                    this.instance = new MyOfferLimitImpl(instance);
                }

                @ObjectiveCName("progress:")
                public Builder progress(int progress) {
                    this.instance.setProgress(progress);
                    return this;
                }

                @ObjectiveCName("limit:")
                public Builder limit(int limit) {
                    this.instance.setLimit(limit);
                    return this;
                }

                @Nonnull
                public MyOfferLimitImpl build() {
                    // Returns the wrapped entry itself, not a copy.
                    return this.instance.applyDefaults();
                }
            }

            /**
             * Makes no changes and returns this entry, so a built entry holds exactly the values
             * given to its Builder.
             */
            public MyOfferLimitImpl applyDefaults() {
                return this;
            }
        }
    }
}
