/*
 * Abstract binding for the recipe card layout: it holds the image, the info row, the included
 * quick-info binding and the title, plus two bindable variables, a theme and a view model. The
 * static inflate and bind methods build an instance from R.layout.item_recipe_regular, either by
 * inflating the layout or by wrapping an already inflated view. Subclasses must implement both
 * setters so that a new value is stored and the views are rebound.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel;

/**
 * Base for the item_recipe_regular layout. It exposes ivRecipeRegularImage, recipeRegularInfo,
 * recipeRegularQuickInfo, tvRecipeRegularTitle.
 */
public abstract class ItemRecipeRegularBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView ivRecipeRegularImage;

  @NonNull
  public final LinearLayout recipeRegularInfo;

  /**
   * Binding of the included quick-info layout rather than a plain view, so its own views and
   * variables are reached through this object.
   */
  @NonNull
  public final ViewRecipeQuickInfoBinding recipeRegularQuickInfo;

  @NonNull
  public final TextView tvRecipeRegularTitle;

  /**
   * Last theme passed to setQuickInfoTheme; it stays null until a caller sets it.
   */
  @Bindable
  protected QuickInfoTheme mQuickInfoTheme;

  /**
   * Last view model passed to setViewModel; it is read again on each binding pass.
   */
  @Bindable
  protected RecipeRegularViewModel mViewModel;

  /**
   * The views come in already resolved by the subclass; _localFieldCount is the number of
   * observable slots the subclass registers listeners on.
   */
  protected ItemRecipeRegularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView ivRecipeRegularImage,
      LinearLayout recipeRegularInfo,
      ViewRecipeQuickInfoBinding recipeRegularQuickInfo,
      TextView tvRecipeRegularTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecipeRegularImage = ivRecipeRegularImage;
    this.recipeRegularInfo = recipeRegularInfo;
    this.recipeRegularQuickInfo = recipeRegularQuickInfo;
    // Marks the included binding as contained by this one, so its rebinds run as part of this
    // binding's pass instead of being scheduled on their own.
    setContainedBinding(this.recipeRegularQuickInfo);
    this.tvRecipeRegularTitle = tvRecipeRegularTitle;
  }

  /**
   * Must store the value and request a rebind; the getter below only returns the stored field.
   */
  public abstract void setQuickInfoTheme(@Nullable QuickInfoTheme quickInfoTheme);

  @Nullable
  public QuickInfoTheme getQuickInfoTheme() {
    return mQuickInfoTheme;
  }

  public abstract void setViewModel(@Nullable RecipeRegularViewModel viewModel);

  @Nullable
  public RecipeRegularViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecipeRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null when
    // none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_recipe_regular and returns the binding created for it; attachToRoot
    // follows the usual LayoutInflater rules for root.
    return ViewDataBinding.<ItemRecipeRegularBinding>inflateInternal(inflater, R.layout.item_recipe_regular, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so any layout params that would come from a
    // parent are not applied.
    return ViewDataBinding.<ItemRecipeRegularBinding>inflateInternal(inflater, R.layout.item_recipe_regular, null, false, component);
  }

  public static ItemRecipeRegularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeRegularBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only if the view was inflated from
    // item_recipe_regular.
    return (ItemRecipeRegularBinding)bind(component, view, R.layout.item_recipe_regular);
  }
}
