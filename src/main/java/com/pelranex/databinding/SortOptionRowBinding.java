/*
 * Declares the sort option check box view and the RadioButtonViewModel variable of the
 * sort_option_row layout. Static inflate and bind methods pass R.layout.sort_option_row to
 * ViewDataBinding helpers. Those helpers create the concrete subclass, which implements
 * setViewModel and fills mViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shared.views.FontAppCompatCheckBox;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

/**
 * Base for the sort_option_row layout. It exposes sortOptionCheckBox.
 */
public abstract class SortOptionRowBinding extends ViewDataBinding {
  @NonNull
  public final FontAppCompatCheckBox sortOptionCheckBox;

  /**
   * Returned by getViewModel; it holds whatever the subclass setter last stored and is null before
   * that.
   */
  @Bindable
  protected RadioButtonViewModel mViewModel;

  protected SortOptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontAppCompatCheckBox sortOptionCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortOptionCheckBox = sortOptionCheckBox;
  }

  public abstract void setViewModel(@Nullable RadioButtonViewModel viewModel);

  @Nullable
  public RadioButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortOptionRowBinding>inflateInternal(inflater, R.layout.sort_option_row, root, attachToRoot, component);
  }

  @NonNull
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<SortOptionRowBinding>inflateInternal(inflater, R.layout.sort_option_row, null, false, component);
  }

  public static SortOptionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortOptionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from sort_option_row; the cast matches the binding created for
    // that layout id.
    return (SortOptionRowBinding)bind(component, view, R.layout.sort_option_row);
  }
}
