/*
 * Abstract binding for the product content layout that the card and cardless rows both include. It
 * exposes fifteen typed views: image views, name and brand labels, format and count text, quantity
 * controls and price labels. The concrete subclass finds the views by index and passes them to the
 * protected constructor. The inflate overloads and bind reach that subclass through
 * ViewDataBinding with the default component or a supplied one. Each field is final and set only
 * in the constructor, so the references stay fixed for the life of the binding.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the item_shopping_list_detail_product_content layout. It exposes decrease, increase,
 * itemBrandName, itemCount, itemFormat, itemImage, itemImageDone, itemName,
 * itemShoppingListRowLine, itemSubtotal, itemUnitPrice, quantity, quantityButton,
 * quantityButtonBackground, quantityContainer.
 */
public abstract class ItemShoppingListDetailProductContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton decrease;

  @NonNull
  public final ImageButton increase;

  @NonNull
  public final TextView itemBrandName;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemFormat;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageDone;

  @NonNull
  public final TextView itemName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemShoppingListRowLine;

  @NonNull
  public final TextView itemSubtotal;

  @NonNull
  public final TextView itemUnitPrice;

  @NonNull
  public final TextView quantity;

  /**
   * Also a plain View rather than a widget subtype, unlike the image view declared next.
   */
  @NonNull
  public final View quantityButton;

  @NonNull
  public final ImageView quantityButtonBackground;

  @NonNull
  public final LinearLayout quantityContainer;

  /**
   * Parameters are in alphabetical order by field name, not in layout order; the subclass supplies
   * views in this exact order by bindings index, so adding or renaming a field means changing both
   * lists together.
   */
  protected ItemShoppingListDetailProductContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton decrease,
      ImageButton increase,
      TextView itemBrandName,
      TextView itemCount,
      TextView itemFormat,
      ImageView itemImage,
      ImageView itemImageDone,
      TextView itemName,
      View itemShoppingListRowLine,
      TextView itemSubtotal,
      TextView itemUnitPrice,
      TextView quantity,
      View quantityButton,
      ImageView quantityButtonBackground,
      LinearLayout quantityContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrease = decrease;
    this.increase = increase;
    this.itemBrandName = itemBrandName;
    this.itemCount = itemCount;
    this.itemFormat = itemFormat;
    this.itemImage = itemImage;
    this.itemImageDone = itemImageDone;
    this.itemName = itemName;
    this.itemShoppingListRowLine = itemShoppingListRowLine;
    this.itemSubtotal = itemSubtotal;
    this.itemUnitPrice = itemUnitPrice;
    this.quantity = quantity;
    this.quantityButton = quantityButton;
    this.quantityButtonBackground = quantityButtonBackground;
    this.quantityContainer = quantityContainer;
  }

  @NonNull
  public static ItemShoppingListDetailProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the content layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemShoppingListDetailProductContentBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListDetailProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent; it is returned detached.
    return ViewDataBinding.<ItemShoppingListDetailProductContentBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_product_content, null, false, component);
  }

  public static ItemShoppingListDetailProductContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingListDetailProductContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from the content layout and casts the binding found for it to
    // this type.
    return (ItemShoppingListDetailProductContentBinding)bind(component, view, R.layout.item_shopping_list_detail_product_content);
  }
}
