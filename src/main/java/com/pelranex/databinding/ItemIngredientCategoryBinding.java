/*
 * Declares the binding for the item_ingredient_category layout: a public RecyclerView and one
 * bindable RecipeIngredientGroupViewModel held in mViewModel. A subclass supplies setViewModel,
 * which stores the model that getViewModel reads back, null until set. The inflate and bind
 * overloads without a component use DataBindingUtil's default component. They forward to the
 * overloads that pass R.layout.item_ingredient_category to ViewDataBinding to create the concrete
 * binding.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;

public abstract class ItemIngredientCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recipeIngredientDetailContainer;

  @Bindable
  protected RecipeIngredientGroupViewModel mViewModel;

  /**
   * The subclass supplies the located RecyclerView; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemIngredientCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recipeIngredientDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeIngredientDetailContainer = recipeIngredientDetailContainer;
  }

  /**
   * Implementations store the model in mViewModel, observe it and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RecipeIngredientGroupViewModel viewModel);

  @Nullable
  public RecipeIngredientGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemIngredientCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemIngredientCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned type comes from the type argument, so the layout must map to this binding
    // class.
    return ViewDataBinding.<ItemIngredientCategoryBinding>inflateInternal(inflater, R.layout.item_ingredient_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIngredientCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemIngredientCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemIngredientCategoryBinding>inflateInternal(inflater, R.layout.item_ingredient_category, null, false, component);
  }

  public static ItemIngredientCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemIngredientCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_ingredient_category.
    return (ItemIngredientCategoryBinding)bind(component, view, R.layout.item_ingredient_category);
  }
}
