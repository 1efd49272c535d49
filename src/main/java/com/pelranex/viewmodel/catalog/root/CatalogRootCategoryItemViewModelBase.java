/*
 * Implements the root category cell by forwarding all field storage, observation, transactions,
 * cancel and attach/detach to a single SimpleViewModel. Getters and setters read and write that
 * delegate through the CatalogRootCategoryItemViewModelMeta field keys. Data binding callbacks go
 * to an adapter built from the delegate's observeAll stream. A setter updates one field per call,
 * whereas startTransaction collects several puts that become visible together on apply.
 * validateNonnull is meant to run after filling, to catch an unset identifier.
 */
package com.pelranex.viewmodel.catalog.root;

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
 * Root category cell whose fields live in the delegate. No field has a default.
 */
public abstract class CatalogRootCategoryItemViewModelBase extends CatalogRootCategoryItemViewModel {

    /**
     * Holds every field value and the attach state; equals and hashCode compare only this object.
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
    public CatalogRootCategoryItemViewModel validateNonnull() {
        // Only identifier is checked, since it is the one field declared nonnull. When it is
        // unset, the message reads "Null nonnull fields: identifier".
        List<String> nullFieldNames = new ArrayList<String>();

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
        // Delegating keeps the hash consistent with equals, which also compares only the
        // delegates.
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
     * Synchronized on this object, as cancel is. The returned transaction gathers puts until its
     * apply is called.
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

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final so that subclasses cannot bypass the delegate, which holds the attach and detach
     * runnables set below.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    /**
     * AttachDetachHelper.with passes its runnables here, so each attach gets a fresh subscription
     * manager.
     */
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
        // The check is against the base class, so two different subclasses whose delegates are
        // equal compare as equal.
        if (!(obj instanceof CatalogRootCategoryItemViewModelBase)) return false;

        CatalogRootCategoryItemViewModelBase other = (CatalogRootCategoryItemViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public ImageViewModel getIcon() {
        return getField(CatalogRootCategoryItemViewModelMeta.icon);
    }

    @Override
    @Nullable
    public LabelViewModel getName() {
        return getField(CatalogRootCategoryItemViewModelMeta.name);
    }

    @Override
    @Nullable
    public ItemAction getTapAction() {
        return getField(CatalogRootCategoryItemViewModelMeta.tapAction);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        // The value is not checked on read; validateNonnull is where an unset identifier is
        // reported.
        return getField(CatalogRootCategoryItemViewModelMeta.identifier);
    }

    @ObjectiveCName("setIcon:")
    public void setIcon(@Nullable ImageViewModel icon) {
        // Each setter call is a separate update. To change several fields together, use
        // startTransaction instead.
        updateField(CatalogRootCategoryItemViewModelMeta.icon, icon);
    }

    @ObjectiveCName("setName:")
    public void setName(@Nullable LabelViewModel name) {
        updateField(CatalogRootCategoryItemViewModelMeta.name, name);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        updateField(CatalogRootCategoryItemViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(CatalogRootCategoryItemViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The adapter was built from observeAll, so a callback fires when any delegate field
        // changes.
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

    public CatalogRootCategoryItemViewModelBase applyDefaults() {
        // The steps run in order: open a transaction, let a subclass put its defaults, then apply.
        // Here the hook puts nothing, so the apply changes no field.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Nothing becomes visible until apply() is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        // Each call opens a new transaction, so separate builders do not share their puts.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Every put returns the builder, for chains such as
     * startTransaction().icon(i).name(n).identifier(id).apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("icon:")
        public TransactionBuilder icon(@Nullable ImageViewModel icon) {
            _transaction.put(CatalogRootCategoryItemViewModelMeta.icon, icon);
            return this;
        }

        @ObjectiveCName("name:")
        public TransactionBuilder name(@Nullable LabelViewModel name) {
            _transaction.put(CatalogRootCategoryItemViewModelMeta.name, name);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
            _transaction.put(CatalogRootCategoryItemViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(CatalogRootCategoryItemViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            // Publishes all queued puts to the delegate at once.
            _transaction.apply();
        }
    }

}
