/*
 * Backs the carousel's four properties (pages, pageIndicator, currentPosition, identifier) with a
 * SimpleViewModel delegate that holds field values and handles observation, transactions, attach
 * and detach, and equality. Getters and setters read and write through getField and updateField
 * keyed by the CarouselViewModelMeta descriptors, while an Android data-binding adapter bridges
 * observeAll to Observable callbacks. Batched writes go through updateFields, the
 * TransactionBuilder from startTransaction, or applyDefaults, each staging values in a
 * FieldsTransaction that is committed by calling its apply. validateNonnull checks the two
 * required fields once they should be set.
 */
package com.pelranex.viewmodel.components.carousel;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class CarouselViewModelBase extends CarouselViewModel {

    /**
     * hashCode and equals both defer to this delegate, so the two agree on what they compare.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Java runs field initializers in textual order, so simpleViewModelDelegate is already set
     * when observeAll runs here; placing this line above the delegate would make observeAll
     * dereference a null delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so only subclasses in this package, such as CarouselViewModelImpl, can be
     * created.
     */
    CarouselViewModelBase() { }

    /**
     * Checks pages, then identifier, collecting the name of each that is null, and throws a single
     * IllegalStateException naming all of them joined with a comma and space; when both are set it
     * returns this so the call can be chained.
     */
    @Nonnull
    public CarouselViewModel validateNonnull() {
        final List<String> nullFields = new ArrayList<>();

        if (this.getPages() == null) {
            nullFields.add("pages");
        }

        if (this.getIdentifier() == null) {
            nullFields.add("identifier");
        }

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    public int hashCode() {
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
     * Synchronized on this instance, like cancel, so these two delegate calls never run
     * concurrently on the same carousel.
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
     * Final, so subclasses cannot bypass the delegate's attach and detach handling; extra
     * behaviour is hooked in through setAttachRunnable and setDetachRunnable instead.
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof accepts any subclass, so two different CarouselViewModelBase subclasses
        // compare equal whenever their delegates do.
        if (!(other instanceof CarouselViewModelBase)) {
            return false;
        }

        final CarouselViewModelBase otherInstance = (CarouselViewModelBase) other;

        return simpleViewModelDelegate.equals(otherInstance.simpleViewModelDelegate);

    }

    @Override
    @Nonnull
    public List<ViewModel> getPages() {
        return this.getField(CarouselViewModelMeta.pages);
    }

    @Override
    @Nullable
    public ComponentViewModel getPageIndicator() {
        return this.getField(CarouselViewModelMeta.pageIndicator);
    }

    /**
     * Carries no nullness annotation; applyDefaults fills it with 0 when it is still unset.
     */
    @Override
    public Integer getCurrentPosition() {
        return this.getField(CarouselViewModelMeta.currentPosition);
    }

    /**
     * applyDefaults supplies no value for identifier, so it remains null until setIdentifier or a
     * transaction sets it, and validateNonnull throws until then.
     */
    @Override
    @Nonnull
    public Object getIdentifier() {
        return this.getField(CarouselViewModelMeta.identifier);
    }

    @ObjectiveCName("setPages:")
    public void setPages(@Nonnull List<ViewModel> value) {
        this.updateField(CarouselViewModelMeta.pages, value);
    }

    @ObjectiveCName("setPageIndicator:")
    public void setPageIndicator(@Nullable ComponentViewModel value) {
        this.updateField(CarouselViewModelMeta.pageIndicator, value);
    }

    @Override
    @ObjectiveCName("setCurrentPosition:")
    public void setCurrentPosition(Integer value) {
        this.updateField(CarouselViewModelMeta.currentPosition, value);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object value) {
        this.updateField(CarouselViewModelMeta.identifier, value);
    }

    /**
     * Data-binding callbacks register on the adapter, which is fed by observeAll, rather than on
     * the delegate directly.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills only fields still null in the given transaction, so values put earlier win: pages gets
     * the value from SCRATCHDefaultProviderEmptyList with an empty parameter map, and
     * currentPosition gets one from SCRATCHDefaultProviderInteger with value 0. pageIndicator and
     * identifier are left untouched, and the transaction is not applied here.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(CarouselViewModelMeta.pages) == null) {
            final Map params = SCRATCHMapBuilder.builder().build();
            transaction.put(CarouselViewModelMeta.pages, new SCRATCHDefaultProviderEmptyList().provide(List.class, params));
        }

        if (transaction.get(CarouselViewModelMeta.currentPosition) == null) {
            final Map params = SCRATCHMapBuilder.builder()
                .and("value", 0)
                .build();
            transaction.put(CarouselViewModelMeta.currentPosition, new SCRATCHDefaultProviderInteger().provide(Integer.class, params));
        }

    }

    /**
     * Opens its own transaction, fills defaults and applies it at once, returning this for
     * chaining.
     */
    public CarouselViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * Wraps a fresh updateFields transaction in a fluent builder whose apply calls the
     * transaction's apply.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Each setter puts one value into the wrapped transaction and returns the builder so calls
     * chain; unlike applyDefaults it overwrites without checking for an existing value.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("pages:")
        public TransactionBuilder pages(@Nonnull List<ViewModel> value) {
            _transaction.put(CarouselViewModelMeta.pages, value);
            return this;
        }

        @ObjectiveCName("pageIndicator:")
        public TransactionBuilder pageIndicator(@Nullable ComponentViewModel value) {
            _transaction.put(CarouselViewModelMeta.pageIndicator, value);
            return this;
        }

        @ObjectiveCName("currentPosition:")
        public TransactionBuilder currentPosition(Integer value) {
            _transaction.put(CarouselViewModelMeta.currentPosition, value);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object value) {
            _transaction.put(CarouselViewModelMeta.identifier, value);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }

    }
}
