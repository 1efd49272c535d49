/*
 * Declares the typed handle for one ingredient row: a checkbox exposed as ingredientName, plus a
 * bindable RecipeIngredientViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_ingredient_row. Every bind overload wraps a
 * view already inflated from that layout. The concrete subclass supplies setViewModel and the
 * logic that redraws the checkbox, so callers get an instance from these factories and then hand
 * it a view model.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel;

/**
 * Base for the item_ingredient_row layout. It exposes ingredientName, the ingredient's checkbox.
 */
public abstract class ItemIngredientRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox ingredientName;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected RecipeIngredientViewModel mViewModel;

  /**
   * The subclass passes the checkbox after finding it in the inflated hierarchy, and
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ItemIngredientRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox ingredientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientName = ingredientName;
  }

  public abstract void setViewModel(@Nullable RecipeIngredientViewModel viewModel);

  @Nullable
  public RecipeIngredientViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this form fits callers that never install a custom
    // one.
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
    // With no parent the row is inflated detached, so layout params that would come from a parent
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIngredientRowBinding>inflateInternal(inflater, R.layout.item_ingredient_row, null, false, component);
  }

  /**
   * Wraps an existing item_ingredient_row hierarchy instead of inflating a new one.
   */
  public static ItemIngredientRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIngredientRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ItemIngredientRowBinding)bind(component, view, R.layout.item_ingredient_row);
  }
}
