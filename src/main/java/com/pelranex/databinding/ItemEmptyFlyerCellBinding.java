/*
 * Gives typed access to the item_empty_flyer_cell layout: its two text views are exposed as final
 * fields, and an EmptyFlyersCellViewModel is held for a concrete subclass to push into them.
 * Instances come from the inflate or bind factories, and each of these ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_empty_flyer_cell. The caller then
 * supplies data through setViewModel.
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
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel;

public abstract class ItemEmptyFlyerCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFlyerCellRegion;

  @NonNull
  public final TextView tvFlyerCellValidityPeriod;

  @Bindable
  protected EmptyFlyersCellViewModel mViewModel;

  /**
   * Receives views the subclass has already located; the field count tells ViewDataBinding how
   * many observer slots to allocate.
   */
  protected ItemEmptyFlyerCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFlyerCellRegion, TextView tvFlyerCellValidityPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFlyerCellRegion = tvFlyerCellRegion;
    this.tvFlyerCellValidityPeriod = tvFlyerCellValidityPeriod;
  }

  public abstract void setViewModel(@Nullable EmptyFlyersCellViewModel viewModel);

  @Nullable
  public EmptyFlyersCellViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component; root and attachToRoot keep their usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static ItemEmptyFlyerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyFlyerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyFlyerCellBinding>inflateInternal(inflater, R.layout.item_empty_flyer_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyFlyerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a container.
   */
  @NonNull
  @Deprecated
  public static ItemEmptyFlyerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyFlyerCellBinding>inflateInternal(inflater, R.layout.item_empty_flyer_cell, null, false, component);
  }

  public static ItemEmptyFlyerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_empty_flyer_cell; the cast assumes the view came from
   * that layout.
   */
  @Deprecated
  public static ItemEmptyFlyerCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmptyFlyerCellBinding)bind(component, view, R.layout.item_empty_flyer_cell);
  }
}
