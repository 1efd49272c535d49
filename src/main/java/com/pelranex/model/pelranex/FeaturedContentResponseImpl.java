/*
 * Mutable holder for one list of FeaturedContent, with setters, a Builder, copy support and value
 * equality, following the same pattern as FeaturedContentImpl. When copying from another response,
 * the list is deep-copied. setItems and the Builder's items method store the caller's list as is.
 * Equality and hashing defer to the list's own equals and hashCode, and through them to those of
 * its elements.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class FeaturedContentResponseImpl implements FeaturedContentResponse,SCRATCHMutableCopyable<FeaturedContentResponse> {

    List<FeaturedContent> items;
    public List<FeaturedContent> items(){
        return this.items;
    }
    /**
     * Stores the reference without copying, so later changes to the caller's list show through
     * items().
     */
    @ObjectiveCName("setItems:")
    public void setItems(List<FeaturedContent> items){
        this.items = items;
    }
    public boolean equals(Object obj){
        if (this==obj){
            return true;
        }
        if (obj == null || getClass() != obj.getClass()){
            return false;
        }
        FeaturedContentResponse that = (FeaturedContentResponse) obj;
        // Lists are equal when they have the same size and equal elements in the same order; two
        // null lists match.
        if( this.items() != null ?  !this.items().equals(that.items()) : that.items() != null )return false;

        return true;
    }
    public int hashCode(){
        int result = 0;
        result = 31 * result + (this.items() != null ?  this.items().hashCode() : 0);

        return result;
    }
    public String toString(){
        StringBuilder result = new StringBuilder("FeaturedContentResponse{");
        result.append("items=").append(this.items);

        result.append("}");
        return result.toString();
    }
    @Nonnull
    public FeaturedContentResponse validateNonnull(){
        List<String> nullProperties = new ArrayList<>();

        if(!nullProperties.isEmpty())
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
        return this;
    }
    public FeaturedContentResponseImpl() {
        super();
    }
    public FeaturedContentResponseImpl(FeaturedContentResponse source) {
        this();
        copyFrom(source);
    }
    @Nonnull
    public FeaturedContentResponseImpl newCopy() {
        return new FeaturedContentResponseImpl(this);
    }
    /**
     * Builds a new mutable ArrayList and wraps each non-null element in a new FeaturedContentImpl,
     * keeping null elements as null and preserving order. A null source list stays null.
     * Afterwards, changes to the copied entries or to either list do not reach the other response.
     */
    private List<FeaturedContent> deepCopyItems(List<FeaturedContent>source){
        if (source == null){
            return null;
        }
        List<FeaturedContent> copies = new ArrayList<>();
        for (FeaturedContent item: source){
            copies.add(item == null ? null : new FeaturedContentImpl(item));
        }
        return copies;
    }
    public void copyFrom(@Nonnull FeaturedContentResponse source) {

        this.items = deepCopyItems(source.items());

    }

    @Nonnull
    public static FeaturedContentResponseImpl.Builder builder() {
        return new FeaturedContentResponseImpl.Builder();
    }
    @Nonnull
    public static FeaturedContentResponseImpl.Builder builder(@Nonnull FeaturedContentResponse source) {
        return new FeaturedContentResponseImpl.Builder(source);
    }

    public FeaturedContentResponseImpl applyDefaults(){
        return this;
    }

    public static class Builder {

        private final FeaturedContentResponseImpl instance;

        public Builder() {
            this.instance = new FeaturedContentResponseImpl();
        }
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull FeaturedContentResponse source) {
            this.instance = new FeaturedContentResponseImpl(source);
        }

        @ObjectiveCName("items:")
        public Builder items(List<FeaturedContent> items){
            this.instance.setItems(items);
            return this;
        }

        /**
         * Copies the current items into a fresh list and appends there instead of adding in place,
         * so a previously set list, such as an unmodifiable one from a mapper, is never modified.
         * E.g. items [a, b] plus c gives a new list [a, b, c], while the old list still holds [a,
         * b]. Each call copies the whole list.
         */
        public Builder addItemsElement(@Nonnull FeaturedContent item){
            List<FeaturedContent> _list = new ArrayList<>();
            if (instance.items() != null){
                _list.addAll(instance.items());
            }
            _list.add(item);
            this.instance.setItems(_list);
            return this;
        }


        /**
         * Returns the held instance itself, so later builder calls still change it.
         */
        @Nonnull
        public FeaturedContentResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
