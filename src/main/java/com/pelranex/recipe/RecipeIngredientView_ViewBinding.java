/*
 * Binds the ingredient view's container and add button and clears them on unbind. It implements
 * Unbinder directly rather than extending a base binding, so neither the constructor nor unbind
 * makes a super call.
 */
package com.pelranex.recipe;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class RecipeIngredientView_ViewBinding implements Unbinder {
    private RecipeIngredientView target;

    public RecipeIngredientView_ViewBinding(RecipeIngredientView target) {
        // The view is its own search root, so only ids inside its inflated children are found.
        this(target, target);
    }

    public RecipeIngredientView_ViewBinding(RecipeIngredientView target, View source) {
        this.target = target;

        target.ingredientContainer = Utils.findRequiredViewAsType(source, R.id.recipe_ingreds_container, "field 'ingredientContainer'", LinearLayout.class);
        target.addButton = Utils.findRequiredView(source, R.id.recipe_detail_add_button, "field 'addButton'");
    }

    @Override
    public void unbind() {
        RecipeIngredientView target = this.target;
        if (target == null) {
            // target is null only after an earlier unbind, so a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ingredientContainer = null;
        target.addButton = null;
    }
}
