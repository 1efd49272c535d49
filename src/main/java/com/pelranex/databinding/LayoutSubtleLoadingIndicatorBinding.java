/*
 * Abstract binding for the layout_subtle_loading_indicator layout: it holds the layout's progress
 * bar and the nullable isLoading value that drives it. Each static inflate or bind overload ends
 * in ViewDataBinding with this layout's resource id, which builds the concrete subclass. The
 * subclass implements setIsLoading and turns the value into the bar's visibility; this class only
 * keeps the value and reads it back.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the layout_subtle_loading_indicator layout. It exposes subtleLoadingIndicator.
 */
public abstract class LayoutSubtleLoadingIndicatorBinding extends ViewDataBinding {
  /**
   * Found in the layout when the binding is built and set once in the constructor, so it is never
   * null afterwards.
   */
  @NonNull
  public final ProgressBar subtleLoadingIndicator;

  /**
   * Last value given to setIsLoading. It stays null until a value is set, and null is a valid
   * value.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected LayoutSubtleLoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar subtleLoadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtleLoadingIndicator = subtleLoadingIndicator;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the view changes on
   * the next binding pass rather than at once.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    // Returns the stored value as is, which may be null, even if the view has not yet been rebound
    // with it.
    return mIsLoading;
  }

  @NonNull
  public static LayoutSubtleLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubtleLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubtleLoadingIndicatorBinding>inflateInternal(inflater, R.layout.layout_subtle_loading_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubtleLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubtleLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflater makes no layout params for the root, so a
    // later parent must supply them.
    return ViewDataBinding.<LayoutSubtleLoadingIndicatorBinding>inflateInternal(inflater, R.layout.layout_subtle_loading_indicator, null, false, component);
  }

  public static LayoutSubtleLoadingIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubtleLoadingIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated; the result of the shared bind call is cast to this
    // type.
    return (LayoutSubtleLoadingIndicatorBinding)bind(component, view, R.layout.layout_subtle_loading_indicator);
  }
}
