/*
 * Holds a mutable id and name behind the OfferedService interface, and can copy itself into a new
 * instance. Values get in through the setters, through the nested Builder, or through copyFrom,
 * which both the copy constructor and newCopy use. equals and hashCode read the same two fields
 * through the accessors, so objects that are equal also hash the same. The Builder wraps one
 * instance and build returns that same object, so builder calls made after build still change it.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OfferedServiceImpl implements OfferedService, SCRATCHMutableCopyable<OfferedService> {
    /**
     * These fields have package access, so code in com.pelranex.model can write them without going
     * through the setters.
     */
    int id;
    String name;

    /**
     * Runs the no-arg constructor and then copyFrom. A null argument fails inside copyFrom at the
     * first accessor call.
     */
    public OfferedServiceImpl(OfferedService otherOfferedService) {
        this();
        copyFrom(otherOfferedService);
    }

    public OfferedServiceImpl() {
        super();
    }

    @Override
    public int id() {
        return this.id;
    }

    @Override
    public String name() {
        return this.name;
    }

    @ObjectiveCName("setId:")
    public void setId(int id) {
        this.id = id;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Because the classes are compared with getClass, a subclass or another OfferedService
        // implementation with the same id and name is still unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final OfferedService that = (OfferedService) o;

        if (this.id() != that.id()) {
            return false;
        }
        if (this.name() != null ? !this.name().equals(that.name()) : that.name() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Starting from 0, id 5 with a null name gives 31*0+5=5 and then 31*5+0=155.
        result = 31 * result + this.id();
        result = 31 * result + (this.name() != null ? this.name().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OfferedService{");

        sb.append("id=").append(this.id).append(", ");
        sb.append("name=").append(this.name);

        sb.append('}');

        return sb.toString();
    }

    @Nonnull
    public OfferedService validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        // THROW an exception if there are invalid fields

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public OfferedServiceImpl newCopy() {
        return new OfferedServiceImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull OfferedService otherOfferedService) {
        // An int and an immutable String need no deeper copy: after this, a setter call on either
        // object never shows up in the other.
        this.id = otherOfferedService.id();
        this.name = otherOfferedService.name();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull OfferedService otherOfferedService) {
        return new Builder(otherOfferedService);
    }

    public static class Builder {
        private final OfferedServiceImpl instance;

        public Builder() {
            instance = new OfferedServiceImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull OfferedService otherOfferedService) {
            instance = new OfferedServiceImpl(otherOfferedService);
        }

        @ObjectiveCName("id:")
        public Builder id(int id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @Nonnull
        public OfferedServiceImpl build() {
            // applyDefaults returns this unchanged, so build hands out the builder's own instance,
            // not a copy.
            return instance.applyDefaults();
        }
    }

    public OfferedServiceImpl applyDefaults() {
        return this;
    }
}
