/*
 * Gives typed access to the store screen layout: a StoreDetailsView, a Toolbar and the TextView
 * used as the toolbar title. The static inflate and bind factories route through ViewDataBinding
 * with R.layout.activity_store. ViewDataBinding creates the concrete subclass, which maps the
 * views and passes them to the protected constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.stores.StoreDetailsView;

/**
 * Base for the activity_store layout. It exposes storeDetailsView, storeToolbar, toolbarTitle.
 */
public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final StoreDetailsView storeDetailsView;

  @NonNull
  public final Toolbar storeToolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The concrete subclass supplies the three views after mapping; each is stored once in a final
   * field.
   */
  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StoreDetailsView storeDetailsView,
      Toolbar storeToolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeDetailsView = storeDetailsView;
    this.storeToolbar = storeToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_store under root, attaches it only if attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_store, since bind picks
    // the class by that layout id.
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }
}
