/*
 * Declares the catalog-root binding type. It holds the connectivity banner, loading indicator,
 * root-category list and search bar, plus the bindable view model. Its static inflate and bind
 * methods produce a binding for R.layout.fragment_catalog. Subclasses must implement setViewModel,
 * and getViewModel returns whatever that setter last stored in mViewModel.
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
import com.pelranex.search.SearchBarView;
import com.pelranex.shared.views.ConnectivityBanner;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel;

public abstract class FragmentCatalogBinding extends ViewDataBinding {
  @NonNull
  public final ConnectivityBanner connectivityBanner;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView rvRootCategories;

  @NonNull
  public final SearchBarView searchView;

  @Bindable
  protected CatalogRootCategoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observation slots the subclass uses. The views arrive
   * already cast from its bindings array.
   */
  protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectivityBanner connectivityBanner, DelayedProgressBar loadingIndicator,
      RecyclerView rvRootCategories, SearchBarView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectivityBanner = connectivityBanner;
    this.loadingIndicator = loadingIndicator;
    this.rvRootCategories = rvRootCategories;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable CatalogRootCategoryViewModel viewModel);

  @Nullable
  public CatalogRootCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads pass DataBindingUtil's default component. With attachToRoot false, root is
    // not made the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result has no parent view.
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, looking it up under R.layout.fragment_catalog.
    return (FragmentCatalogBinding)bind(component, view, R.layout.fragment_catalog);
  }
}
