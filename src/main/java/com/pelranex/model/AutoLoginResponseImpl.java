/*
 * Mutable model holding one url string, filled through setUrl, through the nested Builder, or by
 * copying any other AutoLoginResponse. The copy constructor runs the no-arg constructor and then
 * copyFrom. newCopy and Builder(source) both go through that constructor, so each gives a separate
 * instance carrying the same url. Equality and hashing depend on url alone, and equals also
 * demands the exact same runtime class.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AutoLoginResponseImpl implements com.pelranex.model.AutoLoginResponse, com.dralanor.scratch.model.SCRATCHMutableCopyable<com.pelranex.model.AutoLoginResponse> {

    public AutoLoginResponseImpl(com.pelranex.model.AutoLoginResponse autoLoginResponse) {
        this();
        copyFrom(autoLoginResponse);
    }

    public AutoLoginResponseImpl() {
    }

    /**
     * Package-private, so code in this package can read or write it without the accessor; toString
     * and copyFrom use it directly.
     */
    String url;

    @Override
    public String url() {
        return url;
    }

    @com.google.j2objc.annotations.ObjectiveCName("setUrl:")
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing getClass means an object of any other AutoLoginResponse class is never equal
        // to this one, even with the same url.
        if (object == null || this.getClass() != object.getClass()) return false;
        com.pelranex.model.AutoLoginResponse autoLoginResponse = (com.pelranex.model.AutoLoginResponse) object;
        // Null-safe comparison: two null urls count as equal, while a null and a non-null url do
        // not.
        if (url() != null ? !url().equals(autoLoginResponse.url()) : autoLoginResponse.url() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: a null url hashes to 0, otherwise the String hash is used, so objects that are
        // equal always get equal hashes.
        hash += (url() != null ? url().hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return new StringBuilder()
         .append("AutoLoginResponse{")
         .append("url=").append(url)
         .append('}')
         .toString();
    }

    @Nonnull
    public com.pelranex.model.AutoLoginResponse validateNonnull() {
        List<String> illegalNullFields = new ArrayList<>();
        if (!illegalNullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(illegalNullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public AutoLoginResponseImpl newCopy() {
        return new AutoLoginResponseImpl(this);
    }

    public void copyFrom(@Nonnull com.pelranex.model.AutoLoginResponse autoLoginResponse) {
        // Copies the String reference only; Strings are immutable, so the copy and the source
        // cannot affect each other through this field.
        this.url = autoLoginResponse.url();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull com.pelranex.model.AutoLoginResponse autoLoginResponse) {
        return new Builder(autoLoginResponse);
    }

    /**
     * Holds one instance for its whole life, and every setter call writes straight into it.
     */
    public static class Builder {

        private final com.pelranex.model.AutoLoginResponseImpl instance;

        public Builder() {
            this.instance = new com.pelranex.model.AutoLoginResponseImpl();
        }

        @com.google.j2objc.annotations.ObjectiveCName("builderFrom:")
        public Builder(@Nonnull com.pelranex.model.AutoLoginResponse autoLoginResponse) {
            this.instance = new com.pelranex.model.AutoLoginResponseImpl(autoLoginResponse);
        }

        @com.google.j2objc.annotations.ObjectiveCName("url:")
        public Builder url(String url) {
            instance.setUrl(url);
            return this;
        }


        @Nonnull
        public com.pelranex.model.AutoLoginResponseImpl build() {
            // Hands back the wrapped instance itself, not a copy, so setter calls made on the
            // builder after build still change the returned object.
            return instance.applyDefaults();
        }
    }

    public com.pelranex.model.AutoLoginResponseImpl applyDefaults() {
        return this;
    }


}
