/*
 * A LinearLayout that inflates the ingredients tab layout into itself, binds its add button and
 * ingredient container, and gets the shopping list controller from the app scope. All three
 * constructors funnel into init, so these steps run the same way however the view is created.
 */
package com.pelranex.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.AndroidScope;
import com.pelranex.R;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.IngredientViewData;

import java.util.ArrayList;
import java.util.List;

public class RecipeIngredientView extends LinearLayout {

    @BindView(R.id.recipe_detail_add_button)
    View addButton;
    @BindView(R.id.recipe_ingreds_container)
    LinearLayout ingredientContainer;

    private List<Integer> selectedIngredients;
    private List<IngredientViewData> allIngredients;

    ShoppingListController shoppingListController;

    public RecipeIngredientView(Context context) {
        super(context);
        init(context);
    }

    public RecipeIngredientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecipeIngredientView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated children to this view. That must happen
        // before binding, because the bound ids are looked up among those children.
        LayoutInflater.from(context).inflate(R.layout.recipe_tab_ingredients, this);

        ButterKnife.bind(this);

        AndroidScope.get().inject(this);

        // Both lists start empty, so they are not null once construction finishes.
        selectedIngredients = new ArrayList<>();
        allIngredients = new ArrayList<>();
    }

}
