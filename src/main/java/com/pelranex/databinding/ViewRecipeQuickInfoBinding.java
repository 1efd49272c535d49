/*
 * Gives typed access to the quick info strip of a recipe: three RecipePreparationView items and
 * two plain separator views. It carries two bindable variables, a QuickInfoTheme and a
 * RecipeQuickInfosViewModel. Each has an abstract setter for a subclass to implement and a getter
 * that returns the stored value. Instances come from inflate or bind, which load or wrap the
 * view_recipe_quick_info layout through overloads that fill in the default component.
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
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.recipe.RecipePreparationView;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

/**
 * Base for the view_recipe_quick_info layout. It exposes recipeCookingTime,
 * recipePreparationTime, recipeServingQuantity, separaror1, separaror2.
 */
public abstract class ViewRecipeQuickInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecipePreparationView recipeCookingTime;

  @NonNull
  public final RecipePreparationView recipePreparationTime;

  @NonNull
  public final RecipePreparationView recipeServingQuantity;

  /**
   * Both separators are typed only as View, so any widget type in the layout fits these fields.
   */
  @NonNull
  public final View separaror1;

  @NonNull
  public final View separaror2;

  /**
   * Theme and view model are independent, so setting one leaves the other as it was. Both stay
   * null until their setters run.
   */
  @Bindable
  protected QuickInfoTheme mTheme;

  @Bindable
  protected RecipeQuickInfosViewModel mViewModel;

  /**
   * Receives the five views the subclass found and stores each as a final field, so none of them
   * is replaced later.
   */
  protected ViewRecipeQuickInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecipePreparationView recipeCookingTime,
      RecipePreparationView recipePreparationTime,
      RecipePreparationView recipeServingQuantity,
      View separaror1,
      View separaror2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeCookingTime = recipeCookingTime;
    this.recipePreparationTime = recipePreparationTime;
    this.recipeServingQuantity = recipeServingQuantity;
    this.separaror1 = separaror1;
    this.separaror2 = separaror2;
  }

  /**
   * Abstract like setViewModel, so a subclass decides how the theme reaches the views.
   */
  public abstract void setTheme(@Nullable QuickInfoTheme theme);

  @Nullable
  public QuickInfoTheme getTheme() {
    return mTheme;
  }

  public abstract void setViewModel(@Nullable RecipeQuickInfosViewModel viewModel);

  @Nullable
  public RecipeQuickInfosViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ViewRecipeQuickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware overloads end here, and inflateInternal loads
   * R.layout.view_recipe_quick_info.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeQuickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeQuickInfoBinding>inflateInternal(inflater, R.layout.view_recipe_quick_info, root, attachToRoot, component);
  }

  /**
   * Returns an unattached root with no parent layout parameters, so the caller adds it to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewRecipeQuickInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeQuickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeQuickInfoBinding>inflateInternal(inflater, R.layout.view_recipe_quick_info, null, false, component);
  }

  /**
   * Uses the default component. The cast holds only for a view inflated from
   * view_recipe_quick_info.
   */
  public static ViewRecipeQuickInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecipeQuickInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecipeQuickInfoBinding)bind(component, view, R.layout.view_recipe_quick_info);
  }
}
