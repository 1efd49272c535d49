/*
 * Fills this row from a Context by turning the title, value and percentage strings into labels and
 * writing them in one transaction. It returns itself rather than a new instance. The details
 * percentage, details and grouped flag are left untouched by build.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class RecipeNutritionalFactsItemViewModelImpl extends RecipeNutritionalFactsItemViewModelBase implements ViewModelFactory<RecipeNutritionalFactsItemViewModel, RecipeNutritionalFactsItemViewModel.Context> {


    @Override
    public RecipeNutritionalFactsItemViewModel build(Context context) {
        // One transaction, so all three labels are applied together.
        startTransaction()
                .title(buildLabel(context.title))
                .value(buildLabel(context.value))
                .percentage(buildLabel(context.percentage))
                .apply();
        return this;
    }

    /**
     * A null string yields a hidden label with no text. Any other string, including an empty one,
     * yields a visible label with that text.
     */
    private LabelViewModelBase buildLabel(@Nullable final String labelText) {
        LabelViewModelBase.Builder labelBuilder = LabelViewModelBase.builder();
        if (labelText != null) {
            labelBuilder.text(labelText);
        } else {
            labelBuilder.isHidden(true);
        }
        return labelBuilder.build();
    }
}
