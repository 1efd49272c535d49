/*
 * Declares the typed binding for the recipe ingredient detail layout. It exposes the custom
 * ingredient detail view and a bindable recipe details view model whose setter a subclass
 * supplies. The inflate and bind factories resolve to the library's inflateInternal or bind with
 * the view_recipe_ingredient_detail layout id. Overloads without a component pass the default
 * binding component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.recipe.RecipeIngredientDetailView;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

public abstract class ViewRecipeIngredientDetailBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RecipeIngredientDetailView recipeIngredientView;
  // variables
  @Bindable
  @Nullable
  protected RecipeDetailsViewModel mViewModel;

  /**
   * Receives the ingredient view already located by the subclass along with its observable slot
   * count.
   */
  protected ViewRecipeIngredientDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecipeIngredientDetailView recipeIngredientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeIngredientView = recipeIngredientView;
  }

  public abstract void setViewModel(@Nullable RecipeDetailsViewModel viewModel);

  @Nullable
  public RecipeDetailsViewModel getViewModel() {
    // Null until the subclass's setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the parent is used only for layout parameters.
    return ViewDataBinding.<ViewRecipeIngredientDetailBinding>inflateInternal(inflater, R.layout.view_recipe_ingredient_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewRecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeIngredientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ViewRecipeIngredientDetailBinding>inflateInternal(inflater, R.layout.view_recipe_ingredient_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRecipeIngredientDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeIngredientDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the library returning this binding type for the given layout id.
    return (ViewRecipeIngredientDetailBinding)bind(bindingComponent, view, R.layout.view_recipe_ingredient_detail);
  }
}
