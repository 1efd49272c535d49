/*
 * Abstract binding for a shopping list cell: it exposes the favorite button, the editable list
 * name, the more button and the item count text, and holds one bindable variable, the cell view
 * model. A subclass's setViewModel must store the value and trigger a rebind, while the getter
 * returns the stored field. The static inflate and bind methods build the binding from
 * R.layout.item_shopping_list.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel;

/**
 * Base for the item_shopping_list layout. It exposes favoriteButton, listNameEdit, moreButton,
 * tvListItemCount.
 */
public abstract class ItemShoppingListBinding extends ViewDataBinding {
  /**
   * An AppCompatImageButton rather than a plain ImageButton, which lets the subclass pass it to an
   * image-button adapter.
   */
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final EditText listNameEdit;

  /**
   * Exposed for callers; the view model does not drive this button.
   */
  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView tvListItemCount;

  /**
   * Last view model set; it is null until setViewModel is called.
   */
  @Bindable
  protected ShoppingListCellViewModel mViewModel;

  /**
   * Views arrive already cast by the subclass; _localFieldCount gives the number of listener slots
   * it uses.
   */
  protected ItemShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton favoriteButton,
      EditText listNameEdit,
      ImageButton moreButton,
      TextView tvListItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.listNameEdit = listNameEdit;
    this.moreButton = moreButton;
    this.tvListItemCount = tvListItemCount;
  }

  /**
   * Implementations must store the value and request a rebind.
   */
  public abstract void setViewModel(@Nullable ShoppingListCellViewModel viewModel);

  @Nullable
  public ShoppingListCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_shopping_list under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemShoppingListBinding>inflateInternal(inflater, R.layout.item_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so parent layout params are not applied.
    return ViewDataBinding.<ItemShoppingListBinding>inflateInternal(inflater, R.layout.item_shopping_list, null, false, component);
  }

  public static ItemShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_shopping_list.
    return (ItemShoppingListBinding)bind(component, view, R.layout.item_shopping_list);
  }
}
