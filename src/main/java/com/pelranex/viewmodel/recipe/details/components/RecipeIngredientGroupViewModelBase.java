/*
 * Implements the ingredient group view model by forwarding field storage, observation,
 * transactions and lifecycle to one SimpleViewModel, keyed by the
 * RecipeIngredientGroupViewModelMeta constants. Instances come from builder(), which opens a
 * transaction on a fresh instance, stages puts and commits them in build(). Later changes to
 * several fields go through startTransaction() and apply(), and changes to a single field go
 * through the setters. An androidx data binding adapter built on observeAll() lets Observable
 * callbacks follow those same field changes.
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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeIngredientGroupViewModelBase implements RecipeIngredientGroupViewModel {
    /**
     * Holds every field value; getters, setters, transactions, equals and hashCode all read this
     * one object, so no field state lives elsewhere in the class.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Bridges the delegate's observeAll stream to androidx.databinding property callbacks;
     * assigned once, in the constructor.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public RecipeIngredientGroupViewModelBase() {
        // Field initializers run before the constructor body, so the delegate already exists when
        // observeAll() is called here.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Empty hook for default values; build() and applyDefaults() both call it on an open
     * transaction just before apply, so an override's puts commit together with the others.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Builder() is package-private, so callers outside this package start from builder(); each
     * Builder owns one instance and one transaction, and its puts are only committed when build()
     * calls apply.
     */
    public static class Builder {
        private final RecipeIngredientGroupViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new RecipeIngredientGroupViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName(value = "title:")
        public Builder title(LabelViewModel title) {
            _transaction.put(RecipeIngredientGroupViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName(value = "ingredients:")
        public Builder ingredients(List<RecipeIngredientViewModel> ingredients) {
            _transaction.put(RecipeIngredientGroupViewModelMeta.ingredients, ingredients);
            return this;
        }

        @Nonnull
        public RecipeIngredientGroupViewModelBase build() {
            // Defaults go into the same transaction before apply, so a single apply commits the
            // builder's values and the defaults together.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps a transaction opened elsewhere, normally by startTransaction(); title() and
     * ingredients() only stage values, and apply() must be called to commit them.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName(value = "title:")
        public TransactionBuilder title(LabelViewModel title) {
            _transaction.put(RecipeIngredientGroupViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName(value = "ingredients:")
        public TransactionBuilder ingredients(List<RecipeIngredientViewModel> ingredients) {
            _transaction.put(RecipeIngredientGroupViewModelMeta.ingredients, ingredients);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Opens a fresh transaction through updateFields(); unlike build(), this path does not call
     * applyDefaults.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public RecipeIngredientGroupViewModel validateNonnull() {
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
     * hashCode and equals both defer to the delegate, so instances with equal delegates also hash
     * alike.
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
     * Synchronized on this instance, as cancel() is; the other delegating methods are not.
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
     * attach and detach are final, so subclasses cannot skip the delegate; setAttachRunnable and
     * setDetachRunnable are the hooks this class offers instead.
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
        } else if (!(obj instanceof RecipeIngredientGroupViewModelBase)) {
            return false;
        }

        RecipeIngredientGroupViewModelBase other = (RecipeIngredientGroupViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    public LabelViewModel getTitle() {
        return getField(RecipeIngredientGroupViewModelMeta.title);
    }

    @Override
    public List<RecipeIngredientViewModel> getIngredients() {
        return getField(RecipeIngredientGroupViewModelMeta.ingredients);
    }

    @ObjectiveCName(value = "setTitle:")
    public void setTitle(LabelViewModel title) {
        updateField(RecipeIngredientGroupViewModelMeta.title, title);
    }

    @ObjectiveCName(value = "setIngredients:")
    public void setIngredients(List<RecipeIngredientViewModel> ingredients) {
        updateField(RecipeIngredientGroupViewModelMeta.ingredients, ingredients);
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
     * Runs the defaults hook on its own transaction, commits it and returns this for chaining;
     * with the empty hook here, the apply carries no puts.
     */
    public RecipeIngredientGroupViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }
}
