/*
 * Wraps a search suggestion response and exposes its terms as the suggestion list.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.SearchSuggestionsViewData;
import com.pelranex.model.SearchSuggestionResponse;

import java.util.List;

public class SearchSuggestionsViewDataImpl implements SearchSuggestionsViewData {

    private SearchSuggestionResponse searchSuggestionResponse;

    public SearchSuggestionsViewDataImpl(SearchSuggestionResponse searchSuggestionResponse) {
        this.searchSuggestionResponse = searchSuggestionResponse;
    }

    @Override
    public List<String> getSuggestions() {
        // A null response gives null, not an empty list, so callers have to handle null.
        if (searchSuggestionResponse != null) {
            return searchSuggestionResponse.terms();
        }
        return null;
    }
}
