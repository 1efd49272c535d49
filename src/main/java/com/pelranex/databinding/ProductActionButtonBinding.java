package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the product_action_button layout. It exposes ivActionButton, tvActionButtonCount.
 */
public abstract class ProductActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActionButton;

  @NonNull
  public final TextSwitcher tvActionButtonCount;

  protected ProductActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActionButton,
      TextSwitcher tvActionButtonCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionButton = ivActionButton;
    this.tvActionButtonCount = tvActionButtonCount;
  }

  @NonNull
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductActionButtonBinding>inflateInternal(inflater, R.layout.product_action_button, root, attachToRoot, component);
  }

  @NonNull
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductActionButtonBinding>inflateInternal(inflater, R.layout.product_action_button, null, false, component);
  }

  public static ProductActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductActionButtonBinding)bind(component, view, R.layout.product_action_button);
  }
}
