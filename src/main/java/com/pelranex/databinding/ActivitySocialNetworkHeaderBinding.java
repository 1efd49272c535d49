/*
 * Declares the typed handle for activity_social_network_header, exposing the header frame and the
 * icon image. The inflate overloads without a component fetch DataBindingUtil's default component
 * and forward to overloads that inflate this layout through ViewDataBinding. bind wraps an
 * existing view from the same layout and casts the result. In
 * ActivitySocialNetworkHeaderBindingImpl the header frame is the layout's root.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the activity_social_network_header layout. It exposes socialHeader, socialIcon.
 */
public abstract class ActivitySocialNetworkHeaderBinding extends ViewDataBinding {
  /**
   * In the subclass this is slot 0, the layout's root view itself.
   */
  @NonNull
  public final FrameLayout socialHeader;

  @NonNull
  public final ImageView socialIcon;

  /**
   * _localFieldCount is handed to ViewDataBinding; the subclass passes 0.
   */
  protected ActivitySocialNetworkHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout socialHeader,
      ImageView socialIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialHeader = socialHeader;
    this.socialIcon = socialIcon;
  }

  @NonNull
  public static ActivitySocialNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot chooses between adding the header to root and only using
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialNetworkHeaderBinding>inflateInternal(inflater, R.layout.activity_social_network_header, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivitySocialNetworkHeaderBinding>inflateInternal(inflater, R.layout.activity_social_network_header, null, false, component);
  }

  public static ActivitySocialNetworkHeaderBinding bind(@NonNull View view) {
    // Binds an existing header hierarchy with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialNetworkHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the result is cast to this type.
    return (ActivitySocialNetworkHeaderBinding)bind(component, view, R.layout.activity_social_network_header);
  }
}
