/*
 * Declares the typed base for the button_no_airmiles layout. It holds the layout's single Button
 * and has no bindable view model. The static inflate overloads create the layout, and the bind
 * overloads attach to an already inflated view. The overloads without a component pass the
 * library's default component to their deprecated counterparts.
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
 * Base for the button_no_airmiles layout. It exposes noAirMiles.
 */
public abstract class ButtonNoAirmilesBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view that the concrete binding found in
   * the layout.
   */
  @NonNull
  public final Button noAirMiles;

  protected ButtonNoAirmilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button noAirMiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noAirMiles = noAirMiles;
  }

  @NonNull
  public static ButtonNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root at once or only takes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.button_no_airmiles through the library and returns the
    // binding created for that layout.
    return ViewDataBinding.<ButtonNoAirmilesBinding>inflateInternal(inflater, R.layout.button_no_airmiles, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonNoAirmilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ButtonNoAirmilesBinding>inflateInternal(inflater, R.layout.button_no_airmiles, null, false, component);
  }

  public static ButtonNoAirmilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonNoAirmilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view inflated from button_no_airmiles.
    return (ButtonNoAirmilesBinding)bind(component, view, R.layout.button_no_airmiles);
  }
}
