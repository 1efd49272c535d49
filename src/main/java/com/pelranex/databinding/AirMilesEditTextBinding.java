/*
 * Declares the typed base for the air_miles_edit_text layout. It holds the layout's EditText and
 * the AirMilesTextInputViewModel that a concrete subclass stores through setViewModel. The static
 * inflate and bind methods create or attach a binding for this layout id. Each overload without a
 * component forwards the library's default component to its deprecated counterpart, which does the
 * work and returns the typed result.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel;

/**
 * Base for the air_miles_edit_text layout. It exposes airmilesNumber.
 */
public abstract class AirMilesEditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText airmilesNumber;

  @Bindable
  protected AirMilesTextInputViewModel mViewModel;

  protected AirMilesEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText airmilesNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airmilesNumber = airmilesNumber;
  }

  /**
   * Subclasses implement this to store the value that getViewModel returns. Passing null is
   * allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable AirMilesTextInputViewModel viewModel);

  @Nullable
  public AirMilesTextInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AirMilesEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirMilesEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Giving a parent lets the inflated root take layout parameters from it even when attachToRoot
    // is false.
    return ViewDataBinding.<AirMilesEditTextBinding>inflateInternal(inflater, R.layout.air_miles_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static AirMilesEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirMilesEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<AirMilesEditTextBinding>inflateInternal(inflater, R.layout.air_miles_edit_text, null, false, component);
  }

  public static AirMilesEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirMilesEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from air_miles_edit_text, whose layout id
    // is passed for the lookup.
    return (AirMilesEditTextBinding)bind(component, view, R.layout.air_miles_edit_text);
  }
}
