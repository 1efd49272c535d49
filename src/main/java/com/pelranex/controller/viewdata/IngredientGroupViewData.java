/*
 * Serializable view contract for a titled group of ingredients, exposing the group title and its
 * ordered IngredientViewData list.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;
import java.util.List;

public interface IngredientGroupViewData extends Serializable {

    @ObjectiveCName("title")
    String getTitle();
    @ObjectiveCName("ingredients")
    List<IngredientViewData> getIngredients();
}
