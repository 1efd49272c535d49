/*
 * Declares the typed handle for activity_social_network_footer, whose one exposed view is the
 * login button. The inflate overloads without a component use DataBindingUtil's default component
 * and forward to overloads that inflate this layout through ViewDataBinding. bind wraps a view
 * already inflated from the same layout. ActivitySocialNetworkFooterBindingImpl finds the button
 * and passes it in.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the activity_social_network_footer layout. It exposes loginBtn.
 */
public abstract class ActivitySocialNetworkFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button loginBtn;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the subclass uses 0, as it observes nothing.
   */
  protected ActivitySocialNetworkFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtn = loginBtn;
  }

  @NonNull
  public static ActivitySocialNetworkFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot decides whether the footer is added to root or root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialNetworkFooterBinding>inflateInternal(inflater, R.layout.activity_social_network_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialNetworkFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the footer root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivitySocialNetworkFooterBinding>inflateInternal(inflater, R.layout.activity_social_network_footer, null, false, component);
  }

  public static ActivitySocialNetworkFooterBinding bind(@NonNull View view) {
    // Binds an existing footer hierarchy with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialNetworkFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the result is cast to this type.
    return (ActivitySocialNetworkFooterBinding)bind(component, view, R.layout.activity_social_network_footer);
  }
}
