/*
 * Builds the full nutrition facts view model from RecipeNutritionalFactsViewData and returns
 * itself. build writes the amount and daily value titles, the description label, the nutrient rows
 * and the vitamins-and-minerals rows in one transaction. It never sets the calories field;
 * calories appear as the first nutrient row instead. Every row comes from ViewModelsFactory
 * through buildItem, and the fat and carbohydrate rows then get nested detail rows. formatValue
 * wraps raw values in localized unit patterns and leaves blank values untouched, and a null label
 * text becomes a hidden label.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.core.LocalizedString;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class RecipeNutritionalFactsViewModelImpl extends RecipeNutritionalFactsViewModelBase implements ViewModelFactory<RecipeNutritionalFactsViewModel, RecipeNutritionalFactsViewData> {

    private final LocalizedStringSource localizedStringSource;
    private final ViewModelsFactory viewModelsFactory;

    public RecipeNutritionalFactsViewModelImpl(LocalizedStringSource localizedStringSource,
                                               ViewModelsFactory viewModelsFactory) {
        this.localizedStringSource = localizedStringSource;
        this.viewModelsFactory = viewModelsFactory;
    }

    @Override
    public RecipeNutritionalFactsViewModel build(RecipeNutritionalFactsViewData recipeNutritionalFactsViewData) {
        startTransaction()
                .amountTitle(buildLabel(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_AMOUNT)))
                .dailyValueTitle(buildLabel(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_DAILY_VALUE)))
                .description(buildLabel(recipeNutritionalFactsViewData.getDescription()))
                .nutrients(buildNutrients(recipeNutritionalFactsViewData))
                .vitaminsAndMinerals(buildVitaminsAndMinerals(recipeNutritionalFactsViewData))
                .apply();

        return this;
    }

    /**
     * Produces exactly six rows in fixed order: calories, fat, cholesterol, sodium, carbohydrates,
     * protein. Only fat, sodium and carbohydrates carry a percentage, and calories is passed raw
     * with no unit.
     */
    private List<RecipeNutritionalFactsItemViewModel> buildNutrients(RecipeNutritionalFactsViewData recipeNutritionalFactsViewData) {
        List<RecipeNutritionalFactsItemViewModel> nutrients = new ArrayList<>();
        nutrients.add(buildItem(LocalizedString.NUTRITIONAL_INFO_CALORIES, recipeNutritionalFactsViewData.getCalories(), null));
        nutrients.add(buildFatItem(recipeNutritionalFactsViewData));
        nutrients.add(buildItem(LocalizedString.NUTRITIONAL_INFO_CHOLESTEROL, addMilligrams(recipeNutritionalFactsViewData.getCholesterol()), null));
        nutrients.add(buildItem(LocalizedString.NUTRITIONAL_INFO_SODIUM, addMilligrams(recipeNutritionalFactsViewData.getSodium()), addPercentage(recipeNutritionalFactsViewData.getSodiumPercentage())));
        nutrients.add(buildCarbsItem(recipeNutritionalFactsViewData));
        nutrients.add(buildItem(LocalizedString.NUTRITIONAL_INFO_PROTEIN, addGrams(recipeNutritionalFactsViewData.getProtein()), null));

        return nutrients;
    }

    /**
     * The fat row shows its own percentage plus a details percentage label taken from the
     * saturated percentage. A null saturated percentage stays null through addPercentage and so
     * hides that label, while "" gives a visible empty label.
     */
    private RecipeNutritionalFactsItemViewModel buildFatItem(RecipeNutritionalFactsViewData recipeNutritionalFactsViewData) {
        RecipeNutritionalFactsItemViewModelBase fatItem = buildItem(LocalizedString.NUTRITIONAL_INFO_FAT, addGrams(recipeNutritionalFactsViewData.getFat()), addPercentage(recipeNutritionalFactsViewData.getFatPercentage()));
        fatItem.setDetailsPercentage(buildLabel(addPercentage(recipeNutritionalFactsViewData.getSaturatedPercentage())));
        ArrayList<RecipeNutritionalFactsItemViewModel> details = new ArrayList<>();
        RecipeNutritionalFactsItemViewModelBase saturatedFatItem = buildItem(LocalizedString.NUTRITIONAL_INFO_SATURATED_FAT, addGrams(recipeNutritionalFactsViewData.getSaturated()), null);
        // Only the saturated and trans detail rows are flagged as grouped; the carbohydrate detail
        // rows are not.
        saturatedFatItem.setIsGrouped(true);
        details.add(saturatedFatItem);
        RecipeNutritionalFactsItemViewModelBase transItem = buildItem(LocalizedString.NUTRITIONAL_INFO_TRANS, addGrams(recipeNutritionalFactsViewData.getTrans()), null);
        transItem.setIsGrouped(true);
        details.add(transItem);
        // This replaces the empty details list that buildItem installed.
        fatItem.setDetails(details);
        return fatItem;
    }

    /**
     * The carbohydrate row gets two detail rows: fibre with its own percentage, and sugar without
     * one.
     */
    private RecipeNutritionalFactsItemViewModelBase buildCarbsItem(RecipeNutritionalFactsViewData recipeNutritionalFactsViewData) {
        RecipeNutritionalFactsItemViewModelBase carbsItem = buildItem(LocalizedString.NUTRITIONAL_INFO_CARBS, addGrams(recipeNutritionalFactsViewData.getCarbohydrates()), addPercentage(recipeNutritionalFactsViewData.getCarbohydratesPercentage()));
        ArrayList<RecipeNutritionalFactsItemViewModel> details = new ArrayList<>();
        details.add(buildItem(LocalizedString.NUTRITIONAL_INFO_FIBRE, addGrams(recipeNutritionalFactsViewData.getFibers()), addPercentage(recipeNutritionalFactsViewData.getFibersPercentage())));
        details.add(buildItem(LocalizedString.NUTRITIONAL_INFO_SUGAR, addGrams(recipeNutritionalFactsViewData.getSugars()), null));
        carbsItem.setDetails(details);
        return carbsItem;
    }

    /**
     * Yields four rows that carry only a percentage, with a null value. valueOrZero turns a null
     * input into "0" before formatting, so a missing vitamin A still shows the percentage pattern
     * applied to "0" rather than nothing.
     */
    private List<RecipeNutritionalFactsItemViewModel> buildVitaminsAndMinerals(RecipeNutritionalFactsViewData recipeNutritionalFactsViewData) {
        List<RecipeNutritionalFactsItemViewModel> vitaminsAndMinerals = new ArrayList<>();
        vitaminsAndMinerals.add(buildItem(LocalizedString.NUTRITIONAL_INFO_VITAMINE_A, null, addPercentage(valueOrZero(recipeNutritionalFactsViewData.getVitaminA()))));
        vitaminsAndMinerals.add(buildItem(LocalizedString.NUTRITIONAL_INFO_VITAMINE_C, null, addPercentage(valueOrZero(recipeNutritionalFactsViewData.getVitaminC()))));
        vitaminsAndMinerals.add(buildItem(LocalizedString.NUTRITIONAL_INFO_CALCIUM, null, addPercentage(valueOrZero(recipeNutritionalFactsViewData.getCalcium()))));
        vitaminsAndMinerals.add(buildItem(LocalizedString.NUTRITIONAL_INFO_IRON, null, addPercentage(valueOrZero(recipeNutritionalFactsViewData.getIron()))));
        return vitaminsAndMinerals;
    }

    /**
     * Replaces null with "0" and passes any other value through unchanged.
     */
    private String valueOrZero(String value) {
        return SCRATCHStringUtils.defaultString(value, "0");
    }

    private String addGrams(String value) {
        return formatValue(value, LocalizedString.NUTRITIONAL_INFO_METRIC_SYMBOL_GRAM);
    }

    private String addMilligrams(String value) {
        return formatValue(value, LocalizedString.NUTRITIONAL_INFO_METRIC_SYMBOL_MILLIGRAM);
    }

    private String addPercentage(String value) {
        return formatValue(value, LocalizedString.NUTRITIONAL_INFO_METRIC_SYMBOL_PERCENTAGE);
    }

    /**
     * A blank input is returned as is, so null stays null and "" stays "", and no unit appears
     * alone. Otherwise the value is the argument of the given localized pattern.
     */
    private String formatValue(String value, LocalizedString localized) {
        if (SCRATCHStringUtils.isBlank(value)) {
            return value;
        }

        return localizedStringSource.get(localized, value);
    }

    /**
     * The title key is localized here, unlike the summary builder, which receives ready strings.
     * The cast requires the factory to return a RecipeNutritionalFactsItemViewModelBase; any other
     * type throws ClassCastException.
     */
    private RecipeNutritionalFactsItemViewModelBase buildItem(LocalizedString title, @Nullable String value, @Nullable String percentage) {
        RecipeNutritionalFactsItemViewModelBase itemViewModel = (RecipeNutritionalFactsItemViewModelBase) viewModelsFactory.getViewModel(RecipeNutritionalFactsItemViewModel.class,
                RecipeNutritionalFactsItemViewModel.Context.class,
                new RecipeNutritionalFactsItemViewModel.Context()
                        .withTitle(localizedStringSource.get(title))
                        .withValue(value)
                        .withPercentage(percentage)
        );

        // Every row starts with a non-null empty details list, and callers that need children
        // replace it.
        itemViewModel.setDetails(new ArrayList<>());
        return itemViewModel;
    }

    /**
     * A null text gives a hidden label with no text. An empty string still produces a visible
     * label.
     */
    private LabelViewModel buildLabel(@Nullable String text) {
        LabelViewModelBase.Builder builder = LabelViewModelBase.builder();
        if (text != null) {
            builder.text(text);
        } else {
            builder.isHidden(true);
        }
        return builder.build();
    }

}
