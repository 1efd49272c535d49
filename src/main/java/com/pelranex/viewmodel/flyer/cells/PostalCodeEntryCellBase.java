/*
 * Stores the postal code entry cell's parts, its navigation delegate and its identifier in a
 * SimpleViewModel field store, and exposes them through getters, setters and a transaction
 * builder. Observing, attach, detach and cancel calls go straight to that store. An adapter passes
 * the store's change stream on to Android data-binding callbacks. The class is abstract and its
 * constructor is package-private, so instances come only from subclasses in this package, which
 * may override applyDefaults to seed values.
 */
package com.pelranex.viewmodel.flyer.cells;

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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class PostalCodeEntryCellBase extends PostalCodeEntryCell {

    /**
     * Single owner of all field values and subscriptions; equals and hashCode both defer to it,
     * which keeps the two consistent.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    PostalCodeEntryCellBase() {
    }


    /**
     * Validate that all nonnull properties are not null.
     *
     * @throws IllegalStateException if one of the properties is null
     */
    @Nonnull
    public PostalCodeEntryCell validateNonnull() {
        List<String> nullProperties = new ArrayList<String>();

        // identifier is the only property checked; when it is null the message reads "Null nonnull
        // fields: identifier".
        if (getIdentifier() == null) {
            nullProperties.add("identifier");
        }

        if (!nullProperties.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
        }


        return this;
    }

    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    // Field observing
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        // Emits the values of one field as supplied by the store; observe does the same for a
        // chosen list of fields, and observeAll for every field.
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
     * Synchronized, like cancel, so opening a transaction and cancelling do not interleave on this
     * object's lock.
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

    // Properties callbacks
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        // Final, so subclasses cannot bypass the store's attach; extra work on attach is supplied
        // through setAttachRunnable instead.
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

    /**
     * Returns the store's subscription manager rather than a separate one belonging to this cell.
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object otherInstance) {
        if (this == otherInstance) return true;
        // Anything that is not an instance, null included, fails the instanceof test and is never
        // equal.
        if (!(otherInstance instanceof PostalCodeEntryCellBase)) return false;
        PostalCodeEntryCellBase castedInstance = (PostalCodeEntryCellBase)otherInstance;

        return simpleViewModelDelegate.equals(castedInstance.simpleViewModelDelegate);
    }

    @Override
    public LabelViewModel getTitle() {
        // Each getter reads through a field key in PostalCodeEntryCellMeta, the same key that the
        // matching setter and TransactionBuilder method write.
        return getField(PostalCodeEntryCellMeta.title);
    }

    @Override
    public TextFieldViewModel getTextField() {
        return getField(PostalCodeEntryCellMeta.textField);
    }

    @Override
    public ButtonViewModel getLocateMeButton() {
        return getField(PostalCodeEntryCellMeta.locateMeButton);
    }

    @Override
    public ButtonViewModel getDoneButton() {
        return getField(PostalCodeEntryCellMeta.doneButton);
    }

    @Nullable
    @Override
    public PostalCodeEntryCellNavigationDelegate getNavigationDelegate() {
        // Reads from the field store; a subclass may override this method and
        // setNavigationDelegate to keep the delegate somewhere else.
        return getField(PostalCodeEntryCellMeta.navigationDelegate);
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        // Marked Nonnull but not checked here; validateNonnull is where a null identifier gets
        // reported.
        return getField(PostalCodeEntryCellMeta.identifier);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(LabelViewModel title) {
        // Writes one field at once; to change several fields together, use startTransaction
        // instead.
        updateField(PostalCodeEntryCellMeta.title, title);
    }

    @ObjectiveCName("setTextField:")
    public void setTextField(TextFieldViewModel textField) {
        updateField(PostalCodeEntryCellMeta.textField, textField);
    }

    @ObjectiveCName("setLocateMeButton:")
    public void setLocateMeButton(ButtonViewModel locateMeButton) {
        updateField(PostalCodeEntryCellMeta.locateMeButton, locateMeButton);
    }

    @ObjectiveCName("setDoneButton:")
    public void setDoneButton(ButtonViewModel doneButton) {
        updateField(PostalCodeEntryCellMeta.doneButton, doneButton);
    }

    @ObjectiveCName("setNavigationDelegate:")
    public void setNavigationDelegate(@Nullable PostalCodeEntryCellNavigationDelegate navigationDelegate) {
        updateField(PostalCodeEntryCellMeta.navigationDelegate, navigationDelegate);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(PostalCodeEntryCellMeta.identifier, identifier);
    }

    /**
     * Declared after simpleViewModelDelegate, and field initializers run in textual order, so
     * observeAll reaches an existing store when this adapter is created.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Opens a transaction, lets the overload fill it with defaults, applies it in one step and
     * returns this for chaining.
     */
    public PostalCodeEntryCellBase applyDefaults() {
        FieldsTransaction _fieldsTransaction = updateFields();
        applyDefaults(_fieldsTransaction);
        _fieldsTransaction.apply();

        return this;
    }

    /**
     * Empty here, so applying defaults changes nothing unless a subclass overrides this method to
     * put values into the given transaction.
     */
    public void applyDefaults(FieldsTransaction _fieldsTransaction) {
    }

    /**
     * Each call opens a new transaction; values put through the returned builder take effect
     * together, and only when its apply runs.
     */
    public TransactionBuilder startTransaction() {
        FieldsTransaction fieldsTransaction = updateFields();

        return new TransactionBuilder(fieldsTransaction);
    }

    /**
     * Fluent wrapper whose setters only record puts; the cell is untouched until apply is called.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(LabelViewModel title) {
            _transaction.put(PostalCodeEntryCellMeta.title, title);
            return this;
        }

        @ObjectiveCName("textField:")
        public TransactionBuilder textField(TextFieldViewModel textField) {
            _transaction.put(PostalCodeEntryCellMeta.textField, textField);
            return this;
        }

        @ObjectiveCName("locateMeButton:")
        public TransactionBuilder locateMeButton(ButtonViewModel locateMeButton) {
            _transaction.put(PostalCodeEntryCellMeta.locateMeButton, locateMeButton);
            return this;
        }

        @ObjectiveCName("doneButton:")
        public TransactionBuilder doneButton(ButtonViewModel doneButton) {
            _transaction.put(PostalCodeEntryCellMeta.doneButton, doneButton);
            return this;
        }

        @ObjectiveCName("navigationDelegate:")
        public TransactionBuilder navigationDelegate(@Nullable PostalCodeEntryCellNavigationDelegate navigationDelegate) {
            _transaction.put(PostalCodeEntryCellMeta.navigationDelegate, navigationDelegate);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            // Annotated Nonnull, but the put itself does not check the value.
            _transaction.put(PostalCodeEntryCellMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            // Commits every recorded put together.
            _transaction.apply();
        }
    }
}
