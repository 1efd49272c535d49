package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Set up by the component factory from a recipe summary; the recipe id identifies the cell. The
 * tap action is set afterwards by the content provider.
 */
public class RecipeRegularViewModelImpl extends RecipeRegularViewModelBase implements InitializableViewModel<RecipeSummaryViewData> {
    @Nonnull
    private final RecipeSummaryViewModelFactory recipeSummaryViewModelFactory;

    public RecipeRegularViewModelImpl(@Nonnull RecipeSummaryViewModelFactory recipeSummaryViewModelFactory) {
        this.recipeSummaryViewModelFactory = recipeSummaryViewModelFactory;
        applyDefaults();
    }

    @Override
    public void initialize(RecipeSummaryViewData recipe) {
        startTransaction()
                .title(recipeSummaryViewModelFactory.buildTitle(recipe))
                .image(recipeSummaryViewModelFactory.buildBigImage(recipe))
                .quickInfos(recipeSummaryViewModelFactory.buildQuickInfos(recipe))
                .identifier(SCRATCHStringUtils.defaultString(recipe.getId()))
                .apply();
    }

    /**
     * Cells of the same recipe with the same title, image and quick infos show the same content.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        if (!(other instanceof RecipeRegularViewModel)) {
            return false;
        }
        RecipeRegularViewModel that = (RecipeRegularViewModel) other;
        return Objects.equals(getIdentifier(), that.getIdentifier())
                && Objects.equals(getTitle().getText(), that.getTitle().getText())
                && Objects.equals(getImage().getImageURI(), that.getImage().getImageURI())
                && Objects.equals(getQuickInfos(), that.getQuickInfos());
    }
}
