/*
 * Holds the state of one quick-info item (a quantity label, an icon and a hidden flag) as typed
 * fields inside a SimpleViewModel, and forwards every observation, lifecycle and field call to it.
 * Values arrive one at a time through the setters, which call updateField. They can also arrive in
 * batches through Builder or TransactionBuilder, which put several values into one
 * FieldsTransaction and then apply it. Builder.build and applyDefaults() fill isHidden with a
 * default when the transaction has none, so validateNonnull can pass afterwards. Android
 * data-binding callbacks are served by an adapter built over observeAll().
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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class RecipeQuickInfoViewModelBase implements RecipeQuickInfoViewModel {
    
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    
    /**
     * Built from observeAll() during field initialization, so it relies on simpleViewModelDelegate
     * being declared above it; swapping the two declarations would call observeAll() on a
     * still-null delegate and throw NullPointerException.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    
    /**
     * Package-private, so code outside this package gets instances through builder().
     */
    RecipeQuickInfoViewModelBase() { }
    
    @Nonnull
    public RecipeQuickInfoViewModel validateNonnull() {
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
     * Synchronized on this instance, as is cancel; the other forwarding methods are not.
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
        // Accepts any RecipeQuickInfoViewModelBase, subclasses included, and then compares only
        // the delegates.
        if(this==object){
            return true;
        }else if (!(object instanceof RecipeQuickInfoViewModelBase)){
            return false;
        }
        RecipeQuickInfoViewModelBase that = (RecipeQuickInfoViewModelBase) object;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    public LabelViewModel getQuantity() {
        return this.getField(RecipeQuickInfoViewModelMeta.quantity);
    }

    @Override
    public ImageViewModel getIcon() {
        return this.getField(RecipeQuickInfoViewModelMeta.icon);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        return this.getField(RecipeQuickInfoViewModelMeta.isHidden);
    }

    @ObjectiveCName(value = "setQuantity:")
    public void setQuantity(LabelViewModel quantity) {
        this.updateField(RecipeQuickInfoViewModelMeta.quantity, quantity);
    }

    @ObjectiveCName(value = "setIcon:")
    public void setIcon(ImageViewModel icon) {
        this.updateField(RecipeQuickInfoViewModelMeta.icon, icon);
    }

    @ObjectiveCName(value = "setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        this.updateField(RecipeQuickInfoViewModelMeta.isHidden, isHidden);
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
        // Fills isHidden only when the transaction holds no value for it, so a value given earlier
        // to Builder.isHidden is kept. The default is requested from SCRATCHDefaultProviderBoolean
        // with an options map whose "value" entry is false.
        if (transaction.get(RecipeQuickInfoViewModelMeta.isHidden) == null) {
            Map optionsMap = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            transaction.put(RecipeQuickInfoViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, optionsMap));
        }
        
    }

    /**
     * Opens its own transaction, applies the defaults to it and commits it, returning this for
     * chaining.
     */
    public RecipeQuickInfoViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * The returned builder only puts values into the transaction; nothing is committed until its
     * apply() is called.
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
        
        // Created first so that _transaction below can be opened on it; the two declarations
        // depend on this order.
        private final RecipeQuickInfoViewModelBase _instance = new RecipeQuickInfoViewModelBase();
        
        private final FieldsTransaction _transaction = _instance.updateFields();
        
        Builder() { }

        @ObjectiveCName(value = "quantity:")
        public Builder quantity(LabelViewModel quantity) {
            this._transaction.put(RecipeQuickInfoViewModelMeta.quantity, quantity);
            return this;
        }

        @ObjectiveCName(value = "icon:")
        public Builder icon(ImageViewModel icon) {
            this._transaction.put(RecipeQuickInfoViewModelMeta.icon, icon);
            return this;
        }

        @ObjectiveCName(value = "isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(RecipeQuickInfoViewModelMeta.isHidden, isHidden);
            return this;
        }
        
        @Nonnull
        public RecipeQuickInfoViewModelBase build() {
            // Defaults go into the same transaction as the values set on the builder, so one apply
            // commits both.
            this._instance.applyDefaults(this._transaction);
            this._transaction.apply();
            return this._instance;
        }
        
    }

    public static class TransactionBuilder {
        
        private final FieldsTransaction _transaction;
        
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        
        @ObjectiveCName(value = "quantity:")
        public TransactionBuilder quantity(LabelViewModel quantity) {
            this._transaction.put(RecipeQuickInfoViewModelMeta.quantity, quantity);
            return this;
        }

        
        @ObjectiveCName(value = "icon:")
        public TransactionBuilder icon(ImageViewModel icon) {
            this._transaction.put(RecipeQuickInfoViewModelMeta.icon, icon);
            return this;
        }

        
        @ObjectiveCName(value = "isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(RecipeQuickInfoViewModelMeta.isHidden, isHidden);
            return this;
        }
        
        public void apply() {
            // Commits every value put through this builder in a single call.
            this._transaction.apply();
        }
        
    }
    
}
