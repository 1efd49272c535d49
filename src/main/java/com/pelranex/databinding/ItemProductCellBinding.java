/*
 * Declares the typed handle for the item_product_cell layout: thirteen view references and one
 * nullable ProductCellViewModel, which a subclass binds. The views are three images, eight text
 * views, a ProductActionButton and a QuantityPicker. The static inflate overloads inflate the
 * layout and return its binding, and bind wraps an existing view. The overloads without a
 * component forward the default component to the deprecated ones, which make the base-class call.
 */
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
import com.pelranex.product.ProductActionButton;
import com.pelranex.shared.views.QuantityPicker;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;

/**
 * Base for the item_product_cell layout. It exposes ivMadeQc, ivProductCellPicture,
 * ivPromotionBanner, productCellAddToCart, qpProductCell, tvProductCellAvailability,
 * tvProductCellBrand, tvProductCellComparisonPrice, tvProductCellFormat, tvProductCellName,
 * tvProductCellPrice, tvProductCellRegularPrice, tvProductCellValidity.
 */
public abstract class ItemProductCellBinding extends ViewDataBinding {
  /**
   * The bound image views are this one, ivProductCellPicture and ivPromotionBanner. The
   * implementation fills the picture through a different adapter than the other two.
   */
  @NonNull
  public final ImageView ivMadeQc;

  @NonNull
  public final ImageView ivProductCellPicture;

  @NonNull
  public final ImageView ivPromotionBanner;

  /**
   * A custom button view that the implementation fills from the view model's add-to-cart button
   * model.
   */
  @NonNull
  public final ProductActionButton productCellAddToCart;

  /**
   * A quantity picker that the implementation fills from the view model's cart picker model.
   */
  @NonNull
  public final QuantityPicker qpProductCell;

  @NonNull
  public final TextView tvProductCellAvailability;

  @NonNull
  public final TextView tvProductCellBrand;

  @NonNull
  public final TextView tvProductCellComparisonPrice;

  @NonNull
  public final TextView tvProductCellFormat;

  @NonNull
  public final TextView tvProductCellName;

  /**
   * The only text view bound from a ProductPriceLabelViewModel rather than a LabelViewModel.
   */
  @NonNull
  public final TextView tvProductCellPrice;

  @NonNull
  public final TextView tvProductCellRegularPrice;

  @NonNull
  public final TextView tvProductCellValidity;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. The subclass treats it as
   * variable id 2.
   */
  @Bindable
  protected ProductCellViewModel mViewModel;

  protected ItemProductCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMadeQc,
      ImageView ivProductCellPicture,
      ImageView ivPromotionBanner,
      ProductActionButton productCellAddToCart,
      QuantityPicker qpProductCell,
      TextView tvProductCellAvailability,
      TextView tvProductCellBrand,
      TextView tvProductCellComparisonPrice,
      TextView tvProductCellFormat,
      TextView tvProductCellName,
      TextView tvProductCellPrice,
      TextView tvProductCellRegularPrice,
      TextView tvProductCellValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMadeQc = ivMadeQc;
    this.ivProductCellPicture = ivProductCellPicture;
    this.ivPromotionBanner = ivPromotionBanner;
    this.productCellAddToCart = productCellAddToCart;
    this.qpProductCell = qpProductCell;
    this.tvProductCellAvailability = tvProductCellAvailability;
    this.tvProductCellBrand = tvProductCellBrand;
    this.tvProductCellComparisonPrice = tvProductCellComparisonPrice;
    this.tvProductCellFormat = tvProductCellFormat;
    this.tvProductCellName = tvProductCellName;
    this.tvProductCellPrice = tvProductCellPrice;
    this.tvProductCellRegularPrice = tvProductCellRegularPrice;
    this.tvProductCellValidity = tvProductCellValidity;
  }

  /**
   * Implementations register for the model's change events, store it and schedule a rebind. Null
   * clears the model.
   */
  public abstract void setViewModel(@Nullable ProductCellViewModel viewModel);

  @Nullable
  public ProductCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated cell is added to root. When it is false, root only
    // supplies layout parameters.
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
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemProductCellBinding>inflateInternal(inflater, R.layout.item_product_cell, null, false, component);
  }

  public static ItemProductCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for this layout id around the given view. The cast expects
    // a view inflated from item_product_cell.
    return (ItemProductCellBinding)bind(component, view, R.layout.item_product_cell);
  }
}
