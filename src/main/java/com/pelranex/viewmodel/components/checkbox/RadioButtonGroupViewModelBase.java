/*
 * Stores the group's radioButtons and selectedIndex fields in a SimpleViewModel delegate, which
 * also supplies observation, transactions, attach/detach and equality. Getters and setters read
 * and write keys from RadioButtonGroupViewModelMeta. Android data binding callbacks go through an
 * adapter fed by the delegate's observeAll. The class is abstract and its constructor
 * package-private, so it is used through a subclass in this package such as
 * RadioButtonGroupViewModelImpl, which fills the fields in its factory build.
 */
package com.pelranex.viewmodel.components.checkbox;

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

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class RadioButtonGroupViewModelBase extends RadioButtonGroupViewModel {

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * The delegate is created by its field initializer before this body runs, so observeAll()
     * already has a store behind it.
     */
    RadioButtonGroupViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Only radioButtons is checked; selectedIndex is an int and is not listed. Throws
     * IllegalStateException naming the null fields, and otherwise returns this.
     */
    public @Nonnull RadioButtonGroupViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getRadioButtons() == null) {
            nullFields.add("radioButtons");
        }
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T field1) {
        simpleViewModelDelegate.cancelAndReplaceField(field, field1);
    }

    public <T> void updateField(FieldInterface<T> field, T field1) {
        simpleViewModelDelegate.updateField(field, field1);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    public final void attach() {
        simpleViewModelDelegate.attach();
    }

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
     * Equality and hashCode both rest on the delegate, and any subclass instance passes the
     * instanceof test.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioButtonGroupViewModelBase)) {
            return false;
        }
        RadioButtonGroupViewModelBase other = (RadioButtonGroupViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    public @Nonnull List<RadioButtonViewModel> getRadioButtons() {
        return getField(RadioButtonGroupViewModelMeta.radioButtons);
    }

    /**
     * Reads the stored selectedIndex field and unboxes it into an int. Subclasses may override
     * this, as RadioButtonGroupViewModelImpl does with the index it tracks itself.
     */
    public int getSelectedIndex() {
        return getField(RadioButtonGroupViewModelMeta.selectedIndex);
    }

    /**
     * Replaces the whole list in one field update. The selection logic in
     * RadioButtonGroupViewModelImpl keeps its own list and does not read this field.
     */
    @ObjectiveCName("setRadioButtons:")
    public void setRadioButtons(@Nonnull List<RadioButtonViewModel> radioButtons) {
        updateField(RadioButtonGroupViewModelMeta.radioButtons, radioButtons);
    }

    @ObjectiveCName("setSelectedIndex:")
    public void setSelectedIndex(int selectedIndex) {
        updateField(RadioButtonGroupViewModelMeta.selectedIndex, selectedIndex);
    }

    @Override
    public void addOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }
    /**
     * No defaults are defined for the group, so this leaves the transaction unchanged. The
     * no-argument form still opens and applies a transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    public RadioButtonGroupViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Values put through the returned builder take effect when its apply runs.
     * RadioButtonGroupViewModelImpl uses this to store the button list.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("radioButtons:")
        public TransactionBuilder radioButtons(@Nonnull List<RadioButtonViewModel> radioButtons) {
            _transaction.put(RadioButtonGroupViewModelMeta.radioButtons, radioButtons);
            return this;
        }

        @ObjectiveCName("selectedIndex:")
        public TransactionBuilder selectedIndex(int selectedIndex) {
            _transaction.put(RadioButtonGroupViewModelMeta.selectedIndex, selectedIndex);
            return this;
        }

        /**
         * This is the only call that applies the wrapped transaction, so end each chain with it.
         */
        public void apply() {
            _transaction.apply();
        }
    }

}
