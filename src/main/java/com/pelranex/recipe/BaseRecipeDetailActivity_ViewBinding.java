/*
 * Binds the detail screen's views into the activity's fields and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * takes any root view, lets the base binding bind inherited fields first, then looks up each field
 * by its resource id and reads one dimension. unbind reverses this: it drops the target, nulls
 * each view field, then calls the base unbind, and it may run only once.
 */
package com.pelranex.recipe;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.cesards.cropimageview.CropImageView;
import com.dralanor.coffeeshop.view.ObservableScrollView;
import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public class BaseRecipeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaseRecipeDetailActivity target;

    public BaseRecipeDetailActivity_ViewBinding(BaseRecipeDetailActivity activity) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's layout
        // are found.
        this(activity, activity.getWindow().getDecorView());
    }

    public BaseRecipeDetailActivity_ViewBinding(BaseRecipeDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent under source, and the typed variant also
        // throws if the view is not of the given class; the quoted string names the field in that
        // error message.
        target.recipeScrollView = Utils.findRequiredViewAsType(source, R.id.recipe_details_layout_id, "field 'recipeScrollView'", ObservableScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.recipe_details_toolbar, "field 'toolbar'", Toolbar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'imageView'", CropImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.recipe_name, "field 'name'", TextView.class);
        target.cookingTime = Utils.findRequiredViewAsType(source, R.id.recipe_cooking_time, "field 'cookingTime'", TextView.class);
        target.prepTime = Utils.findRequiredViewAsType(source, R.id.recipe_prep_time, "field 'prepTime'", TextView.class);
        target.difficultyLevel = Utils.findRequiredViewAsType(source, R.id.recipe_level, "field 'difficultyLevel'", TextView.class);
        target.recipeServings = Utils.findRequiredViewAsType(source, R.id.recipe_serves, "field 'recipeServings'", TextView.class);
        target.prepSteps = Utils.findRequiredViewAsType(source, R.id.recipe_prep_steps, "field 'prepSteps'", WebView.class);

        // These five are bound as plain View, so no type check is made on them.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.recipeContainer = Utils.findRequiredView(source, R.id.recipe_container, "field 'recipeContainer'");
        target.header = Utils.findRequiredView(source, R.id.recipes_header, "field 'header'");
        target.topUnderlay = Utils.findRequiredView(source, R.id.top_underlay, "field 'topUnderlay'");
        target.topUnderlayBlack = Utils.findRequiredView(source, R.id.top_underlay_black, "field 'topUnderlayBlack'");

        // This is not a view: the dimension resource is converted to whole pixels for the current
        // display density, and unbind leaves it unchanged.
        target.topUnderlayHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.recipes_top_underlay_height);
    }

    @Override
    public void unbind() {
        BaseRecipeDetailActivity target = this.target;
        // target is null only after an earlier unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recipeScrollView = null;
        target.toolbar = null;
        target.imageView = null;
        target.name = null;
        target.cookingTime = null;
        target.prepTime = null;
        target.difficultyLevel = null;
        target.recipeServings = null;
        target.prepSteps = null;

        target.root = null;
        target.recipeContainer = null;
        target.header = null;
        target.topUnderlay = null;
        target.topUnderlayBlack = null;

        // The base unbind runs last, the reverse of the constructor, where the base binding ran
        // first.
        super.unbind();
    }
}
