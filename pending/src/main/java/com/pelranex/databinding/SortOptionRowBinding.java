package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

/**
 * Base for the sort_option_row layout. It exposes sortOptionCheck, sortOptionName.
 */
public abstract class SortOptionRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sortOptionCheck;

  @NonNull
  public final TextView sortOptionName;

  @Bindable
  protected RadioButtonViewModel mViewModel;

  protected SortOptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sortOptionCheck,
      TextView sortOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortOptionCheck = sortOptionCheck;
    this.sortOptionName = sortOptionName;
  }

  public abstract void setViewModel(@Nullable RadioButtonViewModel viewModel);

  @Nullable
  public RadioButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    return ViewDataBinding.<SortOptionRowBinding>inflateInternal(inflater, R.layout.sort_option_row, null, false, component);
  }

  public static SortOptionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortOptionRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SortOptionRowBinding)bind(component, view, R.layout.sort_option_row);
  }
}
