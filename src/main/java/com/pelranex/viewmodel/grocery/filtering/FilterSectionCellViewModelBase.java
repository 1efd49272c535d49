/*
 * Holds the state of a filter section cell: a section name label and a reset button. Field
 * storage, observation, transactions and the attach/detach life cycle are all handed to a private
 * SimpleViewModel. The Builder writes both fields into one transaction on a new instance and
 * applies it in build(). Later changes go through the setters, updateField, or a
 * TransactionBuilder that batches them until apply(). An adapter made from observeAll() turns
 * field changes into Android data-binding callbacks.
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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

// CHECKSTYLE:OFF
public class FilterSectionCellViewModelBase extends FilterSectionCellViewModel {

    /**
     * All of the cell's state lives here, and equals and hashCode use only it. It is declared
     * before androidObservableAdapter because that field's initializer calls observeAll(), and
     * initializers run top to bottom.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private; callers elsewhere go through builder().
     */
    FilterSectionCellViewModelBase() {
        // Empty
    }

    /**
     * Checks both non-null fields and reports every missing one in a single exception. For
     * example, with neither set, the list holds sectionName then resetButton, in check order, and
     * both names appear in the IllegalStateException message. When both are present it returns
     * this.
     */
    @Nonnull
    public FilterSectionCellViewModel validateNonnull() {
        List<String> nullNonnullFieldsNames = new ArrayList<>();


        if (getSectionName() == null) {
            nullNonnullFieldsNames.add("sectionName");
        }

        if (getResetButton() == null) {
            nullNonnullFieldsNames.add("resetButton");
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
     * Synchronized on this, as is cancel(); puts into the returned transaction apply together when
     * it is applied.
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
     * Final, so subclasses always go through the delegate for attach and, below, for detach.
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
     * Only this class or its subclasses can match; it then compares the delegates, which keeps it
     * in step with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterSectionCellViewModelBase)) {
            return false;
        }

        FilterSectionCellViewModelBase that = (FilterSectionCellViewModelBase) other;

        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public LabelViewModel getSectionName() {
        // Returns what the delegate holds under this key. The @Nonnull promise is checked only by
        // validateNonnull().
        return getField(FilterSectionCellViewModelMeta.sectionName);
    }

    @Override
    @Nonnull
    public ButtonViewModel getResetButton() {
        return getField(FilterSectionCellViewModelMeta.resetButton);
    }

    @ObjectiveCName("setSectionName:")
    public void setSectionName(@Nonnull LabelViewModel sectionName) {
        // Uses the same meta key the getter reads, so writes and reads stay paired.
        updateField(FilterSectionCellViewModelMeta.sectionName, sectionName);
    }

    @ObjectiveCName("setResetButton:")
    public void setResetButton(@Nonnull ButtonViewModel resetButton) {
        updateField(FilterSectionCellViewModelMeta.resetButton, resetButton);
    }

    /**
     * Forwards data-binding callback registration; it observes all fields of this object through
     * observeAll().
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override public void addOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override public void removeOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Runs the defaults hook inside its own transaction and applies it in one step, returning
     * this.
     */
    public FilterSectionCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * The caller must call apply() on the returned builder; until then, puts stay pending in the
     * transaction.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Empty default hook that a subclass can fill; build() and applyDefaults() both call it before
     * applying.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Builder for {@link FilterSectionCellViewModel}
     * Fields checked: sectionName, resetButton
     */
    @SCRATCHBuilderCheck(value = { "sectionName", "resetButton" })
    public static class Builder {
        // One instance per builder, so repeated build() calls hand back the same object.
        private final FilterSectionCellViewModelBase _instance = new FilterSectionCellViewModelBase();
        // Opened once, when the builder is created; every setter below puts into it, and build()
        // applies it.
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
            // Empty
        }



        /**
        * Set the sectionName in construction of the instance
        */
        @ObjectiveCName("sectionName:")
        public Builder sectionName(@Nonnull LabelViewModel sectionName) {
            _transaction.put(FilterSectionCellViewModelMeta.sectionName, sectionName);
            return this;
        }

        /**
        * Set the resetButton in construction of the instance
        */
        @ObjectiveCName("resetButton:")
        public Builder resetButton(@Nonnull ButtonViewModel resetButton) {
            _transaction.put(FilterSectionCellViewModelMeta.resetButton, resetButton);
            return this;
        }

        @Nonnull
        public FilterSectionCellViewModelBase build() {
            // The caller's values go in first and defaults are added afterwards to the same
            // transaction, then a single apply writes all of them.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps a transaction from startTransaction() on an existing instance; its setters only queue
     * values until apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
        * Set the sectionName in transaction
        */
        @ObjectiveCName("sectionName:")
        public TransactionBuilder sectionName(@Nonnull LabelViewModel sectionName) {
            _transaction.put(FilterSectionCellViewModelMeta.sectionName, sectionName);
            return this;
        }

        /**
        * Set the resetButton in transaction
        */
        @ObjectiveCName("resetButton:")
        public TransactionBuilder resetButton(@Nonnull ButtonViewModel resetButton) {
            _transaction.put(FilterSectionCellViewModelMeta.resetButton, resetButton);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
// CHECKSTYLE:ON
