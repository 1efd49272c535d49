/*
 * Keeps the placeholder shopping list cell's seven fields in a single SimpleViewModel delegate.
 * They are a focusable name text field, an item count label, favourite, rename and delete buttons,
 * an optional tap action and an identifier. Getters and setters reach the delegate through the
 * keys in PlaceHolderShoppingListCellViewModelMeta, while observation, updates, cancel and
 * attach/detach are forwarded unchanged. Grouped writes go through one FieldsTransaction, opened
 * by applyDefaults() or startTransaction() and committed by apply(). Equality, hashing and the
 * Android data binding adapter all depend on the same delegate.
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

public abstract class PlaceHolderShoppingListCellViewModelBase extends PlaceHolderShoppingListCellViewModel {

    /**
     * Sole store of field values. It has to be initialised first, because equals compares it and
     * the adapter field below is built from its observeAll().
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private constructor, so direct subclasses must be in this package.
     */
    PlaceHolderShoppingListCellViewModelBase() {
    }

    public @Nonnull PlaceHolderShoppingListCellViewModel validateNonnull() {
        List<String> _nullFields = new ArrayList<String>();
        if (getName() == null) {
            _nullFields.add("name");
        }
        if (getItemCount() == null) {
            _nullFields.add("itemCount");
        }
        if (getFavoriteButton() == null) {
            _nullFields.add("favoriteButton");
        }
        if (getRenameButton() == null) {
            _nullFields.add("renameButton");
        }
        if (getDeleteButton() == null) {
            _nullFields.add("deleteButton");
        }
        if (getIdentifier() == null) {
            _nullFields.add("identifier");
        }
        // Throwing only after every check means one failure reports all missing fields, not just
        // the first.
        if (!_nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(_nullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: both defer to the delegate alone.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> list) {
        return simpleViewModelDelegate.observe(list);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized like cancel(), so opening a transaction and cancelling share the lock on this
     * object.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T newFieldValue) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, newFieldValue);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T newFieldValue) {
        simpleViewModelDelegate.updateField(fieldInterface, newFieldValue);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    final public void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    final public void detach() {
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any subclass of this base passes the test, and the concrete class is not checked. A
        // placeholder can therefore equal an instance of another subclass whose delegate compares
        // equal.
        if (!(obj instanceof PlaceHolderShoppingListCellViewModelBase)) {
            return false;
        }
        PlaceHolderShoppingListCellViewModelBase other = (PlaceHolderShoppingListCellViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    public @Nonnull FocusableTextFieldViewModel getName() {
        return getField(PlaceHolderShoppingListCellViewModelMeta.name);
    }
    @Override
    public @Nonnull LabelViewModel getItemCount() {
        return getField(PlaceHolderShoppingListCellViewModelMeta.itemCount);
    }
    @Override
    public @Nonnull ButtonViewModel getFavoriteButton() {
        return getField(PlaceHolderShoppingListCellViewModelMeta.favoriteButton);
    }
    @Override
    public @Nonnull ButtonViewModel getRenameButton() {
        return getField(PlaceHolderShoppingListCellViewModelMeta.renameButton);
    }
    @Override
    public @Nonnull ButtonViewModel getDeleteButton() {
        return getField(PlaceHolderShoppingListCellViewModelMeta.deleteButton);
    }
    /**
     * Nullable field: callers must handle a missing tap action, and validateNonnull() does not
     * require one.
     */
    @Override
    public @Nullable ItemAction getTapAction() {
        return getField(PlaceHolderShoppingListCellViewModelMeta.tapAction);
    }
    @Override
    public @Nonnull Object getIdentifier() {
        // Returns whatever is stored under the identifier key, with no constant override here.
        // validateNonnull() fails when it reads null.
        return getField(PlaceHolderShoppingListCellViewModelMeta.identifier);
    }

    @ObjectiveCName("setName:")
    public void setName(@Nonnull FocusableTextFieldViewModel name) {
        // Writes a single field through the delegate. Use startTransaction() to put several fields
        // into one transaction.
        updateField(PlaceHolderShoppingListCellViewModelMeta.name, name);
    }

    @ObjectiveCName("setItemCount:")
    public void setItemCount(@Nonnull LabelViewModel itemCount) {
        updateField(PlaceHolderShoppingListCellViewModelMeta.itemCount, itemCount);
    }

    @ObjectiveCName("setFavoriteButton:")
    public void setFavoriteButton(@Nonnull ButtonViewModel favoriteButton) {
        updateField(PlaceHolderShoppingListCellViewModelMeta.favoriteButton, favoriteButton);
    }

    @ObjectiveCName("setRenameButton:")
    public void setRenameButton(@Nonnull ButtonViewModel renameButton) {
        updateField(PlaceHolderShoppingListCellViewModelMeta.renameButton, renameButton);
    }

    @ObjectiveCName("setDeleteButton:")
    public void setDeleteButton(@Nonnull ButtonViewModel deleteButton) {
        updateField(PlaceHolderShoppingListCellViewModelMeta.deleteButton, deleteButton);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        // Accepts null, matching the @Nullable getter. The value is handed to the delegate
        // unchanged.
        updateField(PlaceHolderShoppingListCellViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(PlaceHolderShoppingListCellViewModelMeta.identifier, identifier);
    }

    /**
     * Field initialisers run in declaration order, so this runs after simpleViewModelDelegate
     * exists and observeAll() can reach it. Moving it above the delegate would throw a
     * NullPointerException during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Data binding callbacks are registered on the adapter, not on this object directly.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Uses one transaction: the overridable hook fills it, then it is applied. With the no-op
     * hook, nothing is put. Returns this so calls can chain.
     */
    public PlaceHolderShoppingListCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Hands a fresh transaction to a builder. Nothing is applied until the builder's apply() runs.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Apply defaults to the field transaction. Default implementation does nothing.
     * @param transaction the field transaction to apply defaults to.
     */
    public void applyDefaults(FieldsTransaction  transaction) {

    }

    /**
     * Chainable setters over one transaction, one per Meta key. For example,
     * startTransaction().name(n).itemCount(c).apply() puts two keys and applies them together.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        @ObjectiveCName("name:")
        public TransactionBuilder name(@Nonnull FocusableTextFieldViewModel name) {
            this._transaction.put(PlaceHolderShoppingListCellViewModelMeta.name, name);
            return this;
        }
        @ObjectiveCName("itemCount:")
        public TransactionBuilder itemCount(@Nonnull LabelViewModel itemCount) {
            this._transaction.put(PlaceHolderShoppingListCellViewModelMeta.itemCount, itemCount);
            return this;
        }
        @ObjectiveCName("favoriteButton:")
        public TransactionBuilder favoriteButton(@Nonnull ButtonViewModel favoriteButton) {
            this._transaction.put(PlaceHolderShoppingListCellViewModelMeta.favoriteButton, favoriteButton);
            return this;
        }
        @ObjectiveCName("renameButton:")
        public TransactionBuilder renameButton(@Nonnull ButtonViewModel renameButton) {
            this._transaction.put(PlaceHolderShoppingListCellViewModelMeta.renameButton, renameButton);
            return this;
        }
        @ObjectiveCName("deleteButton:")
        public TransactionBuilder deleteButton(@Nonnull ButtonViewModel deleteButton) {
            this._transaction.put(PlaceHolderShoppingListCellViewModelMeta.deleteButton, deleteButton);
            return this;
        }
        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
            // Unlike the other builder methods, this one accepts null.
            this._transaction.put(PlaceHolderShoppingListCellViewModelMeta.tapAction, tapAction);
            return this;
        }
        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            this._transaction.put(PlaceHolderShoppingListCellViewModelMeta.identifier, identifier);
            return this;
        }

        /**
         * Applies the wrapped transaction. It returns nothing, so further calls go on the view
         * model itself.
         */
        public void apply() {
            _transaction.apply();
        }

    }
}
