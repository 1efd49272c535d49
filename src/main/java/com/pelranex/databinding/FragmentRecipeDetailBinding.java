/*
 * Declares the typed handle for the recipe detail fragment layout: it holds references to the
 * layout's views and nested layout bindings, plus two bindable variables, a recipe details view
 * model and a quick-info theme. Callers get an instance from the static inflate or bind factories,
 * which resolve the fragment_recipe_detail layout through ViewDataBinding and return a concrete
 * subclass. That subclass implements the two abstract setters and moves values into the views. The
 * getters only return the stored fields, so they reflect whatever the last setter call stored.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.components.NutritionArray;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.shared.views.LocalWebView;
import com.pelranex.shared.views.ObservableNestedScrollView;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;

public abstract class FragmentRecipeDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView ingredientCard;

  @NonNull
  public final ViewRecipeIngredientDetailBinding ingredientDetailContainer;

  @NonNull
  public final Guideline leftMargin;

  @NonNull
  public final Guideline leftMarginNutrition;

  @NonNull
  public final NutritionArray nutritionDetails;

  @NonNull
  public final View nutritionFactsContainer;

  @NonNull
  public final ViewRecipeNutitionalFactsBinding nutritionSummary;

  @NonNull
  public final LinearLayout preperationStepsContainer;

  @NonNull
  public final LocalWebView recipePrepSteps;

  @NonNull
  public final ObservableNestedScrollView recipeScrollView;

  @NonNull
  public final Guideline rightMargin;

  @NonNull
  public final Guideline rightMarginNutrition;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button showAllFacts;

  @Bindable
  protected RecipeDetailsViewModel mViewModel;

  @Bindable
  protected QuickInfoTheme mTheme;

  /**
   * Takes every view reference already resolved by the caller; _localFieldCount tells the base
   * class how many observed-object slots to track for change listeners.
   */
  protected FragmentRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ingredientCard, ViewRecipeIngredientDetailBinding ingredientDetailContainer,
      Guideline leftMargin, Guideline leftMarginNutrition, NutritionArray nutritionDetails,
      View nutritionFactsContainer, ViewRecipeNutitionalFactsBinding nutritionSummary,
      LinearLayout preperationStepsContainer, LocalWebView recipePrepSteps,
      ObservableNestedScrollView recipeScrollView, Guideline rightMargin,
      Guideline rightMarginNutrition, FrameLayout root, Button showAllFacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientCard = ingredientCard;
    this.ingredientDetailContainer = ingredientDetailContainer;
    // Registering a nested binding as contained makes its rebind requests go through this binding,
    // so parent and child refresh together.
    setContainedBinding(this.ingredientDetailContainer);
    this.leftMargin = leftMargin;
    this.leftMarginNutrition = leftMarginNutrition;
    this.nutritionDetails = nutritionDetails;
    this.nutritionFactsContainer = nutritionFactsContainer;
    this.nutritionSummary = nutritionSummary;
    setContainedBinding(this.nutritionSummary);
    this.preperationStepsContainer = preperationStepsContainer;
    this.recipePrepSteps = recipePrepSteps;
    this.recipeScrollView = recipeScrollView;
    this.rightMargin = rightMargin;
    this.rightMarginNutrition = rightMarginNutrition;
    this.root = root;
    this.showAllFacts = showAllFacts;
  }

  /**
   * Abstract so the concrete binding can register the new model for change tracking and schedule a
   * rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable RecipeDetailsViewModel viewModel);

  @Nullable
  public RecipeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel; null is accepted and reaches the nested layout
   * that uses the theme.
   */
  public abstract void setTheme(@Nullable QuickInfoTheme theme);

  @Nullable
  public QuickInfoTheme getTheme() {
    return mTheme;
  }

  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; attachToRoot decides whether the inflated tree
    // is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_recipe_detail and builds the binding for its root view; the result type is
    // fixed by the generic parameter.
    return ViewDataBinding.<FragmentRecipeDetailBinding>inflateInternal(inflater, R.layout.fragment_recipe_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentRecipeDetailBinding>inflateInternal(inflater, R.layout.fragment_recipe_detail, null, false, component);
  }

  @NonNull
  public static FragmentRecipeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view; the cast holds because the fragment_recipe_detail layout id
    // is passed to the lookup, so the view must come from that layout.
    return (FragmentRecipeDetailBinding)bind(component, view, R.layout.fragment_recipe_detail);
  }
}
