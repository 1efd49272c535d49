/*
 * Builds the short nutritional summary from one RecipeNutritionalFactsViewData and returns itself
 * as the finished view model, acting as both the factory and the product. build writes the title,
 * calories, carbohydrates, protein and fibers fields in one chained transaction that is committed
 * by apply. Item rows come from the injected ViewModelsFactory, labels from LabelViewModelBase's
 * builder, and all text from the injected LocalizedStringSource. Gram values use a localized
 * pattern, and "-" stands in for a blank value.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class RecipeNutritionalFactsSummaryViewModelImpl extends RecipeNutritionalFactsSummaryViewModelBase implements ViewModelFactory<RecipeNutritionalFactsSummaryViewModel, RecipeNutritionalFactsViewData> {

    private final LocalizedStringSource localizedStringSource;
    private final ViewModelsFactory viewModelsFactory;

    public RecipeNutritionalFactsSummaryViewModelImpl(LocalizedStringSource localizedStringSource,
                                                      ViewModelsFactory viewModelsFactory) {
        this.localizedStringSource = localizedStringSource;
        this.viewModelsFactory = viewModelsFactory;
    }

    @Override
    public RecipeNutritionalFactsSummaryViewModel build(RecipeNutritionalFactsViewData recipeNutritionalFactsViewData) {
        // Calories falls back to "0" through defaultString and carries no unit, while the gram
        // fields show "-" when blank. For example, a null calories value shows "0", but a null
        // protein value shows "-".
        startTransaction()
                .title(buildLabel(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_SUMMARY_TITLE)))
                .calories(buildItem(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_CALORIES), SCRATCHStringUtils.defaultString(recipeNutritionalFactsViewData.getCalories(), "0")))
                .carbohydrates(buildItem(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_CARBS), getValueWithGrams(recipeNutritionalFactsViewData.getCarbohydrates())))
                .protein(buildItem(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_PROTEIN), getValueWithGrams(recipeNutritionalFactsViewData.getProtein())))
                .fibers(buildItem(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_FIBRE), getValueWithGrams(recipeNutritionalFactsViewData.getFibers())))
                .apply();

        // The same instance that received the fields is returned, so calling build again
        // overwrites the earlier values.
        return this;
    }

    /**
     * Title and value arrive already localized and formatted. The item view model is looked up by
     * item class and context class, and the context carries both strings.
     */
    private RecipeNutritionalFactsItemViewModel buildItem(String title, String value) {
        return viewModelsFactory.getViewModel(RecipeNutritionalFactsItemViewModel.class,
                RecipeNutritionalFactsItemViewModel.Context.class,
                new RecipeNutritionalFactsItemViewModel.Context()
                        .withTitle(title)
                        .withValue(value)
        );
    }

    /**
     * A blank value becomes "-" so the row never shows a bare unit. Otherwise the value is passed
     * as the argument to the localized gram pattern.
     */
    private String getValueWithGrams(String value) {
        if (SCRATCHStringUtils.isBlank(value)) {
            return "-";
        }
        return localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_METRIC_SYMBOL_GRAM, value);
    }

    /**
     * A null text is passed straight to the builder. Unlike the full facts builder, this one does
     * not hide the label.
     */
    private LabelViewModelBase buildLabel(@Nullable String text) {
        return LabelViewModelBase.builder()
                .text(text)
                .build();
    }

}
