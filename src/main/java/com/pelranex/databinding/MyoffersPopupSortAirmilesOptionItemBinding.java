/*
 * Abstract binding for the myoffers_popup_sort_airmiles_option_item layout; it holds the tvVersus
 * text view and declares no layout variables. The static inflate overloads pass this layout's id
 * to ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from the
 * layout. Overloads without a component use DataBindingUtil's default one.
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
 * Base for the myoffers_popup_sort_airmiles_option_item layout. It exposes tvVersus.
 */
public abstract class MyoffersPopupSortAirmilesOptionItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found in the layout; never null after that.
   */
  @NonNull
  public final TextView tvVersus;

  protected MyoffersPopupSortAirmilesOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVersus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersus = tvVersus;
  }

  @NonNull
  public static MyoffersPopupSortAirmilesOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyoffersPopupSortAirmilesOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; if it is, the returned binding
    // still refers to the inflated layout.
    return ViewDataBinding.<MyoffersPopupSortAirmilesOptionItemBinding>inflateInternal(inflater, R.layout.myoffers_popup_sort_airmiles_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyoffersPopupSortAirmilesOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyoffersPopupSortAirmilesOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<MyoffersPopupSortAirmilesOptionItemBinding>inflateInternal(inflater, R.layout.myoffers_popup_sort_airmiles_option_item, null, false, component);
  }

  public static MyoffersPopupSortAirmilesOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyoffersPopupSortAirmilesOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the shared bind result is cast to this type.
    return (MyoffersPopupSortAirmilesOptionItemBinding)bind(component, view, R.layout.myoffers_popup_sort_airmiles_option_item);
  }
}
