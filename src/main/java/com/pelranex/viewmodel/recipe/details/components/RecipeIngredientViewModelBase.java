/*
 * Implements the single-ingredient view model, holding a checkbox and a keywords string, by
 * delegating storage, observation, transactions, equality and lifecycle to one SimpleViewModel
 * keyed by RecipeIngredientViewModelMeta constants. builder() creates an instance with an open
 * transaction, checkbox() and keywords() stage values, and build() runs the defaults hook and
 * commits. Afterwards, startTransaction() groups several changes under one apply, while
 * setCheckbox and setKeywords each change one field. An androidx data binding adapter, built in
 * the constructor on observeAll(), forwards field changes to registered property callbacks.
 */
package com.pelranex.viewmodel.recipe.details.components;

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
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeIngredientViewModelBase implements RecipeIngredientViewModel {
    /**
     * The only store of field state; every accessor, every transaction and the equals/hashCode
     * pair go through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public RecipeIngredientViewModelBase() {
        // Instance field initializers run before the constructor body, so the delegate is ready;
        // each instance builds its adapter once, from a single observeAll() call.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Default-values hook, empty here; it receives a transaction that is still open, so anything
     * it puts commits with the caller's apply.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Reached through builder() because its constructor is package-private; it creates the
     * instance and opens its transaction at once, so puts from checkbox() and keywords() wait in
     * that transaction until build().
     */
    public static class Builder {
        private final RecipeIngredientViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new RecipeIngredientViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName(value = "checkbox:")
        public Builder checkbox(CheckboxViewModel checkbox) {
            _transaction.put(RecipeIngredientViewModelMeta.checkbox, checkbox);
            return this;
        }

        @ObjectiveCName(value = "keywords:")
        public Builder keywords(String keywords) {
            _transaction.put(RecipeIngredientViewModelMeta.keywords, keywords);
            return this;
        }

        @Nonnull
        public RecipeIngredientViewModelBase build() {
            // The hook runs before apply so defaults land in the same commit; the returned
            // instance is the one made in the constructor.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps an already-open transaction, such as one from startTransaction(); a chain like
     * checkbox(c).keywords(k).apply() commits both values in one apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName(value = "checkbox:")
        public TransactionBuilder checkbox(CheckboxViewModel checkbox) {
            _transaction.put(RecipeIngredientViewModelMeta.checkbox, checkbox);
            return this;
        }

        @ObjectiveCName(value = "keywords:")
        public TransactionBuilder keywords(String keywords) {
            _transaction.put(RecipeIngredientViewModelMeta.keywords, keywords);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Each call opens a new transaction via updateFields(); defaults are not reapplied on this
     * path.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public RecipeIngredientViewModel validateNonnull() {
        // No field of this model is declared nonnull, so nothing is ever collected here.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Equal instances have equal delegates, so delegating hashCode keeps it consistent with equals
     * below.
     */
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
     * updateFields and cancel are synchronized on the instance; getField, updateField and the
     * observe methods are not.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T newFieldValue) {
        simpleViewModelDelegate.updateField(field, newFieldValue);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so the delegate always receives attach and detach; setAttachRunnable and
     * setDetachRunnable are the hooks supplied instead.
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RecipeIngredientViewModelBase)) {
            return false;
        }

        RecipeIngredientViewModelBase other = (RecipeIngredientViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    public CheckboxViewModel getCheckbox() {
        return getField(RecipeIngredientViewModelMeta.checkbox);
    }

    @Override
    public String getKeywords() {
        return getField(RecipeIngredientViewModelMeta.keywords);
    }

    @ObjectiveCName(value = "setCheckbox:")
    public void setCheckbox(CheckboxViewModel checkbox) {
        updateField(RecipeIngredientViewModelMeta.checkbox, checkbox);
    }

    @ObjectiveCName(value = "setKeywords:")
    public void setKeywords(String keywords) {
        updateField(RecipeIngredientViewModelMeta.keywords, keywords);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.addOnPropertyChangedCallback(listener);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.removeOnPropertyChangedCallback(listener);
    }

    /**
     * Opens its own transaction, runs the hook, applies and returns this; with the empty hook, no
     * field changes.
     */
    public RecipeIngredientViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }
}
