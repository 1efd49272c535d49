/*
 * Field-backed base for the recipe-of-the-week cell view model. Every property value lives in a
 * SimpleViewModel delegate, keyed by the RecipeOfTheWeekViewModelMeta fields. Getters read a field
 * with getField, setters write a single field with updateField, and TransactionBuilder groups
 * several puts into one transaction opened by updateFields. Observation, cancellation, attach,
 * detach, hashing and equality all forward to that delegate, and an Android adapter built on
 * observeAll relays the same changes to data-binding callbacks. Subclasses supply content by
 * overriding the applyDefaults hook or by starting transactions.
 */
package com.pelranex.viewmodel.recipe.cells;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Base implementation of a fields-based {@link RecipeOfTheWeekViewModel} viewModel.
 */
@SuppressWarnings({"Convert2Diamond", "WeakerAccess", "NestedConditionalExpression", "Annotator"})
public abstract class RecipeOfTheWeekViewModelBase extends RecipeOfTheWeekViewModel {

    // Field initializers run before the constructor body, so this delegate already exists when the
    // constructor calls observeAll.
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    // Built once in the constructor; the two Android callback methods below forward to it.
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    RecipeOfTheWeekViewModelBase() {
        // Passes this as the observable source together with the delegate's all-fields stream, so
        // any field update reaches the registered property callbacks.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    // Hash and equals Implementation

    @Nonnull
    public RecipeOfTheWeekViewModel validateNonnull() {
        List<String> nullNonNullFields = new ArrayList<>();
        // Only identifier is required. A subclass that overrides getIdentifier changes what this
        // check reads.
        if (getIdentifier() == null) {
            nullNonNullFields.add("identifier");
        }
        if (!nullNonNullFields.isEmpty()) {
            // With identifier null the message is "Null nonnull fields: identifier".
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonNullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Hashing goes to the field store, which matches equals below: instances whose delegates
        // are equal hash the same.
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
    
    // Synchronized on this; startTransaction and applyDefaults both fill and apply the transaction
    // this returns.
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
    
    /**
     * Cancel any on-going asynchronous operation created by this viewModel.
     */
    @Override
    public synchronized void cancel() {
        // Synchronized on this, like updateFields, so on one instance the two calls never run at
        // the same time.
        simpleViewModelDelegate.cancel();
    }
    
    @Override
    public final void attach() {
        // Final, so a subclass cannot bypass the delegate's attach; use setAttachRunnable to run
        // code on attach.
        simpleViewModelDelegate.attach();
    }
    
    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }
    
    /**
     * Set a runnable to be executed when the view model is attached.
     * @param runnable the runnable to be executed when the view model is attached.
     */
    public void setAttachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }
    
    /**
     * Set a runnable to be executed when the view model is detached.
     * @param runnable the runnable to be executed when the view model is detached.
     */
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
        }
        // instanceof lets any two subclasses compare equal when their delegates are equal,
        // whatever their concrete class.
        if (!(obj instanceof RecipeOfTheWeekViewModelBase)) {
            return false;
        }
        
        RecipeOfTheWeekViewModelBase other = (RecipeOfTheWeekViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }
    

    // Property Implementations

    @Override
    @Nullable
    public LabelViewModel getTitle() {
        // Reads the current field value, which is null until a setter, a transaction or
        // applyDefaults sets it.
        return this.getField(RecipeOfTheWeekViewModelMeta.title);
    }
    @Override
    @Nullable
    public ImageURIViewModel getImage() {
        return this.getField(RecipeOfTheWeekViewModelMeta.image);
    }
    @Override
    @Nullable
    public ButtonViewModel getSeeRecipeButton() {
        return this.getField(RecipeOfTheWeekViewModelMeta.seeRecipeButton);
    }
    @Override
    @Nullable
    public RecipeQuickInfosViewModel getQuickInfos() {
        return this.getField(RecipeOfTheWeekViewModelMeta.quickInfos);
    }
    @Override
    @Nullable
    public RecipeImpressionData getRecipeImpressionData() {
        return this.getField(RecipeOfTheWeekViewModelMeta.recipeImpressionData);
    }

    @Override
    @Nullable
    public ItemAction getTapAction() {
        return this.getField(RecipeOfTheWeekViewModelMeta.tapAction);
    }

    @Override
    @Nonnull 
    public Object getIdentifier() {
        // Reads the identifier field; a subclass may override this to derive the identifier some
        // other way.
        return this.getField(RecipeOfTheWeekViewModelMeta.identifier);
    }


    // Setters

    @ObjectiveCName(value = "setTitle:")
    public void setTitle(@Nullable LabelViewModel title) {
        // Writes this one field through the delegate. Use startTransaction to change several
        // fields together.
        this.updateField(RecipeOfTheWeekViewModelMeta.title, title);
    }

    @ObjectiveCName(value = "setImage:")
    public void setImage(@Nullable ImageURIViewModel image) {
        this.updateField(RecipeOfTheWeekViewModelMeta.image, image);
    }

    @ObjectiveCName(value = "setSeeRecipeButton:")
    public void setSeeRecipeButton(@Nullable ButtonViewModel seeRecipeButton) {
        this.updateField(RecipeOfTheWeekViewModelMeta.seeRecipeButton, seeRecipeButton);
    }

    @ObjectiveCName(value = "setQuickInfos:")
    public void setQuickInfos(@Nullable RecipeQuickInfosViewModel quickInfos) {
        this.updateField(RecipeOfTheWeekViewModelMeta.quickInfos, quickInfos);
    }

    @ObjectiveCName(value = "setRecipeImpressionData:")
    public void setRecipeImpressionData(@Nullable RecipeImpressionData recipeImpressionData) {
        this.updateField(RecipeOfTheWeekViewModelMeta.recipeImpressionData, recipeImpressionData);
    }

    @ObjectiveCName(value = "setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        this.updateField(RecipeOfTheWeekViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName(value = "setIdentifier:")
    public void setIdentifier(@Nonnull  Object identifier) {
        this.updateField(RecipeOfTheWeekViewModelMeta.identifier, identifier);
    }


    // Android Observable Adapter Delegate

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }
    
    /**
     * Apply the model's default values.
     */
    public RecipeOfTheWeekViewModelBase applyDefaults() {
        // Opens a transaction, lets the hook put defaults into it, then applies them all at once.
        FieldsTransaction _transaction = updateFields();
        applyDefaults(_transaction);
        _transaction.apply();
        return this;
    }
    
    /**
     * Apply the model's default fields values.
     */
    public void applyDefaults(FieldsTransaction _transaction) {
    }


    /**
     * Start the transaction for this model.
     * {@link TransactionBuilder}
     */
    public TransactionBuilder startTransaction() {
        // Each call opens a new transaction through updateFields; the builder's apply method
        // commits what was put.
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {
        /**
         * Owned by this builder. Every setter puts into it and returns the builder for chaining.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        @ObjectiveCName(value = "title:")
        public TransactionBuilder title(@Nullable LabelViewModel value) {
            _transaction.put(RecipeOfTheWeekViewModelMeta.title, value);
            return this;
        }

        @ObjectiveCName(value = "image:")
        public TransactionBuilder image(@Nullable ImageURIViewModel value) {
            _transaction.put(RecipeOfTheWeekViewModelMeta.image, value);
            return this;
        }

        @ObjectiveCName(value = "seeRecipeButton:")
        public TransactionBuilder seeRecipeButton(@Nullable ButtonViewModel value) {
            _transaction.put(RecipeOfTheWeekViewModelMeta.seeRecipeButton, value);
            return this;
        }

        @ObjectiveCName(value = "quickInfos:")
        public TransactionBuilder quickInfos(@Nullable RecipeQuickInfosViewModel value) {
            _transaction.put(RecipeOfTheWeekViewModelMeta.quickInfos, value);
            return this;
        }

        @ObjectiveCName(value = "recipeImpressionData:")
        public TransactionBuilder recipeImpressionData(@Nullable RecipeImpressionData value) {
            _transaction.put(RecipeOfTheWeekViewModelMeta.recipeImpressionData, value);
            return this;
        }

        @ObjectiveCName(value = "tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction value) {
            _transaction.put(RecipeOfTheWeekViewModelMeta.tapAction, value);
            return this;
        }

        @ObjectiveCName(value = "identifier:")
        public TransactionBuilder identifier(@Nonnull Object value) {
            // identifier is declared non-null and is the one field validateNonnull checks.
            _transaction.put(RecipeOfTheWeekViewModelMeta.identifier, value);
            return this;
        }

        public void apply() {
            // Applies every value put through this builder.
            this._transaction.apply();
        }
    }
    

}
