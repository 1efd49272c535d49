/*
 * Converts a summary response between a JSON object holding a single "recipes" array and the
 * response model. Each element of that array is handed to RecipeSummaryPelranexMapper in both
 * directions. mapObject and objectToString handle one response at a time, and ListMapper handles a
 * root array of responses through toList and fromList.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RecipeSummaryResponsePelranexMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeSummaryResponsePelranex> {
    @Override
    public RecipeSummaryResponsePelranex mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(RecipeSummaryResponsePelranex recipeSummaryResponsePelranex) {
        return fromObject(recipeSummaryResponsePelranex).toString();
    }

    @Nullable
    public static RecipeSummaryResponsePelranex toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        RecipeSummaryResponsePelranexImpl out = new RecipeSummaryResponsePelranexImpl();
        // The stored list is whatever RecipeSummaryPelranexMapper.toList returns, and setRecipes
        // keeps it without copying.
        out.setRecipes(RecipeSummaryPelranexMapper.toList(node.getJsonArray("recipes")));
        return out.applyDefaults();
    }

    @Nullable
    public static List<RecipeSummaryResponsePelranex> toList(@Nullable SCRATCHJsonArray nodeArray) {
        if (nodeArray == null) {
            return null;
        }

        // Keeps the array's order and returns the list unmodifiable. A null array gives null,
        // while an empty array gives an empty list.
        List<RecipeSummaryResponsePelranex> out = new ArrayList<>();
        for (int i = 0; i < nodeArray.size(); i++) {
            out.add(toObject(nodeArray.getNode(i)));
        }
        return Collections.unmodifiableList(out);
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable RecipeSummaryResponsePelranex model) {
        return fromObject(model, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable RecipeSummaryResponsePelranex model, @Nonnull SCRATCHMutableJsonNode mutableJsonObj) {
        // The target is checked before the model, so a null target fails even for a null model. A
        // null model returns null and leaves the target as it was.
        Validate.notNull(mutableJsonObj);
        if (model == null) {
            return null;
        }

        // The recipes array is rebuilt on every call through RecipeSummaryPelranexMapper.fromList.
        mutableJsonObj.setJsonArray("recipes", RecipeSummaryPelranexMapper.fromList(model.recipes()));
        return mutableJsonObj;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<RecipeSummaryResponsePelranex> modelList) {
        if (modelList == null) {
            return null;
        }

        // Each response gets its own fresh node, and the output keeps the list's order.
        SCRATCHMutableJsonArray outJson = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (RecipeSummaryResponsePelranex model : modelList) {
            outJson.addNode(fromObject(model));
        }

        return outJson;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeSummaryResponsePelranex>> {
        @Override
        public List<RecipeSummaryResponsePelranex> mapObject(SCRATCHJsonRootNode rootNode) {
            // Used when the root of the JSON is an array of responses rather than a single object.
            return RecipeSummaryResponsePelranexMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<RecipeSummaryResponsePelranex> recipeSummaryResponsePelranex) {
            return RecipeSummaryResponsePelranexMapper.fromList(recipeSummaryResponsePelranex).toString();
        }
    }
}
