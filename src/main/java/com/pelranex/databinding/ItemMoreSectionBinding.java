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
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModel;

/**
 * Base for the item_more_section layout. It exposes separator, title.
 */
public abstract class ItemMoreSectionBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @Bindable
  protected MoreSectionCellViewModel mViewModel;

  protected ItemMoreSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MoreSectionCellViewModel viewModel);

  @Nullable
  public MoreSectionCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMoreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreSectionBinding>inflateInternal(inflater, R.layout.item_more_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoreSectionBinding>inflateInternal(inflater, R.layout.item_more_section, null, false, component);
  }

  public static ItemMoreSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoreSectionBinding)bind(component, view, R.layout.item_more_section);
  }
}
