/*
 * Declares the typed handle for the item_store_constraint layout: six view fields (four TextViews,
 * an ImageView and a RadioButton) and no bindable variable, so callers set the views directly.
 * Each inflate and bind factory passes R.layout.item_store_constraint to the library and casts the
 * result to this type.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the item_store_constraint layout. It exposes addressLineOne, addressLineTwo,
 * deliveryTruckIcon, distance, name, radioButton.
 */
public abstract class ItemStoreConstraintBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressLineOne;

  @NonNull
  public final TextView addressLineTwo;

  @NonNull
  public final ImageView deliveryTruckIcon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The fields are assigned from views that the subclass has already looked up and cast. They are
   * final, so a binding always refers to one view tree.
   */
  protected ItemStoreConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressLineOne,
      TextView addressLineTwo,
      ImageView deliveryTruckIcon,
      TextView distance,
      TextView name,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLineOne = addressLineOne;
    this.addressLineTwo = addressLineTwo;
    this.deliveryTruckIcon = deliveryTruckIcon;
    this.distance = distance;
    this.name = name;
    this.radioButton = radioButton;
  }

  @NonNull
  public static ItemStoreConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; otherwise it only takes that
    // parent's layout params.
    return ViewDataBinding.<ItemStoreConstraintBinding>inflateInternal(inflater, R.layout.item_store_constraint, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root has no parent layout params and is not attached.
    return ViewDataBinding.<ItemStoreConstraintBinding>inflateInternal(inflater, R.layout.item_store_constraint, null, false, component);
  }

  public static ItemStoreConstraintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreConstraintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from item_store_constraint.
    return (ItemStoreConstraintBinding)bind(component, view, R.layout.item_store_constraint);
  }
}
