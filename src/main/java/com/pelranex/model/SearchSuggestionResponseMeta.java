/*
 * Describes the model properties of SearchSuggestionResponseImpl for the SCRATCH base meta class.
 * Its one list-of-strings property, terms, is set through setTerms and sits in an unmodifiable
 * propertyFields list. Each instance passes that list to its superclass together with the object
 * and its alive and connected flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchSuggestionResponseMeta extends SCRATCHBaseModelMeta<SearchSuggestionResponseImpl> {

    public static final SCRATCHModelProperty<List<String>> terms = new SCRATCHModelProperty<>("terms", "terms", "setTerms", java.util.List.class);

    @SuppressWarnings("unchecked")
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(terms));

    public SearchSuggestionResponseMeta(SearchSuggestionResponseImpl object, boolean isAlive, boolean isConnected) {
        super(object, isAlive, isConnected, propertyFields);
    }

}
