/*
 * Shapes one recipe ingredient for display. getKeywords returns its description with HTML tags
 * removed, and getDescription joins quantity, metric quantity and description into one line. Both
 * return null when no ingredient was supplied.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.IngredientViewData;
import com.pelranex.model.pelranex.RecipePelranex;
import com.pelranex.util.StringUtils;

public class IngredientViewDataImplPelranex implements IngredientViewData
{
    private RecipePelranex.Ingredient ingredient;

    public IngredientViewDataImplPelranex(RecipePelranex.Ingredient ingredient)
    {
        this.ingredient = ingredient;
    }

    @Override
    public String getKeywords()
    {
        return (ingredient != null) ? StringUtils.stripHtmlTags(ingredient.ingredientDescription()) : null;
    }

    @Override
    public String getDescription()
    {
        if (ingredient != null)
        {
            StringBuilder descriptionStringBuilder = new StringBuilder();

            // For example, quantity "1 cup", metric "250 mL" and description "flour" give "1 cup
            // (250 mL) flour", and without the quantity they give "250 mL flour". The metric value
            // is bracketed only when it follows a quantity.
            if (!SCRATCHStringUtils.isNullOrEmpty(ingredient.quantity()))
            {
                descriptionStringBuilder.append(ingredient.quantity());

                if (!SCRATCHStringUtils.isNullOrEmpty(ingredient.quantityInMetrics()))
                {
                    descriptionStringBuilder.append(" (")
                            .append(ingredient.quantityInMetrics())
                            .append(")");
                }
            }
            else if (!SCRATCHStringUtils.isNullOrEmpty(ingredient.quantityInMetrics()))
            {
                descriptionStringBuilder.append(ingredient.quantityInMetrics());
            }

            if (!SCRATCHStringUtils.isNullOrEmpty(ingredient.ingredientDescription()))
            {
                // The space is added only after a quantity part, so a description alone comes out
                // as "flour" with no leading space. An ingredient with all three parts empty gives
                // "".
                if (descriptionStringBuilder.length() > 0)
                {
                    descriptionStringBuilder.append(" ");
                }

                descriptionStringBuilder.append(ingredient.ingredientDescription());
            }

            return descriptionStringBuilder.toString();
        }

        return null;
    }
}
