/*
 * Typed handle to the item_grid_section layout, exposing a Button, two TextViews and a
 * GridSectionCellViewModel variable. The static factories inflate the layout, or wrap an existing
 * root, through ViewDataBinding with R.layout.item_grid_section and cast the result to this type.
 * Subclasses implement setViewModel, and getViewModel hands back the stored mViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;

/**
 * Base for the item_grid_section layout. It exposes btnRecipeOfTheWeekSeeRecipe,
 * tvGridSectionSubtitle, tvGridSectionTitle.
 */
public abstract class ItemGridSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecipeOfTheWeekSeeRecipe;

  @NonNull
  public final TextView tvGridSectionSubtitle;

  @NonNull
  public final TextView tvGridSectionTitle;

  @Bindable
  protected GridSectionCellViewModel mViewModel;

  /**
   * The three views arrive in the order button, subtitle, title, and are stored unchanged.
   */
  protected ItemGridSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecipeOfTheWeekSeeRecipe,
      TextView tvGridSectionSubtitle,
      TextView tvGridSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecipeOfTheWeekSeeRecipe = btnRecipeOfTheWeekSeeRecipe;
    this.tvGridSectionSubtitle = tvGridSectionSubtitle;
    this.tvGridSectionTitle = tvGridSectionTitle;
  }

  /**
   * Implementations store the model and arrange for the section views to be rebound from it.
   */
  public abstract void setViewModel(@Nullable GridSectionCellViewModel viewModel);

  @Nullable
  public GridSectionCellViewModel getViewModel() {
    // Returns null until setViewModel has run, or after it was given null.
    return mViewModel;
  }

  @NonNull
  public static ItemGridSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGridSectionBinding>inflateInternal(inflater, R.layout.item_grid_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Created without a parent, so the root view has no container layout parameters.
    return ViewDataBinding.<ItemGridSectionBinding>inflateInternal(inflater, R.layout.item_grid_section, null, false, component);
  }

  public static ItemGridSectionBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_grid_section layout, and the result is cast to this type.
    return (ItemGridSectionBinding)bind(component, view, R.layout.item_grid_section);
  }
}
