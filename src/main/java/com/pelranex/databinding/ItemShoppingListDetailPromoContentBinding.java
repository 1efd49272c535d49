/*
 * Abstract binding for the promo section of the shopping-list detail, exposing typed references to
 * the views a caller needs for entering and applying a code. These are the code entry field, the
 * apply button, a progress bar, the applied code and its description, a cancel button, an info
 * button and an expandable info area. The concrete subclass finds these views and hands them to
 * the protected constructor. The inflate overloads and bind reach it through ViewDataBinding with
 * a given or default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Base for the item_shopping_list_detail_promo_content layout. It exposes appliedPromoCode,
 * appliedPromoCodeDescription, cancelPromo, infoButton, progressBar, promoApply, promoCode,
 * promoInfo.
 */
public abstract class ItemShoppingListDetailPromoContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appliedPromoCode;

  @NonNull
  public final TextView appliedPromoCodeDescription;

  @NonNull
  public final ImageButton cancelPromo;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button promoApply;

  /**
   * An EditText, so the entered code is read from this field's text.
   */
  @NonNull
  public final EditText promoCode;

  /**
   * Uses ExpandableLayout from the net.cachapa expandable layout library rather than a platform
   * widget.
   */
  @NonNull
  public final ExpandableLayout promoInfo;

  /**
   * Parameters follow alphabetical field order; the subclass passes views by bindings index in
   * this same order, so the two lists must change together.
   */
  protected ItemShoppingListDetailPromoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appliedPromoCode,
      TextView appliedPromoCodeDescription,
      ImageButton cancelPromo,
      ImageButton infoButton,
      ProgressBar progressBar,
      Button promoApply,
      EditText promoCode,
      ExpandableLayout promoInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedPromoCode = appliedPromoCode;
    this.appliedPromoCodeDescription = appliedPromoCodeDescription;
    this.cancelPromo = cancelPromo;
    this.infoButton = infoButton;
    this.progressBar = progressBar;
    this.promoApply = promoApply;
    this.promoCode = promoCode;
    this.promoInfo = promoInfo;
  }

  @NonNull
  public static ItemShoppingListDetailPromoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailPromoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the promo content layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemShoppingListDetailPromoContentBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_promo_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListDetailPromoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListDetailPromoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned tree.
    return ViewDataBinding.<ItemShoppingListDetailPromoContentBinding>inflateInternal(inflater, R.layout.item_shopping_list_detail_promo_content, null, false, component);
  }

  public static ItemShoppingListDetailPromoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingListDetailPromoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree inflated from the promo content layout and casts the found binding to this
    // type.
    return (ItemShoppingListDetailPromoContentBinding)bind(component, view, R.layout.item_shopping_list_detail_promo_content);
  }
}
