/*
 * Read-only contract for one ingredient: its checkbox view model and a keywords string, exposed to
 * j2objc as checkbox and keywords.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;

public interface RecipeIngredientViewModel extends ObservableViewModel {
    @ObjectiveCName(value = "checkbox")
    CheckboxViewModel getCheckbox();

    @ObjectiveCName(value = "keywords")
    String getKeywords();
}
