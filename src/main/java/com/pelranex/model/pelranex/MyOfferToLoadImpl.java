/*
 * Holds a mutable offer-to-load record made of an id plus two int values, channel and banner. The
 * MyOfferToLoad accessors read these values and the setters write them. Instances come from the
 * no-arg constructor, from a copy constructor that goes through copyFrom, from newCopy, or from
 * the nested Builder. The Builder fills one instance through the setters and hands that same
 * instance out from build. equals and hashCode use all three values, so copies made by copyFrom
 * compare equal to their source.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("unused")
public class MyOfferToLoadImpl implements MyOfferToLoad, SCRATCHMutableCopyable<MyOfferToLoad> {

    String id;
    int channel;
    int banner;

    /**
     * Runs the empty constructor first and then copies all three values, so the result is a
     * separate instance with equal contents.
     */
    public MyOfferToLoadImpl(MyOfferToLoad copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    public MyOfferToLoadImpl() {
        // Empty default constructor to make this javabean noarg constructor accessible
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public int channel() {
        return channel;
    }

    @Override
    public int banner() {
        return banner;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setChannel:")
    public void setChannel(int channel) {
        this.channel = channel;
    }

    @ObjectiveCName("setBanner:")
    public void setBanner(int banner) {
        this.banner = banner;
    }
    
    /**
     * Only an object of exactly this class can be equal, because of the getClass check. Two null
     * ids count as equal, and a null id never equals a non-null one.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        MyOfferToLoad that = (MyOfferToLoad) other;

        if (id() != null ? !id().equals(that.id()) : that.id() != null) {
            return false;
        }
        if (channel() != that.channel()) {
            return false;
        }
        if (banner() != that.banner()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds id, channel and banner in that order with factor 31. For a null id, channel 2 and
        // banner 3, the result goes 0, then 2, then 31*2+3 = 65.
        int result = 0;
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + channel();
        result = 31 * result + banner();

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MyOfferToLoad{");
        sb.append("id=").append(id);
        sb.append(", channel=").append(channel);
        sb.append(", banner=").append(banner);
        sb.append("}");

        return sb.toString();
    }

    @Nonnull
    public MyOfferToLoad validateNonnull() {
        final List<String> nullNonnullFields = new ArrayList<>();

        if (!nullNonnullFields.isEmpty()) {
            final String nullNonnullFieldsString = SCRATCHStringUtils.join(nullNonnullFields, ", ");
            throw new IllegalStateException("Null nonnull fields: " + nullNonnullFieldsString);
        }

        return this;
    }

    @Nonnull
    @Override
    public MyOfferToLoadImpl newCopy() {
        return new MyOfferToLoadImpl(this);
    }

    /**
     * Overwrites all three values from the source. The source must be non-null, because its
     * accessors are called directly.
     */
    @Override
    public void copyFrom(@Nonnull MyOfferToLoad copyFrom) {
        this.id = copyFrom.id();
        this.channel = copyFrom.channel();
        this.banner = copyFrom.banner();

    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull MyOfferToLoad copyFrom) {
        return new Builder(copyFrom);
    }

    public MyOfferToLoadImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * The single instance created with the builder. Every setter call writes into it, and
         * build returns it without copying, so calls made on the builder after build still change
         * the built object.
         */
        private final MyOfferToLoadImpl instance;

        public Builder() {
            instance = new MyOfferToLoadImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull MyOfferToLoad copyFrom) {
            instance = new MyOfferToLoadImpl(copyFrom);
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("channel:")
        public Builder channel(int channel) {
            instance.setChannel(channel);
            return this;
        }

        @ObjectiveCName("banner:")
        public Builder banner(int banner) {
            instance.setBanner(banner);
            return this;
        }

        @Nonnull
        public MyOfferToLoadImpl build() {
            return instance.applyDefaults();
        }
    }
}
