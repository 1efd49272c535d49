/*
 * Holds a saved payment card as a mutable SavedCard whose eight fields are read through the
 * overridden accessors and written through setters or the nested Builder, whose build returns its
 * own instance after the applyDefaults hook. copyFrom overwrites every field from any SavedCard
 * and deep-copies only the expiry, wrapping it in a new CardExpiryImpl; the copy constructor,
 * newCopy and builder(copy) all go through it and so share that rule. equals and hashCode use the
 * same eight values, so two instances match exactly when each field is equal or both are null.
 * CardExpiryImpl repeats the same pattern for a year and month pair.
 */
package com.pelranex.model.payment;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * A version of the SavedCard model which can be instantiated and dynamically modified.
 */
public class SavedCardImpl extends SavedCard implements SCRATCHMutableCopyable<SavedCard> {

    /**
     * The identifier of the card.
     */
    String id;
    /**
     * An object containing the expiration year and month of the card
     */
    SavedCard.CardExpiry cardExpiry;
    /**
     * The name of the owner of the card
     */
    String holderName;
    /**
     * The payment token associated with this card
     */
    String paymentToken;
    /**
     * The masked card number
     */
    String cardMask;
    /**
     * The credit card type
     */
    CreditCardType cardType;

    /**
     * A second expiry value kept as plain text, separate from cardExpiry; copyFrom, equals and
     * hashCode handle the two independently, so setting one never updates the other.
     */
    String expiryDate;

    /**
     * Boxed Boolean, so besides true and false it can be null, which equals and hashCode treat as
     * a value of its own, distinct from false.
     */
    Boolean isDefault;

    /**
     * Copy constructor.
     */
    public SavedCardImpl(SavedCard copy) {
        // Runs the empty constructor first and then lets copyFrom fill every field; copy must be
        // non-null because copyFrom calls its accessors straight away, which throws
        // NullPointerException on null.
        this();
        copyFrom(copy);
    }

    /**
     * Empty constructor.
     */
    public SavedCardImpl() {

    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public SavedCard.CardExpiry cardExpiry() {
        return this.cardExpiry;
    }

    @Override
    public String holderName() {
        return this.holderName;
    }

    @Override
    public String paymentToken() {
        return this.paymentToken;
    }

    @Override
    public String cardMask() {
        return this.cardMask;
    }

    @Override
    public CreditCardType cardType() {
        return this.cardType;
    }

    @Override
    public String expiryDate() {
        return this.expiryDate;
    }

    @Override
    public Boolean isDefault() {
        return this.isDefault;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setCardExpiry:")
    public void setCardExpiry(SavedCard.CardExpiry cardExpiry) {
        // Stores the given object itself, not a copy, so later changes made to it through a
        // CardExpiryImpl setter show up in this card; only copyFrom gives the card a separate
        // expiry.
        this.cardExpiry = cardExpiry;
    }

    @ObjectiveCName("setHolderName:")
    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    @ObjectiveCName("setPaymentToken:")
    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @ObjectiveCName("setCardMask:")
    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    @ObjectiveCName("setCardType:")
    public void setCardType(CreditCardType cardType) {
        this.cardType = cardType;
    }

    @ObjectiveCName("setExpiryDate:")
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    @ObjectiveCName("setIsDefault:")
    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The getClass comparison means an instance can equal only another object of exactly this
        // class, never a different SavedCard subclass holding the same values, which keeps equals
        // symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        SavedCard that = (SavedCard) o;

        // Each field uses the same null-aware test: both null counts as a match, one null fails,
        // and otherwise the value's own equals decides; the expiry step therefore defers to
        // whatever equals the stored expiry object has.
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (cardExpiry() != null ? !cardExpiry().equals(that.cardExpiry()) : that.cardExpiry() != null) return false;
        if (holderName() != null ? !holderName().equals(that.holderName()) : that.holderName() != null) return false;
        if (paymentToken() != null ? !paymentToken().equals(that.paymentToken()) : that.paymentToken() != null)
            return false;
        if (cardMask() != null ? !cardMask().equals(that.cardMask()) : that.cardMask() != null) return false;
        if (cardType() != null ? !cardType().equals(that.cardType()) : that.cardType() != null) return false;
        if (expiryDate() != null ? !expiryDate().equals(that.expiryDate()) : that.expiryDate() != null) return false;
        if (isDefault() != null ? !isDefault().equals(that.isDefault()) : that.isDefault() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields as equals, in the same order, multiplying by 31 before each
        // step and using 0 for null, so equal instances always hash alike; for example an instance
        // with every field null hashes to 0, and one with only isDefault set to TRUE hashes to
        // Boolean.TRUE.hashCode(), since every earlier step leaves the result at 0.
        int result = 0;
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (cardExpiry() != null ? cardExpiry().hashCode() : 0);
        result = 31 * result + (holderName() != null ? holderName().hashCode() : 0);
        result = 31 * result + (paymentToken() != null ? paymentToken().hashCode() : 0);
        result = 31 * result + (cardMask() != null ? cardMask().hashCode() : 0);
        result = 31 * result + (cardType() != null ? cardType().hashCode() : 0);
        result = 31 * result + (expiryDate() != null ? expiryDate().hashCode() : 0);
        result = 31 * result + (isDefault() != null ? isDefault().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly and prints null for unset ones; the label is SavedCard, not
        // the runtime class name.
        return "SavedCard{" +
                "id=" + this.id +
                ", cardExpiry=" + this.cardExpiry +
                ", holderName=" + this.holderName +
                ", paymentToken=" + this.paymentToken +
                ", cardMask=" + this.cardMask +
                ", cardType=" + this.cardType +
                ", expiryDate=" + this.expiryDate +
                ", isDefault=" + this.isDefault +
                '}';
    }

    @Nonnull
    public SavedCard validateNonnull() {
        List<String> missingFields = new ArrayList<String>();

        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public SavedCardImpl newCopy() {
        // Goes through the copy constructor, so the result owns its own CardExpiryImpl while
        // holding the same references as this card for the other fields.
        return new SavedCardImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull SavedCard copy) {
        // Every field is overwritten, including with null, so calling this on a filled instance
        // replaces its state rather than merging into it.
        this.id = copy.id();
        // Wraps a non-null expiry in a new CardExpiryImpl so the two cards never share a mutable
        // expiry object; a null expiry stays null instead of becoming an empty one.
        this.cardExpiry = copy.cardExpiry() == null ? null : new CardExpiryImpl(copy.cardExpiry());
        this.holderName = copy.holderName();
        this.paymentToken = copy.paymentToken();
        this.cardMask = copy.cardMask();
        this.cardType = copy.cardType();
        this.expiryDate = copy.expiryDate();
        this.isDefault = copy.isDefault();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull SavedCard copy) {
        // Starts from a copy of the given card, so builder calls never change the source; copy
        // must be non-null.
        return new Builder(copy);
    }

    /**
     * Hook for applying default values; returns this instance unchanged.
     */
    public SavedCardImpl applyDefaults() {
        return this;
    }

    /**
     * Mutable year and month pair implementing SavedCard.CardExpiry, both held as strings; its
     * copy, equality and builder rules mirror the outer class, with two fields instead of eight.
     */
    public static class CardExpiryImpl implements SavedCard.CardExpiry, SCRATCHMutableCopyable<SavedCard.CardExpiry> {

        /**
         * The expiry year of the card
         */
        String year;
        /**
         * The expiry month of the card
         */
        String month;

        /**
         * Copy constructor.
         */
        public CardExpiryImpl(SavedCard.CardExpiry copy) {
            this();
            copyFrom(copy);
        }

        /**
         * Empty constructor.
         */
        public CardExpiryImpl() {

        }

        @Override
        public String year() {
            return this.year;
        }

        @Override
        public String month() {
            return this.month;
        }

        @ObjectiveCName("setYear:")
        public void setYear(String year) {
            this.year = year;
        }

        @ObjectiveCName("setMonth:")
        public void setMonth(String month) {
            this.month = month;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // As in the outer class, only an object of exactly this class can be equal, whatever
            // its year and month.
            if (o == null || getClass() != o.getClass()) return false;

            SavedCard.CardExpiry that = (SavedCard.CardExpiry) o;

            if (year() != null ? !year().equals(that.year()) : that.year() != null) return false;
            if (month() != null ? !month().equals(that.month()) : that.month() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Example: with year and month both null the result is 0; with only month set the
            // result is that month's hash, because the year step leaves 0 and 31 times 0 adds
            // nothing.
            int result = 0;
            result = 31 * result + (year() != null ? year().hashCode() : 0);
            result = 31 * result + (month() != null ? month().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "CardExpiry{" +
                    "year=" + this.year +
                    ", month=" + this.month +
                    '}';
        }

        @Nonnull
        public SavedCard.CardExpiry validateNonnull() {
            List<String> missingFields = new ArrayList<String>();

            if (!missingFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
            }

            return this;
        }

        @Override
        @Nonnull
        public CardExpiryImpl newCopy() {
            return new CardExpiryImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull SavedCard.CardExpiry copy) {
            // Plain assignment of both strings; a null copy throws NullPointerException at the
            // first accessor call.
            this.year = copy.year();
            this.month = copy.month();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull SavedCard.CardExpiry copy) {
            return new Builder(copy);
        }

        /**
         * Hook for applying default values; returns this instance unchanged.
         */
        public CardExpiryImpl applyDefaults() {
            return this;
        }

        public static class Builder {

            /**
             * One instance per builder: each setter writes into it and build hands back that same
             * object, so setter calls made after build still change the returned expiry.
             */
            private final CardExpiryImpl instance;

            public Builder() {
                this.instance = new CardExpiryImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull SavedCard.CardExpiry copy) {
                this.instance = new CardExpiryImpl(copy);
            }

            @ObjectiveCName("year:")
            public Builder year(String year) {
                this.instance.setYear(year);
                return this;
            }

            @ObjectiveCName("month:")
            public Builder month(String month) {
                this.instance.setMonth(month);
                return this;
            }

            @Nonnull
            public CardExpiryImpl build() {
                return this.instance.applyDefaults();
            }
        }
    }

    public static class Builder {

        /**
         * The builder owns one SavedCardImpl from construction; build returns that object itself,
         * not a copy, so a setter called after build also changes what was already returned, and
         * calling build twice yields the same object.
         */
        private final SavedCardImpl instance;

        public Builder() {
            this.instance = new SavedCardImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull SavedCard copy) {
            // Copies the given card through the copy constructor, so the builder edits its own
            // instance and the source card is left unchanged.
            this.instance = new SavedCardImpl(copy);
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            this.instance.setId(id);
            return this;
        }

        @ObjectiveCName("cardExpiry:")
        public Builder cardExpiry(SavedCard.CardExpiry cardExpiry) {
            // Passes the expiry through setCardExpiry without copying, so the built card keeps a
            // reference to the caller's object.
            this.instance.setCardExpiry(cardExpiry);
            return this;
        }

        @ObjectiveCName("holderName:")
        public Builder holderName(String holderName) {
            this.instance.setHolderName(holderName);
            return this;
        }

        @ObjectiveCName("paymentToken:")
        public Builder paymentToken(String paymentToken) {
            this.instance.setPaymentToken(paymentToken);
            return this;
        }

        @ObjectiveCName("cardMask:")
        public Builder cardMask(String cardMask) {
            this.instance.setCardMask(cardMask);
            return this;
        }

        @ObjectiveCName("cardType:")
        public Builder cardType(CreditCardType cardType) {
            this.instance.setCardType(cardType);
            return this;
        }

        @ObjectiveCName("expiryDate:")
        public Builder expiryDate(String expiryDate) {
            this.instance.setExpiryDate(expiryDate);
            return this;
        }

        @ObjectiveCName("isDefault:")
        public Builder isDefault(Boolean isDefault) {
            this.instance.setIsDefault(isDefault);
            return this;
        }

        @Nonnull
        public SavedCardImpl build() {
            // Runs the applyDefaults hook, which here returns the instance unchanged, so the
            // result is exactly what the setters left, with any field never set still null.
            return this.instance.applyDefaults();
        }
    }
}
