/*
 * Implements the shopping-list cell's properties by delegating storage, observation, transactions
 * and attach/detach to one SimpleViewModel. Its typed getters and setters are keyed by the
 * ShoppingListCellViewModelMeta fields. A single value goes through updateField, while
 * startTransaction returns a TransactionBuilder that stages several fields in one
 * FieldsTransaction until apply(). An Android data-binding adapter is fed from observeAll(), so
 * property-changed callbacks come from the same delegate. Equality and hash codes also come from
 * the delegate, and validateNonnull reports every required field that reads as null.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ShoppingListCellViewModelBase extends ShoppingListCellViewModel {
  /**
   * Holds all field state. It is declared before the adapter so that it already exists when the
   * adapter's initializer calls observeAll(). Moving it below the adapter would make that call hit
   * a null delegate.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  /**
   * Built from observeAll(), so the adapter sees a change to any field, not just a chosen subset.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  /**
   * Package-private, so only classes in this package can extend it.
   */
  ShoppingListCellViewModelBase() {
  }

  /**
   *
   * @return <code>this</code> to allow chaining
   * @throws IllegalStateException if some non-Nonnull fields are null
   */
  public @Nonnull ShoppingListCellViewModel validateNonnull() {
    // Every field is checked before anything is thrown, so one exception names all missing fields.
    // For example, with name and identifier null the message is "Null nonnull fields: name,
    // identifier". getIdentifier can be overridden, so a subclass's version is the one checked
    // here.
    List<String> nullFieldNames = new ArrayList<String>();

    if (getName() == null) {
      nullFieldNames.add("name");
    }
    if (getItemCount() == null) {
      nullFieldNames.add("itemCount");
    }
    if (getFavoriteButton() == null) {
      nullFieldNames.add("favoriteButton");
    }
    if (getRenameButton() == null) {
      nullFieldNames.add("renameButton");
    }
    if (getDeleteButton() == null) {
      nullFieldNames.add("deleteButton");
    }
    if (getIdentifier() == null) {
      nullFieldNames.add("identifier");
    }

    // Throws only after every check has run; with no null fields, the cell itself is returned for
    // chaining.
    if (!nullFieldNames.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " +
        SCRATCHStringUtils.join(nullFieldNames, ", "));
    }

    return this;
  }

  /**
   * Hash and equality both come from the delegate, so the two stay in step.
   */
  @Override public int hashCode() {
    return simpleViewModelDelegate.hashCode();
  }

  @Override
  public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
    return simpleViewModelDelegate.observeOne(field);
  }

  @Override
  public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> watchFields) {
    return simpleViewModelDelegate.observe(watchFields);
  }

  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  /**
   * Each call opens a fresh transaction on the delegate. The call is synchronized on this cell, as
   * cancel is.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
    simpleViewModelDelegate.cancelAndReplaceField(field, value);
  }

  public <T> void updateField(FieldInterface<T> field, T value) {
    simpleViewModelDelegate.updateField(field, value);
  }

  public <T> T getField(FieldInterface<T> field) {
    return simpleViewModelDelegate.getField(field);
  }

  @Override public synchronized void cancel() {
    simpleViewModelDelegate.cancel();
  }

  /**
   * Final, so subclasses cannot replace the delegate's attach and detach. Extra work is hooked in
   * through setAttachRunnable and setDetachRunnable.
   */
  @Override public final void attach() {
    simpleViewModelDelegate.attach();
  }

  @Override public final void detach() {
    simpleViewModelDelegate.detach();
  }

  public void setAttachRunnable(Runnable attachRunnable) {
    simpleViewModelDelegate.setAttachRunnable(attachRunnable);
  }

  public void setDetachRunnable(Runnable detachRunnable) {
    simpleViewModelDelegate.setDetachRunnable(detachRunnable);
  }

  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // After this type check only the delegates are compared, so instances of different subclasses
    // can still be equal.
    if (!(obj instanceof ShoppingListCellViewModelBase)) {
      return false;
    }

    ShoppingListCellViewModelBase other = (ShoppingListCellViewModelBase) obj;
    return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
  }

  @Override
  public @Nonnull FocusableTextFieldViewModel getName() {
    // Each getter reads its field from the delegate by its ShoppingListCellViewModelMeta key.
    // Subclasses may override a getter, as ShoppingListCellViewModelImpl does with getIdentifier.
    return getField(ShoppingListCellViewModelMeta.name);
  }

  @Override
  public @Nonnull LabelViewModel getItemCount() {
    return getField(ShoppingListCellViewModelMeta.itemCount);
  }

  @Override
  public @Nonnull ButtonViewModel getFavoriteButton() {
    return getField(ShoppingListCellViewModelMeta.favoriteButton);
  }

  @Override
  public @Nonnull ButtonViewModel getRenameButton() {
    return getField(ShoppingListCellViewModelMeta.renameButton);
  }

  @Override
  public @Nonnull ButtonViewModel getDeleteButton() {
    return getField(ShoppingListCellViewModelMeta.deleteButton);
  }

  @Override
  public @Nullable
  ItemAction getTapAction() {
    return getField(ShoppingListCellViewModelMeta.tapAction);
  }

  @Override
  public @Nonnull Object getIdentifier() {
    return getField(ShoppingListCellViewModelMeta.identifier);
  }

  @ObjectiveCName("setName:")
  public void setName(@Nonnull final FocusableTextFieldViewModel value) {
    // Each setter writes one field straight through updateField. To change several fields
    // together, use startTransaction instead.
    updateField(ShoppingListCellViewModelMeta.name, value);
  }

  @ObjectiveCName("setItemCount:")
  public void setItemCount(@Nonnull final LabelViewModel value) {
    updateField(ShoppingListCellViewModelMeta.itemCount, value);
  }

  @ObjectiveCName("setFavoriteButton:")
  public void setFavoriteButton(@Nonnull final ButtonViewModel value) {
    updateField(ShoppingListCellViewModelMeta.favoriteButton, value);
  }

  @ObjectiveCName("setRenameButton:")
  public void setRenameButton(@Nonnull final ButtonViewModel value) {
    updateField(ShoppingListCellViewModelMeta.renameButton, value);
  }

  @ObjectiveCName("setDeleteButton:")
  public void setDeleteButton(@Nonnull final ButtonViewModel value) {
    updateField(ShoppingListCellViewModelMeta.deleteButton, value);
  }

  @ObjectiveCName("setTapAction:")
  public void setTapAction(@Nullable
  final ItemAction value) {
    // tapAction is the only setter whose parameter is nullable, so null is an accepted value here.
    updateField(ShoppingListCellViewModelMeta.tapAction, value);
  }

  @ObjectiveCName("setIdentifier:")
  public void setIdentifier(@Nonnull final Object value) {
    updateField(ShoppingListCellViewModelMeta.identifier, value);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    // Callbacks are registered on the adapter, which reports changes taken from observeAll().
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Apply the default values to this instance.
   *
   * @return <code>this</code> for chaining
   */
  public ShoppingListCellViewModelBase applyDefaults() {
    // Opens a transaction, lets the applyDefaults(FieldsTransaction) hook put values into it, then
    // applies it once, so the defaults arrive together.
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  public TransactionBuilder startTransaction() {
    // Each call wraps a new transaction, and the builder's values are handed over only when its
    // apply() runs.
    return new TransactionBuilder(updateFields());
  }

  /**
   * Stages typed field values in one FieldsTransaction. Each method puts one value and returns the
   * builder, so calls can be chained.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    @ObjectiveCName("name:")
    public TransactionBuilder name(@Nonnull final FocusableTextFieldViewModel name) {
      this._transaction.put(ShoppingListCellViewModelMeta.name, name);
      return this;
    }

    @ObjectiveCName("itemCount:")
    public TransactionBuilder itemCount(@Nonnull final LabelViewModel itemCount) {
      this._transaction.put(ShoppingListCellViewModelMeta.itemCount, itemCount);
      return this;
    }

    @ObjectiveCName("favoriteButton:")
    public TransactionBuilder favoriteButton(@Nonnull final ButtonViewModel favoriteButton) {
      this._transaction.put(ShoppingListCellViewModelMeta.favoriteButton, favoriteButton);
      return this;
    }

    @ObjectiveCName("renameButton:")
    public TransactionBuilder renameButton(@Nonnull final ButtonViewModel renameButton) {
      this._transaction.put(ShoppingListCellViewModelMeta.renameButton, renameButton);
      return this;
    }

    @ObjectiveCName("deleteButton:")
    public TransactionBuilder deleteButton(@Nonnull final ButtonViewModel deleteButton) {
      this._transaction.put(ShoppingListCellViewModelMeta.deleteButton, deleteButton);
      return this;
    }

    @ObjectiveCName("tapAction:")
    public TransactionBuilder tapAction(@Nullable final ItemAction tapAction) {
      this._transaction.put(ShoppingListCellViewModelMeta.tapAction, tapAction);
      return this;
    }

    @ObjectiveCName("identifier:")
    public TransactionBuilder identifier(@Nonnull final Object identifier) {
      this._transaction.put(ShoppingListCellViewModelMeta.identifier, identifier);
      return this;
    }

    /**
     * Ends a chain by applying the wrapped transaction, as both build methods do after their puts.
     */
    public void apply() {
      this._transaction.apply();
    }
  }

  /**
   * An empty hook called by applyDefaults(); subclasses override it to put default values into the
   * transaction.
   */
  public void applyDefaults(FieldsTransaction transaction) {
  }
}
