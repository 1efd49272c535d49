/*
 * Binding base for activity_store_locator, a layout with no views that carry ids, so it exposes no
 * view fields. Its inflate and bind factories still pass the layout id to ViewDataBinding, which
 * builds the concrete subclass and attaches it to the inflated root.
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
 * Base for the activity_store_locator layout. The layout has no views with ids.
 */
public abstract class ActivityStoreLocatorBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and local field count, since there are no views to store.
   */
  protected ActivityStoreLocatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_store_locator under root, attaching when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<ActivityStoreLocatorBinding>inflateInternal(inflater, R.layout.activity_store_locator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached with no parent; the caller must place the root view.
    return ViewDataBinding.<ActivityStoreLocatorBinding>inflateInternal(inflater, R.layout.activity_store_locator, null, false, component);
  }

  public static ActivityStoreLocatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreLocatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an inflated activity_store_locator.
    return (ActivityStoreLocatorBinding)bind(component, view, R.layout.activity_store_locator);
  }
}
