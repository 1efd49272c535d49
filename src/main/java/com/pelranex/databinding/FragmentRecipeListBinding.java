/*
 * Gives typed access to the root ConstraintLayout and RecyclerView of fragment_recipe_list. It
 * also holds a bindable RecipeListViewModel slot that a subclass fills through setViewModel. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_recipe_list. The
 * bind overloads end in ViewDataBinding.bind with the same id, and the shorter forms pass
 * DataBindingUtil's default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.list.RecipeListViewModel;

/**
 * Base for the fragment_recipe_list layout. It exposes root, rvRecipeList.
 */
public abstract class FragmentRecipeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvRecipeList;

  /**
   * Bindable gives this slot a property id that notifyPropertyChanged can report.
   */
  @Bindable
  protected RecipeListViewModel mViewModel;

  /**
   * The root parameter shadows the root field here, so the field has to be written as this.root.
   */
  protected FragmentRecipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root,
      RecyclerView rvRecipeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rvRecipeList = rvRecipeList;
  }

  /**
   * The subclass stores the model here and decides how changes to it lead to a rebind.
   */
  public abstract void setViewModel(@Nullable RecipeListViewModel viewModel);

  /**
   * Null until the first setViewModel call.
   */
  @Nullable
  public RecipeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In this static method, root is the parent parameter, not the layout's field. The parent
    // supplies layout params, and attachToRoot adds the new view to it.
    return ViewDataBinding.<FragmentRecipeListBinding>inflateInternal(inflater, R.layout.fragment_recipe_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and without container layout params.
    return ViewDataBinding.<FragmentRecipeListBinding>inflateInternal(inflater, R.layout.fragment_recipe_list, null, false, component);
  }

  public static FragmentRecipeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from fragment_recipe_list.
    return (FragmentRecipeListBinding)bind(component, view, R.layout.fragment_recipe_list);
  }
}
