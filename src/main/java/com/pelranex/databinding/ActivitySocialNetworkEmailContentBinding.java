/*
 * Declares the typed handle for activity_social_network_email_content. It holds the email edit
 * text, a TextInputLayout and a text view, all non-null. The inflate overloads without a component
 * fetch the default one from DataBindingUtil and forward to overloads that call ViewDataBinding
 * with this layout's id. bind wraps a view already inflated from the same layout and casts the
 * result. ActivitySocialNetworkEmailContentBindingImpl finds the three views in the hierarchy and
 * passes them to the constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelranex.R;

/**
 * Base for the activity_social_network_email_content layout. It exposes email, emailAddressTil,
 * socialEmailText.
 */
public abstract class ActivitySocialNetworkEmailContentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailAddressTil;

  @NonNull
  public final TextView socialEmailText;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivitySocialNetworkEmailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText email,
      TextInputLayout emailAddressTil,
      TextView socialEmailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailAddressTil = emailAddressTil;
    this.socialEmailText = socialEmailText;
  }

  @NonNull
  public static ActivitySocialNetworkEmailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot true adds the inflated root to root, false uses root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkEmailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, with this layout's id and the chosen component.
    return ViewDataBinding.<ActivitySocialNetworkEmailContentBinding>inflateInternal(inflater, R.layout.activity_social_network_email_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialNetworkEmailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkEmailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and has no parent layout params.
    return ViewDataBinding.<ActivitySocialNetworkEmailContentBinding>inflateInternal(inflater, R.layout.activity_social_network_email_content, null, false, component);
  }

  public static ActivitySocialNetworkEmailContentBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialNetworkEmailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base result is cast to this type.
    return (ActivitySocialNetworkEmailContentBinding)bind(component, view, R.layout.activity_social_network_email_content);
  }
}
