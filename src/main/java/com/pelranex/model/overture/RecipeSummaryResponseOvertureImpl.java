/*
 * Wraps a list of recipe summaries in a mutable response object with the same contract as the
 * summary type. It has value-based equals and hashCode, and a copy path through copyFrom that
 * deep-copies the list two levels down. Its builder mutates one held instance and then returns it.
 */
package com.pelranex.model.overture;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeSummaryResponseOvertureImpl implements RecipeSummaryResponseOverture, SCRATCHMutableCopyable<RecipeSummaryResponseOverture> {
    /**
     * May be null; setRecipes stores the caller's list as given, while copyFrom and the copy
     * constructor install a new list.
     */
    List<RecipeSummaryOverture> recipes;

    public RecipeSummaryResponseOvertureImpl(RecipeSummaryResponseOverture recipeSummaryResponseOverture) {
        this();
        copyFrom(recipeSummaryResponseOverture);
    }

    public RecipeSummaryResponseOvertureImpl() {
    }

    public List<RecipeSummaryOverture> recipes() {
        return recipes;
    }

    @ObjectiveCName("setRecipes:")
    public void setRecipes(List<RecipeSummaryOverture> recipes) {
        this.recipes = recipes;
    }

    /**
     * Equal only to an object of exactly this class whose list is equal, or also null; list
     * equality then compares elements in order using each element's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            RecipeSummaryResponseOverture that = (RecipeSummaryResponseOverture) o;
            if ((recipes() != null) ? !(recipes().equals(that.recipes())) : (that.recipes() != null)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Starting from 0, the single step gives 31 times 0 plus the list hash, so the result is just
     * the list's hash, or 0 when the list is null.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + ((recipes() != null) ? recipes().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecipeSummaryResponseOverture{" +
                "recipes=" + recipes +
                '}';
    }

    @Nonnull
    public RecipeSummaryResponseOverture validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public RecipeSummaryResponseOvertureImpl newCopy() {
        return new RecipeSummaryResponseOvertureImpl(this);
    }

    /**
     * A null list stays null. Otherwise each non-null element becomes a new
     * RecipeSummaryOvertureImpl, whose copy constructor also copies its special features, and null
     * elements stay null. Since every copied element is a RecipeSummaryOvertureImpl, whose equals
     * checks the runtime class, a copy equals its source only when the source elements are of that
     * class too.
     */
    private List<RecipeSummaryOverture> deepCopyRecipes(List<RecipeSummaryOverture> recipes) {
        if (recipes == null) {
            return null;
        }
        List<RecipeSummaryOverture> recipesCopy = new ArrayList<>();
        for (RecipeSummaryOverture recipeSummary : recipes) {
            recipesCopy.add(recipeSummary == null ? null : new RecipeSummaryOvertureImpl(recipeSummary));
        }
        return recipesCopy;
    }

    /**
     * Replaces the list, even with null; nothing from the previous list is kept.
     */
    public void copyFrom(@Nonnull RecipeSummaryResponseOverture other) {
        recipes = deepCopyRecipes(other.recipes());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RecipeSummaryResponseOverture other) {
        return new Builder(other);
    }

    /**
     * build returns the held instance itself, so later calls on the builder still change what was
     * built.
     */
    public static class Builder {
        private final RecipeSummaryResponseOvertureImpl instance;

        public Builder() {
            this.instance = new RecipeSummaryResponseOvertureImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull RecipeSummaryResponseOverture instance) {
            this.instance = new RecipeSummaryResponseOvertureImpl(instance);
        }

        @ObjectiveCName("recipes:")
        public Builder recipes(List<RecipeSummaryOverture> value) {
            this.instance.setRecipes(value);
            return this;
        }

        /**
         * Copies any existing list and appends to the copy, so a list passed earlier through
         * recipes is left unchanged; each call costs a full copy.
         */
        public Builder addRecipesElement(@Nonnull RecipeSummaryOverture element) {
            List<RecipeSummaryOverture> list = new ArrayList<>();
            if (this.instance.recipes() != null) {
                list.addAll(this.instance.recipes());
            }
            list.add(element);
            this.instance.setRecipes(list);
            return this;
        }

        @Nonnull
        public RecipeSummaryResponseOvertureImpl build() {
            return this.instance.applyDefaults();
        }
    }

    /**
     * Sets nothing and returns this.
     */
    public RecipeSummaryResponseOvertureImpl applyDefaults() {
        return this;
    }
}
