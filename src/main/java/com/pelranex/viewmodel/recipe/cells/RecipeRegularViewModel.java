/*
 * Declares the display fields of a recipe list cell as abstract getters, so code can read them
 * without knowing how they are stored.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

/**
 * A recipe cell of a list: its title, image and quick infos; a tap opens the recipe.
 */
public abstract class RecipeRegularViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    /**
     * ObjectiveCName gives the Objective-C accessor the bare field name, without the get prefix.
     */
    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @ObjectiveCName("image")
    public abstract ImageURIViewModel getImage();

    @ObjectiveCName("quickInfos")
    public abstract RecipeQuickInfosViewModel getQuickInfos();
}
