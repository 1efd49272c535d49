/*
 * Converts between JSON nodes and the recipe model in both directions, across three levels: a top
 * object holds one detail object, and the detail holds string fields, the tip and tag string
 * arrays, and an ingredients array. Reading runs mapObject, then toObject, then
 * DetailMapper.toObject, then IngredientMapper.toList. Each level builds a fresh Impl, fills it by
 * key and returns it through applyDefaults. Writing runs the same path in reverse through the
 * fromObject overloads into mutable nodes from the configured JSON factory. The mappers keep no
 * state, and each reader and writer pair must use the same key strings for a round trip to restore
 * a model.
 */
package com.pelranex.model.pelranex;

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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Maps a RecipePelranex to and from JSON. The model's single detail sits under the JSON key
 * "recipe", not "detail", so the wire shape and the model shape differ by one level of naming.
 */
public class RecipePelranexMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipePelranex> {
    /**
     * Expects the root to be a JSON object; a root array of recipes goes through ListMapper
     * instead.
     */
    @Override
    public RecipePelranex mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    /**
     * Serializes through the one-argument fromObject, so each call builds a new node rather than
     * reusing one.
     */
    @Override
    public String objectToString(RecipePelranex recipePelranex) {
        return fromObject(recipePelranex).toString();
    }

    @Nullable
    public static RecipePelranex toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        // A new Impl is built for every node, so models read from the same JSON never share state.
        RecipePelranexImpl out = new RecipePelranexImpl();
        out.setDetail(DetailMapper.toObject(node.getJsonNode("recipe")));
        return out.applyDefaults();
    }

    @Nullable
    public static List<RecipePelranex> toList(@Nullable SCRATCHJsonArray nodeArray) {
        if (nodeArray == null) {
            return null;
        }

        // Elements keep their index order, and each one is mapped on its own. A null array gives
        // null, while an empty array gives an empty list, so callers can tell the two apart. The
        // ArrayList is wrapped as unmodifiable before it is returned, and no other reference to it
        // escapes.
        List<RecipePelranex> out = new ArrayList<>();
        for (int i = 0; i < nodeArray.size(); i++) {
            out.add(toObject(nodeArray.getNode(i)));
        }
        return Collections.unmodifiableList(out);
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable RecipePelranex model) {
        // Allocates a new node from the configured factory for each model, so nodes returned by
        // separate calls are independent.
        return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable RecipePelranex model, @Nonnull SCRATCHMutableJsonNode mutableJsonObj) {
        // The target is validated before the model is tested for null, so a null target fails even
        // when there is nothing to write. A null model leaves the supplied node untouched and
        // returns null instead of that node.
        Validate.notNull(mutableJsonObj);
        if (model == null) {
            return null;
        }

        // The detail is written as a nested node. When the model's detail is null,
        // DetailMapper.fromObject returns null, and that null is what gets passed to setJsonNode.
        mutableJsonObj.setJsonNode("recipe", DetailMapper.fromObject(model.detail()));

        return mutableJsonObj;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<RecipePelranex> modelList) {
        if (modelList == null) {
            return null;
        }

        // Every element gets its own fresh node through the one-argument fromObject, and the
        // output keeps the list's order.
        SCRATCHMutableJsonArray outJson = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (RecipePelranex model : modelList) {
            outJson.addNode(fromObject(model));
        }

        return outJson;
    }

    /**
     * Maps a single ingredient. Two of its three wire keys differ from the model names:
     * "description" maps to ingredientDescription and "quantityMet" maps to quantityInMetrics.
     */
    public static class IngredientMapper {
        @Nullable
        public static RecipePelranex.Ingredient toObject(@Nullable SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }

            RecipePelranexImpl.IngredientImpl out = new RecipePelranexImpl.IngredientImpl();
            // These keys must match the ones written in fromObject below, or a value written out
            // will not be read back.
            out.setIngredientDescription(node.getNullableString("description"));
            out.setQuantity(node.getNullableString("quantity"));
            out.setQuantityInMetrics(node.getNullableString("quantityMet"));
            return out.applyDefaults();
        }

        @Nullable
        public static List<RecipePelranex.Ingredient> toList(@Nullable SCRATCHJsonArray nodeArray) {
            if (nodeArray == null) {
                return null;
            }

            List<RecipePelranex.Ingredient> out = new ArrayList<>();
            for (int i = 0; i < nodeArray.size(); i++) {
                out.add(toObject(nodeArray.getNode(i)));
            }
            return Collections.unmodifiableList(out);
        }

        @Nullable
        public static SCRATCHJsonNode fromObject(@Nullable RecipePelranex.Ingredient model) {
            return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        @Nullable
        public static SCRATCHJsonNode fromObject(@Nullable RecipePelranex.Ingredient model, @Nonnull SCRATCHMutableJsonNode mutableJsonObj) {
            Validate.notNull(mutableJsonObj);
            if (model == null) {
                return null;
            }

            // Mirrors the keys read in toObject, so an ingredient with quantity "2 cups" is
            // written as "quantity":"2 cups" and is read back into setQuantity.
            mutableJsonObj.setString("description", model.ingredientDescription());
            mutableJsonObj.setString("quantity", model.quantity());
            mutableJsonObj.setString("quantityMet", model.quantityInMetrics());
            return mutableJsonObj;
        }

        @Nullable
        public static SCRATCHJsonArray fromList(@Nullable List<RecipePelranex.Ingredient> modelList) {
            if (modelList == null) {
                return null;
            }

            SCRATCHMutableJsonArray outJson = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

            for (RecipePelranex.Ingredient model : modelList) {
                outJson.addNode(fromObject(model));
            }

            return outJson;
        }
    }

    /**
     * Maps the detail. Its nineteen string fields are read and written by key, and its three array
     * fields go through helpers.
     */
    public static class DetailMapper {
        @Nullable
        public static RecipePelranex.Detail toObject(@Nullable SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }

            RecipePelranexImpl.DetailImpl out = new RecipePelranexImpl.DetailImpl();
            // Several wire keys differ from the model names: "serves" maps to portions,
            // "nutritionDescription" to nutritionalServing and "carbs" to carbohydrates. A rename
            // on either side must also be made in fromObject.
            out.setId(node.getNullableString("id"));
            out.setImageUrl(node.getNullableString("imageUrl"));
            out.setDisplayName(node.getNullableString("displayName"));
            out.setPrepTime(node.getNullableString("prepTime"));
            out.setCookTime(node.getNullableString("cookTime"));
            out.setTotalTime(node.getNullableString("totalTime"));
            out.setPortions(node.getNullableString("serves"));
            out.setPreparationSteps(node.getNullableString("preparationSteps"));

            out.setNutritionalServing(node.getNullableString("nutritionDescription"));
            out.setCalories(node.getNullableString("calories"));
            out.setFat(node.getNullableString("fat"));
            out.setSaturatedFat(node.getNullableString("saturatedFat"));
            out.setCarbohydrates(node.getNullableString("carbs"));
            out.setSugar(node.getNullableString("sugar"));
            out.setProtein(node.getNullableString("protein"));
            out.setCholesterol(node.getNullableString("cholesterol"));
            out.setFibre(node.getNullableString("fibre"));
            out.setSodium(node.getNullableString("sodium"));
            out.setPotassium(node.getNullableString("potassium"));

            // Tips and tags go through the library's string-list helper. Ingredients go through
            // IngredientMapper.toList, so the ingredients list read here is unmodifiable.
            out.setTips(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("tips")));
            out.setIngredients(IngredientMapper.toList(node.getJsonArray("ingredients")));
            out.setTags(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("tags")));

            return out.applyDefaults();
        }

        @Nullable
        public static List<RecipePelranex.Detail> toList(@Nullable SCRATCHJsonArray nodeArray) {
            if (nodeArray == null) {
                return null;
            }

            List<RecipePelranex.Detail> out = new ArrayList<>();
            for (int i = 0; i < nodeArray.size(); i++) {
                out.add(toObject(nodeArray.getNode(i)));
            }
            return Collections.unmodifiableList(out);
        }

        @Nullable
        public static SCRATCHJsonNode fromObject(@Nullable RecipePelranex.Detail model) {
            return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        @Nullable
        public static SCRATCHJsonNode fromObject(@Nullable RecipePelranex.Detail model, @Nonnull SCRATCHMutableJsonNode mutableJsonObj) {
            Validate.notNull(mutableJsonObj);
            if (model == null) {
                return null;
            }

            // Uses exactly the keys that toObject reads. For example, a portions value of "4" is
            // written as "serves":"4", and toObject passes it back to setPortions.
            mutableJsonObj.setString("id", model.id());
            mutableJsonObj.setString("imageUrl", model.imageUrl());
            mutableJsonObj.setString("displayName", model.displayName());
            mutableJsonObj.setString("prepTime", model.prepTime());
            mutableJsonObj.setString("cookTime", model.cookTime());
            mutableJsonObj.setString("totalTime", model.totalTime());
            mutableJsonObj.setString("serves", model.portions());
            mutableJsonObj.setString("preparationSteps", model.preparationSteps());

            mutableJsonObj.setString("nutritionDescription", model.nutritionalServing());
            mutableJsonObj.setString("calories", model.calories());
            mutableJsonObj.setString("fat", model.fat());
            mutableJsonObj.setString("saturatedFat", model.saturatedFat());
            mutableJsonObj.setString("carbs", model.carbohydrates());
            mutableJsonObj.setString("sugar", model.sugar());
            mutableJsonObj.setString("protein", model.protein());
            mutableJsonObj.setString("cholesterol", model.cholesterol());
            mutableJsonObj.setString("fibre", model.fibre());
            mutableJsonObj.setString("sodium", model.sodium());
            mutableJsonObj.setString("potassium", model.potassium());

            // The list fields are converted back into JSON arrays with the counterparts of the
            // helpers used in toObject.
            mutableJsonObj.setJsonArray("tips", SCRATCHJsonMapperImpl.stringListToJsonArray(model.tips()));
            mutableJsonObj.setJsonArray("ingredients", IngredientMapper.fromList(model.ingredients()));
            mutableJsonObj.setJsonArray("tags", SCRATCHJsonMapperImpl.stringListToJsonArray(model.tags()));
            return mutableJsonObj;
        }

        @Nullable
        public static SCRATCHJsonArray fromList(@Nullable List<RecipePelranex.Detail> modelList) {
            if (modelList == null) {
                return null;
            }

            SCRATCHMutableJsonArray outJson = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

            for (RecipePelranex.Detail model : modelList) {
                outJson.addNode(fromObject(model));
            }

            return outJson;
        }
    }

    /**
     * Handles a response whose root is a JSON array of recipes, mapping each element with the
     * outer class's static methods.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipePelranex>> {
        @Override
        public List<RecipePelranex> mapObject(SCRATCHJsonRootNode rootNode) {
            return RecipePelranexMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<RecipePelranex> recipePelranex) {
            return RecipePelranexMapper.fromList(recipePelranex).toString();
        }
    }
}
