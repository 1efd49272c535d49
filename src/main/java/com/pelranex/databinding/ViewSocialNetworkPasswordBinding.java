/*
 * Exposes the header, password-content and footer bindings included in
 * view_social_network_password, plus its guideline, as public final fields, and offers inflate and
 * bind factories for that layout. The constructor stores each included binding and registers it as
 * contained, so the concrete subclass can forward invalidation, lifecycle and execution to it. The
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ViewSocialNetworkPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ActivitySocialNetworkPasswordContentBinding fields;

  @NonNull
  public final ActivitySocialNetworkFooterBinding footer;

  @NonNull
  public final ActivitySocialNetworkHeaderBinding header;

  @NonNull
  public final Guideline middleGuideline;

  protected ViewSocialNetworkPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivitySocialNetworkPasswordContentBinding fields, ActivitySocialNetworkFooterBinding footer,
      ActivitySocialNetworkHeaderBinding header, Guideline middleGuideline) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the subclass passes 3, one per
    // included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.fields = fields;
    // Each included binding is registered right after it is assigned. The guideline is a plain
    // view and is only stored.
    setContainedBinding(this.fields);
    this.footer = footer;
    setContainedBinding(this.footer);
    this.header = header;
    setContainedBinding(this.header);
    this.middleGuideline = middleGuideline;
  }

  /**
   * Supplies the default component; when attachToRoot is true, the new view is added to root.
   */
  @NonNull
  public static ViewSocialNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.view_social_network_password and returns the binding cast to
   * this type.
   */
  @NonNull
  @Deprecated
  public static ViewSocialNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSocialNetworkPasswordBinding>inflateInternal(inflater, R.layout.view_social_network_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view comes back unattached.
   */
  @NonNull
  public static ViewSocialNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSocialNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes of the root element have no parent to resolve
    // against.
    return ViewDataBinding.<ViewSocialNetworkPasswordBinding>inflateInternal(inflater, R.layout.view_social_network_password, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static ViewSocialNetworkPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSocialNetworkPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_social_network_password.
    return (ViewSocialNetworkPasswordBinding)bind(component, view, R.layout.view_social_network_password);
  }
}
