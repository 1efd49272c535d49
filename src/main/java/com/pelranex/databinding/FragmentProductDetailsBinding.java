/*
 * Gives typed access to nine views of the fragment_product_details layout. It also holds a
 * bindable ProductDetailViewModel slot that a subclass fills through setViewModel. The constructor
 * only stores what the subclass passes in and looks nothing up itself. Inflation and binding go
 * through ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.fragment_product_details. The shorter overloads pass DataBindingUtil's default
 * component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel;

/**
 * Base for the fragment_product_details layout. It exposes bottomSeparator,
 * ivProductCellPicture, mainContainer, productDetailCloseOffer, productDetailViewOffer,
 * productPromoDesc, productPromoDetails, rvProductDetails, topSeparator.
 */
public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageView ivProductCellPicture;

  /**
   * Typed as DelayedProgressBar, and callers get that view's own API through it.
   */
  @NonNull
  public final DelayedProgressBar mainContainer;

  @NonNull
  public final ImageView productDetailCloseOffer;

  @NonNull
  public final ImageView productDetailViewOffer;

  @NonNull
  public final TextView productPromoDesc;

  @NonNull
  public final ConstraintLayout productPromoDetails;

  @NonNull
  public final RecyclerView rvProductDetails;

  @NonNull
  public final View topSeparator;

  /**
   * Bindable gives this slot a property id for notifyPropertyChanged. getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * The parameters come in the same alphabetical order as the fields. A subclass must pass them in
   * that order. Two ImageViews and two plain Views share types, so swapping either pair would
   * still compile and store the wrong view.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparator,
      ImageView ivProductCellPicture,
      DelayedProgressBar mainContainer,
      ImageView productDetailCloseOffer,
      ImageView productDetailViewOffer,
      TextView productPromoDesc,
      ConstraintLayout productPromoDetails,
      RecyclerView rvProductDetails,
      View topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.ivProductCellPicture = ivProductCellPicture;
    this.mainContainer = mainContainer;
    this.productDetailCloseOffer = productDetailCloseOffer;
    this.productDetailViewOffer = productDetailViewOffer;
    this.productPromoDesc = productPromoDesc;
    this.productPromoDetails = productPromoDetails;
    this.rvProductDetails = rvProductDetails;
    this.topSeparator = topSeparator;
  }

  /**
   * A subclass decides how the model is observed and when a rebind is scheduled.
   */
  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  /**
   * Null until setViewModel has stored a model.
   */
  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout params. With attachToRoot true, the new root is also added to
    // it.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so it has no container layout params yet.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
  }

  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view that was inflated from fragment_product_details.
    return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
  }
}
