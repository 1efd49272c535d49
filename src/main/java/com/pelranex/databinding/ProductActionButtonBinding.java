/*
 * Declares the typed view fields and the viewModel variable of the product_action_button layout.
 * It also offers static entry points that either inflate that layout or wrap a view already
 * inflated from it. Every entry point ends in a ViewDataBinding helper called with
 * R.layout.product_action_button, and that helper builds the concrete subclass. That subclass
 * implements setViewModel and is what fills mViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel;

/**
 * Base for the product_action_button layout. It exposes ivActionButtonIcon,
 * tvActionButtonCount, tvActionButtonText.
 */
public abstract class ProductActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActionButtonIcon;

  @NonNull
  public final TextSwitcher tvActionButtonCount;

  @NonNull
  public final TextView tvActionButtonText;

  /**
   * Holds the last value passed to the subclass's setViewModel; getViewModel returns it, so it is
   * null until a view model has been set.
   */
  @Bindable
  protected ProductActionButtonViewModel mViewModel;

  protected ProductActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActionButtonIcon,
      TextSwitcher tvActionButtonCount,
      TextView tvActionButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionButtonIcon = ivActionButtonIcon;
    this.tvActionButtonCount = tvActionButtonCount;
    this.tvActionButtonText = tvActionButtonText;
  }

  public abstract void setViewModel(@Nullable ProductActionButtonViewModel viewModel);

  @Nullable
  public ProductActionButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one, then defers to the
    // overload below.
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
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ProductActionButtonBinding>inflateInternal(inflater, R.layout.product_action_button, null, false, component);
  }

  public static ProductActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from product_action_button, passing the
    // layout id so the matching binding class is created.
    return (ProductActionButtonBinding)bind(component, view, R.layout.product_action_button);
  }
}
