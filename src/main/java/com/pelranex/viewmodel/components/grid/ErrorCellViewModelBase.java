/*
 * Stores an error cell's title, message and identifier in a SimpleViewModel delegate and forwards
 * observation, transactions, attach/detach, equality and hashing to it. Getters read through
 * getField, while writes go through updateField or a TransactionBuilder from startTransaction().
 * Android data-binding callbacks are routed through an adapter over the delegate's all-fields
 * observable. There is no Builder here and applyDefaults adds no values, so subclasses must set
 * all three nonnull fields themselves; validateNonnull reports any that are left null.
 */
package com.pelranex.viewmodel.components.grid;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class ErrorCellViewModelBase extends ErrorCellViewModel {

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must follow simpleViewModelDelegate, because initializers run in declaration order and
     * observeAll() reads the delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private on an abstract class, so only subclasses in this package can construct it.
     */
    ErrorCellViewModelBase() {}

    @Nonnull
    public ErrorCellViewModel validateNonnull() {
        // All null field names are gathered before the single throw; for example, a cell with only
        // title set fails with a message naming message and identifier.
        List<String> nullFieldNames = new ArrayList<String>();

        if (getTitle() == null) {
            nullFieldNames.add("title");
        }
        if (getMessage() == null) {
            nullFieldNames.add("message");
        }
        // identifier is checked together with the label fields because getIdentifier is declared
        // nonnull below.
        if (getIdentifier() == null) {
            nullFieldNames.add("identifier");
        }

        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same delegate that equals compares, keeping the two consistent.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance; applyDefaults() and startTransaction() both obtain their
     * transactions here.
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

    public <T> T getField(FieldInterface<T> fieldMeta) {
        return simpleViewModelDelegate.getField(fieldMeta);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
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
        if (this == obj) return true;
        // Equal only to another ErrorCellViewModelBase whose delegate is equal; field values held
        // by any other type never match.
        if (!(obj instanceof ErrorCellViewModelBase)) return false;

        ErrorCellViewModelBase other = (ErrorCellViewModelBase)obj;

        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public LabelViewModel getTitle() {
        return getField(ErrorCellViewModelMeta.title);
    }

    @Override
    @Nonnull
    public LabelViewModel getMessage() {
        return getField(ErrorCellViewModelMeta.message);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        // Overrides the inherited identifier getter with a stored field, so identifier is
        // observed, compared and validated like title and message.
        return getField(ErrorCellViewModelMeta.identifier);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nonnull LabelViewModel title) {
        updateField(ErrorCellViewModelMeta.title, title);
    }

    @ObjectiveCName("setMessage:")
    public void setMessage(@Nonnull LabelViewModel message) {
        updateField(ErrorCellViewModelMeta.message, message);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(ErrorCellViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Empty, so applyDefaults() below opens and applies a transaction with no puts, and no field
     * ever receives a fallback value.
     */
    public void applyDefaults(FieldsTransaction t) {
    }

    public ErrorCellViewModelBase applyDefaults() {
        FieldsTransaction t = updateFields();
        applyDefaults(t);
        t.apply();

        return this;
    }

    /**
     * Each setter only puts into the wrapped transaction and returns the builder; the caller must
     * finish with apply() to apply the transaction.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nonnull LabelViewModel title) {
            _transaction.put(ErrorCellViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("message:")
        public TransactionBuilder message(@Nonnull LabelViewModel message) {
            _transaction.put(ErrorCellViewModelMeta.message, message);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(ErrorCellViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Each call opens a separate transaction through the synchronized updateFields().
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

}
