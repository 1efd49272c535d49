/*
 * Holds a recipe as one nested Detail, whose fields are strings and lists and whose ingredients
 * list holds Ingredient values. Each of the three classes can be filled through setters, through a
 * Builder, or by copying any instance of its interface. A Builder wraps one instance made when the
 * builder is created, writes each call straight into it, and hands that same instance out from
 * build after applyDefaults, which returns it unchanged. Copying moves downward: the outer
 * copyFrom wraps the source detail in a new DetailImpl, whose copyFrom shares the strings,
 * rebuilds the tip and tag lists and wraps each ingredient in a new IngredientImpl. Equality and
 * hashing follow the same nesting field by field and require the exact same class at each level.
 */
package com.pelranex.model.pelranex;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * This is a mutable implementation of RecipePelranex holding a single Detail. Setters and builders
 * edit it in place, while the copy constructor, copyFrom and newCopy make deep copies of the
 * nested Detail and its ingredients.
 */
public class RecipePelranexImpl implements RecipePelranex,
        SCRATCHMutableCopyable<RecipePelranex> {

    /**
     * Returns the stored reference, not a copy, so changes made through it are seen by this
     * object; it is null until setDetail, the builder or a copy sets it.
     */
    @Override
    public RecipePelranex.Detail detail() {
        return detail;
    }

    /**
     * Wraps one RecipePelranexImpl created in the constructor; every call edits that same
     * instance, and build hands it out, so calls made on the builder after build still change the
     * object already returned.
     */
    public static class Builder {
        private final RecipePelranexImpl instance;

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull RecipePelranex input) {
            instance = new RecipePelranexImpl(input);
        }

        public Builder() {
            this.instance = new RecipePelranexImpl();
        }

        @ObjectiveCName("detail:")
        public Builder detail(RecipePelranex.Detail detail) {
            // Stores the given detail as is, without copying, so the caller and the built object
            // share one Detail.
            instance.setDetail(detail);
            return this;
        }

        @Nonnull
        public RecipePelranexImpl build() {
            // Returns the wrapped instance itself after applyDefaults rather than a fresh object,
            // so the builder should not be reused if the result must stay fixed.
            return instance.applyDefaults();
        }
    }

    public RecipePelranexImpl() {}

    /**
     * Starts empty through this() and then copies input, so the new object owns its own
     * DetailImpl; passing null throws NullPointerException.
     */
    public RecipePelranexImpl(RecipePelranex input) {
        this();
        copyFrom(input);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // getClass() is used rather than instanceof, so an object of another RecipePelranex
        // implementation never equals this one, even with an equal detail. This also keeps
        // equality symmetric when subclasses are involved.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // The cast cannot fail here, since other has the same runtime class as this, and that
        // class implements RecipePelranex.
        RecipePelranex that = (RecipePelranex) other;
        return Objects.equals(detail(), that.detail());
    }

    @Override
    public int hashCode() {
        // Uses only the detail's hash, with 0 for a null detail, which matches equals comparing
        // only detail: two objects with equal details get equal hashes.
        return 0
                + (detail() == null ? 0 : detail().hashCode());
    }

    @Override
    public String toString() {
        // Reads the field directly and relies on the Detail's own toString, or prints the word
        // null when no detail is set.
        return "RecipePelranex{"
                + "detail=" + detail
                + "}";
    }

    @Nonnull
    public RecipePelranex validateNonnull() {
        List<String> _nullFields = new ArrayList<String>();
        if (!_nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(_nullFields, ", "));
        }
        return this;
    }

    @ObjectiveCName("setDetail:")
    public void setDetail(RecipePelranex.Detail detail) {
        // Keeps the reference as given, without copying; a later change to that Detail shows up
        // here and in equals and hashCode.
        this.detail = detail;
    }

    @Override
    public void copyFrom(@Nonnull RecipePelranex input) {
        // Wraps the source detail in a new DetailImpl, so the two objects do not share the nested
        // object; a null source detail stays null. Because the copy is always a DetailImpl and
        // DetailImpl.equals checks the exact class, copying a source that holds any other Detail
        // class gives an object that does not equal that source.
        this.detail = input.detail() == null ? null : new DetailImpl(input.detail());
    }

    @Override
    @Nonnull
    public RecipePelranexImpl newCopy() {
        // Goes through the copy constructor, so the result is a separate object with its own
        // nested DetailImpl and IngredientImpl copies; editing the copy leaves this object
        // untouched.
        return new RecipePelranexImpl(this);
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RecipePelranex input) {
        return new Builder(input);
    }

    public RecipePelranexImpl applyDefaults() {
        // Returns this unchanged; both build and any caller rely on it returning the same
        // instance, so defaults added here would apply in place to every built object.
        return this;
    }

    /**
     * Package-private, so code in this package can assign it directly and skip setDetail.
     */
    RecipePelranex.Detail detail;

    /**
     * Each of the nineteen String fields and three lists takes part in equals, hashCode, toString
     * and copyFrom, so a new field has to be added to all four as well as given a getter, a setter
     * and a builder method.
     */
    public static class DetailImpl implements RecipePelranex.Detail,
            SCRATCHMutableCopyable<RecipePelranex.Detail> {

        @Override
        public String id() {
            return id;
        }

        @Override
        public String imageUrl() {
            return imageUrl;
        }

        @Override
        public String displayName() {
            return displayName;
        }

        @Override
        public String prepTime() {
            return prepTime;
        }

        @Override
        public String cookTime() {
            return cookTime;
        }

        @Override
        public String totalTime() {
            return totalTime;
        }

        @Override
        public String portions() {
            return portions;
        }

        @Override
        public String preparationSteps() {
            return preparationSteps;
        }

        @Override
        public String nutritionalServing() {
            return nutritionalServing;
        }

        @Override
        public String calories() {
            return calories;
        }

        @Override
        public String fat() {
            return fat;
        }

        @Override
        public String saturatedFat() {
            return saturatedFat;
        }

        @Override
        public String carbohydrates() {
            return carbohydrates;
        }

        @Override
        public String sugar() {
            return sugar;
        }

        @Override
        public String protein() {
            return protein;
        }

        @Override
        public String cholesterol() {
            return cholesterol;
        }

        @Override
        public String fibre() {
            return fibre;
        }

        @Override
        public String sodium() {
            return sodium;
        }

        @Override
        public String potassium() {
            return potassium;
        }

        /**
         * Returns the stored list itself; adding to or removing from it changes this DetailImpl,
         * its equality and its hash.
         */
        @Override
        public List<String> tips() {
            return tips;
        }

        @Override
        public List<RecipePelranex.Ingredient> ingredients() {
            return ingredients;
        }

        @Override
        public List<String> tags() {
            return tags;
        }

        /**
         * Like the outer Builder, it edits one DetailImpl in place and build returns that same
         * instance rather than a copy.
         */
        public static class Builder {
            private final DetailImpl instance;

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull RecipePelranex.Detail input) {
                // Copies input on creation, including new lists and new IngredientImpl elements,
                // so edits made through the builder leave input untouched.
                instance = new DetailImpl(input);
            }

            public Builder() {
                this.instance = new DetailImpl();
            }

            @ObjectiveCName("id:")
            public Builder id(String id) {
                instance.setId(id);
                return this;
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

            @ObjectiveCName("prepTime:")
            public Builder prepTime(String prepTime) {
                instance.setPrepTime(prepTime);
                return this;
            }

            @ObjectiveCName("cookTime:")
            public Builder cookTime(String cookTime) {
                instance.setCookTime(cookTime);
                return this;
            }

            @ObjectiveCName("totalTime:")
            public Builder totalTime(String totalTime) {
                instance.setTotalTime(totalTime);
                return this;
            }

            @ObjectiveCName("portions:")
            public Builder portions(String portions) {
                instance.setPortions(portions);
                return this;
            }

            @ObjectiveCName("preparationSteps:")
            public Builder preparationSteps(String preparationSteps) {
                instance.setPreparationSteps(preparationSteps);
                return this;
            }

            @ObjectiveCName("nutritionalServing:")
            public Builder nutritionalServing(String nutritionalServing) {
                instance.setNutritionalServing(nutritionalServing);
                return this;
            }

            @ObjectiveCName("calories:")
            public Builder calories(String calories) {
                instance.setCalories(calories);
                return this;
            }

            @ObjectiveCName("fat:")
            public Builder fat(String fat) {
                instance.setFat(fat);
                return this;
            }

            @ObjectiveCName("saturatedFat:")
            public Builder saturatedFat(String saturatedFat) {
                instance.setSaturatedFat(saturatedFat);
                return this;
            }

            @ObjectiveCName("carbohydrates:")
            public Builder carbohydrates(String carbohydrates) {
                instance.setCarbohydrates(carbohydrates);
                return this;
            }

            @ObjectiveCName("sugar:")
            public Builder sugar(String sugar) {
                instance.setSugar(sugar);
                return this;
            }

            @ObjectiveCName("protein:")
            public Builder protein(String protein) {
                instance.setProtein(protein);
                return this;
            }

            @ObjectiveCName("cholesterol:")
            public Builder cholesterol(String cholesterol) {
                instance.setCholesterol(cholesterol);
                return this;
            }

            @ObjectiveCName("fibre:")
            public Builder fibre(String fibre) {
                instance.setFibre(fibre);
                return this;
            }

            @ObjectiveCName("sodium:")
            public Builder sodium(String sodium) {
                instance.setSodium(sodium);
                return this;
            }

            @ObjectiveCName("potassium:")
            public Builder potassium(String potassium) {
                instance.setPotassium(potassium);
                return this;
            }

            @ObjectiveCName("tips:")
            public Builder tips(List<String> tips) {
                // Stores the caller's list as is; a later addTipsElement swaps it for a new list
                // rather than appending to it, so the caller's list is not changed by that call.
                instance.setTips(tips);
                return this;
            }

            /**
             * Appends to whatever tips are set, treating null as empty. For example, with tips
             * null, addTipsElement("a") then addTipsElement("b") leaves the two-element list [a,
             * b], built as two successive new lists.
             */
            public Builder addTipsElement(@Nonnull String tipsElement) {
                // A fresh list is built on each call, so a list passed in earlier, even an
                // unmodifiable one, is not written to by this method.
                List<String> collection = new ArrayList<String>();
                if (instance.tips() != null) {
                    collection.addAll(instance.tips());
                }
                // The @Nonnull annotation is not checked at run time, so a null element is still
                // appended here.
                collection.add(tipsElement);
                instance.setTips(collection);
                return this;
            }

            @ObjectiveCName("ingredients:")
            public Builder ingredients(List<RecipePelranex.Ingredient> ingredients) {
                // Stores the list as given without wrapping its elements; only copyFrom turns them
                // into IngredientImpl objects.
                instance.setIngredients(ingredients);
                return this;
            }

            /**
             * Works like addTipsElement: copies the current ingredients, or none if null, appends
             * the element and swaps in the new list. The element itself is kept as given, not
             * copied.
             */
            public Builder addIngredientsElement(@Nonnull RecipePelranex.Ingredient ingredientsElement) {
                List<RecipePelranex.Ingredient> collection = new ArrayList<RecipePelranex.Ingredient>();
                if (instance.ingredients() != null) {
                    collection.addAll(instance.ingredients());
                }
                collection.add(ingredientsElement);
                instance.setIngredients(collection);
                return this;
            }

            @ObjectiveCName("tags:")
            public Builder tags(List<String> tags) {
                instance.setTags(tags);
                return this;
            }

            /**
             * Same copy, append and replace steps as addTipsElement, applied to tags, so order of
             * calls is the order of tags.
             */
            public Builder addTagsElement(@Nonnull String tagsElement) {
                List<String> collection = new ArrayList<String>();
                if (instance.tags() != null) {
                    collection.addAll(instance.tags());
                }
                collection.add(tagsElement);
                instance.setTags(collection);
                return this;
            }

            @Nonnull
            public DetailImpl build() {
                return instance.applyDefaults();
            }
        }

        public DetailImpl() {}

        public DetailImpl(RecipePelranex.Detail input) {
            // Runs the empty constructor first, then fills every field from input through
            // copyFrom; a null input throws NullPointerException.
            this();
            copyFrom(input);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // An exact class match is required, the same rule the outer class applies, so a
            // subclass or another Detail implementation never equals a DetailImpl.
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            RecipePelranex.Detail that = (RecipePelranex.Detail) other;
            // Compares all twenty-two fields with Objects.equals, so two nulls count as equal. The
            // lists compare element by element in order, with each element's own equals deciding,
            // so ingredient order matters.
            return Objects.equals(id(), that.id())
                    && Objects.equals(imageUrl(), that.imageUrl())
                    && Objects.equals(displayName(), that.displayName())
                    && Objects.equals(prepTime(), that.prepTime())
                    && Objects.equals(cookTime(), that.cookTime())
                    && Objects.equals(totalTime(), that.totalTime())
                    && Objects.equals(portions(), that.portions())
                    && Objects.equals(preparationSteps(), that.preparationSteps())
                    && Objects.equals(nutritionalServing(), that.nutritionalServing())
                    && Objects.equals(calories(), that.calories())
                    && Objects.equals(fat(), that.fat())
                    && Objects.equals(saturatedFat(), that.saturatedFat())
                    && Objects.equals(carbohydrates(), that.carbohydrates())
                    && Objects.equals(sugar(), that.sugar())
                    && Objects.equals(protein(), that.protein())
                    && Objects.equals(cholesterol(), that.cholesterol())
                    && Objects.equals(fibre(), that.fibre())
                    && Objects.equals(sodium(), that.sodium())
                    && Objects.equals(potassium(), that.potassium())
                    && Objects.equals(tips(), that.tips())
                    && Objects.equals(ingredients(), that.ingredients())
                    && Objects.equals(tags(), that.tags());
        }

        @Override
        public int hashCode() {
            // Folds each field's hash into result in the same order as equals, multiplying by 31
            // before each step and using 0 for null; int overflow simply wraps around. Because of
            // the multiplier, moving a value from one field to another usually changes the hash.
            int result = 0;
            result = result * 31 + (id() == null ? 0 : id().hashCode());
            result = result * 31 + (imageUrl() == null ? 0 : imageUrl().hashCode());
            result = result * 31 + (displayName() == null ? 0 : displayName().hashCode());
            result = result * 31 + (prepTime() == null ? 0 : prepTime().hashCode());
            result = result * 31 + (cookTime() == null ? 0 : cookTime().hashCode());
            result = result * 31 + (totalTime() == null ? 0 : totalTime().hashCode());
            result = result * 31 + (portions() == null ? 0 : portions().hashCode());
            result = result * 31 + (preparationSteps() == null ? 0 : preparationSteps().hashCode());
            result = result * 31 + (nutritionalServing() == null ? 0 : nutritionalServing().hashCode());
            result = result * 31 + (calories() == null ? 0 : calories().hashCode());
            result = result * 31 + (fat() == null ? 0 : fat().hashCode());
            result = result * 31 + (saturatedFat() == null ? 0 : saturatedFat().hashCode());
            result = result * 31 + (carbohydrates() == null ? 0 : carbohydrates().hashCode());
            result = result * 31 + (sugar() == null ? 0 : sugar().hashCode());
            result = result * 31 + (protein() == null ? 0 : protein().hashCode());
            result = result * 31 + (cholesterol() == null ? 0 : cholesterol().hashCode());
            result = result * 31 + (fibre() == null ? 0 : fibre().hashCode());
            result = result * 31 + (sodium() == null ? 0 : sodium().hashCode());
            result = result * 31 + (potassium() == null ? 0 : potassium().hashCode());
            result = result * 31 + (tips() == null ? 0 : tips().hashCode());
            result = result * 31 + (ingredients() == null ? 0 : ingredients().hashCode());
            result = result * 31 + (tags() == null ? 0 : tags().hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Reads the fields directly; lists print through their own toString, so ingredients
            // that are IngredientImpl objects appear in their Ingredient{...} form.
            return "Detail{"
                + "id=" + id
                + ", imageUrl=" + imageUrl
                + ", displayName=" + displayName
                + ", prepTime=" + prepTime
                + ", cookTime=" + cookTime
                + ", totalTime=" + totalTime
                + ", portions=" + portions
                + ", preparationSteps=" + preparationSteps
                + ", nutritionalServing=" + nutritionalServing
                + ", calories=" + calories
                + ", fat=" + fat
                + ", saturatedFat=" + saturatedFat
                + ", carbohydrates=" + carbohydrates
                + ", sugar=" + sugar
                + ", protein=" + protein
                + ", cholesterol=" + cholesterol
                + ", fibre=" + fibre
                + ", sodium=" + sodium
                + ", potassium=" + potassium
                + ", tips=" + tips
                + ", ingredients=" + ingredients
                + ", tags=" + tags
                + "}";
        }

        @Nonnull
        public RecipePelranex.Detail validateNonnull() {
            List<String> _nullFields = new ArrayList<String>();
            if (!_nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(_nullFields, ", "));
            }
            return this;
        }

        /**
         * Setters such as this one store values without checks; null is accepted and is what every
         * field holds after the empty constructor.
         */
        @ObjectiveCName("setId:")
        public void setId(String id) {
            this.id = id;
        }

        @ObjectiveCName("setImageUrl:")
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @ObjectiveCName("setDisplayName:")
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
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

        @ObjectiveCName("setPreparationSteps:")
        public void setPreparationSteps(String preparationSteps) {
            this.preparationSteps = preparationSteps;
        }

        @ObjectiveCName("setNutritionalServing:")
        public void setNutritionalServing(String nutritionalServing) {
            this.nutritionalServing = nutritionalServing;
        }

        @ObjectiveCName("setCalories:")
        public void setCalories(String calories) {
            this.calories = calories;
        }

        @ObjectiveCName("setFat:")
        public void setFat(String fat) {
            this.fat = fat;
        }

        @ObjectiveCName("setSaturatedFat:")
        public void setSaturatedFat(String saturatedFat) {
            this.saturatedFat = saturatedFat;
        }

        @ObjectiveCName("setCarbohydrates:")
        public void setCarbohydrates(String carbohydrates) {
            this.carbohydrates = carbohydrates;
        }

        @ObjectiveCName("setSugar:")
        public void setSugar(String sugar) {
            this.sugar = sugar;
        }

        @ObjectiveCName("setProtein:")
        public void setProtein(String protein) {
            this.protein = protein;
        }

        @ObjectiveCName("setCholesterol:")
        public void setCholesterol(String cholesterol) {
            this.cholesterol = cholesterol;
        }

        @ObjectiveCName("setFibre:")
        public void setFibre(String fibre) {
            this.fibre = fibre;
        }

        @ObjectiveCName("setSodium:")
        public void setSodium(String sodium) {
            this.sodium = sodium;
        }

        @ObjectiveCName("setPotassium:")
        public void setPotassium(String potassium) {
            this.potassium = potassium;
        }

        @ObjectiveCName("setTips:")
        public void setTips(List<String> tips) {
            // Keeps the caller's list reference; unlike copyFrom, no copy is made, so later
            // changes to that list are seen here.
            this.tips = tips;
        }

        @ObjectiveCName("setIngredients:")
        public void setIngredients(List<RecipePelranex.Ingredient> ingredients) {
            this.ingredients = ingredients;
        }

        @ObjectiveCName("setTags:")
        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * Returns a new ArrayList with the same strings in the same order, or null for a null
         * source, so an absent list stays absent instead of becoming empty. The strings themselves
         * are shared, which is enough because String is immutable.
         */
        private List<String> deepCopyStringList(List<String> source) {
            if (source == null) {
                return null;
            }
            List<String> _copy = new ArrayList<>();
            for (String s : source) {
                _copy.add(s);
            }
            return _copy;
        }

        /**
         * Rebuilds the ingredient list with a new IngredientImpl for each element, keeping order
         * and keeping null elements as null. For example, a source [x, null] becomes [a new
         * IngredientImpl holding x's three strings, null].
         */
        private List<RecipePelranex.Ingredient> deepCopyIngredientList(List<RecipePelranex.Ingredient> source) {
            if (source == null) {
                return null;
            }
            List<RecipePelranex.Ingredient> _copy = new ArrayList<>();
            for (RecipePelranex.Ingredient t : source) {
                _copy.add(t == null ? null : new IngredientImpl(t));
            }
            return _copy;
        }

        @Override
        public void copyFrom(@Nonnull RecipePelranex.Detail input) {
            // The string fields are copied by reference, which gives independent values since
            // String is immutable.
            this.id = input.id();
            this.imageUrl = input.imageUrl();
            this.displayName = input.displayName();
            this.prepTime = input.prepTime();
            this.cookTime = input.cookTime();
            this.totalTime = input.totalTime();
            this.portions = input.portions();
            this.preparationSteps = input.preparationSteps();
            this.nutritionalServing = input.nutritionalServing();
            this.calories = input.calories();
            this.fat = input.fat();
            this.saturatedFat = input.saturatedFat();
            this.carbohydrates = input.carbohydrates();
            this.sugar = input.sugar();
            this.protein = input.protein();
            this.cholesterol = input.cholesterol();
            this.fibre = input.fibre();
            this.sodium = input.sodium();
            this.potassium = input.potassium();
            // The three lists are rebuilt instead of shared, so later changes to input's lists, or
            // to its ingredient elements, do not reach this object.
            this.tips = deepCopyStringList(input.tips());
            this.ingredients = deepCopyIngredientList(input.ingredients());
            this.tags = deepCopyStringList(input.tags());
        }

        @Override
        @Nonnull
        public DetailImpl newCopy() {
            // The copy has new lists and new IngredientImpl elements; when this object's
            // ingredients are IngredientImpl objects or null, the copy equals it.
            return new DetailImpl(this);
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull RecipePelranex.Detail input) {
            return new Builder(input);
        }

        /**
         * Returns this unchanged; build calls it, so the built DetailImpl is the builder's own
         * instance.
         */
        public DetailImpl applyDefaults() {
            return this;
        }

        /**
         * Fields are package-private and start null; code in this package may set them directly,
         * bypassing the setters.
         */
        String id;

        String imageUrl;

        String displayName;

        String prepTime;

        String cookTime;

        String totalTime;

        String portions;

        String preparationSteps;

        String nutritionalServing;

        String calories;

        String fat;

        String saturatedFat;

        String carbohydrates;

        String sugar;

        String protein;

        String cholesterol;

        String fibre;

        String sodium;

        String potassium;

        List<String> tips;

        List<RecipePelranex.Ingredient> ingredients;

        List<String> tags;
    }

    /**
     * Has only three string fields and no lists or nested objects, so copying the references in
     * copyFrom yields a fully independent copy.
     */
    public static class IngredientImpl implements RecipePelranex.Ingredient,
            SCRATCHMutableCopyable<RecipePelranex.Ingredient> {

        @Override
        public String ingredientDescription() {
            return ingredientDescription;
        }

        @Override
        public String quantity() {
            return quantity;
        }

        @Override
        public String quantityInMetrics() {
            return quantityInMetrics;
        }

        /**
         * Same single-instance pattern as the other builders: each call writes into the instance
         * made in the constructor and build returns it.
         */
        public static class Builder {
            private final IngredientImpl instance;

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull RecipePelranex.Ingredient input) {
                instance = new IngredientImpl(input);
            }

            public Builder() {
                this.instance = new IngredientImpl();
            }

            @ObjectiveCName("ingredientDescription:")
            public Builder ingredientDescription(String ingredientDescription) {
                instance.setIngredientDescription(ingredientDescription);
                return this;
            }

            @ObjectiveCName("quantity:")
            public Builder quantity(String quantity) {
                instance.setQuantity(quantity);
                return this;
            }

            @ObjectiveCName("quantityInMetrics:")
            public Builder quantityInMetrics(String quantityInMetrics) {
                instance.setQuantityInMetrics(quantityInMetrics);
                return this;
            }

            @Nonnull
            public IngredientImpl build() {
                return instance.applyDefaults();
            }
        }

        public IngredientImpl() {}

        /**
         * Copies the three strings from input; a null input throws NullPointerException inside
         * copyFrom.
         */
        public IngredientImpl(RecipePelranex.Ingredient input) {
            this();
            copyFrom(input);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            RecipePelranex.Ingredient that = (RecipePelranex.Ingredient) other;
            // All three fields are compared with Objects.equals, so a null field matches only
            // another null.
            return Objects.equals(ingredientDescription(), that.ingredientDescription())
                    && Objects.equals(quantity(), that.quantity())
                    && Objects.equals(quantityInMetrics(), that.quantityInMetrics());
        }

        @Override
        public int hashCode() {
            int result = 0;
            // For example, with ingredientDescription null, quantity "1" (hash 49) and
            // quantityInMetrics null, result goes 0, then 49, then 49 times 31 plus 0, which is
            // 1519.
            result = result * 31 + (ingredientDescription() == null ? 0 : ingredientDescription().hashCode());
            result = result * 31 + (quantity() == null ? 0 : quantity().hashCode());
            result = result * 31 + (quantityInMetrics() == null ? 0 : quantityInMetrics().hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Prints the fields directly, so a null field shows as the word null.
            return "Ingredient{"
                + "ingredientDescription=" + ingredientDescription
                + ", quantity=" + quantity
                + ", quantityInMetrics=" + quantityInMetrics
                + "}";
        }

        @Nonnull
        public RecipePelranex.Ingredient validateNonnull() {
            List<String> _nullFields = new ArrayList<String>();
            if (!_nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(_nullFields, ", "));
            }
            return this;
        }

        @ObjectiveCName("setIngredientDescription:")
        public void setIngredientDescription(String ingredientDescription) {
            this.ingredientDescription = ingredientDescription;
        }

        @ObjectiveCName("setQuantity:")
        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        @ObjectiveCName("setQuantityInMetrics:")
        public void setQuantityInMetrics(String quantityInMetrics) {
            this.quantityInMetrics = quantityInMetrics;
        }

        /**
         * Takes each value through the interface getters, so any Ingredient implementation can be
         * the source.
         */
        @Override
        public void copyFrom(@Nonnull RecipePelranex.Ingredient input) {
            this.ingredientDescription = input.ingredientDescription();
            this.quantity = input.quantity();
            this.quantityInMetrics = input.quantityInMetrics();
        }

        @Override
        @Nonnull
        public IngredientImpl newCopy() {
            // The copy has the same class and the same three strings, so it equals this one and
            // has the same hash.
            return new IngredientImpl(this);
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull RecipePelranex.Ingredient input) {
            return new Builder(input);
        }

        /**
         * Returns this unchanged; build relies on it to hand out the builder's instance.
         */
        public IngredientImpl applyDefaults() {
            return this;
        }

        /**
         * Package-private fields that start null, settable directly by code in this package.
         */
        String ingredientDescription;

        String quantity;

        String quantityInMetrics;
    }
}
