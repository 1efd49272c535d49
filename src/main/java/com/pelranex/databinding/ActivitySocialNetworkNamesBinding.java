/*
 * Declares the typed handle for the activity_social_network_names layout. It holds the included
 * names view binding and two frames that may be absent. The inflate overloads without a component
 * fetch DataBindingUtil's default component and forward to overloads that pass this layout's id to
 * ViewDataBinding, and bind wraps an existing view. The fields are filled by the default subclass
 * or the sw600dp subclass, which differ in whether the two frames exist.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the activity_social_network_names layout. It exposes container, loginContainer,
 * socialNamesContent.
 */
public abstract class ActivitySocialNetworkNamesBinding extends ViewDataBinding {
  @NonNull
  public final ViewSocialNetworkNamesBinding container;

  /**
   * Nullable because the default variant passes null; only the sw600dp variant has this frame.
   */
  @Nullable
  public final FrameLayout loginContainer;

  /**
   * Null in the default variant; in the sw600dp variant it is the frame that holds the included
   * view.
   */
  @Nullable
  public final FrameLayout socialNamesContent;

  protected ActivitySocialNetworkNamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSocialNetworkNamesBinding container,
      FrameLayout loginContainer,
      FrameLayout socialNamesContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // Marks the included binding as owned by this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.container);
    this.loginContainer = loginContainer;
    this.socialNamesContent = socialNamesContent;
  }

  @NonNull
  public static ActivitySocialNetworkNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialNetworkNamesBinding>inflateInternal(inflater, R.layout.activity_social_network_names, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialNetworkNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivitySocialNetworkNamesBinding>inflateInternal(inflater, R.layout.activity_social_network_names, null, false, component);
  }

  public static ActivitySocialNetworkNamesBinding bind(@NonNull View view) {
    // Binds an existing hierarchy with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialNetworkNamesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_social_network_names hierarchy; the result is cast
    // to this type.
    return (ActivitySocialNetworkNamesBinding)bind(component, view, R.layout.activity_social_network_names);
  }
}
