/*
 * Declares the typed handle for the loading layout: it keeps the progress bar view and an
 * isLoading value, and leaves the setter to the implementing class. It also offers static
 * factories. Each overload without a component fetches DataBindingUtil's default component and
 * delegates to the overload that takes one, which inflates or binds R.layout.view_loading.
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
import com.pelranex.shared.views.DelayedProgressBar;

/**
 * Base for the view_loading layout. It exposes loadingIndicator.
 */
public abstract class ViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final DelayedProgressBar loadingIndicator;

  /**
   * Only the implementing setter writes this field. getIsLoading returns it as is, which is null
   * until a value is set.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayedProgressBar loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated without parent layout parameters and is
    // not attached to anything.
    return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, null, false, component);
  }

  public static ViewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (ViewLoadingBinding)bind(component, view, R.layout.view_loading);
  }
}
