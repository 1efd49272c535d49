/*
 * Presents a recipe summary for listing: the id, image, title, link, times and portions come from
 * the wrapped RecipeSummaryOverture, and each is null when no summary is wrapped. Times and
 * portions pass through StringUtils.safeTrim. Equality and hashing depend only on the wrapped
 * summary, so the transient fields never affect them.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.model.overture.RecipeSummaryOverture;
import com.pelranex.util.StringUtils;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

import java.util.Objects;

import javax.annotation.Nullable;

public class RecipeSummaryViewDataImplOverture extends InjectableViewData implements RecipeSummaryViewData {
    /**
     * Package-private and transient, so Java serialization skips it and it is left null after
     * deserialization.
     */
    transient LocalizedStringSource stringSource;
    private transient RecipeQuickInfosViewModel vm;
    private RecipeSummaryOverture recipeSummary;

    public RecipeSummaryViewDataImplOverture(RecipeSummaryOverture recipeSummary) {
        this.recipeSummary = recipeSummary;
    }

    @Nullable
    @Override
    public String getId() {
        if (recipeSummary != null) {
            return recipeSummary.id();
        } else {
            return null;
        }
    }

    @Override
    public String getImageUrl() {
        if (recipeSummary != null) {
            return recipeSummary.imageUrl();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (recipeSummary != null) {
            return recipeSummary.displayName();
        }
        return null;
    }

    @Override
    public String getRecipeUrl() {
        if (recipeSummary != null) {
            return recipeSummary.recipeUrl();
        }
        return null;
    }

    @Override
    public String getPreparationTime() {
        if (recipeSummary != null) {
            // Trimmed through safeTrim, like the cook time and portions; the id, title, image and
            // link are returned untrimmed.
            return StringUtils.safeTrim(recipeSummary.prepTime());
        } else {
            return null;
        }
    }

    @Override
    public String getCookTime() {
        if (recipeSummary != null) {
            return StringUtils.safeTrim(recipeSummary.cookTime());
        } else {
            return null;
        }
    }

    @Override
    public String getPortions() {
        if (recipeSummary != null) {
            return StringUtils.safeTrim(recipeSummary.portions());
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecipeSummaryViewDataImplOverture that = (RecipeSummaryViewDataImplOverture) o;
        // Objects.equals treats two instances that wrap null summaries as equal; otherwise the
        // summary's own equals decides.
        return Objects.equals(recipeSummary, that.recipeSummary);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the summary, so a null summary hashes to 31.
        return Objects.hash(recipeSummary);
    }
}
