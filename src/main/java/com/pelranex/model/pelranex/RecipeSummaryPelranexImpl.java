/*
 * Mutable implementation of the recipe summary, filled through setters, direct writes to package
 * fields, copyFrom or the nested Builder. The copy constructor runs this() and then copyFrom, so
 * newCopy and Builder(model) give a separate instance that holds the same String references as the
 * source. equals and hashCode read all eight fields through the getters in the same order, so
 * equal instances hash alike. build returns the Builder's single instance through applyDefaults,
 * which leaves it unchanged, so builder calls made after build still change the object already
 * returned.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable model behind RecipeSummaryPelranex. Fields are package-private, so code in this package
 * can write them without the setters. The ObjectiveCName annotations fix the selector names that
 * j2objc generates, so renaming a Java method keeps the Objective-C name.
 */
public class RecipeSummaryPelranexImpl implements RecipeSummaryPelranex, SCRATCHMutableCopyable<RecipeSummaryPelranex> {

    /**
     * Every field starts as null, and equals, hashCode and toString each handle a null value in
     * any field.
     */
    String imageUrl;

    String displayName;

    String id;

    String prepTime;

    String portions;

    String totalTime;

    String cookTime;

    String recipeUrl;

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String displayName() {
        return displayName;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String prepTime() {
        return prepTime;
    }

    @Override
    public String portions() {
        return portions;
    }

    @Override
    public String totalTime() {
        return totalTime;
    }

    @Override
    public String cookTime() {
        return cookTime;
    }

    @Override
    public String recipeUrl() {
        return recipeUrl;
    }

    /**
     * The setters return void and cannot be chained; the Builder wraps each one and returns itself
     * for chaining.
     */
    @ObjectiveCName("setImageUrl:")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setPrepTime:")
    public void setPrepTime(String prepTime) {
        this.prepTime = prepTime;
    }

    @ObjectiveCName("setPortions:")
    public void setPortions(String portions) {
        this.portions = portions;
    }

    @ObjectiveCName("setTotalTime:")
    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    @ObjectiveCName("setCookTime:")
    public void setCookTime(String cookTime) {
        this.cookTime = cookTime;
    }

    @ObjectiveCName("setRecipeUrl:")
    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Identity check first: an object is always equal to itself, even when every field is
        // null.
        if (this == o) return true;
        // Comparing getClass means another RecipeSummaryPelranex implementation holding the same
        // values is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail because the class check above guarantees the same concrete class;
        // the comparisons then go through the getters, not the fields.
        RecipeSummaryPelranex that = (RecipeSummaryPelranex) o;

        // Each field follows the same pattern: two nulls count as equal, one null against a value
        // returns false, and otherwise String.equals decides.
        if (imageUrl() != null ? !imageUrl().equals(that.imageUrl()) : that.imageUrl() != null) return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
            return false;
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (prepTime() != null ? !prepTime().equals(that.prepTime()) : that.prepTime() != null) return false;
        if (portions() != null ? !portions().equals(that.portions()) : that.portions() != null) return false;
        if (totalTime() != null ? !totalTime().equals(that.totalTime()) : that.totalTime() != null) return false;
        if (cookTime() != null ? !cookTime().equals(that.cookTime()) : that.cookTime() != null) return false;
        // The last field's comparison is the result, so true means all eight fields matched.
        return recipeUrl() != null ? recipeUrl().equals(that.recipeUrl()) : that.recipeUrl() == null;

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, with 0 for
        // null; for example, with only cookTime set to "a" (hash 97) the result is 97 * 31 = 3007,
        // while with only recipeUrl set to "a" it is 97. Large values wrap around in int
        // arithmetic.
        int result = imageUrl() != null ? imageUrl().hashCode() : 0;
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (prepTime() != null ? prepTime().hashCode() : 0);
        result = 31 * result + (portions() != null ? portions().hashCode() : 0);
        result = 31 * result + (totalTime() != null ? totalTime().hashCode() : 0);
        result = 31 * result + (cookTime() != null ? cookTime().hashCode() : 0);
        result = 31 * result + (recipeUrl() != null ? recipeUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null field prints as the text "null".
        return "RecipeSummaryPelranex{" +
                "imageUrl=" + imageUrl +
                ", displayName=" + displayName +
                ", id=" + id +
                ", prepTime=" + prepTime +
                ", portions=" + portions +
                ", totalTime=" + totalTime +
                ", cookTime=" + cookTime +
                ", recipeUrl=" + recipeUrl +
                "}";
    }

    @Nonnull
    public RecipeSummaryPelranex validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<String>();
        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public RecipeSummaryPelranexImpl newCopy() {
        // Goes through the copy constructor, so the result is a new instance that no later setter
        // call on this one affects.
        return new RecipeSummaryPelranexImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final RecipeSummaryPelranex copiedObject) {
        // Overwrites every field, including with null when the source returns null, so no value
        // from before the call survives.
        imageUrl = copiedObject.imageUrl();
        displayName = copiedObject.displayName();
        id = copiedObject.id();
        prepTime = copiedObject.prepTime();
        portions = copiedObject.portions();
        totalTime = copiedObject.totalTime();
        cookTime = copiedObject.cookTime();
        recipeUrl = copiedObject.recipeUrl();
    }

    /**
     * Calls this() first and then copies every field from the model through copyFrom.
     */
    public RecipeSummaryPelranexImpl(@Nonnull RecipeSummaryPelranex model) {
        this();
        copyFrom(model);
    }

    public RecipeSummaryPelranexImpl() {
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull final RecipeSummaryPelranex model) {
        return new Builder(model);
    }

    /**
     * Returns this unchanged; build and the mapper's toObject both call it and rely on getting the
     * same instance back.
     */
    public RecipeSummaryPelranexImpl applyDefaults() {
        return this;
    }

    /**
     * Holds one instance from construction onward; every setter call and every build call work on
     * that same object.
     */
    public static class Builder {
        private final RecipeSummaryPelranexImpl instance;

        public Builder() {
            instance = new RecipeSummaryPelranexImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull final RecipeSummaryPelranex model) {
            // Starts from a copy, so chained calls never change the model that was passed in.
            instance = new RecipeSummaryPelranexImpl(model);
        }

        @ObjectiveCName("imageUrl:")
        public Builder imageUrl(String imageUrl) {
            instance.setImageUrl(imageUrl);
            return this;
        }

        @ObjectiveCName("displayName:")
        public Builder displayName(String displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("prepTime:")
        public Builder prepTime(String prepTime) {
            instance.setPrepTime(prepTime);
            return this;
        }

        @ObjectiveCName("portions:")
        public Builder portions(String portions) {
            instance.setPortions(portions);
            return this;
        }

        @ObjectiveCName("totalTime:")
        public Builder totalTime(String totalTime) {
            instance.setTotalTime(totalTime);
            return this;
        }

        @ObjectiveCName("cookTime:")
        public Builder cookTime(String cookTime) {
            instance.setCookTime(cookTime);
            return this;
        }

        @ObjectiveCName("recipeUrl:")
        public Builder recipeUrl(String recipeUrl) {
            instance.setRecipeUrl(recipeUrl);
            return this;
        }

        @Nonnull
        public RecipeSummaryPelranexImpl build() {
            // Each call returns the same instance, not a new one.
            return instance.applyDefaults();
        }
    }
}
