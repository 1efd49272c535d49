/*
 * Declares the property descriptors that the model framework uses to reach the recipe Impl classes
 * by name. Each property gets one descriptor with its type, and the descriptors are gathered into
 * a propertyFields list that each constructor passes to SCRATCHBaseModelMeta along with the
 * instance and two flags. The top meta covers the single detail property, IngredientMeta covers
 * three strings and DetailMeta covers twenty-two properties. The descriptors use model names such
 * as portions and carbohydrates, not the JSON keys "serves" and "carbs" that the mapper writes, so
 * the mapper's keys can change without touching this file.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property metadata for RecipePelranexImpl. Each property gives its name twice and then its setter
 * name as plain strings, which the compiler does not check against the Impl methods.
 */
public class RecipePelranexMeta extends SCRATCHBaseModelMeta<RecipePelranexImpl> {
    /**
     * The type is given as the Detail interface, not DetailImpl, to match the type that setDetail
     * accepts.
     */
    public static final SCRATCHModelProperty<RecipePelranex.Detail> detail = new SCRATCHModelProperty<>("detail", "detail", "setDetail", RecipePelranex.Detail.class);

    /**
     * This list is what the base class receives. A new descriptor field takes effect only once it
     * is also added here.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        detail
    ));

    /**
     * The instance and both flags are passed to the base class unchanged, together with this
     * class's own propertyFields.
     */
    public RecipePelranexMeta(RecipePelranexImpl instance, boolean useLenses, boolean collectionHasChanged) {
        super(instance, useLenses, collectionHasChanged, propertyFields);
    }

    public static class IngredientMeta extends SCRATCHBaseModelMeta<RecipePelranexImpl.IngredientImpl> {
        public static final SCRATCHModelProperty<String> ingredientDescription = new SCRATCHModelProperty<>("ingredientDescription", "ingredientDescription", "setIngredientDescription", String.class);
        public static final SCRATCHModelProperty<String> quantity = new SCRATCHModelProperty<>("quantity", "quantity", "setQuantity", String.class);
        public static final SCRATCHModelProperty<String> quantityInMetrics = new SCRATCHModelProperty<>("quantityInMetrics", "quantityInMetrics", "setQuantityInMetrics", String.class);

        /**
         * Lists all three ingredient descriptors in the order they are declared, and the list is
         * unmodifiable.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            ingredientDescription,
            quantity,
            quantityInMetrics
        ));

        public IngredientMeta(RecipePelranexImpl.IngredientImpl instance, boolean useLenses, boolean collectionHasChanged) {
            super(instance, useLenses, collectionHasChanged, propertyFields);
        }
    }

    public static class DetailMeta extends SCRATCHBaseModelMeta<RecipePelranexImpl.DetailImpl> {
        public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
        public static final SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<>("imageUrl", "imageUrl", "setImageUrl", String.class);
        public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", String.class);
        public static final SCRATCHModelProperty<String> prepTime = new SCRATCHModelProperty<>("prepTime", "prepTime", "setPrepTime", String.class);
        public static final SCRATCHModelProperty<String> cookTime = new SCRATCHModelProperty<>("cookTime", "cookTime", "setCookTime", String.class);
        public static final SCRATCHModelProperty<String> totalTime = new SCRATCHModelProperty<>("totalTime", "totalTime", "setTotalTime", String.class);
        /**
         * Named portions to match the model and setPortions, although the mapper stores this value
         * under "serves".
         */
        public static final SCRATCHModelProperty<String> portions = new SCRATCHModelProperty<>("portions", "portions", "setPortions", String.class);
        public static final SCRATCHModelProperty<String> preparationSteps = new SCRATCHModelProperty<>("preparationSteps", "preparationSteps", "setPreparationSteps", String.class);

        public static final SCRATCHModelProperty<String> nutritionalServing = new SCRATCHModelProperty<>("nutritionalServing", "nutritionalServing", "setNutritionalServing", String.class);
        public static final SCRATCHModelProperty<String> calories = new SCRATCHModelProperty<>("calories", "calories", "setCalories", String.class);
        public static final SCRATCHModelProperty<String> fat = new SCRATCHModelProperty<>("fat", "fat", "setFat", String.class);
        public static final SCRATCHModelProperty<String> saturatedFat = new SCRATCHModelProperty<>("saturatedFat", "saturatedFat", "setSaturatedFat", String.class);
        public static final SCRATCHModelProperty<String> carbohydrates = new SCRATCHModelProperty<>("carbohydrates", "carbohydrates", "setCarbohydrates", String.class);
        public static final SCRATCHModelProperty<String> sugar = new SCRATCHModelProperty<>("sugar", "sugar", "setSugar", String.class);
        public static final SCRATCHModelProperty<String> protein = new SCRATCHModelProperty<>("protein", "protein", "setProtein", String.class);
        public static final SCRATCHModelProperty<String> cholesterol = new SCRATCHModelProperty<>("cholesterol", "cholesterol", "setCholesterol", String.class);
        public static final SCRATCHModelProperty<String> fibre = new SCRATCHModelProperty<>("fibre", "fibre", "setFibre", String.class);
        public static final SCRATCHModelProperty<String> sodium = new SCRATCHModelProperty<>("sodium", "sodium", "setSodium", String.class);
        public static final SCRATCHModelProperty<String> potassium = new SCRATCHModelProperty<>("potassium", "potassium", "setPotassium", String.class);

        /**
         * The three list properties pass the raw List.class, so at runtime the descriptor carries
         * only List and not the element type.
         */
        public static final SCRATCHModelProperty<List<String>> tips = new SCRATCHModelProperty<>("tips", "tips", "setTips", List.class);
        public static final SCRATCHModelProperty<List<RecipePelranex.Ingredient>> ingredients = new SCRATCHModelProperty<>("ingredients", "ingredients", "setIngredients", List.class);
        public static final SCRATCHModelProperty<List<String>> tags = new SCRATCHModelProperty<>("tags", "tags", "setTags", List.class);

        /**
         * Holds all twenty-two DetailMeta descriptors, nineteen strings and then three lists, in
         * the order they are declared.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            id,
            imageUrl,
            displayName,
            prepTime,
            cookTime,
            totalTime,
            portions,
            preparationSteps,
            nutritionalServing,
            calories,
            fat,
            saturatedFat,
            carbohydrates,
            sugar,
            protein,
            cholesterol,
            fibre,
            sodium,
            potassium,
            tips,
            ingredients,
            tags
        ));

        /**
         * Passes the instance and flags straight to the base class with DetailMeta's own
         * propertyFields.
         */
        public DetailMeta(RecipePelranexImpl.DetailImpl instance, boolean useLenses, boolean collectionHasChanged) {
            super(instance, useLenses, collectionHasChanged, propertyFields);
        }
    }
}
