/*
 * Gives typed access to the two name fields, their wrapping TextInputLayouts and the heading text
 * of the activity_social_network_names_content layout. Callers get an instance from the static
 * inflate or bind factories. These choose a binding component and pass the layout id to
 * ViewDataBinding, which builds the concrete subclass for that layout. The subclass looks up the
 * views and hands them to the protected constructor, which stores each in a final field. The class
 * is abstract, so the factories are the entry point rather than direct construction.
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
 * Base for the activity_social_network_names_content layout. It exposes firstName,
 * firstNameTil, lastName, lastNameTil, socialNamesText.
 */
public abstract class ActivitySocialNetworkNamesContentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameTil;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameTil;

  @NonNull
  public final TextView socialNamesText;

  /**
   * The concrete subclass calls this once it has mapped the inflated tree. Each view reference is
   * assigned a single time here, so the fields point at the same views for the whole life of the
   * binding.
   */
  protected ActivitySocialNetworkNamesContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstName,
      TextInputLayout firstNameTil,
      TextInputEditText lastName,
      TextInputLayout lastNameTil,
      TextView socialNamesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstName = firstName;
    this.firstNameTil = firstNameTil;
    this.lastName = lastName;
    this.lastNameTil = lastNameTil;
    this.socialNamesText = socialNamesText;
  }

  @NonNull
  public static ActivitySocialNetworkNamesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using DataBindingUtil's default component, so
    // callers who never configured one need not pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkNamesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id under root and attaches the result only when
    // attachToRoot is true. It then returns the binding registered for that layout id.
    return ViewDataBinding.<ActivitySocialNetworkNamesContentBinding>inflateInternal(inflater, R.layout.activity_social_network_names_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialNetworkNamesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialNetworkNamesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivitySocialNetworkNamesContentBinding>inflateInternal(inflater, R.layout.activity_social_network_names_content, null, false, component);
  }

  public static ActivitySocialNetworkNamesContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialNetworkNamesContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create for view. The cast therefore holds
    // only when view is the root of activity_social_network_names_content.
    return (ActivitySocialNetworkNamesContentBinding)bind(component, view, R.layout.activity_social_network_names_content);
  }
}
