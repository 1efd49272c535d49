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
import com.pelranex.shared.views.QuantityPicker;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;

/**
 * Base for the item_product_cell layout. It exposes ivMadeQc, ivProductCellPicture,
 * qpProductCell, tvProductCellComparisonPrice, tvProductCellName.
 */
public abstract class ItemProductCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMadeQc;

  @NonNull
  public final ImageView ivProductCellPicture;

  @NonNull
  public final QuantityPicker qpProductCell;

  @NonNull
  public final TextView tvProductCellComparisonPrice;

  @NonNull
  public final TextView tvProductCellName;

  @Bindable
  protected ProductCellViewModel mViewModel;

  protected ItemProductCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMadeQc,
      ImageView ivProductCellPicture,
      QuantityPicker qpProductCell,
      TextView tvProductCellComparisonPrice,
      TextView tvProductCellName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMadeQc = ivMadeQc;
    this.ivProductCellPicture = ivProductCellPicture;
    this.qpProductCell = qpProductCell;
    this.tvProductCellComparisonPrice = tvProductCellComparisonPrice;
    this.tvProductCellName = tvProductCellName;
  }

  public abstract void setViewModel(@Nullable ProductCellViewModel viewModel);

  @Nullable
  public ProductCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductCellBinding>inflateInternal(inflater, R.layout.item_product_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductCellBinding>inflateInternal(inflater, R.layout.item_product_cell, null, false, component);
  }

  public static ItemProductCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductCellBinding)bind(component, view, R.layout.item_product_cell);
  }
}
