/*
 * Implements the facts view model on top of a SimpleViewModel delegate, which holds every field
 * value, the observers and the attach/detach lifecycle. The typed getters and setters key each
 * property by the PropertyField constants in RecipeNutritionalFactsViewModelMeta and go through
 * getField and updateField. Setters change one field at a time, while TransactionBuilder stages
 * several puts in one FieldsTransaction and commits them together on apply. equals and hashCode
 * also defer to the delegate. Subclasses fill fields through startTransaction or by overriding
 * applyDefaults(FieldsTransaction).
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class RecipeNutritionalFactsViewModelBase extends RecipeNutritionalFactsViewModel {
    /**
     * Each instance owns its own delegate. All state, observation and lifecycle calls below route
     * through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    @Nonnull
    public RecipeNutritionalFactsViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Hashing matches equals because both rely only on the delegate.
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
     * Opens a FieldsTransaction on the delegate. It is synchronized on this instance, as is
     * cancel, so the two cannot interleave on one view model.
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
     * attach and detach are final so subclasses cannot bypass the delegate's lifecycle. Extra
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

    /**
     * Hands the callback to the delegate's attach handling rather than storing it here.
     */
    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    /**
     * Exposes the delegate's subscription manager, so subscriptions made through it share the
     * delegate's lifecycle.
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * @see SimpleViewModel#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        // Checks identity first, then accepts any subclass of this base, then compares delegates.
        // Two different subclasses can therefore be equal if their delegates are.
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecipeNutritionalFactsViewModelBase)) {
            return false;
        }
        RecipeNutritionalFactsViewModelBase that = (RecipeNutritionalFactsViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    /**
     * Each getter reads the delegate's current value for its meta field and reflects the latest
     * committed transaction or setter call.
     */
    public LabelViewModel getAmountTitle() {
        return getField(RecipeNutritionalFactsViewModelMeta.amountTitle);
    }

    public LabelViewModel getDailyValueTitle() {
        return getField(RecipeNutritionalFactsViewModelMeta.dailyValueTitle);
    }

    public LabelViewModel getDescription() {
        return getField(RecipeNutritionalFactsViewModelMeta.description);
    }

    public LabelViewModel getCalories() {
        return getField(RecipeNutritionalFactsViewModelMeta.calories);
    }

    public List<RecipeNutritionalFactsItemViewModel> getNutrients() {
        return getField(RecipeNutritionalFactsViewModelMeta.nutrients);
    }

    public List<RecipeNutritionalFactsItemViewModel> getVitaminsAndMinerals() {
        return getField(RecipeNutritionalFactsViewModelMeta.vitaminsAndMinerals);
    }

    /**
     * Each setter writes its field at once through updateField, outside any transaction. A
     * colon-suffixed ObjectiveCName gives the one-argument selector.
     */
    @ObjectiveCName("setAmountTitle:")
    public void setAmountTitle(LabelViewModel amountTitle) {
        updateField(RecipeNutritionalFactsViewModelMeta.amountTitle, amountTitle);
    }

    @ObjectiveCName("setDailyValueTitle:")
    public void setDailyValueTitle(LabelViewModel dailyValueTitle) {
        updateField(RecipeNutritionalFactsViewModelMeta.dailyValueTitle, dailyValueTitle);
    }

    @ObjectiveCName("setDescription:")
    public void setDescription(LabelViewModel description) {
        updateField(RecipeNutritionalFactsViewModelMeta.description, description);
    }

    @ObjectiveCName("setCalories:")
    public void setCalories(LabelViewModel calories) {
        updateField(RecipeNutritionalFactsViewModelMeta.calories, calories);
    }

    @ObjectiveCName("setNutrients:")
    public void setNutrients(List<RecipeNutritionalFactsItemViewModel> nutrients) {
        updateField(RecipeNutritionalFactsViewModelMeta.nutrients, nutrients);
    }

    @ObjectiveCName("setVitaminsAndMinerals:")
    public void setVitaminsAndMinerals(List<RecipeNutritionalFactsItemViewModel> vitaminsAndMinerals) {
        updateField(RecipeNutritionalFactsViewModelMeta.vitaminsAndMinerals, vitaminsAndMinerals);
    }

    /**
     * Opens a transaction, lets the overridable hook stage puts, then commits. With the empty hook
     * here, the commit applies nothing.
     */
    public RecipeNutritionalFactsViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();

        applyDefaults(transaction);

        transaction.apply();

        return this;
    }

    /**
     * An override should only put values into the given transaction, because the caller applies it
     * afterwards.
     */
    public void applyDefaults(FieldsTransaction transaction) {

    }

    /**
     * Each call opens a separate transaction. Nothing reaches the delegate until the returned
     * builder's apply is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * A fluent wrapper in which each setter-style method stages a put and returns this for
     * chaining. Its package-private constructor means code outside the package obtains it only
     * through startTransaction.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        @ObjectiveCName("amountTitle:")
        public TransactionBuilder amountTitle(LabelViewModel amountTitle) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.amountTitle, amountTitle);
            return this;
        }

        @ObjectiveCName("dailyValueTitle:")
        public TransactionBuilder dailyValueTitle(LabelViewModel dailyValueTitle) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.dailyValueTitle, dailyValueTitle);
            return this;
        }

        @ObjectiveCName("description:")
        public TransactionBuilder description(LabelViewModel description) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.description, description);
            return this;
        }

        @ObjectiveCName("calories:")
        public TransactionBuilder calories(LabelViewModel calories) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.calories, calories);
            return this;
        }

        @ObjectiveCName("nutrients:")
        public TransactionBuilder nutrients(List<RecipeNutritionalFactsItemViewModel> nutrients) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.nutrients, nutrients);
            return this;
        }

        @ObjectiveCName("vitaminsAndMinerals:")
        public TransactionBuilder vitaminsAndMinerals(List<RecipeNutritionalFactsItemViewModel> vitaminsAndMinerals) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.vitaminsAndMinerals, vitaminsAndMinerals);
            return this;
        }

        /**
         * Commits every staged put together. Without this call, none of the builder's values is
         * written.
         */
        public void apply() {
            _transaction.apply();
        }
    }

}
