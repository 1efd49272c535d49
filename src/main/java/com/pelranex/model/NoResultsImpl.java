/*
 * Represents an empty-result marker that has no properties, built and copied through the same
 * pattern as the other model types. Any two NoResultsImpl instances are equal and every instance
 * hashes to 0, so they are interchangeable as set members or map keys.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class NoResultsImpl implements NoResults, SCRATCHMutableCopyable<NoResults> {

    public NoResultsImpl(NoResults copySource) {
        this();
        copyFrom(copySource);
    }

    public NoResultsImpl() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means only another NoResultsImpl is equal; with no fields to compare,
        // reaching this point returns true.
        if (o == null || getClass() != o.getClass()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A constant 0 keeps hashCode consistent with equals, since every NoResultsImpl equals
        // every other.
        return 0;
    }

    @Override
    public String toString() {
        return "NoResults{" +
                "}";
    }

    @Nonnull
    public NoResults validateNonnull() {
        List<String> unsetPropertiesNames = new ArrayList<>();
        if (!unsetPropertiesNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(unsetPropertiesNames, ", "));
        }
        return this;
    }

    @Nonnull
    public NoResultsImpl newCopy() {
        return new NoResultsImpl(this);
    }

    /**
     * There is nothing to copy, so the copy constructor and newCopy just produce a new empty
     * instance.
     */
    public void copyFrom(@Nonnull NoResults source) {
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull NoResults source) {
        return new Builder(source);
    }

    public NoResultsImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final NoResultsImpl instance;

        public Builder() {
            instance = new NoResultsImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull NoResults source) {
            // source is handed to copyFrom, which ignores it, so this builder starts out the same
            // as one made with no argument.
            instance = new NoResultsImpl(source);
        }

        @Nonnull
        public NoResultsImpl build() {
            return instance.applyDefaults();
        }
    }
}
