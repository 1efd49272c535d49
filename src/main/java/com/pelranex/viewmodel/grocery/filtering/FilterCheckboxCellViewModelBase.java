/*
 * Observable view model for one filter checkbox cell, holding a checkbox view model and a route
 * parameter name. Every field read and write, observation, lifecycle call and equality check is
 * forwarded to a private SimpleViewModel, and an adapter relays its observeAll stream to Android
 * data-binding callbacks. Instances come from the nested Builder, which queues values in a
 * transaction, runs the applyDefaults hook on it and then applies it; later changes go through
 * setters, updateFields or startTransaction.
 */
package com.pelranex.viewmodel.grocery.filtering;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class FilterCheckboxCellViewModelBase extends FilterCheckboxCellViewModel {
    /**
     * Holds all field values, subscriptions and attach state for this cell.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must stay below the delegate: field initializers run in declaration order and observeAll
     * reads the delegate, which would still be null if this line came first.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package private so that instances are created through the builder.
     */
    FilterCheckboxCellViewModelBase() {
    }

    /**
     * Collects every required field that is still null and reports them together, e.g. both unset
     * gives "Null nonnull fields: checkboxViewModel, routeParamName"; otherwise returns this
     * unchanged.
     */
    @Nonnull
    public FilterCheckboxCellViewModel validateNonnull() {
        List<String> missingFields = new ArrayList<>();
        if (getCheckboxViewModel() == null) {
            missingFields.add("checkboxViewModel");
        }
        if (getRouteParamName() == null) {
            missingFields.add("routeParamName");
        }
        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Hash and equals both defer to the delegate, keeping the two consistent.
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
     * Final so subclasses cannot bypass the delegate's attach handling; use setAttachRunnable to
     * hook in.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    public void setDetachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterCheckboxCellViewModelBase)) {
            return false;
        }
        FilterCheckboxCellViewModelBase that = (FilterCheckboxCellViewModelBase) other;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public CheckboxViewModel getCheckboxViewModel() {
        // Reads through the shared Meta field; before the field is set the annotation is not
        // enforced, which is what validateNonnull checks.
        return getField(FilterCheckboxCellViewModelMeta.checkboxViewModel);
    }

    @Override
    @Nonnull
    public String getRouteParamName() {
        return getField(FilterCheckboxCellViewModelMeta.routeParamName);
    }

    @ObjectiveCName("setCheckboxViewModel:")
    public void setCheckboxViewModel(@Nonnull CheckboxViewModel checkboxViewModel) {
        // Goes through updateField, so observers of this field are notified by the delegate.
        updateField(FilterCheckboxCellViewModelMeta.checkboxViewModel, checkboxViewModel);
    }

    @ObjectiveCName("setRouteParamName:")
    public void setRouteParamName(@Nonnull String routeParamName) {
        updateField(FilterCheckboxCellViewModelMeta.routeParamName, routeParamName);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Data-binding callbacks are held by the adapter, which forwards changes from observeAll.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Order matters: the hook fills the transaction before it is applied, so defaults take effect
     * in one batch.
     */
    public FilterCheckboxCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Batches several field changes; nothing reaches the fields until apply is called on the
     * returned builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Empty by default, so without an override the transaction is applied as given.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        // Called before the transaction is applied; override to provide default values to fields
    }

    /**
     * Creates the instance and opens its transaction as soon as the builder exists; setter calls
     * only queue values until build.
     */
    @SCRATCHBuilderCheck({"checkboxViewModel", "routeParamName"})
    public static class Builder {
        // Instance
        private final FilterCheckboxCellViewModelBase _instance = new FilterCheckboxCellViewModelBase();

        // Transaction
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        @ObjectiveCName("checkboxViewModel:")
        public Builder checkboxViewModel(@Nonnull final CheckboxViewModel checkboxViewModel) {
            // Put it in the transaction
            _transaction.put(FilterCheckboxCellViewModelMeta.checkboxViewModel, checkboxViewModel);
            return this;
        }

        @ObjectiveCName("routeParamName:")
        public Builder routeParamName(@Nonnull final String routeParamName) {
            // Put it in the transaction
            _transaction.put(FilterCheckboxCellViewModelMeta.routeParamName, routeParamName);
            return this;
        }

        @Nonnull
        public FilterCheckboxCellViewModelBase build() {
            // Apply defaults, then apply the transaction into the instance
            _instance.applyDefaults(_transaction);

            // Defaults were put into the same transaction first, so one apply writes defaults and
            // builder values together.
            _transaction.apply();

            return _instance;
        }

    }

    /**
     * Wraps a transaction from updateFields so changes can be chained and applied at once.
     */
    public static class TransactionBuilder {
        // Transaction
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("checkboxViewModel:")
        public TransactionBuilder checkboxViewModel(@Nonnull final CheckboxViewModel checkboxViewModel) {
            // Put it in the transaction
            _transaction.put(FilterCheckboxCellViewModelMeta.checkboxViewModel, checkboxViewModel);
            return this;
        }

        @ObjectiveCName("routeParamName:")
        public TransactionBuilder routeParamName(@Nonnull final String routeParamName) {
            // Put it in the transaction
            _transaction.put(FilterCheckboxCellViewModelMeta.routeParamName, routeParamName);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }

    }
}
