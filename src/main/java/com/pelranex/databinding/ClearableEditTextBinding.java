/*
 * Declares the typed base for the clearable_edit_text layout. It exposes the layout's clear
 * ImageButton and its EditText, and has no bindable view model. The static inflate overloads
 * create the layout, and the bind overloads attach to an already inflated view. Overloads without
 * a component forward the library's default component to their deprecated counterparts.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the clearable_edit_text layout. It exposes clearButton, editText.
 */
public abstract class ClearableEditTextBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view that the concrete binding located.
   */
  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText editText;

  /**
   * The two views arrive in the order clearButton then editText, so a subclass must pass them in
   * this order.
   */
  protected ClearableEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.editText = editText;
  }

  @NonNull
  public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.clearable_edit_text through the library and returns its
    // binding. attachToRoot decides whether the view joins root at once.
    return ViewDataBinding.<ClearableEditTextBinding>inflateInternal(inflater, R.layout.clearable_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<ClearableEditTextBinding>inflateInternal(inflater, R.layout.clearable_edit_text, null, false, component);
  }

  public static ClearableEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClearableEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from clearable_edit_text.
    return (ClearableEditTextBinding)bind(component, view, R.layout.clearable_edit_text);
  }
}
