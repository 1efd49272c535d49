/*
 * Holds the views of the fragment_flyers layout, including two included layout bindings, together
 * with the bindable PersonalizedFlyerViewModel. The constructor registers both includes as child
 * bindings, so they rebind with this one. The static inflate and bind methods create the concrete
 * binding through the ViewDataBinding helpers. The overloads without a component use
 * DataBindingUtil's default component, and subclasses implement setViewModel.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.ConnectivityBanner;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel;

public abstract class FragmentFlyersBinding extends ViewDataBinding {
  @NonNull
  public final ConnectivityBanner connectivityBanner;

  /**
   * Binding of the included empty-flyer cell, registered as a child binding in the constructor.
   */
  @NonNull
  public final ItemEmptyFlyerCellBinding incEmptyFlyerCell;

  /**
   * Binding of the included flyer container, also registered as a child binding.
   */
  @NonNull
  public final ItemFlyerContainerBinding incFlyerCell;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final CardView pagerContainer;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvFlyerGrid;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected PersonalizedFlyerViewModel mViewModel;

  protected FragmentFlyersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectivityBanner connectivityBanner, ItemEmptyFlyerCellBinding incEmptyFlyerCell,
      ItemFlyerContainerBinding incFlyerCell, DelayedProgressBar loadingIndicator,
      CardView pagerContainer, ConstraintLayout root, RecyclerView rvFlyerGrid) {
    // The base class must be set up before setContainedBinding can register the include bindings
    // on it.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectivityBanner = connectivityBanner;
    this.incEmptyFlyerCell = incEmptyFlyerCell;
    // Registering both includes lets their pending bindings run when this binding executes.
    setContainedBinding(this.incEmptyFlyerCell);
    this.incFlyerCell = incFlyerCell;
    setContainedBinding(this.incFlyerCell);
    this.loadingIndicator = loadingIndicator;
    this.pagerContainer = pagerContainer;
    this.root = root;
    this.rvFlyerGrid = rvFlyerGrid;
  }

  public abstract void setViewModel(@Nullable PersonalizedFlyerViewModel viewModel);

  @Nullable
  public PersonalizedFlyerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_flyers; with attachToRoot false, a non-null root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFlyersBinding>inflateInternal(inflater, R.layout.fragment_flyers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlyersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentFlyersBinding>inflateInternal(inflater, R.layout.fragment_flyers, null, false, component);
  }

  @NonNull
  public static FragmentFlyersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlyersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_flyers, because the result is cast to this type.
    return (FragmentFlyersBinding)bind(component, view, R.layout.fragment_flyers);
  }
}
