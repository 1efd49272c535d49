/*
 * Mutable value model for a member-information response, holding an optional banner communication
 * and a web GUID string, with a nested mutable model for the banner list and a builder for each.
 * Copy constructors and newCopy go through copyFrom, which rebuilds the nested communication and
 * each banner item instead of sharing them. Plain setters and builder setters store the references
 * they are given. Equality and hashing compare field values through the accessors but require the
 * exact same runtime class. Each builder wraps one instance, so build hands back that same object
 * every time.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MyOfferMemberInformationResponseImpl implements MyOfferMemberInformationResponse, SCRATCHMutableCopyable<MyOfferMemberInformationResponse> {
    /**
     * Nullable; setBannerCommunication stores it by reference, but copyFrom replaces it with a
     * fresh MyOfferBannerCommunicationImpl built from the source.
     */
    MyOfferBannerCommunication bannerCommunication;

    String webGuid;

    /**
     * Runs the empty constructor first, then copyFrom; original must be non-null because copyFrom
     * calls its accessors at once.
     */
    public MyOfferMemberInformationResponseImpl(MyOfferMemberInformationResponse original) {
        this();
        copyFrom(original);
    }

    public MyOfferMemberInformationResponseImpl() {
    }

    @Override
    public MyOfferBannerCommunication bannerCommunication() {
        return bannerCommunication;
    }

    @Override
    public String webGuid() {
        return webGuid;
    }

    @ObjectiveCName("setBannerCommunication:")
    public void setBannerCommunication(MyOfferBannerCommunication bannerCommunication) {
        this.bannerCommunication = bannerCommunication;
    }

    @ObjectiveCName("setWebGuid:")
    public void setWebGuid(String webGuid) {
        this.webGuid = webGuid;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Comparing getClass rather than using instanceof means another
        // MyOfferMemberInformationResponse implementation is never equal to this one, even with
        // identical values.
        if (other == null || getClass() != other.getClass()) return false;

        MyOfferMemberInformationResponse that = (MyOfferMemberInformationResponse) other;
        // Two nulls count as equal; otherwise the non-null side's equals decides, so a null on
        // only one side returns false.
        if (bannerCommunication() != null ? !bannerCommunication().equals(that.bannerCommunication()) : that.bannerCommunication() != null) return false;
        if (webGuid() != null ? !webGuid().equals(that.webGuid()) : that.webGuid() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds both fields with the usual 31 multiplier, and a null field adds 0. Two nulls hash
        // to 0, webGuid alone with hash w gives w, and bannerCommunication alone with hash b gives
        // 31*b.
        int result = 0;
        result = 31 * result + (bannerCommunication() != null ? bannerCommunication().hashCode() : 0);
        result = 31 * result + (webGuid() != null ? webGuid().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MyOfferMemberInformationResponse{");
        // Appends the fields directly, so a null prints as "null" and the nested communication
        // prints through its own toString.
        sb.append("bannerCommunication=").append(bannerCommunication).append(", ");
        sb.append("webGuid=").append(webGuid);
        sb.append("}");

        return sb.toString();
    }


    /**
     * @return "this"
     */
    @Nonnull
    public MyOfferMemberInformationResponse validateNonnull() {
        // No field of this type is listed as nonnull, so the list stays empty and the method
        // returns this without throwing.
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public MyOfferMemberInformationResponseImpl newCopy() {
        // Goes through the copy constructor and so through copyFrom, which gives the result its
        // own communication object and banner list.
        return new MyOfferMemberInformationResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull MyOfferMemberInformationResponse original) {
        // A null communication stays null; otherwise the MyOfferBannerCommunicationImpl copy
        // constructor rebuilds it and wraps every banner anew, so the copy does not share the
        // source's communication or list.
        this.bannerCommunication = original.bannerCommunication() == null ? null : new MyOfferBannerCommunicationImpl(original.bannerCommunication());
        this.webGuid = original.webGuid();
    }

    /**
     * Create a builder with no inputs,
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Create a builder with an existing instance as input.
     */
    @Nonnull
    public static Builder builder(@Nonnull MyOfferMemberInformationResponse base) {
        return new Builder(base);
    }

    /**
     * Nested mutable model holding only a nullable banner list, with the same copy, equality and
     * builder pattern as the outer type.
     */
    public static class MyOfferBannerCommunicationImpl implements MyOfferBannerCommunication, SCRATCHMutableCopyable<MyOfferBannerCommunication> {
        /**
         * Stored by reference from setBanners and the builder's banners method, but replaced with
         * a new ArrayList by copyFrom.
         */
        List<MyOfferMemberBanner> banners;

        public MyOfferBannerCommunicationImpl(MyOfferBannerCommunication original) {
            this();
            copyFrom(original);
        }

        public MyOfferBannerCommunicationImpl() {
        }

        @Override
        public List<MyOfferMemberBanner> banners() {
            return banners;
        }

        @ObjectiveCName("setBanners:")
        public void setBanners(List<MyOfferMemberBanner> banners) {
            this.banners = banners;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;

            MyOfferBannerCommunication that = (MyOfferBannerCommunication) other;
            // The list's own equals decides, so element order and each element's equals matter;
            // null equals only null.
            if (banners() != null ? !banners().equals(that.banners()) : that.banners() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With one field the result is 31*0 plus the list hash, which is just the list's hash,
            // or 0 when banners is null.
            result = 31 * result + (banners() != null ? banners().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MyOfferBannerCommunication{");
            sb.append("banners=").append(banners);
            sb.append("}");

            return sb.toString();
        }


        /**
         * @return "this"
         */
        @Nonnull
        public MyOfferBannerCommunication validateNonnull() {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public MyOfferBannerCommunicationImpl newCopy() {
            return new MyOfferBannerCommunicationImpl(this);
        }

        /**
         * A null list yields null rather than an empty list; otherwise builds a new list in the
         * same order, keeping null entries as null and wrapping each other entry in a new
         * MyOfferMemberBannerImpl. Example: [a, null] becomes [new impl from a, null].
         */
        private List<MyOfferMemberBanner> deepCopyBanners(List<MyOfferMemberBanner> original) {
            if (original == null) {
                return null;
            }
            List<MyOfferMemberBanner> copy = new ArrayList<>();
            for (MyOfferMemberBanner item : original) {
                copy.add(item == null ? null : new MyOfferMemberBannerImpl(item));
            }
            return copy;
        }

        @Override
        public void copyFrom(@Nonnull MyOfferBannerCommunication original) {
            // original must be non-null, since banners() is called on it directly.
            this.banners = deepCopyBanners(original.banners());
        }

        /**
         * Create a builder with no inputs,
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Create a builder with an existing instance as input.
         */
        @Nonnull
        public static Builder builder(@Nonnull MyOfferBannerCommunication base) {
            return new Builder(base);
        }

        /**
         * This type has no defaults, so the instance comes back unchanged; the builder and the
         * mapper call it as their last step.
         */
        public MyOfferBannerCommunicationImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            /**
             * The one object that every setter call changes and that build returns; a second
             * instance needs a new Builder.
             */
            private final MyOfferBannerCommunicationImpl instance;

            /**
             * Builder with no inputs,
             */
            public Builder() {
                instance = new MyOfferBannerCommunicationImpl();
            }

            /**
             * Builder with an input instance used as a base for the built instance.
             */
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull MyOfferBannerCommunication base) {
                // The base's banner list is copied here, so adding or removing entries in the base
                // later does not change this builder's list.
                instance = new MyOfferBannerCommunicationImpl(base);
            }


            /**
             * @Nullable List<MyOfferMemberBanner>
             */
            @ObjectiveCName("banners:")
            public Builder banners(List<MyOfferMemberBanner> banners) {
                // Stores the caller's list itself, so later changes the caller makes to it show up
                // in the built object.
                instance.setBanners(banners);
                return this;
            }

            public Builder addBannersElement(@Nonnull MyOfferMemberBanner element) {
                List<MyOfferMemberBanner> list;
                // A new list is made on every call instead of appending in place, so a list handed
                // in earlier through banners(), such as the read-only list the mapper returns, is
                // never changed. Example: with banners [A], adding B sets a new list [A, B] and
                // leaves the old [A] as it was.
                list = new ArrayList<>();
                if (instance.banners() != null) {
                    list.addAll(instance.banners());
                }
                list.add(element);
                instance.setBanners(list);
                return this;
            }


            /**
             * @return A new instance valid by default.
             */
            @Nonnull
            public MyOfferBannerCommunicationImpl build() {
                // Returns the wrapped instance itself, so two build calls give the same object,
                // and setter calls after build change an object that has already been handed out.
                return instance.applyDefaults();
            }

        }
    }

    public MyOfferMemberInformationResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * The same single-instance rule as the nested builder: every setter changes this object,
         * and build returns it.
         */
        private final MyOfferMemberInformationResponseImpl instance;

        /**
         * Builder with no inputs,
         */
        public Builder() {
            instance = new MyOfferMemberInformationResponseImpl();
        }

        /**
         * Builder with an input instance used as a base for the built instance.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull MyOfferMemberInformationResponse base) {
            // The base is copied through copyFrom, so this builder starts with its own
            // communication object rather than the base's.
            instance = new MyOfferMemberInformationResponseImpl(base);
        }


        /**
         * @Nullable MyOfferBannerCommunication
         */
        @ObjectiveCName("bannerCommunication:")
        public Builder bannerCommunication(MyOfferBannerCommunication bannerCommunication) {
            instance.setBannerCommunication(bannerCommunication);
            return this;
        }

        /**
         * @Nullable String
         */
        @ObjectiveCName("webGuid:")
        public Builder webGuid(String webGuid) {
            instance.setWebGuid(webGuid);
            return this;
        }


        /**
         * @return A new instance valid by default.
         */
        @Nonnull
        public MyOfferMemberInformationResponseImpl build() {
            // Returns the same instance on every call; a distinct object needs a new Builder.
            return instance.applyDefaults();
        }

    }
}
