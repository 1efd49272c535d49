/*
 * Mutable value object behind RecipeImpressionData that holds a recipe name and id. Instances are
 * filled through setters, through the Builder, or by copyFrom from any other RecipeImpressionData,
 * and they compare field by field. Nothing enforces the non-null annotations on assignment:
 * validateNonnull is the only check, and the Builder never calls it. newCopy and the copy
 * constructor both go through copyFrom, so a new field must be added there as well as in equals,
 * hashCode, toString and validateNonnull.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings({"ALL", "WeakerAccess"})
public class RecipeImpressionDataImpl implements RecipeImpressionData, SCRATCHMutableCopyable<RecipeImpressionData> {

    // Package-private, and null until a setter, the Builder or copyFrom assigns it.
    @Nonnull String recipeName;
    @Nonnull String recipeId;

    // Copies both values from cpy by plain assignment. Sharing the String references is harmless
    // because String is immutable.
    public RecipeImpressionDataImpl(RecipeImpressionData cpy) {
        this();
        copyFrom(cpy);
    }

    // Package-private, so code outside this package gets instances from the Builder or the copy
    // constructor.
    RecipeImpressionDataImpl() {
    }

    @Nonnull
    @Override
    public String recipeName() {
        return recipeName;
    }

    @Nonnull
    @Override
    public String recipeId() {
        return recipeId;
    }

    @ObjectiveCName(value = "setRecipeName:")
    public void setRecipeName(@Nonnull String recipeName) {
        this.recipeName = recipeName;
    }

    @ObjectiveCName(value = "setRecipeId:")
    public void setRecipeId(@Nonnull String recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so another RecipeImpressionData implementation
        // with the same name and id is never equal to this one; this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        RecipeImpressionData data = (RecipeImpressionData) o;

        if (recipeName() != null ? !recipeName().equals(data.recipeName()) : data.recipeName() != null) return false;
        if (recipeId() != null ? !recipeId().equals(data.recipeId()) : data.recipeId() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starts at 0 and folds in each field as 31*result+hash, using 0 for null. For example, a
        // name hash of 5 and an id hash of 7 give 31*5+7 = 162. Equal objects hash equally because
        // the same two fields drive equals.
        result = 31 * result + (recipeName() != null ? recipeName().hashCode() : 0);
        result = 31 * result + (recipeId() != null ? recipeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecipeImpressionData{" +
                "recipeName=" + recipeName +
                ", recipeId=" + recipeId +
                '}';
    }

    @Nonnull
    public RecipeImpressionData validateNonnull() {
        // Gathers every null field before throwing so one exception names them all; with both null
        // the message is "Null nonnull fields: recipeName, recipeId".
        List<String> nullNonNullFields = new ArrayList<>();
        if (recipeName() == null) {
            nullNonNullFields.add("recipeName");
        }
        if (recipeId() == null) {
            nullNonNullFields.add("recipeId");
        }
        if (!nullNonNullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonNullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public RecipeImpressionDataImpl newCopy() {
        return new RecipeImpressionDataImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull RecipeImpressionData cpy) {
        recipeName = cpy.recipeName();
        recipeId = cpy.recipeId();
    }

    @SCRATCHBuilderCheck({"recipeName", "recipeId"})
    public static class Builder {

        // The single instance that the setters mutate and build returns. Calling build twice
        // returns the same object, and setter calls made after build change the already built
        // instance.
        private final RecipeImpressionDataImpl instance;

        public Builder() {
            instance = new RecipeImpressionDataImpl();
        }

        @ObjectiveCName(value = "builderFrom:")
        public Builder(@Nonnull RecipeImpressionData cpy) {
            instance = new RecipeImpressionDataImpl(cpy);
        }

        @ObjectiveCName(value = "recipeName:")
        public Builder recipeName(@Nonnull String recipeName) {
            instance.setRecipeName(recipeName);
            return this;
        }

        @ObjectiveCName(value = "recipeId:")
        public Builder recipeId(@Nonnull String recipeId) {
            instance.setRecipeId(recipeId);
            return this;
        }

        @Nonnull
        public RecipeImpressionDataImpl build() {
            // applyDefaults returns the instance unchanged and nothing is validated here, so a
            // field that was never set stays null.
            return instance.applyDefaults();
        }
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RecipeImpressionData cpy) {
        return new Builder(cpy);
    }

    // Hook with no defaults yet; it returns this so it can end a build chain.
    public RecipeImpressionDataImpl applyDefaults() {
        return this;
    }
}
