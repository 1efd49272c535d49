/*
 * Describes one nutritional-fact row: title, value, percentage and details-percentage labels,
 * nested detail rows of the same type, and a grouped flag. Each getter is given an ObjectiveCName
 * for the bridged API. The nested Context carries the raw strings that a factory turns into
 * labels.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class RecipeNutritionalFactsItemViewModel implements ViewModel {

    @Nonnull
    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @Nonnull
    @ObjectiveCName("value")
    public abstract LabelViewModel getValue();

    @Nonnull
    @ObjectiveCName("percentage")
    public abstract LabelViewModel getPercentage();

    @Nonnull
    @ObjectiveCName("detailsPercentage")
    public abstract LabelViewModel getDetailsPercentage();

    @Nonnull
    @ObjectiveCName("details")
    public abstract List<RecipeNutritionalFactsItemViewModel> getDetails();

    /**
     * Returns a boxed Boolean, so callers unboxing it rely on the value having been set.
     */
    @Nonnull
    public abstract Boolean isGrouped();

    /**
     * The fields are package-private so that a factory in this package reads them directly. Each
     * setter returns this for chaining. Value and percentage may be null, while title is not
     * marked nullable.
     */
    @ParametersAreNonnullByDefault
    public static class Context {
        String title;
        String value;
        String percentage;

        public Context withTitle(String title) {
            this.title = title;
            return this;
        }

        public Context withValue(@Nullable String value) {
            this.value = value;
            return this;
        }

        public Context withPercentage(@Nullable String percentage) {
            this.percentage = percentage;
            return this;
        }
    }
}
