/*
 * Abstract binding for the nutrition_array layout; it holds two title text views and two
 * LinearLayout containers and declares no variables. The static inflate overloads pass this
 * layout's id to ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default one.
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
 * Base for the nutrition_array layout. It exposes amountTitle, dailyValueTitle,
 * detailContainer, vitaminContainer.
 */
public abstract class NutritionArrayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView dailyValueTitle;

  /**
   * Exposed as a LinearLayout so code outside the binding can add or remove child rows; the
   * binding itself never fills it.
   */
  @NonNull
  public final LinearLayout detailContainer;

  /**
   * Also exposed as a LinearLayout container that callers fill. The binding sets no content on it.
   */
  @NonNull
  public final LinearLayout vitaminContainer;

  protected NutritionArrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTitle,
      TextView dailyValueTitle,
      LinearLayout detailContainer,
      LinearLayout vitaminContainer) {
    // The local field count goes to ViewDataBinding, which sizes its observer slots from it; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTitle = amountTitle;
    this.dailyValueTitle = dailyValueTitle;
    this.detailContainer = detailContainer;
    this.vitaminContainer = vitaminContainer;
  }

  @NonNull
  public static NutritionArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root, and the binding still refers to the
    // inflated layout's views.
    return ViewDataBinding.<NutritionArrayBinding>inflateInternal(inflater, R.layout.nutrition_array, root, attachToRoot, component);
  }

  @NonNull
  public static NutritionArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflater makes no layout params for the root view.
    return ViewDataBinding.<NutritionArrayBinding>inflateInternal(inflater, R.layout.nutrition_array, null, false, component);
  }

  public static NutritionArrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NutritionArrayBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to NutritionArrayBinding.
    return (NutritionArrayBinding)bind(component, view, R.layout.nutrition_array);
  }
}
