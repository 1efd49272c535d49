/*
 * Gives typed access to the single image view of the recipe main image layout and holds the
 * ImageURIViewModel meant for it. inflate creates the views and bind wraps existing ones, each
 * through an overload that fills in DataBindingUtil's default component. Storing and applying the
 * view model is left to a subclass's setViewModel, while getViewModel just returns the stored
 * field.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

/**
 * Base for the view_recipe_detail_main_image layout. It exposes recipeImage.
 */
public abstract class ViewRecipeDetailMainImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recipeImage;

  /**
   * Stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected ImageURIViewModel mViewModel;

  /**
   * Stores the image view found by the subclass, and the field count sizes the observable slots in
   * the base class.
   */
  protected ViewRecipeDetailMainImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recipeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeImage = recipeImage;
  }

  public abstract void setViewModel(@Nullable ImageURIViewModel viewModel);

  @Nullable
  public ImageURIViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ViewRecipeDetailMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware overloads finish here, and inflateInternal loads
   * R.layout.view_recipe_detail_main_image.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeDetailMainImageBinding>inflateInternal(inflater, R.layout.view_recipe_detail_main_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeDetailMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is unattached and gets no parent
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDetailMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeDetailMainImageBinding>inflateInternal(inflater, R.layout.view_recipe_detail_main_image, null, false, component);
  }

  public static ViewRecipeDetailMainImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from view_recipe_detail_main_image.
   */
  @Deprecated
  public static ViewRecipeDetailMainImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecipeDetailMainImageBinding)bind(component, view, R.layout.view_recipe_detail_main_image);
  }
}
