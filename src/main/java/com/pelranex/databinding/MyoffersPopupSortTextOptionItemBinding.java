/*
 * Abstract binding for the myoffers_popup_sort_text_option_item layout; it holds the sortName text
 * view and declares no variables. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's id, and the bind overloads build the binding over a view already inflated
 * from that layout. Callers that pass no component get DataBindingUtil's default one.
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
 * Base for the myoffers_popup_sort_text_option_item layout. It exposes sortName.
 */
public abstract class MyoffersPopupSortTextOptionItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view found in the layout; never null after that.
   */
  @NonNull
  public final TextView sortName;

  protected MyoffersPopupSortTextOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortName = sortName;
  }

  @NonNull
  public static MyoffersPopupSortTextOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyoffersPopupSortTextOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<MyoffersPopupSortTextOptionItemBinding>inflateInternal(inflater, R.layout.myoffers_popup_sort_text_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyoffersPopupSortTextOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyoffersPopupSortTextOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater makes no layout params for the root, and the caller must attach
    // the view.
    return ViewDataBinding.<MyoffersPopupSortTextOptionItemBinding>inflateInternal(inflater, R.layout.myoffers_popup_sort_text_option_item, null, false, component);
  }

  public static MyoffersPopupSortTextOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyoffersPopupSortTextOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result to this layout's binding type.
    return (MyoffersPopupSortTextOptionItemBinding)bind(component, view, R.layout.myoffers_popup_sort_text_option_item);
  }
}
