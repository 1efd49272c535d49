/*
 * Abstract binding for the cart product content layout, exposing its image, name, brand, format,
 * count, price and subtotal texts, quantity controls, substitution spinner, comment field and row
 * line as typed final fields. It declares no variables, so callers set every value on these views
 * directly. The static inflate and bind methods create it from
 * R.layout.item_shopping_cart_detail_product_content.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.checkout.CommentEditText;
import com.pelranex.shared.views.StrikedTextView;

/**
 * Base for the item_shopping_cart_detail_product_content layout. It exposes comment, decrease,
 * increase, itemBrandName, itemCount, itemFormat, itemImage, itemName, itemShoppingListRowLine,
 * itemSubtotal, itemSubtotalStriked, itemUnitPrice, itemUnitPriceStriked, quantity,
 * quantityButton, quantityButtonBackground, quantityContainer, substitutionOption.
 */
public abstract class ItemShoppingCartDetailProductContentBinding extends ViewDataBinding {
  /**
   * Typed as the app's CommentEditText, so its own methods are available without a cast.
   */
  @NonNull
  public final CommentEditText comment;

  /**
   * Increase and decrease are separate ImageButtons; any click handling has to be attached by the
   * caller.
   */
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
  public final TextView itemName;

  /**
   * Held only as a View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View itemShoppingListRowLine;

  @NonNull
  public final TextView itemSubtotal;

  /**
   * StrikedTextView field that sits beside the plain itemSubtotal TextView; the two are separate
   * views.
   */
  @NonNull
  public final StrikedTextView itemSubtotalStriked;

  @NonNull
  public final TextView itemUnitPrice;

  /**
   * StrikedTextView field that sits beside the plain itemUnitPrice TextView.
   */
  @NonNull
  public final StrikedTextView itemUnitPriceStriked;

  @NonNull
  public final TextView quantity;

  /**
   * Typed only as View, although it is a separate view from quantityButtonBackground.
   */
  @NonNull
  public final View quantityButton;

  @NonNull
  public final ImageView quantityButtonBackground;

  @NonNull
  public final LinearLayout quantityContainer;

  /**
   * A Spinner with no adapter or selection bound here; the caller has to provide both.
   */
  @NonNull
  public final Spinner substitutionOption;

  /**
   * The parameters come in field-name order, not layout order; the subclass maps each array slot
   * to the right parameter.
   */
  protected ItemShoppingCartDetailProductContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentEditText comment,
      ImageButton decrease,
      ImageButton increase,
      TextView itemBrandName,
      TextView itemCount,
      TextView itemFormat,
      ImageView itemImage,
      TextView itemName,
      View itemShoppingListRowLine,
      TextView itemSubtotal,
      StrikedTextView itemSubtotalStriked,
      TextView itemUnitPrice,
      StrikedTextView itemUnitPriceStriked,
      TextView quantity,
      View quantityButton,
      ImageView quantityButtonBackground,
      LinearLayout quantityContainer,
      Spinner substitutionOption) {
    // Stores the component, root and listener slot count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.decrease = decrease;
    this.increase = increase;
    this.itemBrandName = itemBrandName;
    this.itemCount = itemCount;
    this.itemFormat = itemFormat;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemShoppingListRowLine = itemShoppingListRowLine;
    this.itemSubtotal = itemSubtotal;
    this.itemSubtotalStriked = itemSubtotalStriked;
    this.itemUnitPrice = itemUnitPrice;
    this.itemUnitPriceStriked = itemUnitPriceStriked;
    this.quantity = quantity;
    this.quantityButton = quantityButton;
    this.quantityButtonBackground = quantityButtonBackground;
    this.quantityContainer = quantityContainer;
    this.substitutionOption = substitutionOption;
  }

  @NonNull
  public static ItemShoppingCartDetailProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartDetailProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the content layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemShoppingCartDetailProductContentBinding>inflateInternal(inflater, R.layout.item_shopping_cart_detail_product_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingCartDetailProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartDetailProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemShoppingCartDetailProductContentBinding>inflateInternal(inflater, R.layout.item_shopping_cart_detail_product_content, null, false, component);
  }

  public static ItemShoppingCartDetailProductContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingCartDetailProductContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from the content layout, otherwise the cast fails.
    return (ItemShoppingCartDetailProductContentBinding)bind(component, view, R.layout.item_shopping_cart_detail_product_content);
  }
}
