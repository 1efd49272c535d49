/*
 * Binds RecipeHeader's annotated view fields by looking up each id in a source view and clears
 * them again on unbind. The required-view lookups throw if an id is missing or the view has the
 * wrong type, so the inflated layout must contain every listed id.
 */
package com.pelranex.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class RecipeHeader_ViewBinding implements Unbinder {
  private RecipeHeader target;

  public RecipeHeader_ViewBinding(RecipeHeader target) {
    // Uses the header as both target and source, so the lookups search the header's own inflated
    // children.
    this(target, target);
  }

  public RecipeHeader_ViewBinding(RecipeHeader target, View source) {
    this.target = target;

    target.recipeHeader = Utils.findRequiredViewAsType(source, R.id.home_recipe_header, "field 'recipeHeader'", ViewGroup.class);
    target.recipeNameContainer = Utils.findRequiredViewAsType(source, R.id.home_recipe_name_container, "field 'recipeNameContainer'", ViewGroup.class);
    target.recipeImage = Utils.findRequiredViewAsType(source, R.id.home_recipe_image, "field 'recipeImage'", ImageView.class);
    target.recipeName = Utils.findRequiredViewAsType(source, R.id.home_recipe_name, "field 'recipeName'", TextView.class);
    target.recipePreparationTime = Utils.findRequiredViewAsType(source, R.id.home_recipe_preparation_time, "field 'recipePreparationTime'", TextView.class);
    // This field is declared as a plain View, so the untyped lookup is enough.
    target.recipePreparationTimeContainer = Utils.findRequiredView(source, R.id.home_recipe_preparation_time_container, "field 'recipePreparationTimeContainer'");
  }

  @Override
  public void unbind() {
    RecipeHeader target = this.target;
    // unbind works only once; the first call nulls target, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipeHeader = null;
    target.recipeNameContainer = null;
    target.recipeImage = null;
    target.recipeName = null;
    target.recipePreparationTime = null;
    target.recipePreparationTimeContainer = null;
  }
}
