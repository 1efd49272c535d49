/*
 * Gives typed access to the password screen content layout: a heading text, a password field
 * inside its TextInputLayout, and a forgot-password text. The static inflate and bind factories
 * pass R.layout.activity_social_network_password_content to ViewDataBinding, which builds the
 * concrete subclass. That subclass maps the views and passes them to the protected constructor,
 * which keeps them in final fields for the life of the binding.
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
 * Base for the activity_social_network_password_content layout. It exposes forgotPassword,
 * password, passwordTil, socialPasswordText.
 */
public abstract class ActivitySocialNetworkPasswordContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final TextView socialPasswordText;

  /**
   * Parameters arrive in alphabetical field order, which is independent of the order the views
   * appear in the layout. The subclass is responsible for matching each slot to the right
   * parameter.
   */
  protected ActivitySocialNetworkPasswordContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgotPassword,
      TextInputEditText password,
      TextInputLayout passwordTil,
      TextView socialPasswordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.passwordTil = passwordTil;
    this.socialPasswordText = socialPasswordText;
  }

  @NonNull
  public static ActivitySocialNetworkPasswordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the fuller overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkPasswordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id under root, attaching only when attachToRoot is true, and returns
    // the binding made for that layout.
    return ViewDataBinding.<ActivitySocialNetworkPasswordContentBinding>inflateInternal(inflater, R.layout.activity_social_network_password_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialNetworkPasswordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkPasswordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment are used here, so the returned root view still has to be added
    // to a hierarchy by the caller.
    return ViewDataBinding.<ActivitySocialNetworkPasswordContentBinding>inflateInternal(inflater, R.layout.activity_social_network_password_content, null, false, component);
  }

  public static ActivitySocialNetworkPasswordContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialNetworkPasswordContentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind selects the binding class from the layout id, so the cast is valid only for a view that
    // is the root of activity_social_network_password_content.
    return (ActivitySocialNetworkPasswordContentBinding)bind(component, view, R.layout.activity_social_network_password_content);
  }
}
