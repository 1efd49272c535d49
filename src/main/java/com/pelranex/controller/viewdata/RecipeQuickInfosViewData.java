/*
 * Extends CarouselViewData with three short recipe facts as strings: preparation time, cook time
 * and portions.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface RecipeQuickInfosViewData extends CarouselViewData {
    @ObjectiveCName("preparationTime")
    String getPreparationTime();

    @ObjectiveCName("cookTime")
    String getCookTime();

    @ObjectiveCName("portions")
    String getPortions();
}
