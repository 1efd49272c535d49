/*
 * Declares the typed handle for one nutrition-fact row. It exposes title, value and percentage
 * TextViews, the details LinearLayout and two separator views, plus a bindable
 * RecipeNutritionalFactsItemViewModel. All inflate and bind factories resolve to
 * R.layout.item_nutrition_detail through ViewDataBinding, either inflating a new hierarchy or
 * wrapping one that already exists. The concrete subclass supplies setViewModel, fills the three
 * text views from the view model and leaves the container and separators to direct use by callers.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel;

/**
 * Base for the item_nutrition_detail layout. It exposes bottomSeperator, bottomTitleSeperator,
 * itemDetailsContainer, itemPercentage, itemTitle, itemValue.
 */
public abstract class ItemNutritionDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeperator;

  @NonNull
  public final View bottomTitleSeperator;

  @NonNull
  public final LinearLayout itemDetailsContainer;

  @NonNull
  public final TextView itemPercentage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValue;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it is null until one is
   * set.
   */
  @Bindable
  protected RecipeNutritionalFactsItemViewModel mViewModel;

  /**
   * The parameters arrive in the same order as the fields. The subclass fills each one from its
   * own index in the mapped array, so the order must stay matched to the casts it performs.
   */
  protected ItemNutritionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeperator,
      View bottomTitleSeperator,
      LinearLayout itemDetailsContainer,
      TextView itemPercentage,
      TextView itemTitle,
      TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeperator = bottomSeperator;
    this.bottomTitleSeperator = bottomTitleSeperator;
    this.itemDetailsContainer = itemDetailsContainer;
    this.itemPercentage = itemPercentage;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
  }

  public abstract void setViewModel(@Nullable RecipeNutritionalFactsItemViewModel viewModel);

  @Nullable
  public RecipeNutritionalFactsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNutritionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and honours root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemNutritionDetailBinding>inflateInternal(inflater, R.layout.item_nutrition_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNutritionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached row.
    return ViewDataBinding.<ItemNutritionDetailBinding>inflateInternal(inflater, R.layout.item_nutrition_detail, null, false, component);
  }

  public static ItemNutritionDetailBinding bind(@NonNull View view) {
    // Wraps an existing item_nutrition_detail hierarchy instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNutritionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding for this layout id to this type.
    return (ItemNutritionDetailBinding)bind(component, view, R.layout.item_nutrition_detail);
  }
}
