/*
 * Keeps every field of the login invite cell in one SimpleViewModel delegate and forwards
 * observation, updates, cancel and attach/detach to it. Getters read and setters write through the
 * PropertyField keys in LoginInviteCellViewModelMeta. Several fields can be written through one
 * FieldsTransaction, opened by applyDefaults() or startTransaction() and ended with apply(). The
 * Android data binding adapter, equals and hashCode all depend on that same delegate.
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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class LoginInviteCellViewModelBase extends LoginInviteCellViewModel {

    /**
     * Sole store of field values and subscriptions. It must be initialised before
     * androidObservableAdapter, whose initialiser calls observeAll() on it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private, so only classes in this package can extend it directly.
     */
    LoginInviteCellViewModelBase() {
    }

    /**
     * Checks icon, title, description, signInButton and identifier in that order and collects the
     * names of the ones that read null. It then throws one IllegalStateException naming all of
     * them. For example, if only title and identifier are null, the message is "Null nonnull
     * fields: title, identifier". Returns this on success so the call can be chained.
     */
    public @Nonnull LoginInviteCellViewModel validateNonnull() {
        List<String> _nullFields = new ArrayList<>();
        if (getIcon() == null) {
            _nullFields.add("icon");
        }
        if (getTitle() == null) {
            _nullFields.add("title");
        }
        if (getDescription() == null) {
            _nullFields.add("description");
        }
        if (getSignInButton() == null) {
            _nullFields.add("signInButton");
        }
        // getIdentifier is overridable, so a subclass that returns a constant passes this check
        // even when the identifier field was never set.
        if (getIdentifier() == null) {
            _nullFields.add("identifier");
        }
        if (!_nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(_nullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Matches equals below: both rely only on the delegate, so equal objects get equal hash
        // codes.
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
     * Synchronized on this object, the same monitor cancel() uses. applyDefaults() and
     * startTransaction() both get their transaction here.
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
        // The test is against the base class, not the concrete class. Two instances of different
        // subclasses are therefore equal whenever their delegates are equal.
        if (!(obj instanceof LoginInviteCellViewModelBase)) {
            return false;
        }
        LoginInviteCellViewModelBase other = (LoginInviteCellViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    public @Nonnull ImageViewModel getIcon() {
        // The @Nonnull here is not enforced by Java. validateNonnull() is what checks that the
        // stored value is present.
        return getField(LoginInviteCellViewModelMeta.icon);
    }
    @Override
    public @Nonnull LabelViewModel getTitle() {
        return getField(LoginInviteCellViewModelMeta.title);
    }
    @Override
    public @Nonnull LabelViewModel getDescription() {
        return getField(LoginInviteCellViewModelMeta.description);
    }
    @Override
    public @Nonnull ButtonViewModel getSignInButton() {
        return getField(LoginInviteCellViewModelMeta.signInButton);
    }
    @Override
    public @Nonnull Object getIdentifier() {
        return getField(LoginInviteCellViewModelMeta.identifier);
    }

    @ObjectiveCName("setIcon:")
    public void setIcon(@Nonnull ImageViewModel icon) {
        // Writes one field through the delegate. To put several fields into one transaction, use
        // startTransaction() instead.
        updateField(LoginInviteCellViewModelMeta.icon, icon);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nonnull LabelViewModel title) {
        updateField(LoginInviteCellViewModelMeta.title, title);
    }

    @ObjectiveCName("setDescription:")
    public void setDescription(@Nonnull LabelViewModel description) {
        updateField(LoginInviteCellViewModelMeta.description, description);
    }

    @ObjectiveCName("setSignInButton:")
    public void setSignInButton(@Nonnull ButtonViewModel signInButton) {
        updateField(LoginInviteCellViewModelMeta.signInButton, signInButton);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(LoginInviteCellViewModelMeta.identifier, identifier);
    }

    /**
     * Field initialisers run in declaration order, so simpleViewModelDelegate already exists when
     * observeAll() is called here. Declaring this field above the delegate would make that call
     * hit a null delegate. The add and remove callback methods below forward to this adapter.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Opens one transaction, lets the applyDefaults(FieldsTransaction) hook put values into it,
     * then applies it. With the empty default hook, the transaction is applied with nothing put.
     * Returns this for chaining.
     */
    public LoginInviteCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Each call opens a new transaction through updateFields(). Values put through the builder are
     * committed by its apply().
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
     * Fluent wrapper around one FieldsTransaction: each method puts one Meta key and returns the
     * builder. For example, startTransaction().title(t).signInButton(b).apply() puts two keys and
     * applies them together.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        @ObjectiveCName("icon:")
        public TransactionBuilder icon(@Nonnull ImageViewModel icon) {
            this._transaction.put(LoginInviteCellViewModelMeta.icon, icon);
            return this;
        }
        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nonnull LabelViewModel title) {
            this._transaction.put(LoginInviteCellViewModelMeta.title, title);
            return this;
        }
        @ObjectiveCName("description:")
        public TransactionBuilder description(@Nonnull LabelViewModel description) {
            this._transaction.put(LoginInviteCellViewModelMeta.description, description);
            return this;
        }
        @ObjectiveCName("signInButton:")
        public TransactionBuilder signInButton(@Nonnull ButtonViewModel signInButton) {
            this._transaction.put(LoginInviteCellViewModelMeta.signInButton, signInButton);
            return this;
        }
        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            this._transaction.put(LoginInviteCellViewModelMeta.identifier, identifier);
            return this;
        }

        /**
         * The builder holds nothing besides the transaction, so every earlier put is committed by
         * this single apply.
         */
        public void apply() {
            _transaction.apply();
        }

    }
}
