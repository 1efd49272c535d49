/*
 * Declares the typed handle for a grouped nutrition row. It exposes a groupedContainer
 * LinearLayout and an itemPercentage TextView and declares no bindable variable. The inflate
 * overloads build a new hierarchy from R.layout.item_nutrition_detail_grouped, with or without a
 * parent. The bind overloads wrap a hierarchy already inflated from that layout. With no view
 * model, callers set both views directly.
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
 * Base for the item_nutrition_detail_grouped layout. It exposes groupedContainer,
 * itemPercentage.
 */
public abstract class ItemNutritionDetailGroupedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupedContainer;

  @NonNull
  public final TextView itemPercentage;

  /**
   * The subclass passes both views after finding them by id, and passes zero observable slots.
   */
  protected ItemNutritionDetailGroupedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupedContainer,
      TextView itemPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupedContainer = groupedContainer;
    this.itemPercentage = itemPercentage;
  }

  @NonNull
  public static ItemNutritionDetailGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and honours root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionDetailGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemNutritionDetailGroupedBinding>inflateInternal(inflater, R.layout.item_nutrition_detail_grouped, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNutritionDetailGroupedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionDetailGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached hierarchy.
    return ViewDataBinding.<ItemNutritionDetailGroupedBinding>inflateInternal(inflater, R.layout.item_nutrition_detail_grouped, null, false, component);
  }

  public static ItemNutritionDetailGroupedBinding bind(@NonNull View view) {
    // Wraps an existing item_nutrition_detail_grouped hierarchy instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNutritionDetailGroupedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding for this layout id to this type.
    return (ItemNutritionDetailGroupedBinding)bind(component, view, R.layout.item_nutrition_detail_grouped);
  }
}
