/*
 * Turns recipe view data into the component view models a recipe cell shows: a title label, an
 * image by URI, and a quick-infos group of three entries with two separators. The build methods
 * keep no state and do not depend on each other, so they can be called in any order;
 * RecipeRegularViewModelImpl calls buildTitle, buildBigImage and buildQuickInfos during
 * initialize. Missing text is turned into defaultString text plus a hidden flag, so a label never
 * gets a null text.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.ComponentViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.controller.viewdata.RecipeBaseViewData;
import com.pelranex.controller.viewdata.RecipeQuickInfosViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModelBase;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModelBase;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Builds the parts every recipe cell shows: the title, the image and the quick infos
 * (preparation time, cooking time, servings). A quick info without a value is hidden, and so is
 * the separator next to it; the quick infos are hidden when none has a value.
 */
public class RecipeSummaryViewModelFactory {

    @Nonnull
    public LabelViewModel buildTitle(@Nonnull RecipeBaseViewData recipe) {
        // The text is defaultString of the title, so a null title still yields non-null label
        // text, while isBlank on the same raw title decides whether the label is hidden.
        return LabelViewModelBase.builder()
                .text(SCRATCHStringUtils.defaultString(recipe.getTitle()))
                .isHidden(SCRATCHStringUtils.isBlank(recipe.getTitle()))
                .build();
    }

    @Nonnull
    public ImageURIViewModel buildBigImage(@Nonnull RecipeSummaryViewData recipe) {
        // The URL is passed through as is, with no default and no hidden flag, so a null URL
        // reaches the view model unchanged.
        return ImageURIViewModelBase.builder()
                .imageURI(recipe.getImageUrl())
                .build();
    }

    @Nonnull
    public RecipeQuickInfosViewModel buildQuickInfos(@Nonnull RecipeQuickInfosViewData recipe) {
        // These three flags are computed once and reused by the separator and group rules below;
        // they match the hidden flag buildQuickInfo derives for each entry, so an entry and its
        // separators agree.
        boolean hasPreparationTime = SCRATCHStringUtils.isNotBlank(recipe.getPreparationTime());
        boolean hasCookTime = SCRATCHStringUtils.isNotBlank(recipe.getCookTime());
        boolean hasServings = SCRATCHStringUtils.isNotBlank(recipe.getPortions());
        // firstSeparator shows only when preparation time is set and cook time or servings is set;
        // secondSeparator shows only when both cook time and servings are set. Example:
        // preparation "10 min", cook blank, servings "4" gives first shown, second hidden.
        // Preparation blank with cook and servings set gives first hidden, second shown. The group
        // hides only when all three are blank.
        return RecipeQuickInfosViewModelBase.builder()
                .preparationTime(buildQuickInfo(recipe.getPreparationTime(), PelranexImageResource.ICON_PREP_TIME))
                .cookTime(buildQuickInfo(recipe.getCookTime(), PelranexImageResource.ICON_COOKING_TIME))
                .servings(buildQuickInfo(recipe.getPortions(), PelranexImageResource.ICON_SERVINGS))
                .firstSeparator(ComponentViewModelBase.builder().isHidden(!(hasPreparationTime && (hasCookTime || hasServings))).build())
                .secondSeparator(ComponentViewModelBase.builder().isHidden(!(hasCookTime && hasServings)).build())
                .isHidden(!(hasPreparationTime || hasCookTime || hasServings))
                .build();
    }

    /**
     * Every entry gets a quantity label and an icon even when hidden, so the view never sees a
     * null child; hidden is isBlank of the raw quantity, and the label text is its defaultString.
     */
    private RecipeQuickInfoViewModel buildQuickInfo(@Nullable String quantity, @Nonnull PelranexImageResource icon) {
        boolean hidden = SCRATCHStringUtils.isBlank(quantity);
        return RecipeQuickInfoViewModelBase.builder()
                .quantity(LabelViewModelBase.builder().text(SCRATCHStringUtils.defaultString(quantity)).build())
                .icon(ImageViewModelBase.builder().imageResource(icon).build())
                .isHidden(hidden)
                .build();
    }
}
