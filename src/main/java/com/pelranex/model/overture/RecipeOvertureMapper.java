/*
 * Converts recipe models to and from SCRATCH JSON nodes, with one static mapper per type in the
 * tree. Reading starts at mapObject, which takes the root object and walks down: toObject reads
 * "detail", DetailMapper reads its scalars and hands its arrays to IngredientGroupMapper (which
 * uses IngredientMapper) and to RecipeSummaryOvertureMapper, and each level calls applyDefaults
 * after its setters. Writing mirrors this path through fromObject and fromList, building new
 * mutable nodes from the SCRATCHConfiguration JSON factory unless a target node is passed in. The
 * static methods return null when handed a null node, array, model or list.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class RecipeOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeOverture> {

    /**
     * Unwraps the root as an object; if getObject gives null, toObject returns null.
     */
    @Override
    public RecipeOverture mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(RecipeOverture object) {
        return fromObject(object).toString();
    }

    /**
     * Reads only the "detail" member and ignores any other member of the object. If getJsonNode
     * yields null, DetailMapper returns null and detail stays null.
     */
    public static RecipeOverture toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        RecipeOvertureImpl impl = new RecipeOvertureImpl();
        impl.setDetail(DetailMapper.toObject(jsonNode.getJsonNode("detail")));
        // applyDefaults runs after setDetail, so it sees the value read from JSON.
        impl.applyDefaults();
        return impl;
    }

    /**
     * Maps elements in index order, so a 3-element array yields a 3-entry list in the same order.
     * An empty array gives an empty list, and the result is unmodifiable, so callers cannot add or
     * remove entries.
     */
    public static List<RecipeOverture> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<RecipeOverture> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            // A null element node becomes a null entry, because toObject returns null for it.
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Writes into a new mutable node taken from the configured factory.
     */
    public static SCRATCHJsonNode fromObject(RecipeOverture object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the given node and returns it. json is validated before object is looked at, so a
     * target is required even for a null object; a null object then returns null without touching
     * json.
     */
    public static SCRATCHJsonNode fromObject(RecipeOverture object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // Only "detail" is written, matching what toObject reads.
        json.setJsonNode("detail", DetailMapper.fromObject(object.detail()));
        return json;
    }

    /**
     * Builds a new array with one node per element in list order; a null element passes
     * fromObject's null result to addNode.
     */
    public static SCRATCHJsonArray fromList(List<RecipeOverture> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecipeOverture object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles a response whose root is an array of recipes and reuses the outer class's static
     * list methods for both directions.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeOverture>> {

        @Override
        public List<RecipeOverture> mapObject(SCRATCHJsonRootNode node) {
            return RecipeOvertureMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<RecipeOverture> object) {
            return RecipeOvertureMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the Detail level, the widest in the tree; its list members delegate to the mappers for
     * summaries, special features and ingredient groups.
     */
    public static class DetailMapper {
        public static RecipeOverture.Detail toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            // Each setter below copies the JSON member of the same name: text through
            // getNullableString, numbers through getDouble, arrays through the matching list
            // mapper.
            RecipeOvertureImpl.DetailImpl impl = new RecipeOvertureImpl.DetailImpl();
            impl.setPreparationSteps(jsonNode.getNullableString("preparationSteps"));
            impl.setServingSuggestions(jsonNode.getNullableString("servingSuggestions"));
            impl.setDifficultyLevel(jsonNode.getNullableString("difficultyLevel"));
            impl.setTypeOfDish(jsonNode.getNullableString("typeOfDish"));
            impl.setWine(jsonNode.getNullableString("wine"));
            impl.setNutritionalServing(jsonNode.getNullableString("nutritionalServing"));
            // Every member from here through macerationTime is numeric and read as a Double.
            impl.setNutritionalPerServing(jsonNode.getDouble("nutritionalPerServing"));
            impl.setCalories(jsonNode.getDouble("calories"));
            impl.setProtein(jsonNode.getDouble("protein"));
            impl.setFibers(jsonNode.getDouble("fibers"));
            impl.setFibersPercent(jsonNode.getDouble("fibersPercent"));
            impl.setTrans(jsonNode.getDouble("trans"));
            impl.setSaturated(jsonNode.getDouble("saturated"));
            impl.setSaturatedPercent(jsonNode.getDouble("saturatedPercent"));
            impl.setPolyunsaturated(jsonNode.getDouble("polyunsaturated"));
            impl.setOmega3(jsonNode.getDouble("omega3"));
            impl.setOmega6(jsonNode.getDouble("omega6"));
            impl.setMonounsaturated(jsonNode.getDouble("monounsaturated"));
            impl.setCholesterol(jsonNode.getDouble("cholesterol"));
            impl.setSodium(jsonNode.getDouble("sodium"));
            impl.setSodiumPercent(jsonNode.getDouble("sodiumPercent"));
            impl.setCarbohydrates(jsonNode.getDouble("carbohydrates"));
            impl.setCarbohydratesPercent(jsonNode.getDouble("carbohydratesPercent"));
            impl.setSugars(jsonNode.getDouble("sugars"));
            impl.setVitaminA(jsonNode.getDouble("vitaminA"));
            impl.setVitaminC(jsonNode.getDouble("vitaminC"));
            impl.setCalcium(jsonNode.getDouble("calcium"));
            impl.setIron(jsonNode.getDouble("iron"));
            impl.setFat(jsonNode.getDouble("fat"));
            impl.setFatPercentage(jsonNode.getDouble("fatPercentage"));
            impl.setFreezeTime(jsonNode.getDouble("freezeTime"));
            impl.setFridgeTime(jsonNode.getDouble("fridgeTime"));
            impl.setMacerationTime(jsonNode.getDouble("macerationTime"));
            impl.setMainKeyword(jsonNode.getNullableString("mainKeyword"));
            // Related recipes go through the summary mapper, so each element is read with the
            // summary fields, recipeUrl included.
            impl.setRelatedRecipes(RecipeSummaryOvertureMapper.toList(jsonNode.getJsonArray("relatedRecipes")));
            // Product references are a plain string array, converted by the library helper instead
            // of a per-element mapper.
            impl.setProductReferences(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("productReferences")));
            // Ingredient groups go one level deeper: the "ingredients" array of each group is read
            // by IngredientMapper.
            impl.setIngredientGroups(IngredientGroupMapper.toList(jsonNode.getJsonArray("ingredientGroups")));
            impl.setImageUrl(jsonNode.getNullableString("imageUrl"));
            impl.setDisplayName(jsonNode.getNullableString("displayName"));
            impl.setId(jsonNode.getNullableString("id"));
            impl.setPrepTime(jsonNode.getNullableString("prepTime"));
            impl.setCookTime(jsonNode.getNullableString("cookTime"));
            impl.setTotalTime(jsonNode.getNullableString("totalTime"));
            impl.setPortions(jsonNode.getNullableString("portions"));
            // Special features reuse the nested mapper of the summary type, because the interface
            // declares the same element type.
            impl.setSpecialFeatures(RecipeSummaryOvertureMapper.SpecialFeaturesMapper.toList(jsonNode.getJsonArray("specialFeatures")));
            // Called only after every field is set, so it works on the fully read object.
            impl.applyDefaults();
            return impl;
        }

        /**
         * Same pattern as the outer toList: index order, null element nodes become null entries,
         * and the list is unmodifiable.
         */
        public static List<RecipeOverture.Detail> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<RecipeOverture.Detail> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.Detail object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes each field under the name toObject reads it from, so a Detail written here and
         * read back uses the same keys.
         */
        public static SCRATCHJsonNode fromObject(RecipeOverture.Detail object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            // String members go to setString without a null check, unlike the Double members
            // below.
            json.setString("preparationSteps", object.preparationSteps());
            json.setString("servingSuggestions", object.servingSuggestions());
            json.setString("difficultyLevel", object.difficultyLevel());
            json.setString("typeOfDish", object.typeOfDish());
            json.setString("wine", object.wine());
            json.setString("nutritionalServing", object.nutritionalServing());
            // Each Double is written only when it is non-null. For example, calories 250.0 with
            // protein null gives a "calories": 250.0 member and no "protein" member at all.
            if (object.nutritionalPerServing() != null) {
                json.setDouble("nutritionalPerServing", object.nutritionalPerServing());
            }
            if (object.calories() != null) {
                json.setDouble("calories", object.calories());
            }
            if (object.protein() != null) {
                json.setDouble("protein", object.protein());
            }
            if (object.fibers() != null) {
                json.setDouble("fibers", object.fibers());
            }
            if (object.fibersPercent() != null) {
                json.setDouble("fibersPercent", object.fibersPercent());
            }
            if (object.trans() != null) {
                json.setDouble("trans", object.trans());
            }
            if (object.saturated() != null) {
                json.setDouble("saturated", object.saturated());
            }
            if (object.saturatedPercent() != null) {
                json.setDouble("saturatedPercent", object.saturatedPercent());
            }
            if (object.polyunsaturated() != null) {
                json.setDouble("polyunsaturated", object.polyunsaturated());
            }
            if (object.omega3() != null) {
                json.setDouble("omega3", object.omega3());
            }
            if (object.omega6() != null) {
                json.setDouble("omega6", object.omega6());
            }
            if (object.monounsaturated() != null) {
                json.setDouble("monounsaturated", object.monounsaturated());
            }
            if (object.cholesterol() != null) {
                json.setDouble("cholesterol", object.cholesterol());
            }
            if (object.sodium() != null) {
                json.setDouble("sodium", object.sodium());
            }
            if (object.sodiumPercent() != null) {
                json.setDouble("sodiumPercent", object.sodiumPercent());
            }
            if (object.carbohydrates() != null) {
                json.setDouble("carbohydrates", object.carbohydrates());
            }
            if (object.carbohydratesPercent() != null) {
                json.setDouble("carbohydratesPercent", object.carbohydratesPercent());
            }
            if (object.sugars() != null) {
                json.setDouble("sugars", object.sugars());
            }
            if (object.vitaminA() != null) {
                json.setDouble("vitaminA", object.vitaminA());
            }
            if (object.vitaminC() != null) {
                json.setDouble("vitaminC", object.vitaminC());
            }
            if (object.calcium() != null) {
                json.setDouble("calcium", object.calcium());
            }
            if (object.iron() != null) {
                json.setDouble("iron", object.iron());
            }
            if (object.fat() != null) {
                json.setDouble("fat", object.fat());
            }
            if (object.fatPercentage() != null) {
                json.setDouble("fatPercentage", object.fatPercentage());
            }
            if (object.freezeTime() != null) {
                json.setDouble("freezeTime", object.freezeTime());
            }
            if (object.fridgeTime() != null) {
                json.setDouble("fridgeTime", object.fridgeTime());
            }
            if (object.macerationTime() != null) {
                json.setDouble("macerationTime", object.macerationTime());
            }
            json.setString("mainKeyword", object.mainKeyword());
            // Lists are converted by the same mappers used for reading; a null list converts to
            // null before it is set.
            json.setJsonArray("relatedRecipes", RecipeSummaryOvertureMapper.fromList(object.relatedRecipes()));
            json.setJsonArray("productReferences", SCRATCHJsonMapperImpl.stringListToJsonArray(object.productReferences()));
            json.setJsonArray("ingredientGroups", IngredientGroupMapper.fromList(object.ingredientGroups()));
            json.setString("imageUrl", object.imageUrl());
            json.setString("displayName", object.displayName());
            json.setString("id", object.id());
            json.setString("prepTime", object.prepTime());
            json.setString("cookTime", object.cookTime());
            json.setString("totalTime", object.totalTime());
            json.setString("portions", object.portions());
            json.setJsonArray("specialFeatures", RecipeSummaryOvertureMapper.SpecialFeaturesMapper.fromList(object.specialFeatures()));
            return json;
        }

        /**
         * One node per Detail in list order; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<RecipeOverture.Detail> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RecipeOverture.Detail object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps one ingredient group: title, id and its ingredients array, which is handed to
     * IngredientMapper in both directions.
     */
    public static class IngredientGroupMapper {
        public static RecipeOverture.IngredientGroup toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            RecipeOvertureImpl.IngredientGroupImpl impl = new RecipeOvertureImpl.IngredientGroupImpl();
            impl.setTitle(jsonNode.getNullableString("title"));
            impl.setId(jsonNode.getNullableString("id"));
            impl.setIngredients(IngredientMapper.toList(jsonNode.getJsonArray("ingredients")));
            // applyDefaults runs after the ingredients list is set, so it sees the complete group.
            impl.applyDefaults();
            return impl;
        }

        public static List<RecipeOverture.IngredientGroup> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<RecipeOverture.IngredientGroup> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.IngredientGroup object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.IngredientGroup object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("title", object.title());
            json.setString("id", object.id());
            // A null ingredients list becomes null through IngredientMapper.fromList before it is
            // set.
            json.setJsonArray("ingredients", IngredientMapper.fromList(object.ingredients()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<RecipeOverture.IngredientGroup> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RecipeOverture.IngredientGroup object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps a single ingredient. All six members are strings, upc, targetValue and orderNumber
     * included, so no numeric conversion happens here.
     */
    public static class IngredientMapper {
        public static RecipeOverture.Ingredient toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            RecipeOvertureImpl.IngredientImpl impl = new RecipeOvertureImpl.IngredientImpl();
            impl.setIngredientDescription(jsonNode.getNullableString("ingredientDescription"));
            impl.setKeywords(jsonNode.getNullableString("keywords"));
            impl.setCategories(jsonNode.getNullableString("categories"));
            impl.setUpc(jsonNode.getNullableString("upc"));
            impl.setTargetValue(jsonNode.getNullableString("targetValue"));
            impl.setOrderNumber(jsonNode.getNullableString("orderNumber"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Keeps array order and returns an unmodifiable list; a null element node becomes a null
         * entry.
         */
        public static List<RecipeOverture.Ingredient> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<RecipeOverture.Ingredient> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.Ingredient object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.Ingredient object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("ingredientDescription", object.ingredientDescription());
            json.setString("keywords", object.keywords());
            json.setString("categories", object.categories());
            json.setString("upc", object.upc());
            json.setString("targetValue", object.targetValue());
            json.setString("orderNumber", object.orderNumber());
            return json;
        }

        /**
         * One node per ingredient in list order; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<RecipeOverture.Ingredient> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RecipeOverture.Ingredient object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
