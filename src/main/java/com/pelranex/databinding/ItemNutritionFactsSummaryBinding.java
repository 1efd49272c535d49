/*
 * Declares the typed handle for the item_nutrition_facts_summary layout: two text views and one
 * nullable RecipeNutritionalFactsItemViewModel, which a subclass binds. The static inflate
 * overloads inflate that layout and return its binding, and bind wraps a view that is already
 * inflated. The overloads without a component pass the default component on to the deprecated
 * ones, so both paths end in the same base-class call.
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
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel;

/**
 * Base for the item_nutrition_facts_summary layout. It exposes nutritionTitle, nutritionValue.
 */
public abstract class ItemNutritionFactsSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView nutritionTitle;

  @NonNull
  public final TextView nutritionValue;

  /**
   * Stored so getViewModel can read it back. The implementation writes it in setViewModel and
   * handles it as variable id 2.
   */
  @Bindable
  protected RecipeNutritionalFactsItemViewModel mViewModel;

  protected ItemNutritionFactsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nutritionTitle,
      TextView nutritionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nutritionTitle = nutritionTitle;
    this.nutritionValue = nutritionValue;
  }

  /**
   * Implementations store the model, listen to it when it can report changes, and schedule a
   * rebind. Null is allowed and clears the model.
   */
  public abstract void setViewModel(@Nullable RecipeNutritionalFactsItemViewModel viewModel);

  @Nullable
  public RecipeNutritionalFactsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNutritionFactsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its LayoutInflater meaning: when true, the inflated view is added to root
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionFactsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNutritionFactsSummaryBinding>inflateInternal(inflater, R.layout.item_nutrition_facts_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNutritionFactsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionFactsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemNutritionFactsSummaryBinding>inflateInternal(inflater, R.layout.item_nutrition_facts_summary, null, false, component);
  }

  public static ItemNutritionFactsSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNutritionFactsSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view. The cast expects a
    // view inflated from item_nutrition_facts_summary.
    return (ItemNutritionFactsSummaryBinding)bind(component, view, R.layout.item_nutrition_facts_summary);
  }
}
