/*
 * Gives typed access to the item_card_postal_code_entry layout: its id-bearing views are public
 * final fields, and a PostalCodeEntryCell is held as the view model. A subclass passes the
 * already-mapped views into the protected constructor and implements setViewModel. Each static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id.
 * The overloads without a component argument substitute DataBindingUtil's default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell;

public abstract class ItemCardPostalCodeEntryBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the views the subclass mapped, and
   * each is annotated non-null.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageButton locateMeButton;

  /**
   * Unlike the other four views, this layout has no data bound to it, and the Impl locates it only
   * by its R.id.
   */
  @NonNull
  public final ConstraintLayout postalCodeEntry;

  @NonNull
  public final TextView postalCodeTitle;

  @NonNull
  public final EditText textEntry;

  @Bindable
  protected PostalCodeEntryCell mViewModel;

  /**
   * The order of the view arguments is fixed, and the Impl fills it from specific bindings slots,
   * so changing the order means changing those casts as well.
   */
  protected ItemCardPostalCodeEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button doneButton, ImageButton locateMeButton,
      ConstraintLayout postalCodeEntry, TextView postalCodeTitle, EditText textEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.locateMeButton = locateMeButton;
    this.postalCodeEntry = postalCodeEntry;
    this.postalCodeTitle = postalCodeTitle;
    this.textEntry = textEntry;
  }

  public abstract void setViewModel(@Nullable PostalCodeEntryCell viewModel);

  @Nullable
  public PostalCodeEntryCell getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCardPostalCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardPostalCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardPostalCodeEntryBinding>inflateInternal(inflater, R.layout.item_card_postal_code_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardPostalCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardPostalCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the card is returned detached for the caller to
    // place.
    return ViewDataBinding.<ItemCardPostalCodeEntryBinding>inflateInternal(inflater, R.layout.item_card_postal_code_entry, null, false, component);
  }

  public static ItemCardPostalCodeEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardPostalCodeEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses a view hierarchy that already exists, and the layout id determines the binding class
    // that is produced.
    return (ItemCardPostalCodeEntryBinding)bind(component, view, R.layout.item_card_postal_code_entry);
  }
}
