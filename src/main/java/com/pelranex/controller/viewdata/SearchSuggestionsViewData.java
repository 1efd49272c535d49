/*
 * Serializable list of search suggestion strings, exposed to Objective-C as suggestions.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

public interface SearchSuggestionsViewData extends Serializable {
    @ObjectiveCName("suggestions")
    List<String> getSuggestions();
}
