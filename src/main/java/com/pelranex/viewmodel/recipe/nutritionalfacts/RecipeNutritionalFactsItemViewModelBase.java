package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Fields are stored in a SimpleViewModel delegate. Observation, transactions, lifecycle, equality
 * and hashing are all forwarded to it.
 */
public abstract class RecipeNutritionalFactsItemViewModelBase extends RecipeNutritionalFactsItemViewModel {

    /**
     * equals and hashCode both defer to this delegate, which keeps them consistent with each
     * other.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private, so only classes in this package can call it.
     */
    RecipeNutritionalFactsItemViewModelBase() {
    }

    /**
     * Validate all NONNULL fields.
     *
     * @return Same RecipeNutritionalFactsItemViewModel as it self
     * @throws IllegalStateException when some field NONNULL are <code>null</code> (not assigned).
     */

    @Nonnull
    public RecipeNutritionalFactsItemViewModel validateNonnull() {
        // Every missing field is collected before throwing, so one exception names them all, e.g.
        // "Null nonnull fields: title, details".
        List<String> nonnullErrors = new ArrayList<>();
        if (getTitle() == null) {
            nonnullErrors.add("title");
        }
        if (getValue() == null) {
            nonnullErrors.add("value");
        }
        if (getPercentage() == null) {
            nonnullErrors.add("percentage");
        }
        if (getDetailsPercentage() == null) {
            nonnullErrors.add("detailsPercentage");
        }
        if (getDetails() == null) {
            nonnullErrors.add("details");
        }
        // isGrouped has a default, so calling applyDefaults first keeps this check from failing on
        // it.
        if (isGrouped() == null) {
            nonnullErrors.add("isGrouped");
        }
        if (!nonnullErrors.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullErrors, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only the delegate.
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
        // instanceof rather than a class comparison, so instances of different subclasses are
        // equal when their delegates are.
        if (!(o instanceof RecipeNutritionalFactsItemViewModelBase)) return false;
        RecipeNutritionalFactsItemViewModelBase that = (RecipeNutritionalFactsItemViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }


    /**
     * Get NONNULL title field.
     *
     * @return field value
     */

    @Override
    @Nonnull
    public LabelViewModel getTitle() {
        // May return null if the field was never set, despite @Nonnull; validateNonnull checks for
        // that.
        return getField(RecipeNutritionalFactsItemViewModelMeta.title);
    }

    /**
     * Get NONNULL value field.
     *
     * @return field value
     */

    @Override
    @Nonnull
    public LabelViewModel getValue() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.value);
    }

    /**
     * Get NONNULL percentage field.
     *
     * @return field value
     */

    @Override
    @Nonnull
    public LabelViewModel getPercentage() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.percentage);
    }

    /**
     * Get NONNULL detailsPercentage field.
     *
     * @return field value
     */

    @Override
    @Nonnull
    public LabelViewModel getDetailsPercentage() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.detailsPercentage);
    }

    /**
     * Get NONNULL details field.
     *
     * @return field value
     */

    @Override
    @Nonnull
    public List<RecipeNutritionalFactsItemViewModel> getDetails() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.details);
    }

    /**
     * Get NONNULL isGrouped field.
     *
     * @return field value
     */

    @Override
    @Nonnull
    public Boolean isGrouped() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.isGrouped);
    }

    /**
     * Set NONNULL title field and dispatch observed field.
     *
     * @param title new field value, <code>null</code> is not supported
     */

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nonnull LabelViewModel title) {
        // Changes one field on its own; use startTransaction to set several together.
        updateField(RecipeNutritionalFactsItemViewModelMeta.title, title);
    }

    /**
     * Set NONNULL value field and dispatch observed field.
     *
     * @param value new field value, <code>null</code> is not supported
     */

    @ObjectiveCName("setValue:")
    public void setValue(@Nonnull LabelViewModel value) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.value, value);
    }

    /**
     * Set NONNULL percentage field and dispatch observed field.
     *
     * @param percentage new field value, <code>null</code> is not supported
     */

    @ObjectiveCName("setPercentage:")
    public void setPercentage(@Nonnull LabelViewModel percentage) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.percentage, percentage);
    }

    /**
     * Set NONNULL detailsPercentage field and dispatch observed field.
     *
     * @param detailsPercentage new field value, <code>null</code> is not supported
     */

    @ObjectiveCName("setDetailsPercentage:")
    public void setDetailsPercentage(@Nonnull LabelViewModel detailsPercentage) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.detailsPercentage, detailsPercentage);
    }

    /**
     * Set NONNULL details field and dispatch observed field.
     *
     * @param details new field value, <code>null</code> is not supported
     */

    @ObjectiveCName("setDetails:")
    public void setDetails(@Nonnull List<RecipeNutritionalFactsItemViewModel> details) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.details, details);
    }

    /**
     * Set NONNULL isGrouped field and dispatch observed field.
     *
     * @param isGrouped new field value, <code>null</code> is not supported
     */

    @ObjectiveCName("setIsGrouped:")
    public void setIsGrouped(@Nonnull Boolean isGrouped) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.isGrouped, isGrouped);
    }

    /**
     * Writes into the caller's transaction without applying it, so the defaults join the caller's
     * other pending changes.
     */
    public void applyDefaults(final FieldsTransaction fieldsTransaction) {
        // isGrouped defaults to false when not set
        if (fieldsTransaction.get(RecipeNutritionalFactsItemViewModelMeta.isGrouped) == null) {
            // The default provider reads the "value" entry of this map and turns it into Boolean
            // false.
            Map defaultMap = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            fieldsTransaction.put(RecipeNutritionalFactsItemViewModelMeta.isGrouped, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultMap));
        }
    }

    /**
     * Apply default values to the fields that are not set.
     *
     * @return Same RecipeNutritionalFactsItemViewModel Instance
     */
    public RecipeNutritionalFactsItemViewModelBase applyDefaults() {
        // Opens, fills and applies its own transaction; use the overload when a transaction is
        // already open.
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();

        return this;
    }

    /**
     * Get a RecipeNutritionalFactsItemViewModelBase TransactionBuilder to modify multiple fields of this class.
     *
     * @return TransactionBuilder used to modify fields
     */
    public TransactionBuilder startTransaction() {
        // Each call opens a new transaction, and apply() on the builder commits what was put
        // through it.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Chained setters over one FieldsTransaction; each returns the same builder.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction fieldsTransaction) {
            this._transaction = fieldsTransaction;
        }

        /**
         * Set new NONNULL value to title.
         *
         * @param title new field value (<code>null</code> not supported)
         * @return same TransactionBuilder
         */
        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nonnull LabelViewModel title) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.title, title);
            return this;
        }

        /**
         * Set new NONNULL value to value.
         *
         * @param value new field value (<code>null</code> not supported)
         * @return same TransactionBuilder
         */
        @ObjectiveCName("value:")
        public TransactionBuilder value(@Nonnull LabelViewModel value) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.value, value);
            return this;
        }

        /**
         * Set new NONNULL value to percentage.
         *
         * @param percentage new field value (<code>null</code> not supported)
         * @return same TransactionBuilder
         */
        @ObjectiveCName("percentage:")
        public TransactionBuilder percentage(@Nonnull LabelViewModel percentage) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.percentage, percentage);
            return this;
        }

        /**
         * Set new NONNULL value to detailsPercentage.
         *
         * @param detailsPercentage new field value (<code>null</code> not supported)
         * @return same TransactionBuilder
         */
        @ObjectiveCName("detailsPercentage:")
        public TransactionBuilder detailsPercentage(@Nonnull LabelViewModel detailsPercentage) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.detailsPercentage, detailsPercentage);
            return this;
        }

        /**
         * Set new NONNULL value to details.
         *
         * @param details new field value (<code>null</code> not supported)
         * @return same TransactionBuilder
         */
        @ObjectiveCName("details:")
        public TransactionBuilder details(@Nonnull List<RecipeNutritionalFactsItemViewModel> details) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.details, details);
            return this;
        }

        /**
         * Set new NONNULL value to isGrouped.
         *
         * @param isGrouped new field value (<code>null</code> not supported)
         * @return same TransactionBuilder
         */
        @ObjectiveCName("isGrouped:")
        public TransactionBuilder isGrouped(@Nonnull Boolean isGrouped) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.isGrouped, isGrouped);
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
