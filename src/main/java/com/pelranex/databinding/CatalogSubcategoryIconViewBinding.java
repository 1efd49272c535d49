/*
 * Declares the typed base for the catalog_subcategory_icon_view layout. It holds an ImageView and
 * a TextView from the layout, plus a CatalogSubcategoryIconViewModel that a concrete subclass
 * stores through setViewModel. The static inflate overloads build the layout, and the bind
 * overloads wrap an existing view. Each overload without a component forwards the library's
 * default component to a deprecated overload that does the work. Both view fields are final and
 * set once in the constructor.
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
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel;

/**
 * Base for the catalog_subcategory_icon_view layout. It exposes icon, name.
 */
public abstract class CatalogSubcategoryIconViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @Bindable
  protected CatalogSubcategoryIconViewModel mViewModel;

  protected CatalogSubcategoryIconViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  /**
   * Subclasses store the value here and decide how the views react to it.
   */
  public abstract void setViewModel(@Nullable CatalogSubcategoryIconViewModel viewModel);

  @Nullable
  public CatalogSubcategoryIconViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogSubcategoryIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogSubcategoryIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout parameters, and attachToRoot decides whether the new
    // view is added to it.
    return ViewDataBinding.<CatalogSubcategoryIconViewBinding>inflateInternal(inflater, R.layout.catalog_subcategory_icon_view, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogSubcategoryIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogSubcategoryIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<CatalogSubcategoryIconViewBinding>inflateInternal(inflater, R.layout.catalog_subcategory_icon_view, null, false, component);
  }

  public static CatalogSubcategoryIconViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogSubcategoryIconViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from catalog_subcategory_icon_view, whose layout id is used
    // for the lookup.
    return (CatalogSubcategoryIconViewBinding)bind(component, view, R.layout.catalog_subcategory_icon_view);
  }
}
