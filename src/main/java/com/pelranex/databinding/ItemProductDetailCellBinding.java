/*
 * Declares the typed handle for the item_product_detail_cell layout: fifteen view references and
 * one nullable ProductCellViewModel, which a subclass binds. Compared with the plain product cell,
 * the picture is an AspectRatioImageView, and there are separate button and quantity picker pairs
 * for cart and lists. The static inflate overloads inflate the layout and return its binding, and
 * bind wraps an existing view. The overloads without a component forward the default component to
 * the deprecated ones.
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
import com.pelranex.components.AspectRatioImageView;
import com.pelranex.product.ProductActionButton;
import com.pelranex.shared.views.QuantityPicker;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;

/**
 * Base for the item_product_detail_cell layout. It exposes ivDetailProductCellPicture,
 * ivMadeQc, ivPromotionBanner, productCellAddToCart, productCellAddToLists, qpProductCellCart,
 * qpProductCellList, tvProductCellAvailability, tvProductCellBrand,
 * tvProductCellComparisonPrice, tvProductCellFormat, tvProductCellName, tvProductCellPrice,
 * tvProductCellRegularPrice, tvProductCellValidity.
 */
public abstract class ItemProductDetailCellBinding extends ViewDataBinding {
  /**
   * An AspectRatioImageView rather than a plain ImageView. The implementation fills it through the
   * image-URL adapter from the model's image.
   */
  @NonNull
  public final AspectRatioImageView ivDetailProductCellPicture;

  @NonNull
  public final ImageView ivMadeQc;

  @NonNull
  public final ImageView ivPromotionBanner;

  /**
   * The implementation fills this button from the view model's add-to-cart button model.
   */
  @NonNull
  public final ProductActionButton productCellAddToCart;

  /**
   * The implementation fills this button from the add-to-lists button model, a separate model from
   * the cart button's.
   */
  @NonNull
  public final ProductActionButton productCellAddToLists;

  /**
   * The implementation fills this picker from the view model's cart picker model.
   */
  @NonNull
  public final QuantityPicker qpProductCellCart;

  /**
   * The implementation fills this picker from the view model's list picker model. The two pickers
   * never share a model object unless the view model returns the same one for both.
   */
  @NonNull
  public final QuantityPicker qpProductCellList;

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
   * The only text view bound from a ProductPriceLabelViewModel. The other text views take
   * LabelViewModel values.
   */
  @NonNull
  public final TextView tvProductCellPrice;

  @NonNull
  public final TextView tvProductCellRegularPrice;

  @NonNull
  public final TextView tvProductCellValidity;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel. The subclass handles it as
   * variable id 2.
   */
  @Bindable
  protected ProductCellViewModel mViewModel;

  protected ItemProductDetailCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView ivDetailProductCellPicture,
      ImageView ivMadeQc,
      ImageView ivPromotionBanner,
      ProductActionButton productCellAddToCart,
      ProductActionButton productCellAddToLists,
      QuantityPicker qpProductCellCart,
      QuantityPicker qpProductCellList,
      TextView tvProductCellAvailability,
      TextView tvProductCellBrand,
      TextView tvProductCellComparisonPrice,
      TextView tvProductCellFormat,
      TextView tvProductCellName,
      TextView tvProductCellPrice,
      TextView tvProductCellRegularPrice,
      TextView tvProductCellValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetailProductCellPicture = ivDetailProductCellPicture;
    this.ivMadeQc = ivMadeQc;
    this.ivPromotionBanner = ivPromotionBanner;
    this.productCellAddToCart = productCellAddToCart;
    this.productCellAddToLists = productCellAddToLists;
    this.qpProductCellCart = qpProductCellCart;
    this.qpProductCellList = qpProductCellList;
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
   * Implementations store the model, register for its changes and schedule a rebind. Null clears
   * the model.
   */
  public abstract void setViewModel(@Nullable ProductCellViewModel viewModel);

  @Nullable
  public ProductCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProductDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated cell becomes a child of root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailCellBinding>inflateInternal(inflater, R.layout.item_product_detail_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemProductDetailCellBinding>inflateInternal(inflater, R.layout.item_product_detail_cell, null, false, component);
  }

  public static ItemProductDetailCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDetailCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for item_product_detail_cell around the given view, and
    // the cast expects a view of that layout.
    return (ItemProductDetailCellBinding)bind(component, view, R.layout.item_product_detail_cell);
  }
}
