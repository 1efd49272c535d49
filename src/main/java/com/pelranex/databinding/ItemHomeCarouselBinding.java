/*
 * Exposes typed references to the three views of the item_home_carousel layout: a page indicator,
 * a looping pager and a card container. It also provides the static entry points that create a
 * binding for that layout. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the matching Object-component overload. That
 * overload hands the layout resource to ViewDataBinding. The layout declares no bindable variable,
 * so callers only read the view fields once the binding exists.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shared.views.ViewPagerIndicator;
import com.pelranex.shared.views.loopingviewpager.LoopingViewPager;

public abstract class ItemHomeCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerIndicator homeCarouselIndicator;

  @NonNull
  public final LoopingViewPager recipeCarousel;

  @NonNull
  public final CardView recipeContainer;

  /**
   * A subclass locates the views and passes them in; they are stored in final fields, and
   * _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  protected ItemHomeCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerIndicator homeCarouselIndicator, LoopingViewPager recipeCarousel,
      CardView recipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCarouselIndicator = homeCarouselIndicator;
    this.recipeCarousel = recipeCarousel;
    this.recipeContainer = recipeContainer;
  }

  @NonNull
  public static ItemHomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent supplies layout params but the view
    // is not attached. The returned type comes from the type argument, so the layout must map to
    // this binding class.
    return ViewDataBinding.<ItemHomeCarouselBinding>inflateInternal(inflater, R.layout.item_home_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view comes back unattached and without parent layout params.
    return ViewDataBinding.<ItemHomeCarouselBinding>inflateInternal(inflater, R.layout.item_home_carousel, null, false, component);
  }

  public static ItemHomeCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHomeCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_home_carousel.
    return (ItemHomeCarouselBinding)bind(component, view, R.layout.item_home_carousel);
  }
}
