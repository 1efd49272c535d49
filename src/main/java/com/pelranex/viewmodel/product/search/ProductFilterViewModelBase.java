/*
 * Implements the filter chip by forwarding field storage, observation, transactions, attach,
 * detach and subscriptions to one SimpleViewModel. It also adapts that model's observeAll() stream
 * to Android data binding callbacks. Typed getters and setters go through getField and
 * updateField, keyed by ProductFilterViewModelMeta descriptors. TransactionBuilder stages several
 * values in one FieldsTransaction, and its apply() commits them. validateNonnull() checks the
 * required fields once setup is done.
 */
package com.pelranex.viewmodel.product.search;

import androidx.databinding.Observable;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.google.j2objc.annotations.ObjectiveCName;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Filter chip whose fields live in the delegate. tapAction holds the caller's action, apart from
 * the delete button that carries the tap.
 */
public abstract class ProductFilterViewModelBase extends ProductFilterViewModel {

    /**
     * Holds every field value; field access, hashCode and equals all go through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must stay below the delegate: initializers run in textual order and observeAll() reads it.
     */
    private final SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Throws naming every nonnull field that is still null.
     */
    @Nonnull
    public ProductFilterViewModel validateNonnull() {
        // Gathers every missing name before throwing, so a single message lists all unset fields.
        List<String> nullFieldNames = new ArrayList<String>();

        if (getTitle() == null) {
            nullFieldNames.add("title");
        }
        if (getDeleteButton() == null) {
            nullFieldNames.add("deleteButton");
        }
        // identifier is checked here as well; tapAction is nullable and is not checked.
        if (getIdentifier() == null) {
            nullFieldNames.add("identifier");
        }

        if (!nullFieldNames.isEmpty()) {
            // Example: with title and identifier unset, both names go into the message, title
            // first.
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        // Returns this so the check can end a setup chain.
        return this;
    }

    @Override
    public int hashCode() {
        // Two chips with equal delegates hash alike, whatever their subclass.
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
     * Synchronized on this chip; startTransaction and applyDefaults both open their transactions
     * here.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value) {
        // Each typed setter goes through this one call with its Meta descriptor.
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        // Each typed getter reads through this one call, keyed by its Meta descriptor.
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        // Synchronized on this chip, like updateFields.
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        // Final, so a subclass cannot keep attach from reaching the delegate.
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        // Final for the same reason as attach.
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

    /**
     * Equality rests only on the delegates, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The subclass type is not compared: any two ProductFilterViewModelBase instances with
        // equal delegates are equal.
        if (!(obj instanceof ProductFilterViewModelBase)) return false;

        ProductFilterViewModelBase other = (ProductFilterViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public LabelViewModel getTitle() {
        // Marked @Nonnull but returns whatever is stored; validateNonnull() is what enforces it.
        return getField(ProductFilterViewModelMeta.title);
    }

    @Override
    @Nonnull
    public ButtonViewModel getDeleteButton() {
        return getField(ProductFilterViewModelMeta.deleteButton);
    }

    @Nullable
    public Action getTapAction() {
        // Nullable: no default fills it, and validateNonnull skips it.
        return getField(ProductFilterViewModelMeta.tapAction);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        return getField(ProductFilterViewModelMeta.identifier);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nonnull LabelViewModel title) {
        // Writes one field directly; use startTransaction() to change several fields together.
        updateField(ProductFilterViewModelMeta.title, title);
    }

    @ObjectiveCName("setDeleteButton:")
    public void setDeleteButton(@Nonnull ButtonViewModel deleteButton) {
        updateField(ProductFilterViewModelMeta.deleteButton, deleteButton);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable Action tapAction) {
        updateField(ProductFilterViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(ProductFilterViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The callback is registered on the adapter, which was built from observeAll().
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills the fields that have a default and are still unset in this transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Subclass constructors call this once the delegate exists, as the cell impls here do; it
     * opens a transaction, runs the hook and applies it.
     */
    public ProductFilterViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Nothing becomes visible until apply() is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        // Each call opens its own transaction through updateFields().
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {
        /**
         * The transaction that collects every put made on this builder.
         */
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so builders are obtained through startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nonnull LabelViewModel title) {
            // Only stages the value; the delegate does not change until apply().
            _transaction.put(ProductFilterViewModelMeta.title, title);
            // Returns the builder so calls can be chained.
            return this;
        }

        @ObjectiveCName("deleteButton:")
        public TransactionBuilder deleteButton(@Nonnull ButtonViewModel deleteButton) {
            _transaction.put(ProductFilterViewModelMeta.deleteButton, deleteButton);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable Action tapAction) {
            _transaction.put(ProductFilterViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(ProductFilterViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            // Commits every staged value in one step.
            _transaction.apply();
        }
    }

}
