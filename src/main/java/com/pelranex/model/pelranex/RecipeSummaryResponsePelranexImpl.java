/*
 * Holds a mutable list of recipe summaries behind a read-only interface, and adds value equality,
 * deep copying and a builder. The copy constructor and newCopy both go through copyFrom, which
 * replaces the list with a new ArrayList holding a new RecipeSummaryPelranexImpl for each non-null
 * element. By contrast, setRecipes and the builder's recipes method store the given list as it is,
 * without copying. The Builder wraps a single instance and returns that same instance from build.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeSummaryResponsePelranexImpl implements RecipeSummaryResponsePelranex, SCRATCHMutableCopyable<RecipeSummaryResponsePelranex> {
    /**
     * Package-private and nullable, and every method here handles a null list.
     */
    List<RecipeSummaryPelranex> recipes;

    public RecipeSummaryResponsePelranexImpl(RecipeSummaryResponsePelranex original) {
        this();
        // Runs the empty constructor first, then replaces the list with a deep copy of the
        // original's list.
        copyFrom(original);
    }

    public RecipeSummaryResponsePelranexImpl() { /* DO NOTHING */
    }

    @Override public List<RecipeSummaryPelranex> recipes() {
            return this.recipes;
    }

    @ObjectiveCName("setRecipes:")
    public void setRecipes(List<RecipeSummaryPelranex> recipes) {
            this.recipes = recipes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Uses getClass rather than instanceof, so another implementation of the interface with
        // equal recipes is still not equal to this one.
        if (other == null || getClass() != other.getClass()) return false;

        RecipeSummaryResponsePelranex that = (RecipeSummaryResponsePelranex) other;

        // Null-safe comparison: two null lists are equal, but null and an empty list are not.
        if(recipes() == null ? that.recipes() != null : !recipes().equals(that.recipes())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
    
        // Starting from 0 gives 31*0 plus the list's hash, which is just the list's hash. A null
        // list hashes to 0, which keeps this consistent with equals.
        hashCode = 31 * hashCode + (recipes() != null ? recipes().hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return "RecipeSummaryResponsePelranex{"+
    
            "recipes=" + recipes +
       "}";
    }

    @Nonnull
    public RecipeSummaryResponsePelranex validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if(!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public RecipeSummaryResponsePelranexImpl newCopy() {
        return new RecipeSummaryResponsePelranexImpl(this);
    }

    /**
     * Null elements stay null and keep their position, while every other element is rebuilt
     * through the RecipeSummaryPelranexImpl copy constructor. The result is a new mutable
     * ArrayList even if the original was unmodifiable.
     */
    private List<RecipeSummaryPelranex> deepCopyRecipes(List<RecipeSummaryPelranex> original) {
        if(original == null) {
            return null;
        } else {
            List<RecipeSummaryPelranex> copy = new ArrayList<>();
            for (RecipeSummaryPelranex originalInnerValue : original) {
                copy.add(originalInnerValue == null ? null : new RecipeSummaryPelranexImpl(originalInnerValue));
            }
            return copy;
        }
    }

    @Override
    public void copyFrom(@Nonnull RecipeSummaryResponsePelranex original) {

        recipes = deepCopyRecipes(original.recipes());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RecipeSummaryResponsePelranex copyFrom) {
        return new Builder(copyFrom);
    }

    public RecipeSummaryResponsePelranexImpl applyDefaults(){
    
        return this;
    }

    public static class Builder {
        private final RecipeSummaryResponsePelranexImpl instance;

        public Builder() {
            instance = new RecipeSummaryResponsePelranexImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull RecipeSummaryResponsePelranex copyFrom) {
            // Starts from a copy, so later builder calls never change the object passed in.
            instance = new RecipeSummaryResponsePelranexImpl(copyFrom);
        }

        @ObjectiveCName("recipes:")
        public Builder recipes(List<RecipeSummaryPelranex> recipes) {
            instance.setRecipes(recipes);
            return this;
        }

        /**
         * Each call copies the current list into a new ArrayList and appends to that copy. This
         * works even when the stored list is unmodifiable, and it leaves a list supplied earlier
         * through recipes unchanged. For example, if the stored list is [a], adding b stores the
         * new list [a, b].
         */
        public Builder addRecipesElement(@Nonnull RecipeSummaryPelranex recipesElement) {
            List<RecipeSummaryPelranex> recipes = new ArrayList<>();
            if(instance.recipes() != null) recipes.addAll(instance.recipes());
            recipes.add(recipesElement);
            instance.setRecipes(recipes);

            return this;
        }
        @Nonnull
        public RecipeSummaryResponsePelranexImpl build() {
            // Returns the builder's own instance, not a copy, so builder calls made after build
            // also change the object that was already returned.
            return instance.applyDefaults();
        }

    }
}
