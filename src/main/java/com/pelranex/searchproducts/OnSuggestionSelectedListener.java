/*
 * Callback that receives the suggestion string the user picked.
 */
package com.pelranex.searchproducts;

public interface OnSuggestionSelectedListener {
    void onSuggestionSelected(String search);
}
