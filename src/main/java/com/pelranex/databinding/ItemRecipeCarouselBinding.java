/*
 * Declares the views and bindable values shared by the carousel recipe item's layout variants,
 * plus static factories that inflate or bind that layout. Subclasses receive the view references
 * through the constructor and implement the two setters; the getters read back mViewModel and
 * mQuickInfoTheme. The inflate and bind overloads that take no component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;

public abstract class ItemRecipeCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecipeItemImage;

  /**
   * ItemRecipeCarouselBindingImpl passes null here, and ItemRecipeCarouselBindingSw600dpImpl
   * passes null for the image, title and container views.
   */
  @NonNull
  public final ItemRecipeOfTheWeekContentTabletBinding recipeOfTheWeekContentTablet;

  @NonNull
  public final TextView tvCarouselRecipeTitle;

  @NonNull
  public final LinearLayout tvCarouselRecipeTitleContainer;

  @Bindable
  protected RecipeOfTheWeekViewModel mViewModel;

  @Bindable
  protected QuickInfoTheme mQuickInfoTheme;

  protected ItemRecipeCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecipeItemImage, ItemRecipeOfTheWeekContentTabletBinding recipeOfTheWeekContentTablet,
      TextView tvCarouselRecipeTitle, LinearLayout tvCarouselRecipeTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecipeItemImage = ivRecipeItemImage;
    this.recipeOfTheWeekContentTablet = recipeOfTheWeekContentTablet;
    // Links the included binding to this one, so its rebind requests are handled through this
    // binding.
    setContainedBinding(this.recipeOfTheWeekContentTablet);
    this.tvCarouselRecipeTitle = tvCarouselRecipeTitle;
    this.tvCarouselRecipeTitleContainer = tvCarouselRecipeTitleContainer;
  }

  public abstract void setViewModel(@Nullable RecipeOfTheWeekViewModel viewModel);

  @Nullable
  public RecipeOfTheWeekViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setQuickInfoTheme(@Nullable QuickInfoTheme quickInfoTheme);

  @Nullable
  public QuickInfoTheme getQuickInfoTheme() {
    return mQuickInfoTheme;
  }

  /**
   * Supplies the default binding component; the deprecated overload below does the inflation.
   */
  @NonNull
  public static ItemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecipeCarouselBinding>inflateInternal(inflater, R.layout.item_recipe_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view is not attached, and layout parameters that a parent would
    // supply are not applied to its root.
    return ViewDataBinding.<ItemRecipeCarouselBinding>inflateInternal(inflater, R.layout.item_recipe_carousel, null, false, component);
  }

  public static ItemRecipeCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // R.layout.item_recipe_carousel.
    return (ItemRecipeCarouselBinding)bind(component, view, R.layout.item_recipe_carousel);
  }
}
