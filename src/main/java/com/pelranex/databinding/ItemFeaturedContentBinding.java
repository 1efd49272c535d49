/*
 * Gives typed access to the item_featured_content layout: a card holding an image, plus a title
 * text view inside a linear container, all exposed as final fields. It also holds the
 * FeaturedContentViewModel that a concrete subclass binds. The static inflate and bind factories
 * route to ViewDataBinding.inflateInternal or bind with R.layout.item_featured_content and return
 * this type. Callers then pass data through setViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.home.cells.FeaturedContentViewModel;

public abstract class ItemFeaturedContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView ivRecipeItemImage;

  @NonNull
  public final TextView tvCarouselRecipeTitle;

  @NonNull
  public final LinearLayout tvCarouselRecipeTitleContainer;

  @Bindable
  protected FeaturedContentViewModel mViewModel;

  /**
   * Stores the four views that the subclass has already found; _localFieldCount sets how many
   * observer slots the parent keeps.
   */
  protected ItemFeaturedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageContainer, ImageView ivRecipeItemImage, TextView tvCarouselRecipeTitle,
      LinearLayout tvCarouselRecipeTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.ivRecipeItemImage = ivRecipeItemImage;
    this.tvCarouselRecipeTitle = tvCarouselRecipeTitle;
    this.tvCarouselRecipeTitleContainer = tvCarouselRecipeTitleContainer;
  }

  public abstract void setViewModel(@Nullable FeaturedContentViewModel viewModel);

  @Nullable
  public FeaturedContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as they do in
   * LayoutInflater.
   */
  @NonNull
  public static ItemFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeaturedContentBinding>inflateInternal(inflater, R.layout.item_featured_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeaturedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the root view is returned unattached and the
   * caller must place it.
   */
  @NonNull
  @Deprecated
  public static ItemFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeaturedContentBinding>inflateInternal(inflater, R.layout.item_featured_content, null, false, component);
  }

  public static ItemFeaturedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a binding for a view already inflated from item_featured_content; the cast assumes it
   * came from that layout.
   */
  @Deprecated
  public static ItemFeaturedContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeaturedContentBinding)bind(component, view, R.layout.item_featured_content);
  }
}
