/*
 * Declares the typed binding for the nutritional facts layout. It nests four summary item bindings
 * (calories, carbs, fiber, protein) plus a section title TextView, and carries a bindable
 * nutritional facts summary view model set by a subclass. The constructor attaches each nested
 * binding to this one. The static inflate and bind overloads reach the library's inflateInternal
 * or bind with the view_recipe_nutitional_facts layout, and the shorter forms supply the default
 * component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;

public abstract class ViewRecipeNutitionalFactsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ItemNutritionFactsSummaryBinding calories;
  @NonNull
  public final ItemNutritionFactsSummaryBinding carbs;
  @NonNull
  public final ItemNutritionFactsSummaryBinding fiber;
  @NonNull
  public final ItemNutritionFactsSummaryBinding protein;
  /**
   * A plain view rather than a nested binding, so it is not passed to setContainedBinding.
   */
  @NonNull
  public final TextView sectionTitle;
  // variables
  @Bindable
  @Nullable
  protected RecipeNutritionalFactsSummaryViewModel mViewModel;

  protected ViewRecipeNutitionalFactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemNutritionFactsSummaryBinding calories,
      ItemNutritionFactsSummaryBinding carbs, ItemNutritionFactsSummaryBinding fiber,
      ItemNutritionFactsSummaryBinding protein, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calories = calories;
    // Marks the nested item binding as contained in this one, so its rebinding is driven from this
    // binding; each of the four includes gets the same call right after its field is assigned.
    setContainedBinding(this.calories);
    this.carbs = carbs;
    setContainedBinding(this.carbs);
    this.fiber = fiber;
    setContainedBinding(this.fiber);
    this.protein = protein;
    setContainedBinding(this.protein);
    this.sectionTitle = sectionTitle;
  }

  /**
   * Subclasses must implement this to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RecipeNutritionalFactsSummaryViewModel viewModel);

  @Nullable
  public RecipeNutritionalFactsSummaryViewModel getViewModel() {
    // Null until the subclass has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeNutitionalFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeNutitionalFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the parent only provides layout parameters.
    return ViewDataBinding.<ViewRecipeNutitionalFactsBinding>inflateInternal(inflater, R.layout.view_recipe_nutitional_facts, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewRecipeNutitionalFactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeNutitionalFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so no container layout parameters are applied.
    return ViewDataBinding.<ViewRecipeNutitionalFactsBinding>inflateInternal(inflater, R.layout.view_recipe_nutitional_facts, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRecipeNutitionalFactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeNutitionalFactsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library maps this layout id to this binding type.
    return (ViewRecipeNutitionalFactsBinding)bind(bindingComponent, view, R.layout.view_recipe_nutitional_facts);
  }
}
