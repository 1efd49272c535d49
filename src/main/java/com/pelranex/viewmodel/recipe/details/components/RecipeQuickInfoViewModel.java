/*
 * Read-only contract for one quick info entry, a quantity label and an icon image; it extends
 * ComponentViewModel, not ObservableViewModel, and declares no setters.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

public interface RecipeQuickInfoViewModel extends ComponentViewModel {
    @ObjectiveCName("quantity")
    LabelViewModel getQuantity();

    @ObjectiveCName("icon")
    ImageViewModel getIcon();
}
