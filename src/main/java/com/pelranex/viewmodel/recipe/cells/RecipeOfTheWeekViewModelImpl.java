/*
 * Fills the recipe-of-the-week cell from a RecipeSummaryViewData. initialize stores the data, then
 * in one transaction sets the title, big image and quick infos built by the factory, plus a
 * localized see-recipe button. Identity, content comparison and impression data all come from the
 * stored view data, so initialize must run before any of them. The tap action is wired into the
 * button only if the button already exists, so setTapAction belongs after initialize.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * The implementation of the {@link RecipeOfTheWeekViewModel} viewModel.
 */
public class RecipeOfTheWeekViewModelImpl extends RecipeOfTheWeekViewModelBase implements InitializableViewModel<RecipeSummaryViewData> {

    @Nonnull
    private final RecipeSummaryViewModelFactory recipeSummaryViewModelFactory;

    @Nonnull
    private final LocalizedStringSource stringSource;

    /**
     * Kept so setTapAction can attach the tap to the button built by the latest initialize.
     */
    private ButtonViewModelBase seeRecipeButton;

    private RecipeSummaryViewData viewData;

    /**
     * Create a new "RecipeOfTheWeekViewModel" instance
     * recipeSummaryViewModelFactory: Builds the title, image and quick infos.
     * stringSource: The source of the localized strings.
     */
    public RecipeOfTheWeekViewModelImpl(@Nonnull RecipeSummaryViewModelFactory recipeSummaryViewModelFactory,
                                        @Nonnull LocalizedStringSource stringSource) {
        this.recipeSummaryViewModelFactory = recipeSummaryViewModelFactory;
        this.stringSource = stringSource;
        // The base hook puts nothing, so this opens and applies an empty transaction; the fields
        // stay null until initialize.
        applyDefaults();
    }

    @Override
    public void initialize(RecipeSummaryViewData viewData) {
        // Set first because getIdentifier, hasEqualContent and getRecipeImpressionData read it.
        this.viewData = viewData;
        startTransaction()
                .title(recipeSummaryViewModelFactory.buildTitle(viewData))
                .image(recipeSummaryViewModelFactory.buildBigImage(viewData))
                .quickInfos(recipeSummaryViewModelFactory.buildQuickInfos(viewData))
                .seeRecipeButton(buildRecipeButton())
                .apply();
    }

    private ButtonViewModelBase buildRecipeButton() {
        // Each call builds a new button that replaces the previous one, so a tap set earlier is
        // not carried over.
        seeRecipeButton = ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.SEE_RECIPE_DETAIL))
                .build();

        return seeRecipeButton;
    }

    @Override
    public void setTapAction(ItemAction tapAction) {
        // Stores the action in the tapAction field before wiring the button.
        super.setTapAction(tapAction);

        ButtonViewModelBase seeRecipeButton = this.seeRecipeButton;
        if (seeRecipeButton != null) {
            // The button's tap runs the cell's tap action with a null argument. If no button
            // exists yet, nothing is wired here, and a later initialize builds a button without
            // the tap.
            seeRecipeButton.setTap(new ActionImpl<RecipeOfTheWeekViewModelImpl>(this) {
                @Override
                protected void perform(@Nonnull RecipeOfTheWeekViewModelImpl recipeOfTheWeekViewModel) {
                    tapAction.perform(null);
                }
            });
        }
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        // Overrides the base field read: the identifier field is ignored and the id comes from the
        // view data.
        return this.viewData.getId();
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object otherIdentifier) {
        // The argument is compared as another cell, and anything else, including a plain id, gives
        // false. Only ids are compared, so two cells with the same id but different titles count
        // as equal.
        if (otherIdentifier instanceof RecipeOfTheWeekViewModelImpl) {
            return Objects.equals(this.viewData.getId(), ((RecipeOfTheWeekViewModelImpl) otherIdentifier).viewData.getId());
        }

        return false;
    }

    @Override
    public RecipeImpressionData getRecipeImpressionData() {
        // Built fresh on each call instead of being read from the recipeImpressionData field, and
        // it uses the view data title as the name.
        RecipeImpressionDataImpl.Builder builder = RecipeImpressionDataImpl.builder()
                .recipeName(this.viewData.getTitle());

        // recipeId is set only when the id passes isNotEmpty. Otherwise it stays unset, and build
        // does not check it.
        if (SCRATCHStringUtils.isNotEmpty(this.viewData.getId())) {
            builder.recipeId(this.viewData.getId());
        }

        return builder.build();
    }
}
