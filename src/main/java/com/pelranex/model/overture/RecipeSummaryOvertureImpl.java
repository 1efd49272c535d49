/*
 * Holds a recipe summary as a mutable value object with nine fields, getters and setters, and
 * value-based equals and hashCode. The copy constructor, newCopy and the copying builder all go
 * through copyFrom, which deep-copies the special-features list into fresh SpecialFeaturesImpl
 * elements. A Builder wraps one instance, mutates it through the setters, and hands out that same
 * instance from build after applyDefaults. The nested SpecialFeaturesImpl follows the same pattern
 * for an image URL and display name pair. The @ObjectiveCName annotations fix the selector names
 * seen from j2objc-translated Objective-C code.
 */
package com.pelranex.model.overture;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeSummaryOvertureImpl implements RecipeSummaryOverture, SCRATCHMutableCopyable<RecipeSummaryOverture> {
    String imageUrl;
    String displayName;
    String id;
    String prepTime;
    String cookTime;
    String totalTime;
    String portions;
    String recipeUrl;
    /**
     * May be null; the setter stores the caller's list as given, while copyFrom replaces it with a
     * new list.
     */
    List<SpecialFeatures> specialFeatures;

    /**
     * Runs the no-argument constructor, then copyFrom, so the result shares the string values but
     * not the special-features list or its elements with the source. A null argument fails with a
     * NullPointerException at the first getter call inside copyFrom.
     */
    public RecipeSummaryOvertureImpl(RecipeSummaryOverture recipeSummaryOverture) {
        this();
        copyFrom(recipeSummaryOverture);
    }

    public RecipeSummaryOvertureImpl() {
    }

    public String imageUrl() {
        return imageUrl;
    }

    public String displayName() {
        return displayName;
    }

    public String id() {
        return id;
    }

    public String prepTime() {
        return prepTime;
    }

    public String cookTime() {
        return cookTime;
    }

    public String totalTime() {
        return totalTime;
    }

    public String portions() {
        return portions;
    }

    public String recipeUrl() {
        return recipeUrl;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object, and
     * through equals and hashCode its place in hash-based collections.
     */
    public List<SpecialFeatures> specialFeatures() {
        return specialFeatures;
    }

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

    @ObjectiveCName("setCookTime:")
    public void setCookTime(String cookTime) {
        this.cookTime = cookTime;
    }

    @ObjectiveCName("setTotalTime:")
    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    @ObjectiveCName("setPortions:")
    public void setPortions(String portions) {
        this.portions = portions;
    }

    @ObjectiveCName("setRecipeUrl:")
    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    /**
     * Stores the reference without copying, so later changes to the passed list show through this
     * object.
     */
    @ObjectiveCName("setSpecialFeatures:")
    public void setSpecialFeatures(List<SpecialFeatures> specialFeatures) {
        this.specialFeatures = specialFeatures;
    }

    /**
     * Two objects are equal only when they have exactly the same runtime class and each of the
     * nine fields is equal or null on both sides. Because of the getClass test, another
     * RecipeSummaryOverture implementation holding identical values is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            RecipeSummaryOverture that = (RecipeSummaryOverture) o;
            // Null-safe comparison used for each field: when this side is non-null it is compared
            // with equals, otherwise the other side must also be null.
            if ((imageUrl() != null) ? !(imageUrl().equals(that.imageUrl())) : (that.imageUrl() != null)) {
                return false;
            }
            if ((displayName() != null) ? !(displayName().equals(that.displayName())) : (that.displayName() != null)) {
                return false;
            }
            if ((id() != null) ? !(id().equals(that.id())) : (that.id() != null)) {
                return false;
            }
            if ((prepTime() != null) ? !(prepTime().equals(that.prepTime())) : (that.prepTime() != null)) {
                return false;
            }
            if ((cookTime() != null) ? !(cookTime().equals(that.cookTime())) : (that.cookTime() != null)) {
                return false;
            }
            if ((totalTime() != null) ? !(totalTime().equals(that.totalTime())) : (that.totalTime() != null)) {
                return false;
            }
            if ((portions() != null) ? !(portions().equals(that.portions())) : (that.portions() != null)) {
                return false;
            }
            if ((recipeUrl() != null) ? !(recipeUrl().equals(that.recipeUrl())) : (that.recipeUrl() != null)) {
                return false;
            }
            // List equality compares elements in order, so the same features in a different order
            // make the objects unequal.
            if ((specialFeatures() != null) ? !(specialFeatures().equals(that.specialFeatures())) : (that.specialFeatures() != null)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Combines the field hashes in the same order and with the same null handling as equals, so
     * equal objects hash alike. Each step multiplies by 31 and adds the next hash, with null
     * counting as 0. With only id set to a string hashing to 5, six more steps follow, giving 5
     * times 31 to the sixth power, which overflows and wraps as int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + ((imageUrl() != null) ? imageUrl().hashCode() : 0);
        result = 31 * result + ((displayName() != null) ? displayName().hashCode() : 0);
        result = 31 * result + ((id() != null) ? id().hashCode() : 0);
        result = 31 * result + ((prepTime() != null) ? prepTime().hashCode() : 0);
        result = 31 * result + ((cookTime() != null) ? cookTime().hashCode() : 0);
        result = 31 * result + ((totalTime() != null) ? totalTime().hashCode() : 0);
        result = 31 * result + ((portions() != null) ? portions().hashCode() : 0);
        result = 31 * result + ((recipeUrl() != null) ? recipeUrl().hashCode() : 0);
        result = 31 * result + ((specialFeatures() != null) ? specialFeatures().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly; null fields print as "null" and the list prints through each
     * element's toString.
     */
    @Override
    public String toString() {
        return "RecipeSummaryOverture{" +
                "imageUrl=" + imageUrl +
                ", displayName=" + displayName +
                ", id=" + id +
                ", prepTime=" + prepTime +
                ", cookTime=" + cookTime +
                ", totalTime=" + totalTime +
                ", portions=" + portions +
                ", recipeUrl=" + recipeUrl +
                ", specialFeatures=" + specialFeatures +
                '}';
    }

    @Nonnull
    public RecipeSummaryOverture validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Builds the copy with the copy constructor, so its special-features list and that list's
     * elements are new objects while the strings are shared.
     */
    @Nonnull
    @Override
    public RecipeSummaryOvertureImpl newCopy() {
        return new RecipeSummaryOvertureImpl(this);
    }

    /**
     * Returns null for a null list. Otherwise it returns a new ArrayList of the same size and
     * order, where each non-null element is replaced by a new SpecialFeaturesImpl copied from it
     * and each null element stays null. The copies are SpecialFeaturesImpl whatever class the
     * source elements had.
     */
    private List<SpecialFeatures> deepCopySpecialFeatures(List<SpecialFeatures> specialFeatures) {
        if (specialFeatures == null) {
            return null;
        }
        List<SpecialFeatures> specialFeaturesCopy = new ArrayList<>();
        for (SpecialFeatures features : specialFeatures) {
            specialFeaturesCopy.add(features == null ? null : new RecipeSummaryOvertureImpl.SpecialFeaturesImpl(features));
        }
        return specialFeaturesCopy;
    }

    /**
     * Overwrites every field from other, nulls included, so this is a full replacement rather than
     * a merge; only the list is copied, and the strings are assigned as they are.
     */
    public void copyFrom(@Nonnull RecipeSummaryOverture other) {
        imageUrl = other.imageUrl();
        displayName = other.displayName();
        id = other.id();
        prepTime = other.prepTime();
        cookTime = other.cookTime();
        totalTime = other.totalTime();
        portions = other.portions();
        recipeUrl = other.recipeUrl();
        specialFeatures = deepCopySpecialFeatures(other.specialFeatures());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a deep copy of other, so nothing done through the builder changes other.
     */
    @Nonnull
    public static Builder builder(@Nonnull RecipeSummaryOverture other) {
        return new Builder(other);
    }

    /**
     * Holds a single instance for its whole life: each method mutates it and returns the builder
     * for chaining. Because build returns that same instance, calls made on the builder after
     * build still change the object already returned.
     */
    public static class Builder {
        private final RecipeSummaryOvertureImpl instance;

        public Builder() {
            this.instance = new RecipeSummaryOvertureImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull RecipeSummaryOverture instance) {
            this.instance = new RecipeSummaryOvertureImpl(instance);
        }

        @ObjectiveCName("imageUrl:")
        public Builder imageUrl(String value) {
            this.instance.setImageUrl(value);
            return this;
        }

        @ObjectiveCName("displayName:")
        public Builder displayName(String value) {
            this.instance.setDisplayName(value);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String value) {
            this.instance.setId(value);
            return this;
        }

        @ObjectiveCName("prepTime:")
        public Builder prepTime(String value) {
            this.instance.setPrepTime(value);
            return this;
        }

        @ObjectiveCName("cookTime:")
        public Builder cookTime(String value) {
            this.instance.setCookTime(value);
            return this;
        }

        @ObjectiveCName("totalTime:")
        public Builder totalTime(String value) {
            this.instance.setTotalTime(value);
            return this;
        }

        @ObjectiveCName("portions:")
        public Builder portions(String value) {
            this.instance.setPortions(value);
            return this;
        }

        @ObjectiveCName("recipeUrl:")
        public Builder recipeUrl(String value) {
            this.instance.setRecipeUrl(value);
            return this;
        }

        @ObjectiveCName("specialFeatures:")
        public Builder specialFeatures(List<SpecialFeatures> value) {
            this.instance.setSpecialFeatures(value);
            return this;
        }

        /**
         * Copies the current list, if any, into a new ArrayList and appends element, so a list
         * passed earlier through specialFeatures is never modified. For example, starting from a
         * caller's list [a] and adding b leaves that list unchanged and stores a new [a, b]. Each
         * call copies the whole list.
         */
        public Builder addSpecialFeaturesElement(@Nonnull SpecialFeatures element) {
            List<SpecialFeatures> list = new ArrayList<>();
            if (this.instance.specialFeatures() != null) {
                list.addAll(this.instance.specialFeatures());
            }
            list.add(element);
            this.instance.setSpecialFeatures(list);
            return this;
        }

        @Nonnull
        public RecipeSummaryOvertureImpl build() {
            return this.instance.applyDefaults();
        }
    }

    /**
     * Sets no defaults and returns this unchanged, so build passes the instance straight through.
     */
    public RecipeSummaryOvertureImpl applyDefaults() {
        return this;
    }

    /**
     * Value type for one special feature; its copy is shallow because both fields are strings.
     */
    public static class SpecialFeaturesImpl implements SpecialFeatures, SCRATCHMutableCopyable<SpecialFeatures> {
        String imageUrl;
        String displayName;

        public SpecialFeaturesImpl(SpecialFeatures specialFeatures) {
            this();
            copyFrom(specialFeatures);
        }

        public SpecialFeaturesImpl() {
        }

        public String imageUrl() {
            return imageUrl;
        }

        public String displayName() {
            return displayName;
        }

        @ObjectiveCName("setImageUrl:")
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @ObjectiveCName("setDisplayName:")
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        /**
         * Follows the same rule as the outer equals: same runtime class, and both fields equal or
         * both null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && getClass() == o.getClass()) {
                SpecialFeatures that = (SpecialFeatures) o;
                if ((imageUrl() != null) ? !(imageUrl().equals(that.imageUrl())) : (that.imageUrl() != null)) {
                    return false;
                }

                if ((displayName() != null) ? !(displayName().equals(that.displayName())) : (that.displayName() != null)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }

        /**
         * With imageUrl hashing to 2 and displayName to 3, the result is 2 times 31 plus 3, which
         * is 65.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + ((imageUrl() != null) ? imageUrl().hashCode() : 0);
            result = 31 * result + ((displayName() != null) ? displayName().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            return "SpecialFeatures{" +
                    "imageUrl=" + imageUrl +
                    ", displayName=" + displayName + "}";
        }

        @Nonnull
        public SpecialFeatures validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Nonnull
        @Override
        public SpecialFeaturesImpl newCopy() {
            return new SpecialFeaturesImpl(this);
        }

        /**
         * Replaces both fields, nulls included.
         */
        public void copyFrom(@Nonnull SpecialFeatures other) {
            imageUrl = other.imageUrl();
            displayName = other.displayName();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull SpecialFeatures other) {
            return new Builder(other);
        }

        /**
         * As with the outer Builder, build returns the wrapped instance itself, so later setter
         * calls on this builder still change it.
         */
        public static class Builder {
            private final SpecialFeaturesImpl instance;

            public Builder() {
                this.instance = new SpecialFeaturesImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull SpecialFeatures instance) {
                this.instance = new SpecialFeaturesImpl(instance);
            }

            @ObjectiveCName("imageUrl:")
            public Builder imageUrl(String value) {
                this.instance.setImageUrl(value);
                return this;
            }

            @ObjectiveCName("displayName:")
            public Builder displayName(String value) {
                this.instance.setDisplayName(value);
                return this;
            }

            @Nonnull
            public SpecialFeaturesImpl build() {
                return this.instance.applyDefaults();
            }
        }

        public SpecialFeaturesImpl applyDefaults() {
            return this;
        }
    }
}
