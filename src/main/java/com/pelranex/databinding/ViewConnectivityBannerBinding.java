/*
 * Abstract binding for the connectivity banner layout. It holds a reference to its single text
 * view, and its static helpers inflate R.layout.view_connectivity_banner or attach to an existing
 * view of it, returning the concrete subclass.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the view_connectivity_banner layout. It exposes connectivityTv.
 */
public abstract class ViewConnectivityBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectivityTv;

  /**
   * Subclasses hand in the mapped TextView; ViewConnectivityBannerBindingImpl passes 0 for
   * _localFieldCount.
   */
  protected ViewConnectivityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectivityTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectivityTv = connectivityTv;
  }

  /**
   * Uses the default component; root becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ViewConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_connectivity_banner and returns the binding class generated for it.
    return ViewDataBinding.<ViewConnectivityBannerBinding>inflateInternal(inflater, R.layout.view_connectivity_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewConnectivityBannerBinding>inflateInternal(inflater, R.layout.view_connectivity_banner, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout.
   */
  public static ViewConnectivityBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConnectivityBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from view_connectivity_banner.
    return (ViewConnectivityBannerBinding)bind(component, view, R.layout.view_connectivity_banner);
  }
}
