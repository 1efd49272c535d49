/*
 * Declares the typed binding for the recipe detail toolbar layout: it holds the Toolbar view and a
 * bindable recipe details view model, and leaves setViewModel to a subclass. Its static inflate
 * and bind overloads all reach the library's inflateInternal or bind calls with the
 * view_recipe_detail_toolbar layout id. The shorter overloads fill in the default binding
 * component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

public abstract class ViewRecipeDetailToolbarBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Toolbar recipeDetailsToolbar;
  // variables
  @Bindable
  @Nullable
  protected RecipeDetailsViewModel mViewModel;

  /**
   * The subclass passes its observable slot count and the Toolbar it located; the field is final,
   * so that view is fixed for the binding's life.
   */
  protected ViewRecipeDetailToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar recipeDetailsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeDetailsToolbar = recipeDetailsToolbar;
  }

  public abstract void setViewModel(@Nullable RecipeDetailsViewModel viewModel);

  @Nullable
  public RecipeDetailsViewModel getViewModel() {
    // Returns the model last stored by the subclass's setViewModel, or null before any was set.
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ViewRecipeDetailToolbarBinding>inflateInternal(inflater, R.layout.view_recipe_detail_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewRecipeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so no container supplies layout parameters.
    return ViewDataBinding.<ViewRecipeDetailToolbarBinding>inflateInternal(inflater, R.layout.view_recipe_detail_toolbar, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRecipeDetailToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeDetailToolbarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout; the cast assumes the library returns this
    // binding type for that layout id.
    return (ViewRecipeDetailToolbarBinding)bind(bindingComponent, view, R.layout.view_recipe_detail_toolbar);
  }
}
