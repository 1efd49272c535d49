/*
 * Mutable value object holding one nullable token string, with a setter, a copy constructor, a
 * fluent Builder and value equality, following the same pattern as the other model Impl classes.
 * The Builder writes into one held instance, and build returns that instance. applyDefaults and
 * validateNonnull leave the object unchanged.
 */
package com.pelranex.model.safeway;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AuthenticationResponseSafewayImpl implements AuthenticationResponseSafeway,SCRATCHMutableCopyable<AuthenticationResponseSafeway> {

    String token;
    public String token(){
        return this.token;
    }
    @ObjectiveCName("setToken:")
    public void setToken(String token){
        this.token = token;
    }
    /**
     * Equal only to an object of exactly this class whose token is equal or is also null.
     */
    public boolean equals(Object obj){
        if (this==obj){
            return true;
        }
        if (obj == null || getClass() != obj.getClass()){
            return false;
        }
        AuthenticationResponseSafeway that = (AuthenticationResponseSafeway) obj;
        if( this.token() != null ?  !this.token().equals(that.token()) : that.token() != null )return false;

        return true;
    }
    /**
     * With one field this is just the token's hash, or 0 when the token is null.
     */
    public int hashCode(){
        int result = 0;
        result = 31 * result + (this.token() != null ?  this.token().hashCode() : 0);

        return result;
    }
    /**
     * Writes the token value out in full, or the text null.
     */
    public String toString(){
        StringBuilder result = new StringBuilder("AuthenticationResponseSafeway{");
        result.append("token=").append(this.token);

        result.append("}");
        return result.toString();
    }
    /**
     * No properties are checked, so this never throws and returns this.
     */
    @Nonnull
    public AuthenticationResponseSafeway validateNonnull(){
        List<String> nullProperties = new ArrayList<>();

        if(!nullProperties.isEmpty())
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
        return this;
    }
    public AuthenticationResponseSafewayImpl() {
        super();
    }
    public AuthenticationResponseSafewayImpl(AuthenticationResponseSafeway source) {
        this();
        copyFrom(source);
    }
    @Nonnull
    public AuthenticationResponseSafewayImpl newCopy() {
        return new AuthenticationResponseSafewayImpl(this);
    }
    /**
     * Copies the string reference; strings are immutable, so the two objects stay independent.
     */
    public void copyFrom(@Nonnull AuthenticationResponseSafeway source) {

        this.token = source.token();

    }

    @Nonnull
    public static AuthenticationResponseSafewayImpl.Builder builder() {
        return new AuthenticationResponseSafewayImpl.Builder();
    }
    @Nonnull
    public static AuthenticationResponseSafewayImpl.Builder builder(@Nonnull AuthenticationResponseSafeway source) {
        return new AuthenticationResponseSafewayImpl.Builder(source);
    }

    public AuthenticationResponseSafewayImpl applyDefaults(){
        return this;
    }

    public static class Builder {

        private final AuthenticationResponseSafewayImpl instance;

        public Builder() {
            this.instance = new AuthenticationResponseSafewayImpl();
        }
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull AuthenticationResponseSafeway source) {
            this.instance = new AuthenticationResponseSafewayImpl(source);
        }

        @ObjectiveCName("token:")
        public Builder token(String token){
            this.instance.setToken(token);
            return this;
        }


        /**
         * Returns the held instance, not a copy, so further builder calls change it.
         */
        @Nonnull
        public AuthenticationResponseSafewayImpl build() {
            return instance.applyDefaults();
        }
    }
}
