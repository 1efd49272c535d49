/*
 * Declares the catalog-subcategory binding type. It exposes nine views, including a header icon
 * view, a root ConstraintLayout, three RecyclerViews, a NestedScrollView and the search bar, plus
 * the bindable subcategory view model. Its static inflate and bind methods produce a binding for
 * R.layout.fragment_catalog_subcategory, and subclasses supply setViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.catalog.CatalogSubcategoryIconView;
import com.pelranex.search.SearchBarView;
import com.pelranex.shared.views.ConnectivityBanner;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel;

public abstract class FragmentCatalogSubcategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConnectivityBanner connectivityBanner;

  @NonNull
  public final CatalogSubcategoryIconView header;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  /**
   * A layout view field that is separate from the _root argument given to the superclass
   * constructor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvSubCategories;

  @NonNull
  public final RecyclerView rvSubCategoriesLeft;

  @NonNull
  public final RecyclerView rvSubCategoriesRight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchBarView searchView;

  /**
   * Read by getViewModel and written only by the subclass setViewModel.
   */
  @Bindable
  protected CatalogSubcategoryViewModel mViewModel;

  /**
   * The view parameters are in the same order as the fields. Several share a type, three of them
   * RecyclerView, so a subclass that swaps two of them still compiles but wires the wrong view.
   */
  protected FragmentCatalogSubcategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConnectivityBanner connectivityBanner,
      CatalogSubcategoryIconView header, DelayedProgressBar loadingIndicator, ConstraintLayout root,
      RecyclerView rvSubCategories, RecyclerView rvSubCategoriesLeft,
      RecyclerView rvSubCategoriesRight, NestedScrollView scrollView, SearchBarView searchView) {
    // _localFieldCount sets how many observation slots the subclass may use.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectivityBanner = connectivityBanner;
    this.header = header;
    this.loadingIndicator = loadingIndicator;
    this.root = root;
    this.rvSubCategories = rvSubCategories;
    this.rvSubCategoriesLeft = rvSubCategoriesLeft;
    this.rvSubCategoriesRight = rvSubCategoriesRight;
    this.scrollView = scrollView;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable CatalogSubcategoryViewModel viewModel);

  @Nullable
  public CatalogSubcategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCatalogSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use DataBindingUtil's default component. With attachToRoot false, root is
    // not made the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogSubcategoryBinding>inflateInternal(inflater, R.layout.fragment_catalog_subcategory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentCatalogSubcategoryBinding>inflateInternal(inflater, R.layout.fragment_catalog_subcategory, null, false, component);
  }

  @NonNull
  public static FragmentCatalogSubcategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogSubcategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding for an already inflated view under R.layout.fragment_catalog_subcategory
    // and casts it to this type.
    return (FragmentCatalogSubcategoryBinding)bind(component, view, R.layout.fragment_catalog_subcategory);
  }
}
