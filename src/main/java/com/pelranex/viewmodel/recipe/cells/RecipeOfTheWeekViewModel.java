package com.pelranex.viewmodel.recipe.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

/**
 * The view model for the item "Recipe Of The Week".<br/>
 * <br/>
 * This view model will be used on views where a big cell for "Recipe Of The Week" will be displayed.<br/>
 */
public abstract class RecipeOfTheWeekViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    // Properties

    /**
     * The impression data of the recipe for the metrics.
     *
     * @return The impression data of the recipe.
     */
    public abstract RecipeImpressionData getRecipeImpressionData();

    /**
     * The button that opens the recipe.
     *
     * @return The see recipe button.
     */
    @ObjectiveCName(value = "seeRecipeButton")
    @SuppressWarnings("unused")
    public abstract ButtonViewModel getSeeRecipeButton();

    // Properties getters

    /**
     * A {@link LabelViewModel} containing the recipe's title.
     *
     * @return The recipe's title.
     */
    @ObjectiveCName(value = "title")
    @SuppressWarnings("unused")
    public abstract LabelViewModel getTitle();

    /**
     * A {@link ImageURIViewModel} containing the recipe's big image.
     *
     * @return The recipe's image.
     */
    @ObjectiveCName(value = "image")
    @SuppressWarnings("unused")
    public abstract ImageURIViewModel getImage();

    /**
     * A {@link RecipeQuickInfosViewModel} containing the recipe's quick information.
     *
     * @return The recipe's information.
     */
    @ObjectiveCName(value = "quickInfos")
    @SuppressWarnings("unused")
    public abstract RecipeQuickInfosViewModel getQuickInfos();
}
