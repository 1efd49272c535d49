/*
 * Holds the state of a filter cell that contains one radio button view model. Field storage,
 * change observation, transactions and the attach/detach life cycle are all handed to a private
 * SimpleViewModel. Values reach that delegate in one of three ways: through the Builder, which
 * fills a single transaction on a fresh instance and applies it in build(); through the setter or
 * updateField; or through a TransactionBuilder. An adapter built from observeAll() relays field
 * changes to Android data-binding callbacks. Field keys come from
 * FilterRadioButtonCellViewModelMeta.
 */
package com.pelranex.viewmodel.grocery.filtering;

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
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

// CHECKSTYLE:OFF
public class FilterRadioButtonCellViewModelBase extends FilterRadioButtonCellViewModel {

    /**
     * Sole holder of this cell's state, and both equals and hashCode defer to it. It must stay
     * declared above androidObservableAdapter, whose initializer calls observeAll(); field
     * initializers run in textual order, so moving it below would make that call hit a null
     * delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private, so code outside this package obtains instances through builder().
     */
    FilterRadioButtonCellViewModelBase() {
        // Empty
    }

    @Nonnull
    public FilterRadioButtonCellViewModel validateNonnull() {
        List<String> nullNonnullFieldsNames = new ArrayList<>();


        if (getRadioButtonViewModel() == null) {
            nullNonnullFieldsNames.add("radioButtonViewModel");
        }


        if (!nullNonnullFieldsNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFieldsNames, ", "));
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
     * Changes put into the returned transaction take effect only when it is applied. This method
     * and cancel() are synchronized on this.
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
     * Final, so a subclass cannot replace the delegate's attach; the same holds for detach below.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    @SuppressWarnings("unused")
    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    @SuppressWarnings("unused")
    public void setDetachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(attachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Accepts only this class or a subclass, then compares delegates, which keeps it consistent
     * with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterRadioButtonCellViewModelBase)) {
            return false;
        }

        FilterRadioButtonCellViewModelBase that = (FilterRadioButtonCellViewModelBase) other;

        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public RadioButtonViewModel getRadioButtonViewModel() {
        // Reads through the same meta key the setter writes. Nothing here checks for null;
        // validateNonnull() does that.
        return getField(FilterRadioButtonCellViewModelMeta.radioButtonViewModel);
    }

    @ObjectiveCName("setRadioButtonViewModel:")
    public void setRadioButtonViewModel(@Nonnull RadioButtonViewModel radioButtonViewModel) {
        updateField(FilterRadioButtonCellViewModelMeta.radioButtonViewModel, radioButtonViewModel);
    }

    /**
     * Wraps this object and the observable of all fields, and the two callback methods below
     * forward to it.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override public void addOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override public void removeOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Opens a transaction, lets the one-argument overload put default values into it, then applies
     * them together and returns this.
     */
    public FilterRadioButtonCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * The returned builder holds an open transaction; nothing changes on this instance until its
     * apply() is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Hook for default values, empty here. Both build() and applyDefaults() pass their transaction
     * to it before applying.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Builder for {@link FilterRadioButtonCellViewModel}
     * Fields checked: radioButtonViewModel
     */
    @SCRATCHBuilderCheck(value = { "radioButtonViewModel" })
    public static class Builder {
        // Created together with the builder, so build() returns this same object every time it is
        // called.
        private final FilterRadioButtonCellViewModelBase _instance = new FilterRadioButtonCellViewModelBase();
        // Collects every value set on the builder; those values land on the instance only when
        // build() applies the transaction.
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
            // Empty
        }



        /**
        * Set the radioButtonViewModel in construction of the instance
        */
        @ObjectiveCName("radioButtonViewModel:")
        public Builder radioButtonViewModel(@Nonnull RadioButtonViewModel radioButtonViewModel) {
            _transaction.put(FilterRadioButtonCellViewModelMeta.radioButtonViewModel, radioButtonViewModel);
            return this;
        }

        @Nonnull
        public FilterRadioButtonCellViewModelBase build() {
            // Defaults are put after the caller's values, in the same transaction, and then
            // everything is applied at once.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Batches changes to an existing instance: it wraps a transaction from startTransaction() and
     * applies it only in apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
        * Set the radioButtonViewModel in transaction
        */
        @ObjectiveCName("radioButtonViewModel:")
        public TransactionBuilder radioButtonViewModel(@Nonnull RadioButtonViewModel radioButtonViewModel) {
            _transaction.put(FilterRadioButtonCellViewModelMeta.radioButtonViewModel, radioButtonViewModel);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
// CHECKSTYLE:ON
