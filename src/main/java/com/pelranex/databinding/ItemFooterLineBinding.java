/*
 * Typed handle to the item_footer_line layout, exposing two TextViews and a plain View, with no
 * variables. The static factories inflate the layout, or wrap an existing root, through
 * ViewDataBinding with R.layout.item_footer_line and cast the result. The overloads without a
 * component argument use DataBindingUtil's default.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the item_footer_line layout. It exposes amount, line, title.
 */
public abstract class ItemFooterLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Each view is stored as the subclass passes it, in the order amount, line, title.
   */
  protected ItemFooterLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount,
      View line,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.line = line;
    this.title = title;
  }

  @NonNull
  public static ItemFooterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFooterLineBinding>inflateInternal(inflater, R.layout.item_footer_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root without container layout parameters.
    return ViewDataBinding.<ItemFooterLineBinding>inflateInternal(inflater, R.layout.item_footer_line, null, false, component);
  }

  public static ItemFooterLineBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterLineBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_footer_line layout, since the cast assumes a binding of
    // this type.
    return (ItemFooterLineBinding)bind(component, view, R.layout.item_footer_line);
  }
}
