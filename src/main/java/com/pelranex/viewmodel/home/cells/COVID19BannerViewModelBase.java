/*
 * Keeps every field of the COVID-19 banner page in a SimpleViewModel delegate. Each getter and
 * setter reads or writes it through a COVID19BannerViewModelMeta field, and observation,
 * transactions, lifecycle, subscriptions, equality and hashing are forwarded to it. Android data
 * binding is served by an adapter built over observeAll(). To change several fields together, call
 * startTransaction(); it stages puts on a FieldsTransaction until apply(). identifier is the only
 * field declared @Nonnull, and validateNonnull() checks that it has been set.
 */
package com.pelranex.viewmodel.home.cells;

import androidx.databinding.Observable;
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
import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.components.ItemAction;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * COVID-19 banner page whose fields live in the delegate. No field has a default.
 */
public abstract class COVID19BannerViewModelBase extends COVID19BannerViewModel {

    /**
     * The sole store of field values and the basis of equals and hashCode, so two banners with
     * equal delegates compare equal.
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
    public COVID19BannerViewModel validateNonnull() {
        // Names are collected first so that one exception reports every missing field. For a fresh
        // banner, whose applyDefaults() sets nothing, the message reads "Null nonnull fields:
        // identifier".
        List<String> nullFieldNames = new ArrayList<String>();

        // identifier is the only @Nonnull field here, so it is the only one checked.
        if (getIdentifier() == null) {
            nullFieldNames.add("identifier");
        }

        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        // Returns this so the check can sit at the end of a building chain.
        return this;
    }

    @Override
    public int hashCode() {
        // Uses the same source as equals, so equal banners get equal hash codes.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        // Observation of one field, a list of fields or all fields is served by the delegate,
        // which holds the values.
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
     * Synchronized on this object, as cancel() is, so the two never run at once for one banner;
     * each call opens a new transaction.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Every setter below writes through here, one field per call.
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    /**
     * Every getter below reads through here, keyed by the Meta field.
     */
    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        // Final, so a subclass cannot bypass the delegate's attach and detach handling.
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    /**
     * The runnables are stored by the delegate, not by this class.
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
        // After the identity short-cut, only the delegates are compared, so a
        // COVID19BannerViewModel that does not extend this base is never equal.
        if (this == obj) return true;
        if (!(obj instanceof COVID19BannerViewModelBase)) return false;

        COVID19BannerViewModelBase other = (COVID19BannerViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public LabelViewModel getTitle() {
        return getField(COVID19BannerViewModelMeta.title);
    }

    @Override
    @Nullable
    public LabelViewModel getSubtitle() {
        return getField(COVID19BannerViewModelMeta.subtitle);
    }

    @Override
    @Nullable
    public ImageViewModel getImage() {
        return getField(COVID19BannerViewModelMeta.image);
    }

    @Override
    @Nullable
    public ButtonViewModel getReadMoreButton() {
        return getField(COVID19BannerViewModelMeta.readMoreButton);
    }

    @Override
    @Nullable
    public ItemAction getTapAction() {
        return getField(COVID19BannerViewModelMeta.tapAction);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        // Annotated @Nonnull, but it returns whatever the delegate holds; validateNonnull() is
        // what enforces the rule.
        return getField(COVID19BannerViewModelMeta.identifier);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable LabelViewModel title) {
        // Setters change one field at a time; to change several together, stage them through
        // startTransaction().
        updateField(COVID19BannerViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable LabelViewModel subtitle) {
        updateField(COVID19BannerViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setImage:")
    public void setImage(@Nullable ImageViewModel image) {
        updateField(COVID19BannerViewModelMeta.image, image);
    }

    @ObjectiveCName("setReadMoreButton:")
    public void setReadMoreButton(@Nullable ButtonViewModel readMoreButton) {
        updateField(COVID19BannerViewModelMeta.readMoreButton, readMoreButton);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        updateField(COVID19BannerViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        // The one setter with a @Nonnull parameter, matching the field validateNonnull() checks.
        updateField(COVID19BannerViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks go to the adapter built over observeAll(), so data binding observes every
        // field.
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
     * Opens a transaction, lets the overload fill it and applies it; the overload here is empty,
     * so nothing is staged before apply().
     */
    public COVID19BannerViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Nothing becomes visible until apply() is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        // Each call opens its own transaction from updateFields().
        return new TransactionBuilder(updateFields());
    }

    /**
     * A fluent wrapper: each method stages one field with put and returns the same builder, so
     * calls chain until apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so outside this package a builder comes only from startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable LabelViewModel title) {
            _transaction.put(COVID19BannerViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable LabelViewModel subtitle) {
            _transaction.put(COVID19BannerViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("image:")
        public TransactionBuilder image(@Nullable ImageViewModel image) {
            _transaction.put(COVID19BannerViewModelMeta.image, image);
            return this;
        }

        @ObjectiveCName("readMoreButton:")
        public TransactionBuilder readMoreButton(@Nullable ButtonViewModel readMoreButton) {
            _transaction.put(COVID19BannerViewModelMeta.readMoreButton, readMoreButton);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
            _transaction.put(COVID19BannerViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(COVID19BannerViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

}
