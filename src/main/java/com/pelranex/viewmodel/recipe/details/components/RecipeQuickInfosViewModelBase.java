/*
 * Holds a group of three quick-info items (preparation time, cook time, servings), two separator
 * components and a hidden flag as typed fields of a SimpleViewModel, and forwards every
 * observation, lifecycle and field call to it. Each child is itself a RecipeQuickInfoViewModel, so
 * the group only stores references and does not build them. Fields are written one at a time by
 * the setters, or many at once by Builder and TransactionBuilder, which put into one
 * FieldsTransaction and commit it with apply. Only isHidden has a default, filled by
 * applyDefaults, and only isHidden is checked by validateNonnull.
 */
package com.pelranex.viewmodel.recipe.details.components;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class RecipeQuickInfosViewModelBase implements RecipeQuickInfosViewModel {
    
    /**
     * Sole store of field values: every getter, setter, observer and lifecycle call reaches it,
     * and equals and hashCode compare only it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    
    /**
     * Initialized with observeAll() while the object is still being constructed. This works only
     * because simpleViewModelDelegate is declared, and so initialized, earlier; with the order
     * reversed the call would throw NullPointerException. The add and remove callback methods
     * below forward to it.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    
    /**
     * Package-private constructor; outside the package, instances come from builder(), whose build
     * step applies defaults.
     */
    RecipeQuickInfosViewModelBase() { }
    
    @Nonnull
    public RecipeQuickInfosViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (isHidden() == null)
            nullFields.add("isHidden");
        if (!nullFields.isEmpty())
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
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
     * Builder, applyDefaults() and startTransaction all obtain their transaction here.
     * Synchronized on this instance, like cancel.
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
     * Final, as is detach, so subclasses cannot change how lifecycle calls reach the delegate.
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
    public boolean equals(Object object){
        // Same-reference check first, then a type check that admits subclasses, then delegate
        // equality.
        if(this==object){
            return true;
        }else if (!(object instanceof RecipeQuickInfosViewModelBase)){
            return false;
        }
        RecipeQuickInfosViewModelBase that = (RecipeQuickInfosViewModelBase) object;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    public RecipeQuickInfoViewModel getPreparationTime() {
        return this.getField(RecipeQuickInfosViewModelMeta.preparationTime);
    }

    @Override
    public RecipeQuickInfoViewModel getCookTime() {
        return this.getField(RecipeQuickInfosViewModelMeta.cookTime);
    }

    @Override
    public RecipeQuickInfoViewModel getServings() {
        return this.getField(RecipeQuickInfosViewModelMeta.servings);
    }

    @Override
    public ComponentViewModel getFirstSeparator() {
        return this.getField(RecipeQuickInfosViewModelMeta.firstSeparator);
    }

    @Override
    public ComponentViewModel getSecondSeparator() {
        return this.getField(RecipeQuickInfosViewModelMeta.secondSeparator);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        // Declared @Nonnull; the guarantee holds once the default or an explicit value has been
        // written, which validateNonnull checks.
        return this.getField(RecipeQuickInfosViewModelMeta.isHidden);
    }

    @ObjectiveCName(value = "setPreparationTime:")
    public void setPreparationTime(RecipeQuickInfoViewModel preparationTime) {
        this.updateField(RecipeQuickInfosViewModelMeta.preparationTime, preparationTime);
    }

    @ObjectiveCName(value = "setCookTime:")
    public void setCookTime(RecipeQuickInfoViewModel cookTime) {
        this.updateField(RecipeQuickInfosViewModelMeta.cookTime, cookTime);
    }

    @ObjectiveCName(value = "setServings:")
    public void setServings(RecipeQuickInfoViewModel servings) {
        this.updateField(RecipeQuickInfosViewModelMeta.servings, servings);
    }

    @ObjectiveCName(value = "setFirstSeparator:")
    public void setFirstSeparator(ComponentViewModel firstSeparator) {
        this.updateField(RecipeQuickInfosViewModelMeta.firstSeparator, firstSeparator);
    }

    @ObjectiveCName(value = "setSecondSeparator:")
    public void setSecondSeparator(ComponentViewModel secondSeparator) {
        this.updateField(RecipeQuickInfosViewModelMeta.secondSeparator, secondSeparator);
    }

    @ObjectiveCName(value = "setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        this.updateField(RecipeQuickInfosViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    public void applyDefaults(FieldsTransaction transaction) {
        // Fills isHidden only if the transaction has no value for it, so an explicit
        // Builder.isHidden(true) survives. Otherwise it asks SCRATCHDefaultProviderBoolean for a
        // Boolean with the option "value" set to false.
        if (transaction.get(RecipeQuickInfosViewModelMeta.isHidden) == null) {
            Map optionsMap = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            transaction.put(RecipeQuickInfosViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, optionsMap));
        }
        
    }

    /**
     * Convenience form for an existing instance: it opens a transaction, fills the default,
     * applies it and returns this.
     */
    public RecipeQuickInfosViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Wraps a fresh transaction; values chained onto it are only put into it until apply() is
     * called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    
    @SCRATCHBuilderCheck({})
    public static class Builder {
        
        // Declared before _transaction because that field's initializer calls
        // _instance.updateFields().
        private final RecipeQuickInfosViewModelBase _instance = new RecipeQuickInfosViewModelBase();
        
        private final FieldsTransaction _transaction = _instance.updateFields();
        
        Builder() { }

        // ** Attribute setters ***********************************************************************

        @ObjectiveCName(value = "preparationTime:")
        public Builder preparationTime(RecipeQuickInfoViewModel preparationTime) {
            // Puts into the pending transaction only; the instance's fields are not written until
            // build applies it.
            this._transaction.put(RecipeQuickInfosViewModelMeta.preparationTime, preparationTime);
            return this;
        }

        @ObjectiveCName(value = "cookTime:")
        public Builder cookTime(RecipeQuickInfoViewModel cookTime) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.cookTime, cookTime);
            return this;
        }

        @ObjectiveCName(value = "servings:")
        public Builder servings(RecipeQuickInfoViewModel servings) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.servings, servings);
            return this;
        }

        @ObjectiveCName(value = "firstSeparator:")
        public Builder firstSeparator(ComponentViewModel firstSeparator) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.firstSeparator, firstSeparator);
            return this;
        }

        @ObjectiveCName(value = "secondSeparator:")
        public Builder secondSeparator(ComponentViewModel secondSeparator) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.secondSeparator, secondSeparator);
            return this;
        }

        @ObjectiveCName(value = "isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.isHidden, isHidden);
            return this;
        }
        
        @Nonnull
        public RecipeQuickInfosViewModelBase build() {
            // The default is added to the pending transaction before it is applied, so explicit
            // values and the default land in one commit.
            this._instance.applyDefaults(this._transaction);
            this._transaction.apply();
            return this._instance;
        }
        
    }

    public static class TransactionBuilder {
        
        private final FieldsTransaction _transaction;
        
        TransactionBuilder(FieldsTransaction transaction) {
            // Stores the transaction handed over by startTransaction; this class never opens one
            // itself.
            _transaction = transaction;
        }

        // ** Attribute setters ***********************************************************************

        @ObjectiveCName(value = "preparationTime:")
        public TransactionBuilder preparationTime(RecipeQuickInfoViewModel preparationTime) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.preparationTime, preparationTime);
            return this;
        }

        @ObjectiveCName(value = "cookTime:")
        public TransactionBuilder cookTime(RecipeQuickInfoViewModel cookTime) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.cookTime, cookTime);
            return this;
        }

        @ObjectiveCName(value = "servings:")
        public TransactionBuilder servings(RecipeQuickInfoViewModel servings) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.servings, servings);
            return this;
        }

        @ObjectiveCName(value = "firstSeparator:")
        public TransactionBuilder firstSeparator(ComponentViewModel firstSeparator) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.firstSeparator, firstSeparator);
            return this;
        }

        @ObjectiveCName(value = "secondSeparator:")
        public TransactionBuilder secondSeparator(ComponentViewModel secondSeparator) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.secondSeparator, secondSeparator);
            return this;
        }

        @ObjectiveCName(value = "isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(RecipeQuickInfosViewModelMeta.isHidden, isHidden);
            return this;
        }
        
        /**
         * Single commit point for everything put through this builder.
         */
        public void apply() {
            this._transaction.apply();
        }
        
    }
    
}
