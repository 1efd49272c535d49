/*
 * Typed handle to the include_flyer_image layout, exposing its ImageView and a FlyerCellViewModel
 * variable. The static factories inflate the layout, or wrap an existing root, through
 * ViewDataBinding with R.layout.include_flyer_image and cast the result. Subclasses implement
 * setViewModel, which stores the model in mViewModel and requests the rebind that hands the image
 * view and model to the image adapter.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel;

/**
 * Base for the include_flyer_image layout. It exposes ivFlyerImage.
 */
public abstract class IncludeFlyerImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlyerImage;

  @Bindable
  protected FlyerCellViewModel mViewModel;

  /**
   * _localFieldCount is 1 for the subclasses that register the view model as an observable.
   */
  protected IncludeFlyerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlyerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlyerImage = ivFlyerImage;
  }

  public abstract void setViewModel(@Nullable FlyerCellViewModel viewModel);

  @Nullable
  public FlyerCellViewModel getViewModel() {
    // Returns null until setViewModel has been called, and again after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static IncludeFlyerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters, and root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFlyerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeFlyerImageBinding>inflateInternal(inflater, R.layout.include_flyer_image, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeFlyerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFlyerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without layout parameters from a container.
    return ViewDataBinding.<IncludeFlyerImageBinding>inflateInternal(inflater, R.layout.include_flyer_image, null, false, component);
  }

  public static IncludeFlyerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFlyerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an include_flyer_image layout, and the result is cast to this type.
    return (IncludeFlyerImageBinding)bind(component, view, R.layout.include_flyer_image);
  }
}
