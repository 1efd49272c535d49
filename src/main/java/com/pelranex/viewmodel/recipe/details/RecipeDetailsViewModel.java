/*
 * Declares what the recipe-details screen shows as abstract getters for nested view models,
 * labels, buttons, a checkbox and flags. It holds no state of its own. Each @ObjectiveCName sets
 * the selector name the getter gets when translated with J2ObjC.
 */
package com.pelranex.viewmodel.recipe.details;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;

import java.util.List;

/**
 * The type argument ties this screen's navigation to RecipeDetailsNavigationDelegate, whose one
 * extra call opens the add-shopping-list popup.
 */
public abstract class RecipeDetailsViewModel extends ScreenNavigationViewModel<RecipeDetailsNavigationDelegate> implements ScreenViewModel {
    @ObjectiveCName("mainImage")
    public abstract ImageURIViewModel getMainImage();

    @ObjectiveCName("recipeTitle")
    public abstract LabelViewModel getRecipeTitle();

    @ObjectiveCName("typeOfDish")
    public abstract LabelViewModel getTypeOfDish();

    @ObjectiveCName("quickInfos")
    public abstract RecipeQuickInfosViewModel getQuickInfos();

    @ObjectiveCName("ingredientsSectionTitle")
    public abstract LabelViewModel getIngredientsSectionTitle();

    /**
     * Ingredients come as a list of group view models rather than one flat list, so each group
     * renders on its own.
     */
    @ObjectiveCName("ingredientGroups")
    public abstract List<RecipeIngredientGroupViewModel> getIngredientGroups();

    @ObjectiveCName("directionsSectionTitle")
    public abstract LabelViewModel getDirectionsSectionTitle();

    @ObjectiveCName("directions")
    public abstract HtmlLabelViewModel getDirections();

    @ObjectiveCName("addItemsToListButton")
    public abstract ButtonViewModel getAddItemsToListButton();

    @ObjectiveCName("selectAllButton")
    public abstract CheckboxViewModel getSelectAllButton();

    @ObjectiveCName("nutritionalFactsSummary")
    public abstract RecipeNutritionalFactsSummaryViewModel getNutritionalFactsSummary();

    @ObjectiveCName("nutritionalFacts")
    public abstract RecipeNutritionalFactsViewModel getNutritionalFacts();

    public abstract Boolean areNutritionalFactsAvailable();

    public abstract Boolean areNutritionalFactsExpanded();

    @ObjectiveCName("expendNutritionalFactsButton")
    public abstract ButtonViewModel getExpendNutritionalFactsButton();
}
