/*
 * Declares the binding type for activity_shopping_list_details, which covers two layout variants:
 * a default one and a w700dp one. The constructor stores each view once and registers the included
 * content binding as a child, so work on this binding can reach the included layout too. The
 * static inflate and bind overloads go through ViewDataBinding with this single layout id. The
 * resource system picks the variant for the current screen.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shoppinglist.ShoppingListDetailHeaderView;

/**
 * Base for the activity_shopping_list_details layout. It exposes endGuideline, included,
 * shoppingListDetailsRoot, shoppingListDetailsToolbar, shoppingListHeader, sideView,
 * startGuideline.
 */
public abstract class ActivityShoppingListDetailsBinding extends ViewDataBinding {
  /**
   * Set only by the w700dp variant. The default variant passes null here, and also for sideView
   * and startGuideline.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * This is the binding of the included include_shopping_list_detail_content layout, not a view.
   * Its root sits in slot 1 of both variants.
   */
  @NonNull
  public final IncludeShoppingListDetailContentBinding included;

  @NonNull
  public final ConstraintLayout shoppingListDetailsRoot;

  @NonNull
  public final Toolbar shoppingListDetailsToolbar;

  @NonNull
  public final ShoppingListDetailHeaderView shoppingListHeader;

  @NonNull
  public final View sideView;

  @NonNull
  public final Guideline startGuideline;

  protected ActivityShoppingListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline,
      IncludeShoppingListDetailContentBinding included,
      ConstraintLayout shoppingListDetailsRoot,
      Toolbar shoppingListDetailsToolbar,
      ShoppingListDetailHeaderView shoppingListHeader,
      View sideView,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.included = included;
    // Registers the included binding as contained by this one, so its rebind requests go through
    // this binding. It runs before the remaining fields are set but needs only included.
    setContainedBinding(this.included);
    this.shoppingListDetailsRoot = shoppingListDetailsRoot;
    this.shoppingListDetailsToolbar = shoppingListDetailsToolbar;
    this.shoppingListHeader = shoppingListHeader;
    this.sideView = sideView;
    this.startGuideline = startGuideline;
  }

  @NonNull
  public static ActivityShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating by this id yields whichever variant the current configuration selects, so which
    // fields are null depends on screen width.
    return ViewDataBinding.<ActivityShoppingListDetailsBinding>inflateInternal(inflater, R.layout.activity_shopping_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingListDetailsBinding>inflateInternal(inflater, R.layout.activity_shopping_list_details, null, false, component);
  }

  public static ActivityShoppingListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShoppingListDetailsBinding)bind(component, view, R.layout.activity_shopping_list_details);
  }
}
