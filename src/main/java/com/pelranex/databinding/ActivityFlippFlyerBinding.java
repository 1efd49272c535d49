/*
 * Declares the binding type for the activity_flipp_flyer layout and the static entry points that
 * produce it. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * The bind overloads wrap a view that already holds the layout.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the activity_flipp_flyer layout. The layout has no views with ids.
 */
public abstract class ActivityFlippFlyerBinding extends ViewDataBinding {
  /**
   * Called only by subclasses. _localFieldCount is the number of observed fields the subclass
   * tracks, which is 0 for this layout.
   */
  protected ActivityFlippFlyerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFlippFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlippFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlippFlyerBinding>inflateInternal(inflater, R.layout.activity_flipp_flyer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlippFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlippFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout params from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<ActivityFlippFlyerBinding>inflateInternal(inflater, R.layout.activity_flipp_flyer, null, false, component);
  }

  public static ActivityFlippFlyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlippFlyerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlippFlyerBinding)bind(component, view, R.layout.activity_flipp_flyer);
  }
}
