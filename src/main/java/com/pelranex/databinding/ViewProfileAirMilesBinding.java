/*
 * Declares the typed handle for the profile air miles layout. It holds no views or variables
 * beyond what ViewDataBinding provides, such as the root. The inflate overloads differ in parent,
 * attach flag and component, taking missing components from DataBindingUtil.getDefaultComponent.
 * The bind overloads wrap an already inflated view, and all overloads name
 * R.layout.view_profile_air_miles.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the view_profile_air_miles layout. The layout has no views with ids.
 */
public abstract class ViewProfileAirMilesBinding extends ViewDataBinding {
  /**
   * The count passed up sizes the binding's table of observable registrations.
   */
  protected ViewProfileAirMilesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewProfileAirMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileAirMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileAirMilesBinding>inflateInternal(inflater, R.layout.view_profile_air_miles, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileAirMilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileAirMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewProfileAirMilesBinding>inflateInternal(inflater, R.layout.view_profile_air_miles, null, false, component);
  }

  public static ViewProfileAirMilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileAirMilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which matches bindings made for this layout.
    return (ViewProfileAirMilesBinding)bind(component, view, R.layout.view_profile_air_miles);
  }
}
