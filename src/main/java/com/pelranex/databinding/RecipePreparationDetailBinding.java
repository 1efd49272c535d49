/*
 * Declares the icon and value views of the recipe_preparation_detail layout plus two bindable
 * variables, a QuickInfoTheme and a RecipeQuickInfoViewModel. The static inflate and bind methods
 * hand R.layout.recipe_preparation_detail to ViewDataBinding helpers, which produce the concrete
 * subclass. That subclass's setTheme and setViewModel fill the two fields.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.recipe.QuickInfoTheme;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel;

/**
 * Base for the recipe_preparation_detail layout. It exposes preparationIcon, preparationValue.
 */
public abstract class RecipePreparationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView preparationIcon;

  @NonNull
  public final TextView preparationValue;

  /**
   * Last theme passed to setTheme; getTheme returns it, and it stays null until set.
   */
  @Bindable
  protected QuickInfoTheme mTheme;

  /**
   * Last view model passed to setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected RecipeQuickInfoViewModel mViewModel;

  protected RecipePreparationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView preparationIcon,
      TextView preparationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preparationIcon = preparationIcon;
    this.preparationValue = preparationValue;
  }

  public abstract void setTheme(@Nullable QuickInfoTheme theme);

  @Nullable
  public QuickInfoTheme getTheme() {
    return mTheme;
  }

  public abstract void setViewModel(@Nullable RecipeQuickInfoViewModel viewModel);

  @Nullable
  public RecipeQuickInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecipePreparationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the overload below, so both inflate paths build the binding
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipePreparationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipePreparationDetailBinding>inflateInternal(inflater, R.layout.recipe_preparation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RecipePreparationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipePreparationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached; the caller adds the returned root view.
    return ViewDataBinding.<RecipePreparationDetailBinding>inflateInternal(inflater, R.layout.recipe_preparation_detail, null, false, component);
  }

  public static RecipePreparationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipePreparationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding over an existing view inflated from recipe_preparation_detail, keyed by
    // that layout id.
    return (RecipePreparationDetailBinding)bind(component, view, R.layout.recipe_preparation_detail);
  }
}
