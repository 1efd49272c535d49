/*
 * Gives typed access to the item_filter_section layout: a reset button and a text field are
 * exposed as final fields, alongside the FilterSectionCellViewModel that a concrete subclass binds
 * to them. The static inflate and bind factories go through ViewDataBinding.inflateInternal or
 * bind with R.layout.item_filter_section. Callers supply data through setViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.grocery.filtering.FilterSectionCellViewModel;

public abstract class ItemFilterSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button sectionReset;

  @NonNull
  public final TextView textField;

  @Bindable
  protected FilterSectionCellViewModel mViewModel;

  /**
   * Keeps the views that the subclass has already located; the field count sizes the parent's set
   * of observer slots.
   */
  protected ItemFilterSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sectionReset, TextView textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionReset = sectionReset;
    this.textField = textField;
  }

  public abstract void setViewModel(@Nullable FilterSectionCellViewModel viewModel);

  @Nullable
  public FilterSectionCellViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static ItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSectionBinding>inflateInternal(inflater, R.layout.item_filter_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the caller is responsible for adding the returned
   * root view.
   */
  @NonNull
  @Deprecated
  public static ItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSectionBinding>inflateInternal(inflater, R.layout.item_filter_section, null, false, component);
  }

  public static ItemFilterSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_filter_section; the cast depends on the view having
   * come from that layout.
   */
  @Deprecated
  public static ItemFilterSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterSectionBinding)bind(component, view, R.layout.item_filter_section);
  }
}
