/*
 * Declares the typed handle for the activity_social_network_email layout. It holds the included
 * email view binding and two frames that may be absent. Its static factories either inflate that
 * layout or wrap a view that was already inflated. The overloads without a component fetch
 * DataBindingUtil's default component and forward to overloads that pass this layout's id to
 * ViewDataBinding. The concrete views come from a subclass, either the default variant or the
 * sw600dp one, whose constructors fill these fields.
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
 * Base for the activity_social_network_email layout. It exposes container, loginContainer,
 * socialEmailContent.
 */
public abstract class ActivitySocialNetworkEmailBinding extends ViewDataBinding {
  @NonNull
  public final ViewSocialNetworkEmailBinding container;

  /**
   * Nullable because the default variant passes null here; only the sw600dp variant supplies this
   * frame, so callers must check before use.
   */
  @Nullable
  public final FrameLayout loginContainer;

  /**
   * Also null in the default variant and set in the sw600dp one, where it is the frame that holds
   * the included view.
   */
  @Nullable
  public final FrameLayout socialEmailContent;

  protected ActivitySocialNetworkEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSocialNetworkEmailBinding container,
      FrameLayout loginContainer,
      FrameLayout socialEmailContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // Marks the included binding as owned by this one, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.container);
    this.loginContainer = loginContainer;
    this.socialEmailContent = socialEmailContent;
  }

  @NonNull
  public static ActivitySocialNetworkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot true the inflated root is added to
    // root, otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialNetworkEmailBinding>inflateInternal(inflater, R.layout.activity_social_network_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialNetworkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ActivitySocialNetworkEmailBinding>inflateInternal(inflater, R.layout.activity_social_network_email, null, false, component);
  }

  public static ActivitySocialNetworkEmailBinding bind(@NonNull View view) {
    // Binds to an existing hierarchy instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialNetworkEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_social_network_email hierarchy; the base bind
    // result is cast to this type.
    return (ActivitySocialNetworkEmailBinding)bind(component, view, R.layout.activity_social_network_email);
  }
}
