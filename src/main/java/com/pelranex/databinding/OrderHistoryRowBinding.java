/*
 * Abstract binding for the order_history_row layout; it holds six text views and the row's root
 * LinearLayout and declares no variables. The root is exposed as an ordinary field,
 * orderHistoryRowRoot, next to its children. The static inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal, and bind wraps a row view already inflated from it. Overloads
 * without a component use DataBindingUtil's default one.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the order_history_row layout. It exposes orderHistoryRowDate,
 * orderHistoryRowItemCount, orderHistoryRowLocation, orderHistoryRowLocationLabel,
 * orderHistoryRowPrice, orderHistoryRowRoot, orderHistoryStoreName.
 */
public abstract class OrderHistoryRowBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the binding never writes its text, so callers fill every text
   * view in the row.
   */
  @NonNull
  public final TextView orderHistoryRowDate;

  @NonNull
  public final TextView orderHistoryRowItemCount;

  @NonNull
  public final TextView orderHistoryRowLocation;

  /**
   * A separate label view next to the location value; both are plain text views that callers set.
   */
  @NonNull
  public final TextView orderHistoryRowLocationLabel;

  @NonNull
  public final TextView orderHistoryRowPrice;

  /**
   * This is the layout's root view itself, the same view getRoot returns, and not a child.
   */
  @NonNull
  public final LinearLayout orderHistoryRowRoot;

  @NonNull
  public final TextView orderHistoryStoreName;

  protected OrderHistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderHistoryRowDate,
      TextView orderHistoryRowItemCount,
      TextView orderHistoryRowLocation,
      TextView orderHistoryRowLocationLabel,
      TextView orderHistoryRowPrice,
      LinearLayout orderHistoryRowRoot,
      TextView orderHistoryStoreName) {
    // The subclass passes 0 because nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderHistoryRowDate = orderHistoryRowDate;
    this.orderHistoryRowItemCount = orderHistoryRowItemCount;
    this.orderHistoryRowLocation = orderHistoryRowLocation;
    this.orderHistoryRowLocationLabel = orderHistoryRowLocationLabel;
    this.orderHistoryRowPrice = orderHistoryRowPrice;
    this.orderHistoryRowRoot = orderHistoryRowRoot;
    this.orderHistoryStoreName = orderHistoryStoreName;
  }

  @NonNull
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the row, the usual case when a
    // list inflates rows.
    return ViewDataBinding.<OrderHistoryRowBinding>inflateInternal(inflater, R.layout.order_history_row, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout params at inflation time.
    return ViewDataBinding.<OrderHistoryRowBinding>inflateInternal(inflater, R.layout.order_history_row, null, false, component);
  }

  public static OrderHistoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to OrderHistoryRowBinding, which suits a row view that is
    // being reused.
    return (OrderHistoryRowBinding)bind(component, view, R.layout.order_history_row);
  }
}
