/*
 * Declares the typed handle for a title-and-value row, exposing itemTitle and itemValue TextViews
 * with no bindable variable. The inflate overloads build a new hierarchy from
 * R.layout.item_nutrition_detail_grouped_title_value, with or without a parent. The bind overloads
 * wrap a hierarchy already inflated from that layout. With no view model, callers set both text
 * views themselves.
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
 * Base for the item_nutrition_detail_grouped_title_value layout. It exposes itemTitle,
 * itemValue.
 */
public abstract class ItemNutritionDetailGroupedTitleValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValue;

  /**
   * A subclass passes both text views already found in the inflated hierarchy, along with its
   * count of observable slots.
   */
  protected ItemNutritionDetailGroupedTitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle,
      TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
  }

  @NonNull
  public static ItemNutritionDetailGroupedTitleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and honours root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionDetailGroupedTitleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemNutritionDetailGroupedTitleValueBinding>inflateInternal(inflater, R.layout.item_nutrition_detail_grouped_title_value, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNutritionDetailGroupedTitleValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionDetailGroupedTitleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached row.
    return ViewDataBinding.<ItemNutritionDetailGroupedTitleValueBinding>inflateInternal(inflater, R.layout.item_nutrition_detail_grouped_title_value, null, false, component);
  }

  public static ItemNutritionDetailGroupedTitleValueBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNutritionDetailGroupedTitleValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding for this layout id to this type.
    return (ItemNutritionDetailGroupedTitleValueBinding)bind(component, view, R.layout.item_nutrition_detail_grouped_title_value);
  }
}
