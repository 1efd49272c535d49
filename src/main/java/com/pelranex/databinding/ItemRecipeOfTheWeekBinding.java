/*
 * Declares the views and bindable values of the recipe-of-the-week item layout: an image, a card,
 * a title text and two included bindings, one for tablet content and one for quick info.
 * Subclasses receive the views through the constructor and implement the theme and view-model
 * setters; the getters read back mQuickInfoTheme and mViewModel. Static inflate and bind overloads
 * create or attach the binding for R.layout.item_recipe_of_the_week, using DataBindingUtil's
 * default component when none is given.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.components.AspectRatioImageView;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;

public abstract class ItemRecipeOfTheWeekBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView ivRecipeOfTheWeekImage;

  @NonNull
  public final CardView recipeOfTheWeekCard;

  @NonNull
  public final ItemRecipeOfTheWeekContentTabletBinding recipeOfTheWeekContentTablet;

  @NonNull
  public final ViewRecipeQuickInfoBinding recipeOfTheWeekQuickInfo;

  @NonNull
  public final TextView tvRecipeOfTheWeekTitle;

  @Bindable
  protected QuickInfoTheme mQuickInfoTheme;

  @Bindable
  protected RecipeOfTheWeekViewModel mViewModel;

  protected ItemRecipeOfTheWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView ivRecipeOfTheWeekImage, CardView recipeOfTheWeekCard,
      ItemRecipeOfTheWeekContentTabletBinding recipeOfTheWeekContentTablet,
      ViewRecipeQuickInfoBinding recipeOfTheWeekQuickInfo, TextView tvRecipeOfTheWeekTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecipeOfTheWeekImage = ivRecipeOfTheWeekImage;
    this.recipeOfTheWeekCard = recipeOfTheWeekCard;
    this.recipeOfTheWeekContentTablet = recipeOfTheWeekContentTablet;
    // Each included binding is linked to this one, so rebind requests from either one are handled
    // by this binding.
    setContainedBinding(this.recipeOfTheWeekContentTablet);
    this.recipeOfTheWeekQuickInfo = recipeOfTheWeekQuickInfo;
    setContainedBinding(this.recipeOfTheWeekQuickInfo);
    this.tvRecipeOfTheWeekTitle = tvRecipeOfTheWeekTitle;
  }

  public abstract void setQuickInfoTheme(@Nullable QuickInfoTheme quickInfoTheme);

  @Nullable
  public QuickInfoTheme getQuickInfoTheme() {
    return mQuickInfoTheme;
  }

  public abstract void setViewModel(@Nullable RecipeOfTheWeekViewModel viewModel);

  @Nullable
  public RecipeOfTheWeekViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecipeOfTheWeekBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeOfTheWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding; when attachToRoot is
    // true, the view is added to root.
    return ViewDataBinding.<ItemRecipeOfTheWeekBinding>inflateInternal(inflater, R.layout.item_recipe_of_the_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeOfTheWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeOfTheWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<ItemRecipeOfTheWeekBinding>inflateInternal(inflater, R.layout.item_recipe_of_the_week, null, false, component);
  }

  public static ItemRecipeOfTheWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeOfTheWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from
    // R.layout.item_recipe_of_the_week.
    return (ItemRecipeOfTheWeekBinding)bind(component, view, R.layout.item_recipe_of_the_week);
  }
}
