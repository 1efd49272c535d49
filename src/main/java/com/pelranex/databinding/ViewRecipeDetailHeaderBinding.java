/*
 * Gives typed access to the two text views of the recipe detail header layout and holds the
 * RecipeDetailsViewModel that feeds them. Callers get an instance from inflate, which builds the
 * view tree, or from bind, which wraps one that already exists. Both go through overloads that
 * fill in DataBindingUtil's default component. A subclass implements setViewModel to store and
 * apply the data, and getViewModel returns whatever was last stored.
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
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

/**
 * Base for the view_recipe_detail_header layout. It exposes recipeTitle, recipeTypeOfDish.
 */
public abstract class ViewRecipeDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView recipeTitle;

  @NonNull
  public final TextView recipeTypeOfDish;

  /**
   * Holds the last value given to setViewModel. It stays null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected RecipeDetailsViewModel mViewModel;

  /**
   * Takes the views the subclass has already found in the layout. The field count tells the base
   * class how many observable slots to track.
   */
  protected ViewRecipeDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recipeTitle,
      TextView recipeTypeOfDish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeTitle = recipeTitle;
    this.recipeTypeOfDish = recipeTypeOfDish;
  }

  public abstract void setViewModel(@Nullable RecipeDetailsViewModel viewModel);

  @Nullable
  public RecipeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the new views are not added to it.
   */
  @NonNull
  public static ViewRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware overloads end here, and inflateInternal loads
   * R.layout.view_recipe_detail_header.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeDetailHeaderBinding>inflateInternal(inflater, R.layout.view_recipe_detail_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ViewRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeDetailHeaderBinding>inflateInternal(inflater, R.layout.view_recipe_detail_header, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The cast assumes the view came from
   * view_recipe_detail_header.
   */
  public static ViewRecipeDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecipeDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecipeDetailHeaderBinding)bind(component, view, R.layout.view_recipe_detail_header);
  }
}
