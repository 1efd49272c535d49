/*
 * Mutable value object holding four nullable strings, filled through setters, through the nested
 * Builder, or by copying any FeaturedContent source. equals, hashCode, toString and copyFrom each
 * read the same four fields, so a new field must be added to all of them to keep them in step. The
 * Builder wraps one instance and hands that same instance back from build. applyDefaults and
 * validateNonnull change and check nothing.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class FeaturedContentImpl implements FeaturedContent,SCRATCHMutableCopyable<FeaturedContent> {

    String imageUrl;
    String displayName;
    String contentUrl;
    String webGuid;
    public String imageUrl(){
        return this.imageUrl;
    }
    public String displayName(){
        return this.displayName;
    }
    public String contentUrl(){
        return this.contentUrl;
    }
    public String webGuid(){
        return this.webGuid;
    }
    @ObjectiveCName("setImageUrl:")
    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }
    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }
    @ObjectiveCName("setContentUrl:")
    public void setContentUrl(String contentUrl){
        this.contentUrl = contentUrl;
    }
    @ObjectiveCName("setWebGuid:")
    public void setWebGuid(String webGuid){
        this.webGuid = webGuid;
    }
    /**
     * Only objects of exactly this runtime class can be equal. Each field is compared null-safely,
     * so two nulls match but a null and a value do not.
     */
    public boolean equals(Object obj){
        if (this==obj){
            return true;
        }
        if (obj == null || getClass() != obj.getClass()){
            return false;
        }
        FeaturedContent that = (FeaturedContent) obj;
        if( this.imageUrl() != null ?  !this.imageUrl().equals(that.imageUrl()) : that.imageUrl() != null )return false;
        if( this.displayName() != null ?  !this.displayName().equals(that.displayName()) : that.displayName() != null )return false;
        if( this.contentUrl() != null ?  !this.contentUrl().equals(that.contentUrl()) : that.contentUrl() != null )return false;
        if( this.webGuid() != null ?  !this.webGuid().equals(that.webGuid()) : that.webGuid() != null )return false;

        return true;
    }
    public int hashCode(){
        int result = 0;
        // Folds the fields with a multiplier of 31 in declaration order, counting null as 0; an
        // instance with all four fields null hashes to 0. Keep this field set and order matched
        // with equals.
        result = 31 * result + (this.imageUrl() != null ?  this.imageUrl().hashCode() : 0);
        result = 31 * result + (this.displayName() != null ?  this.displayName().hashCode() : 0);
        result = 31 * result + (this.contentUrl() != null ?  this.contentUrl().hashCode() : 0);
        result = 31 * result + (this.webGuid() != null ?  this.webGuid().hashCode() : 0);

        return result;
    }
    /**
     * Null fields print as the text null, e.g. FeaturedContent{imageUrl=null, displayName=A,
     * contentUrl=null, webGuid=null}.
     */
    public String toString(){
        StringBuilder result = new StringBuilder("FeaturedContent{");
        result.append("imageUrl=").append(this.imageUrl).append(", ");
        result.append("displayName=").append(this.displayName).append(", ");
        result.append("contentUrl=").append(this.contentUrl).append(", ");
        result.append("webGuid=").append(this.webGuid);

        result.append("}");
        return result.toString();
    }
    /**
     * Has no properties to check, so the list stays empty and the same instance is returned
     * without throwing.
     */
    @Nonnull
    public FeaturedContent validateNonnull(){
        List<String> nullProperties = new ArrayList<>();

        if(!nullProperties.isEmpty())
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
        return this;
    }
    public FeaturedContentImpl() {
        super();
    }
    /**
     * Copy constructor; copyFrom reads the source directly, so source must not be null.
     */
    public FeaturedContentImpl(FeaturedContent source) {
        this();
        copyFrom(source);
    }
    @Nonnull
    public FeaturedContentImpl newCopy() {
        return new FeaturedContentImpl(this);
    }
    /**
     * Copies references only. Strings are immutable, so setting a field on either object later
     * does not affect the other.
     */
    public void copyFrom(@Nonnull FeaturedContent source) {

        this.imageUrl = source.imageUrl();

        this.displayName = source.displayName();

        this.contentUrl = source.contentUrl();

        this.webGuid = source.webGuid();

    }

    @Nonnull
    public static FeaturedContentImpl.Builder builder() {
        return new FeaturedContentImpl.Builder();
    }
    /**
     * Starts from a copy of source, so building does not alter source.
     */
    @Nonnull
    public static FeaturedContentImpl.Builder builder(@Nonnull FeaturedContent source) {
        return new FeaturedContentImpl.Builder(source);
    }

    /**
     * Returns this unchanged. Both build and the mapper call it as their last step, so any
     * defaults added here reach both paths.
     */
    public FeaturedContentImpl applyDefaults(){
        return this;
    }

    public static class Builder {

        private final FeaturedContentImpl instance;

        public Builder() {
            this.instance = new FeaturedContentImpl();
        }
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull FeaturedContent source) {
            this.instance = new FeaturedContentImpl(source);
        }

        @ObjectiveCName("imageUrl:")
        public Builder imageUrl(String imageUrl){
            this.instance.setImageUrl(imageUrl);
            return this;
        }
        @ObjectiveCName("displayName:")
        public Builder displayName(String displayName){
            this.instance.setDisplayName(displayName);
            return this;
        }
        @ObjectiveCName("contentUrl:")
        public Builder contentUrl(String contentUrl){
            this.instance.setContentUrl(contentUrl);
            return this;
        }
        @ObjectiveCName("webGuid:")
        public Builder webGuid(String webGuid){
            this.instance.setWebGuid(webGuid);
            return this;
        }


        /**
         * Returns the held instance itself, not a copy. A setter called on this builder after
         * build still changes the built object, and repeated build calls return the same object.
         */
        @Nonnull
        public FeaturedContentImpl build() {
            return instance.applyDefaults();
        }
    }
}
