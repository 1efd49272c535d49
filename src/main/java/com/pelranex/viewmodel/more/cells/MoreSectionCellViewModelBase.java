/*
 * Stores the fields of a More screen row (icon, title, tap action and identifier) in one
 * SimpleViewModel. Each field is read and written through its MoreSectionCellViewModelMeta
 * descriptor, and observation, lifecycle and cancel calls forward to the same delegate. Data
 * binding callbacks go to an adapter built over the delegate's observeAll(). Fields are set one by
 * one with the setters, or together with startTransaction(); validateNonnull() then checks
 * identifier, the only nonnull field. The navigation delegate setters declared by the parent type
 * are not implemented here.
 */
package com.pelranex.viewmodel.more.cells;

import androidx.databinding.Observable;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.components.ItemAction;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * More row whose fields live in the delegate. No field has a default.
 */
public abstract class MoreSectionCellViewModelBase extends MoreSectionCellViewModel {

    /**
     * The single store of field values; equals and hashCode both rest on it.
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
    public MoreSectionCellViewModel validateNonnull() {
        // A list is kept even though there is one check, so the message has the same form as in
        // other models; a row with no identifier fails naming only identifier.
        List<String> nullFieldNames = new ArrayList<String>();

        if (getIdentifier() == null) {
            nullFieldNames.add("identifier");
        }

        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        // Returns this as the parent type, so the call can end a build chain.
        return this;
    }

    @Override
    public int hashCode() {
        // Uses only the delegate, the same basis that equals uses.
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
        // Also called once at construction to build the data binding adapter.
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Locks this object, as cancel() does; the other forwarding methods take no lock.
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

    /**
     * Generic read used by every getter below; the descriptor's type parameter gives the return
     * type.
     */
    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot bypass the delegate; they hook lifecycle work in through
     * setAttachRunnable and setDetachRunnable.
     */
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

    /**
     * Equality rests only on the delegates, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof rather than a class comparison, so rows of different subclasses with
        // equal delegates count as equal.
        if (!(obj instanceof MoreSectionCellViewModelBase)) return false;

        MoreSectionCellViewModelBase other = (MoreSectionCellViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public ImageViewModel getIcon() {
        return getField(MoreSectionCellViewModelMeta.icon);
    }

    @Override
    @Nullable
    public LabelViewModel getTitle() {
        return getField(MoreSectionCellViewModelMeta.title);
    }

    @Override
    @Nullable
    public ItemAction getTapAction() {
        // Null when no action was set; the row then has nothing to run on a tap.
        return getField(MoreSectionCellViewModelMeta.tapAction);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        // Declared @Nonnull but read straight from the delegate; it stays null until set, which
        // validateNonnull() reports.
        return getField(MoreSectionCellViewModelMeta.identifier);
    }

    @ObjectiveCName("setIcon:")
    public void setIcon(@Nullable ImageViewModel icon) {
        // Each setter is a separate updateField call; to write several fields under one apply(),
        // use startTransaction().
        updateField(MoreSectionCellViewModelMeta.icon, icon);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable LabelViewModel title) {
        updateField(MoreSectionCellViewModelMeta.title, title);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        updateField(MoreSectionCellViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(MoreSectionCellViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks register with the adapter, not with the delegate.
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
     * Runs the empty hook inside a transaction and applies it, so a subclass that overrides
     * applyDefaults(transaction) has its defaults applied; returns this for chaining.
     */
    public MoreSectionCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Nothing becomes visible until apply() is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        // Each call opens a fresh transaction through updateFields().
        return new TransactionBuilder(updateFields());
    }

    /**
     * Wraps one transaction. Each method puts one field and returns the builder, so calls chain,
     * as in startTransaction().title(label).tapAction(action).identifier(id).apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so code outside this package gets a builder only through
         * startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("icon:")
        public TransactionBuilder icon(@Nullable ImageViewModel icon) {
            _transaction.put(MoreSectionCellViewModelMeta.icon, icon);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable LabelViewModel title) {
            _transaction.put(MoreSectionCellViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
            _transaction.put(MoreSectionCellViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(MoreSectionCellViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            // Ends the chain and returns nothing, so it has to be the last call on the builder.
            _transaction.apply();
        }
    }

}
