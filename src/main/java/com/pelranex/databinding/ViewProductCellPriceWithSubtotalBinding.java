/*
 * Declares the typed handle for the product cell price-with-subtotal layout. It exposes no views
 * and no variables, so only the root from getRoot is reachable through it. Four inflate overloads
 * and two bind overloads lead to ViewDataBinding.inflateInternal and bind with
 * R.layout.view_product_cell_price_with_subtotal; those without a component argument pass
 * DataBindingUtil's default.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the view_product_cell_price_with_subtotal layout. The layout has no views with ids.
 */
public abstract class ViewProductCellPriceWithSubtotalBinding extends ViewDataBinding {
  /**
   * The local field count sets how many observable objects the subclass can register; the
   * implementing class passes 0.
   */
  protected ViewProductCellPriceWithSubtotalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewProductCellPriceWithSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCellPriceWithSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<ViewProductCellPriceWithSubtotalBinding>inflateInternal(inflater, R.layout.view_product_cell_price_with_subtotal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductCellPriceWithSubtotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCellPriceWithSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProductCellPriceWithSubtotalBinding>inflateInternal(inflater, R.layout.view_product_cell_price_with_subtotal, null, false, component);
  }

  public static ViewProductCellPriceWithSubtotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductCellPriceWithSubtotalBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and casts it to this type.
    return (ViewProductCellPriceWithSubtotalBinding)bind(component, view, R.layout.view_product_cell_price_with_subtotal);
  }
}
