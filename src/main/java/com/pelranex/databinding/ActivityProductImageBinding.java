/*
 * Declares the binding type for activity_product_image, holding its image view, overlay view and
 * toolbar as final fields set once in the constructor. Callers get a binding in one of two ways:
 * through the static inflate overloads, which all reach ViewDataBinding.inflateInternal with this
 * layout id, or through bind on a view already inflated from that layout. The deprecated overloads
 * differ only in taking an explicit binding component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the activity_product_image layout. It exposes productImageImageView,
 * productImageOverlay, productImageToolbar.
 */
public abstract class ActivityProductImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImageImageView;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View productImageOverlay;

  @NonNull
  public final Toolbar productImageToolbar;

  /**
   * Each view is stored as given; the subclass looks the views up and casts them before calling
   * this.
   */
  protected ActivityProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImageImageView,
      View productImageOverlay,
      Toolbar productImageToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImageImageView = productImageImageView;
    this.productImageOverlay = productImageOverlay;
    this.productImageToolbar = productImageToolbar;
  }

  @NonNull
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the same path the deprecated four-argument form takes
    // with an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductImageBinding>inflateInternal(inflater, R.layout.activity_product_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductImageBinding>inflateInternal(inflater, R.layout.activity_product_image, null, false, component);
  }

  public static ActivityProductImageBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductImageBinding)bind(component, view, R.layout.activity_product_image);
  }
}
