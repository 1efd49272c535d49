/*
 * Declares the typed handle for the no-airmiles layout: a number field, a save button, a validity
 * image and the binding of an included button layout. The constructor links that included binding
 * as a child. The static inflate and bind methods reach the ViewDataBinding helpers for
 * R.layout.view_no_airmiles, using DataBindingUtil's default component where none is given.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the view_no_airmiles layout. It exposes airmilesNumber, airmilesSaveHome,
 * airmilesValidity, included.
 */
public abstract class ViewNoAirmilesBinding extends ViewDataBinding {
  @NonNull
  public final EditText airmilesNumber;

  @NonNull
  public final Button airmilesSaveHome;

  @NonNull
  public final ImageView airmilesValidity;

  /**
   * This is a whole binding rather than a view, because the layout includes another layout. The
   * included layout's views are reached through it.
   */
  @NonNull
  public final ButtonNoAirmilesBinding included;

  protected ViewNoAirmilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText airmilesNumber,
      Button airmilesSaveHome,
      ImageView airmilesValidity,
      ButtonNoAirmilesBinding included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airmilesNumber = airmilesNumber;
    this.airmilesSaveHome = airmilesSaveHome;
    this.airmilesValidity = airmilesValidity;
    this.included = included;
    // Registering the child sends its rebind requests through this binding, so both run in one
    // pass.
    setContainedBinding(this.included);
  }

  @NonNull
  public static ViewNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoAirmilesBinding>inflateInternal(inflater, R.layout.view_no_airmiles, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoAirmilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoAirmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return ViewDataBinding.<ViewNoAirmilesBinding>inflateInternal(inflater, R.layout.view_no_airmiles, null, false, component);
  }

  public static ViewNoAirmilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoAirmilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (ViewNoAirmilesBinding)bind(component, view, R.layout.view_no_airmiles);
  }
}
