/*
 * Typed handle to the item_error_cell layout, exposing two TextViews and an ErrorCellViewModel
 * variable. The static factories inflate the layout, or wrap an existing root, through
 * ViewDataBinding with R.layout.item_error_cell and cast the result. Setting the model is left to
 * subclasses through setViewModel, and getViewModel returns what they stored in mViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel;

/**
 * Base for the item_error_cell layout. It exposes errorMessage, errorTitle.
 */
public abstract class ItemErrorCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @Bindable
  protected ErrorCellViewModel mViewModel;

  /**
   * The view arguments come from the subclass's mapped bindings array, and _localFieldCount is
   * passed straight to the base.
   */
  protected ItemErrorCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage,
      TextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  /**
   * Subclasses store the model in mViewModel and schedule views to be rebound from it.
   */
  public abstract void setViewModel(@Nullable ErrorCellViewModel viewModel);

  @Nullable
  public ErrorCellViewModel getViewModel() {
    // Null until a model has been set, or after null was set.
    return mViewModel;
  }

  @NonNull
  public static ItemErrorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErrorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemErrorCellBinding>inflateInternal(inflater, R.layout.item_error_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErrorCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErrorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout parameters.
    return ViewDataBinding.<ItemErrorCellBinding>inflateInternal(inflater, R.layout.item_error_cell, null, false, component);
  }

  public static ItemErrorCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErrorCellBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_error_cell layout, and the result is cast to this type.
    return (ItemErrorCellBinding)bind(component, view, R.layout.item_error_cell);
  }
}
