/*
 * Gives typed access to the activity_social_network_password layout. That layout has two resource
 * variants, and both fill container with the binding of an included view_social_network_password
 * layout. The inflate and bind factories pass the layout id to ViewDataBinding, which creates the
 * concrete class for the active configuration. That class then calls the protected constructor
 * with whatever views that variant has. socialPasswordContent is only set by the sw600dp variant,
 * so callers must handle null for it on other configurations.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the activity_social_network_password layout. It exposes container, loginSkip,
 * socialPasswordContent (sw600dp only, null elsewhere).
 */
public abstract class ActivitySocialNetworkPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ViewSocialNetworkPasswordBinding container;

  @NonNull
  public final TextView loginSkip;

  @Nullable
  public final FrameLayout socialPasswordContent;

  /**
   * container is itself a binding, not a plain view. It is stored and then linked to this binding
   * before the plain view fields are assigned.
   */
  protected ActivitySocialNetworkPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSocialNetworkPasswordBinding container,
      TextView loginSkip,
      FrameLayout socialPasswordContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // Marks this binding as the container of the included one, so rebind requests raised inside
    // the included layout are routed through this binding.
    setContainedBinding(this.container);
    this.loginSkip = loginSkip;
    this.socialPasswordContent = socialPasswordContent;
  }

  @NonNull
  public static ActivitySocialNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding created for whichever resource variant the
    // inflater resolves. The result is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySocialNetworkPasswordBinding>inflateInternal(inflater, R.layout.activity_social_network_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent. The caller is responsible for placing the returned root
    // view.
    return ViewDataBinding.<ActivitySocialNetworkPasswordBinding>inflateInternal(inflater, R.layout.activity_social_network_password, null, false, component);
  }

  public static ActivitySocialNetworkPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialNetworkPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind creates the binding from the layout id, so view must be the root of an inflated
    // activity_social_network_password for the cast to hold.
    return (ActivitySocialNetworkPasswordBinding)bind(component, view, R.layout.activity_social_network_password);
  }
}
