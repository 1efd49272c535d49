/*
 * Abstract binding shared by the variants of the shopping list detail layout. It has seventeen
 * public final fields: fifteen views, plus two nested bindings (includedAnim and promoView) for
 * included layouts. Its static factories inflate R.layout.view_shopping_list_detail or bind an
 * existing view, and overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * Each subclass fills the fields from its own variant and passes null where that variant lacks a
 * view. For example, the default Impl passes null for checkoutButtonScrollview, both guidelines,
 * promoView and shoppingListDetailOverlay.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralanor.coffeeshop.view.detachable.DetachableRelativeLayout;
import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.shared.views.OfflineModeIndicator;
import com.pelranex.shoppinglist.EmptyCartView;
import com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView;

public abstract class ViewShoppingListDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animOverlay;

  @NonNull
  public final ProgressBar blockingLoading;

  @NonNull
  public final View blockingLoadingOverlay;

  @NonNull
  public final ShoppingListDetailCheckoutButtonView checkoutButton;

  @NonNull
  public final ScrollView checkoutButtonScrollview;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A nested binding object for an included layout, not a view. The subclasses check its pending
   * state and run it from their own methods.
   */
  @NonNull
  public final ShoppingListsSwipeAnimationBinding includedAnim;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final LinearLayout layoutDeleteSwipeBg;

  @NonNull
  public final DelayedProgressBar loadingIndicator;

  @NonNull
  public final OfflineModeIndicator offlineModeIndicator;

  /**
   * Nested binding for the footer include, filled only by the variant whose layout contains that
   * include.
   */
  @NonNull
  public final ItemShoppingListDetailFooterBinding promoView;

  @NonNull
  public final DetachableRelativeLayout shoppingListDetailOverlay;

  @NonNull
  public final View shoppingListDetailRecyclerView;

  @NonNull
  public final EmptyCartView shoppingListDetailsEmptyCart;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Both subclasses pass _localFieldCount 2. Local field ids 0 and 1 are what their onFieldChange
   * uses for promoView and includedAnim.
   */
  protected ViewShoppingListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout animOverlay, ProgressBar blockingLoading,
      View blockingLoadingOverlay, ShoppingListDetailCheckoutButtonView checkoutButton,
      ScrollView checkoutButtonScrollview, Guideline endGuideline,
      ShoppingListsSwipeAnimationBinding includedAnim, AppCompatImageView ivDelete,
      AppCompatImageView ivDone, LinearLayout layoutDeleteSwipeBg,
      DelayedProgressBar loadingIndicator, OfflineModeIndicator offlineModeIndicator,
      ItemShoppingListDetailFooterBinding promoView,
      DetachableRelativeLayout shoppingListDetailOverlay, View shoppingListDetailRecyclerView,
      EmptyCartView shoppingListDetailsEmptyCart, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animOverlay = animOverlay;
    this.blockingLoading = blockingLoading;
    this.blockingLoadingOverlay = blockingLoadingOverlay;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonScrollview = checkoutButtonScrollview;
    this.endGuideline = endGuideline;
    this.includedAnim = includedAnim;
    // Registering the nested binding as contained makes this binding its parent, so rebind
    // requests from it are routed to this one.
    setContainedBinding(this.includedAnim);
    this.ivDelete = ivDelete;
    this.ivDone = ivDone;
    this.layoutDeleteSwipeBg = layoutDeleteSwipeBg;
    this.loadingIndicator = loadingIndicator;
    this.offlineModeIndicator = offlineModeIndicator;
    this.promoView = promoView;
    // Same registration for promoView, which is null in the variant without the footer.
    setContainedBinding(this.promoView);
    this.shoppingListDetailOverlay = shoppingListDetailOverlay;
    this.shoppingListDetailRecyclerView = shoppingListDetailRecyclerView;
    this.shoppingListDetailsEmptyCart = shoppingListDetailsEmptyCart;
    this.startGuideline = startGuideline;
  }

  @NonNull
  public static ViewShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Which subclass comes back depends on the variant of the layout that was inflated.
    return ViewDataBinding.<ViewShoppingListDetailBinding>inflateInternal(inflater, R.layout.view_shopping_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShoppingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view without parent layout parameters.
    return ViewDataBinding.<ViewShoppingListDetailBinding>inflateInternal(inflater, R.layout.view_shopping_list_detail, null, false, component);
  }

  public static ViewShoppingListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShoppingListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a view_shopping_list_detail layout.
    return (ViewShoppingListDetailBinding)bind(component, view, R.layout.view_shopping_list_detail);
  }
}
