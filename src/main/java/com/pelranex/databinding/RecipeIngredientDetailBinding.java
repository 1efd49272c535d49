/*
 * Declares the add-to-list button, the ingredient RecyclerView and the select-all checkbox of the
 * recipe_ingredient_detail layout, together with its RecipeDetailsViewModel variable. Static
 * inflate and bind methods pass R.layout.recipe_ingredient_detail to ViewDataBinding helpers.
 * Those helpers create the concrete subclass, which implements setViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.FontAppCompatCheckBox;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

/**
 * Base for the recipe_ingredient_detail layout. It exposes recipeAddItemsToList,
 * recipeIngredientContainer and recipeSelectAll.
 */
public abstract class RecipeIngredientDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button recipeAddItemsToList;

  @NonNull
  public final RecyclerView recipeIngredientContainer;

  @NonNull
  public final FontAppCompatCheckBox recipeSelectAll;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected RecipeDetailsViewModel mViewModel;

  protected RecipeIngredientDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button recipeAddItemsToList, RecyclerView recipeIngredientContainer,
      FontAppCompatCheckBox recipeSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeAddItemsToList = recipeAddItemsToList;
    this.recipeIngredientContainer = recipeIngredientContainer;
    this.recipeSelectAll = recipeSelectAll;
  }

  public abstract void setViewModel(@Nullable RecipeDetailsViewModel viewModel);

  @Nullable
  public RecipeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; when it is false, root only
    // supplies layout params for the returned view.
    return ViewDataBinding.<RecipeIngredientDetailBinding>inflateInternal(inflater, R.layout.recipe_ingredient_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<RecipeIngredientDetailBinding>inflateInternal(inflater, R.layout.recipe_ingredient_detail, null, false, component);
  }

  public static RecipeIngredientDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeIngredientDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from recipe_ingredient_detail; the layout id tells the helper
    // which binding class to create.
    return (RecipeIngredientDetailBinding)bind(component, view, R.layout.recipe_ingredient_detail);
  }
}
