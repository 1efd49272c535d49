/*
 * Serializable view contract for one ingredient line: its description text and a keywords string.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface IngredientViewData extends Serializable {

    @ObjectiveCName("ingredientDescription")
    String getDescription();
    @ObjectiveCName("keywords")
    String getKeywords();
}
