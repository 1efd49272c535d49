/*
 * Converts SearchSuggestionResponse models to and from SCRATCH JSON trees, both one at a time and
 * as lists. toObject and toList read a node's "terms" array into a SearchSuggestionResponseImpl.
 * fromObject and fromList write that array back out. The instance methods of the outer class and
 * of ListMapper wrap these statics so the HTTP mapping layer can parse a root node or turn a model
 * into a string. A null input at any static entry point gives null, not an empty object.
 */
package com.pelranex.model;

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

import javax.annotation.Nullable;

public class SearchSuggestionResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SearchSuggestionResponse> {

    @Override
    public SearchSuggestionResponse mapObject(SCRATCHJsonRootNode node) {
        // Reads the root as a JSON object, whereas ListMapper reads the root as an array.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(SearchSuggestionResponse input) {
        // The input must be non-null: fromObject returns null for a null model, and calling
        // toString on that null throws NullPointerException.
        return fromObject(input).toString();
    }

    @Nullable
    public static SearchSuggestionResponse toObject(SCRATCHJsonNode input) {
        if (input == null) return null;
        SearchSuggestionResponseImpl output = new SearchSuggestionResponseImpl();
        // Only the "terms" key is read, and any other keys in the node are ignored.
        output.setTerms(SCRATCHJsonMapperImpl.jsonArrayToStringList(input.getJsonArray("terms")));
        output.applyDefaults();
        return output;
    }

    @Nullable
    public static List<SearchSuggestionResponse> toList(@Nullable SCRATCHJsonArray input) {
        // A null array gives null, not an empty list.
        if (input == null) return null;
        List<SearchSuggestionResponse> output = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            output.add(toObject(input.getNode(i)));
        }
        // Wrapped as unmodifiable, so callers cannot add or remove entries; element i comes from
        // node i of the array.
        return Collections.unmodifiableList(output);
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(SearchSuggestionResponse input) {
        // Writes into a fresh mutable node made by the JSON factory configured in
        // SCRATCHConfiguration.
        return fromObject(input, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(SearchSuggestionResponse input, SCRATCHMutableJsonNode output) {
        // The target node goes to Validate.notNull before the null-input test, so it is checked
        // even when there is nothing to write.
        Validate.notNull(output);
        if (input == null) return null;
        // Writes only the "terms" key, mirroring toObject, so the term list survives a round trip
        // through JSON.
        output.setJsonArray("terms", SCRATCHJsonMapperImpl.stringListToJsonArray(input.terms()));
        return output;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<SearchSuggestionResponse> input) {
        if (input == null) return null;
        SCRATCHMutableJsonArray output = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SearchSuggestionResponse value : input) {
            output.addNode(fromObject(value));
        }
        return output;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SearchSuggestionResponse>> {

        @Override
        public List<SearchSuggestionResponse> mapObject(SCRATCHJsonRootNode node) {
            return SearchSuggestionResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<SearchSuggestionResponse> input) {
            return SearchSuggestionResponseMapper.fromList(input).toString();
        }

    }

}
