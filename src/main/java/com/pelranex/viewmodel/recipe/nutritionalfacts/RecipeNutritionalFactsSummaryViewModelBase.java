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

/**
 * Same delegate pattern as the item base: fields live in a SimpleViewModel, and observation,
 * lifecycle, equality and hashing forward to it.
 */
public abstract class RecipeNutritionalFactsSummaryViewModelBase extends RecipeNutritionalFactsSummaryViewModel {

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Validate all NONNULL fields.
     *
     * @return Same RecipeNutritionalFactsSummaryViewModel as it self
     * @throws IllegalStateException when some field NONNULL are <code>null</code> (not assigned).
     */

    @Nonnull
    public RecipeNutritionalFactsSummaryViewModel validateNonnull() {
        // No field here is declared nonnull, so the list stays empty and this always returns this.
        List<String> nonnullErrors = new ArrayList<>();
        if (!nonnullErrors.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullErrors, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldInterfaceList) {
        return simpleViewModelDelegate.observe(fieldInterfaceList);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, as cancel() is.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T o) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, o);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T o) {
        simpleViewModelDelegate.updateField(fieldInterface, o);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * final so subclasses cannot bypass the delegate's attach handling.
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
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets instances of different subclasses be equal when their delegates are.
        if (!(o instanceof RecipeNutritionalFactsSummaryViewModelBase)) return false;
        RecipeNutritionalFactsSummaryViewModelBase that = (RecipeNutritionalFactsSummaryViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }


    /**
     * Get title field.
     *
     * @return field value
     */

    @Override
    public LabelViewModel getTitle() {
        // May return null; no field in this class has a nonnull check or a default.
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.title);
    }

    /**
     * Get calories field.
     *
     * @return field value
     */

    @Override
    public RecipeNutritionalFactsItemViewModel getCalories() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.calories);
    }

    /**
     * Get carbohydrates field.
     *
     * @return field value
     */

    @Override
    public RecipeNutritionalFactsItemViewModel getCarbohydrates() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.carbohydrates);
    }

    /**
     * Get fibers field.
     *
     * @return field value
     */

    @Override
    public RecipeNutritionalFactsItemViewModel getFibers() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.fibers);
    }

    /**
     * Get protein field.
     *
     * @return field value
     */

    @Override
    public RecipeNutritionalFactsItemViewModel getProtein() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.protein);
    }

    /**
     * Set title field and dispatch observed field.
     *
     * @param title new field value
     */

    @ObjectiveCName("setTitle:")
    public void setTitle(LabelViewModel title) {
        // Accepts null, since no nonnull contract applies to these setters.
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.title, title);
    }

    /**
     * Set calories field and dispatch observed field.
     *
     * @param calories new field value
     */

    @ObjectiveCName("setCalories:")
    public void setCalories(RecipeNutritionalFactsItemViewModel calories) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.calories, calories);
    }

    /**
     * Set carbohydrates field and dispatch observed field.
     *
     * @param carbohydrates new field value
     */

    @ObjectiveCName("setCarbohydrates:")
    public void setCarbohydrates(RecipeNutritionalFactsItemViewModel carbohydrates) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.carbohydrates, carbohydrates);
    }

    /**
     * Set fibers field and dispatch observed field.
     *
     * @param fibers new field value
     */

    @ObjectiveCName("setFibers:")
    public void setFibers(RecipeNutritionalFactsItemViewModel fibers) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.fibers, fibers);
    }

    /**
     * Set protein field and dispatch observed field.
     *
     * @param protein new field value
     */

    @ObjectiveCName("setProtein:")
    public void setProtein(RecipeNutritionalFactsItemViewModel protein) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.protein, protein);
    }

    /**
     * No field here has a default, so this adds nothing to the transaction.
     */
    public void applyDefaults(final FieldsTransaction fieldsTransaction) {

    }

    /**
     * Apply default values to the fields that are not set.
     *
     * @return Same RecipeNutritionalFactsSummaryViewModel Instance
     */
    public RecipeNutritionalFactsSummaryViewModelBase applyDefaults() {
        // With no defaults defined, this applies a transaction with no changes and returns this.
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();

        return this;
    }

    /**
     * Get a RecipeNutritionalFactsSummaryViewModelBase TransactionBuilder to modify multiple fields of this class.
     *
     * @return TransactionBuilder used to modify fields
     */
    public TransactionBuilder startTransaction() {
        // Each call opens a new transaction over the delegate's fields.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Chained setters over one FieldsTransaction; none of them rejects null.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction fieldsTransaction) {
            this._transaction = fieldsTransaction;
        }

        /**
         * Set new value to title.
         *
         * @param title new field value
         * @return same TransactionBuilder
         */
        @ObjectiveCName("title:")
        public TransactionBuilder title(LabelViewModel title) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.title, title);
            return this;
        }

        /**
         * Set new value to calories.
         *
         * @param calories new field value
         * @return same TransactionBuilder
         */
        @ObjectiveCName("calories:")
        public TransactionBuilder calories(RecipeNutritionalFactsItemViewModel calories) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.calories, calories);
            return this;
        }

        /**
         * Set new value to carbohydrates.
         *
         * @param carbohydrates new field value
         * @return same TransactionBuilder
         */
        @ObjectiveCName("carbohydrates:")
        public TransactionBuilder carbohydrates(RecipeNutritionalFactsItemViewModel carbohydrates) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.carbohydrates, carbohydrates);
            return this;
        }

        /**
         * Set new value to fibers.
         *
         * @param fibers new field value
         * @return same TransactionBuilder
         */
        @ObjectiveCName("fibers:")
        public TransactionBuilder fibers(RecipeNutritionalFactsItemViewModel fibers) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.fibers, fibers);
            return this;
        }

        /**
         * Set new value to protein.
         *
         * @param protein new field value
         * @return same TransactionBuilder
         */
        @ObjectiveCName("protein:")
        public TransactionBuilder protein(RecipeNutritionalFactsItemViewModel protein) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.protein, protein);
            return this;
        }


        /**
         * Apply the transaction.
         */
        public void apply() {
            // Applies all values put through this builder in one step.
            _transaction.apply();
        }
    }
}
