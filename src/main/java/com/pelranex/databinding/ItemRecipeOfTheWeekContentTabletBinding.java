/*
 * Abstract base for the tablet recipe-of-the-week content layout. It holds the layout's views and
 * the included quick-info binding as final fields, along with the two bindable variables.
 * Subclasses implement the two setters, while the getters just return the stored fields. The
 * static inflate and bind methods get a binding for
 * R.layout.item_recipe_of_the_week_content_tablet from the data binding library. Those taking no
 * component use DataBindingUtil's default.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.components.AspectRatioImageView;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;

/**
 * Base for the item_recipe_of_the_week_content_tablet layout. It exposes
 * btnRecipeOfTheWeekSeeRecipe, ivRecipeOfTheWeekImage, recipeOfTheWeekInfo,
 * recipeOfTheWeekOverlay, recipeOfTheWeekQuickInfo, tvRecipeOfTheWeekTitle.
 */
public abstract class ItemRecipeOfTheWeekContentTabletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecipeOfTheWeekSeeRecipe;

  @NonNull
  public final AspectRatioImageView ivRecipeOfTheWeekImage;

  @NonNull
  public final LinearLayout recipeOfTheWeekInfo;

  /**
   * ItemRecipeOfTheWeekContentTabletBindingImpl finds this view by id and binds no value to it.
   */
  @NonNull
  public final View recipeOfTheWeekOverlay;

  @NonNull
  public final ViewRecipeQuickInfoBinding recipeOfTheWeekQuickInfo;

  @NonNull
  public final TextView tvRecipeOfTheWeekTitle;

  /**
   * Set by the subclass setter and read in executeBindings. It may be null, which clears the bound
   * views rather than failing.
   */
  @Bindable
  protected QuickInfoTheme mQuickInfoTheme;

  @Bindable
  protected RecipeOfTheWeekViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers through
   * updateRegistration: 5 in the tablet content implementation.
   */
  protected ItemRecipeOfTheWeekContentTabletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecipeOfTheWeekSeeRecipe,
      AspectRatioImageView ivRecipeOfTheWeekImage,
      LinearLayout recipeOfTheWeekInfo,
      View recipeOfTheWeekOverlay,
      ViewRecipeQuickInfoBinding recipeOfTheWeekQuickInfo,
      TextView tvRecipeOfTheWeekTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecipeOfTheWeekSeeRecipe = btnRecipeOfTheWeekSeeRecipe;
    this.ivRecipeOfTheWeekImage = ivRecipeOfTheWeekImage;
    this.recipeOfTheWeekInfo = recipeOfTheWeekInfo;
    this.recipeOfTheWeekOverlay = recipeOfTheWeekOverlay;
    this.recipeOfTheWeekQuickInfo = recipeOfTheWeekQuickInfo;
    // Registers the included binding as contained in this one, so that its rebind requests are
    // coordinated with this binding's.
    setContainedBinding(this.recipeOfTheWeekQuickInfo);
    this.tvRecipeOfTheWeekTitle = tvRecipeOfTheWeekTitle;
  }

  /**
   * Implementations store the theme, mark it dirty and request a rebind, so views update on the
   * next binding pass rather than at once.
   */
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
  public static ItemRecipeOfTheWeekContentTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static ItemRecipeOfTheWeekContentTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecipeOfTheWeekContentTabletBinding>inflateInternal(inflater, R.layout.item_recipe_of_the_week_content_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeOfTheWeekContentTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeOfTheWeekContentTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated detached, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ItemRecipeOfTheWeekContentTabletBinding>inflateInternal(inflater, R.layout.item_recipe_of_the_week_content_tablet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ItemRecipeOfTheWeekContentTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeOfTheWeekContentTabletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecipeOfTheWeekContentTabletBinding)bind(component, view, R.layout.item_recipe_of_the_week_content_tablet);
  }
}
