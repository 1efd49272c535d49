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
 * Base for the item_ingredient_row layout. It exposes ingredientName.
 */
public abstract class ItemIngredientRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView ingredientName;

  protected ItemIngredientRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ingredientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientName = ingredientName;
  }

  @NonNull
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIngredientRowBinding>inflateInternal(inflater, R.layout.item_ingredient_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIngredientRowBinding>inflateInternal(inflater, R.layout.item_ingredient_row, null, false, component);
  }

  public static ItemIngredientRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIngredientRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIngredientRowBinding)bind(component, view, R.layout.item_ingredient_row);
  }
}
