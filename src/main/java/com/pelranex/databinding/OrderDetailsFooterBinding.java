/*
 * Abstract binding for the order_details_footer layout; it holds a CardView, a LinearLayout for
 * additional fee rows and the subtotal and total text views, and declares no variables. The static
 * inflate overloads hand this layout's id to ViewDataBinding.inflateInternal, and bind builds the
 * binding over a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the order_details_footer layout. It exposes cvAdditionalFeesContainer,
 * orderDetailsFooterAdditionalFeesContainer, orderDetailsFooterSubTotal,
 * orderDetailsFooterTotal.
 */
public abstract class OrderDetailsFooterBinding extends ViewDataBinding {
  /**
   * The card that wraps the additional fees container. The binding never changes its visibility,
   * so hiding it when there are no fees is up to callers.
   */
  @NonNull
  public final CardView cvAdditionalFeesContainer;

  /**
   * An empty-or-filled LinearLayout that callers add fee rows to; the binding never adds children.
   */
  @NonNull
  public final LinearLayout orderDetailsFooterAdditionalFeesContainer;

  /**
   * Plain text view; the binding sets no text, so the value shown is whatever callers write.
   */
  @NonNull
  public final TextView orderDetailsFooterSubTotal;

  /**
   * Also written only by callers; the binding leaves its text alone.
   */
  @NonNull
  public final TextView orderDetailsFooterTotal;

  protected OrderDetailsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAdditionalFeesContainer,
      LinearLayout orderDetailsFooterAdditionalFeesContainer,
      TextView orderDetailsFooterSubTotal,
      TextView orderDetailsFooterTotal) {
    // The subclass passes 0 here, because the layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAdditionalFeesContainer = cvAdditionalFeesContainer;
    this.orderDetailsFooterAdditionalFeesContainer = orderDetailsFooterAdditionalFeesContainer;
    this.orderDetailsFooterSubTotal = orderDetailsFooterSubTotal;
    this.orderDetailsFooterTotal = orderDetailsFooterTotal;
  }

  @NonNull
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root, and the binding still refers to the
    // inflated layout.
    return ViewDataBinding.<OrderDetailsFooterBinding>inflateInternal(inflater, R.layout.order_details_footer, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params until it is added somewhere.
    return ViewDataBinding.<OrderDetailsFooterBinding>inflateInternal(inflater, R.layout.order_details_footer, null, false, component);
  }

  public static OrderDetailsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to OrderDetailsFooterBinding.
    return (OrderDetailsFooterBinding)bind(component, view, R.layout.order_details_footer);
  }
}
