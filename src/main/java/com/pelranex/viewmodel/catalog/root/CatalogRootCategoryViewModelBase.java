/*
 * Holds the catalog root category screen state as seven named fields stored in a SimpleViewModel
 * delegate, keyed by the PropertyField constants of CatalogRootCategoryViewModelMeta. Typed
 * getters read through getField, and typed setters write one field at a time through updateField.
 * startTransaction and applyDefaults instead group several writes into one FieldsTransaction that
 * is committed by apply. Observation, attach and detach, cancellation and equality are all
 * forwarded to the delegate, and Android data binding callbacks go through an adapter built on
 * observeAll. validateNonnull reports grid, isLoading and isBlockingLoading when they are still
 * null, and applyDefaults fills the two flags.
 */
package com.pelranex.viewmodel.catalog.root;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Modèle de vue de la vue des produits à la section épicerie
 */

public abstract class CatalogRootCategoryViewModelBase extends CatalogRootCategoryViewModel {
     /**
      * Single store for every field value and subscription of this view model.
      */
     private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
     /**
      * Bridges the delegate's observeAll stream to Android data binding callbacks; it is assigned
      * once, in the constructor.
      */
     private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

     CatalogRootCategoryViewModelBase() {
          // The delegate field initializer has already run at this point, because Java runs field
          // initializers before the constructor body, so observeAll() returns the delegate's
          // stream here. Passing observeAll() means a change to any of the seven fields can reach
          // registered property callbacks.
          androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
     }

     @Nonnull
     public CatalogRootCategoryViewModel validateNonnull() {
          List<String> nullNonnullFields = new ArrayList<>();

          if (getGrid() == null) {
               nullNonnullFields.add("grid");
          }
          if (isLoading() == null) {
               nullNonnullFields.add("isLoading");
          }
          if (isBlockingLoading() == null) {
               nullNonnullFields.add("isBlockingLoading");
          }
          if (!nullNonnullFields.isEmpty()) {
               throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
          }

          return this;
     }
     /**
      * Hash and equality both come from the delegate alone, so they stay consistent with each
      * other.
      */
     @Override
     public int hashCode() {
          return simpleViewModelDelegate.hashCode();
     }

     @Override
     public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> property) {
          return simpleViewModelDelegate.observeOne(property);
     }

     @Override
     public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> properties) {
          return simpleViewModelDelegate.observe(properties);
     }

     @Override
     public SCRATCHObservable<Fields> observeAll() {
          return simpleViewModelDelegate.observeAll();
     }

     /**
      * Opens a transaction on the delegate; the values put into it are committed by its apply.
      * This method is synchronized on this view model, like cancel.
      */
     public synchronized FieldsTransaction updateFields() {
          return simpleViewModelDelegate.updateFields();
     }

     public <T> void cancelAndReplaceField(FieldInterface<T> property, @Nullable T value) {
          simpleViewModelDelegate.cancelAndReplaceField(property, value);
     }

     public <T> void updateField(FieldInterface<T> property, @Nullable T value) {
          simpleViewModelDelegate.updateField(property, value);
     }

     public <T> T getField(FieldInterface<T> property) {
          return simpleViewModelDelegate.getField(property);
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

     @Override
     public void setAttachRunnable(Runnable attachRunnable) {
          simpleViewModelDelegate.setAttachRunnable(attachRunnable);
     }

     @Override
     public void setDetachRunnable(Runnable detachRunnable) {
          simpleViewModelDelegate.setDetachRunnable(detachRunnable);
     }

     public SCRATCHSubscriptionManager subscriptionManager() {
          return simpleViewModelDelegate.subscriptionManager();
     }

     /**
      * The instanceof check accepts any subclass, so two view models compare only by their
      * delegates.
      */
     @Override
     public boolean equals(Object obj) {
          if (this == obj) return true;
          if (!(obj instanceof CatalogRootCategoryViewModelBase)) return false;

          CatalogRootCategoryViewModelBase that = (CatalogRootCategoryViewModelBase) obj;
          return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
     }

     @Override
     @Nonnull
     public GridViewModel getGrid() {
          return getField(CatalogRootCategoryViewModelMeta.grid);
     }

     @Override
     @Nullable
     public DialogViewModel getDialog() {
          return getField(CatalogRootCategoryViewModelMeta.dialog);
     }

     @Override
     @Nullable
     public String getTitle() {
          return getField(CatalogRootCategoryViewModelMeta.title);
     }

     @Override
     @Nullable
     public String getSubtitle() {
          return getField(CatalogRootCategoryViewModelMeta.subtitle);
     }

     /**
      * Adds no default of its own; applyDefaults is what supplies a value when none was given.
      */
     @Override
     @Nonnull
     public Boolean isLoading() {
          return getField(CatalogRootCategoryViewModelMeta.isLoading);
     }

     @Override
     @Nonnull
     public Boolean isBlockingLoading() {
          return getField(CatalogRootCategoryViewModelMeta.isBlockingLoading);
     }

     /**
      * Has no nullness annotation, and applyDefaults gives this field no default.
      */
     @Override
     public Screen getAnalyticsScreen() {
          return getField(CatalogRootCategoryViewModelMeta.analyticsScreen);
     }

     /**
      * Each setter writes through updateField as a separate change; use startTransaction to set
      * several fields in one commit.
      */
     @ObjectiveCName("setGrid:")
     public void setGrid(@Nonnull GridViewModel model) {
          updateField(CatalogRootCategoryViewModelMeta.grid, model);
     }

     @ObjectiveCName("setDialog:")
     public void setDialog(@Nullable DialogViewModel model) {
          updateField(CatalogRootCategoryViewModelMeta.dialog, model);
     }

     @ObjectiveCName("setTitle:")
     public void setTitle(@Nullable String model) {
          updateField(CatalogRootCategoryViewModelMeta.title, model);
     }

     @ObjectiveCName("setSubtitle:")
     public void setSubtitle(@Nullable String model) {
          updateField(CatalogRootCategoryViewModelMeta.subtitle, model);
     }

     @ObjectiveCName("setIsLoading:")
     public void setIsLoading(@Nonnull Boolean model) {
          updateField(CatalogRootCategoryViewModelMeta.isLoading, model);
     }

     @ObjectiveCName("setIsBlockingLoading:")
     public void setIsBlockingLoading(@Nonnull Boolean model) {
          updateField(CatalogRootCategoryViewModelMeta.isBlockingLoading, model);
     }

     @ObjectiveCName("setAnalyticsScreen:")
     public void setAnalyticsScreen(Screen model) {
          updateField(CatalogRootCategoryViewModelMeta.analyticsScreen, model);
     }

     /**
      * Data binding listeners are registered on the adapter rather than on the delegate, so they
      * are driven by the observeAll stream handed to it in the constructor.
      */
     @Override
     public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
          androidObservableAdapter.addOnPropertyChangedCallback(observer);
     }

     @Override
     public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
          androidObservableAdapter.removeOnPropertyChangedCallback(observer);
     }

     /**
      * Fills only isLoading and isBlockingLoading, and only when the transaction holds no value
      * for them, so a value already put into the same transaction wins. Each default comes from
      * SCRATCHDefaultProviderBoolean, given a map whose value entry is false. The other five
      * fields get no default.
      */
     public void applyDefaults(FieldsTransaction transaction) {
          if (transaction.get(CatalogRootCategoryViewModelMeta.isLoading) == null) {
               Map<String, Object> defaultInfo = SCRATCHMapBuilder.<String, Object>builder()
               .and("value", false)
               .build();

               transaction.put(CatalogRootCategoryViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultInfo));

          }
          if (transaction.get(CatalogRootCategoryViewModelMeta.isBlockingLoading) == null) {
               Map<String, Object> defaultInfo = SCRATCHMapBuilder.<String, Object>builder()
               .and("value", false)
               .build();

               transaction.put(CatalogRootCategoryViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultInfo));

          }
     }

    /**
     * Opens a transaction, fills the missing flags and applies everything in one commit, then
     * returns this for chaining. The Impl constructor calls this, so both flags have values before
     * build runs.
     */
    public CatalogRootCategoryViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

     /**
      * Wraps a fresh transaction from updateFields; values set through the builder are committed
      * only by its apply.
      */
     public TransactionBuilder startTransaction() {
          return new TransactionBuilder(updateFields());
     }

     /**
      * Fluent wrapper over one FieldsTransaction. Each property method puts its value and returns
      * the same builder, and apply commits all of them together. It runs neither applyDefaults nor
      * validateNonnull.
      */
     public static class TransactionBuilder {
          private final FieldsTransaction _transaction;

          TransactionBuilder(FieldsTransaction transaction) {
               _transaction = transaction;
          }

          @ObjectiveCName("grid:")
          public TransactionBuilder grid(@Nonnull GridViewModel model) {
               _transaction.put(CatalogRootCategoryViewModelMeta.grid, model);
               return this;
          }

          @ObjectiveCName("dialog:")
          public TransactionBuilder dialog(@Nullable DialogViewModel model) {
               _transaction.put(CatalogRootCategoryViewModelMeta.dialog, model);
               return this;
          }

          @ObjectiveCName("title:")
          public TransactionBuilder title(@Nullable String model) {
               _transaction.put(CatalogRootCategoryViewModelMeta.title, model);
               return this;
          }

          @ObjectiveCName("subtitle:")
          public TransactionBuilder subtitle(@Nullable String model) {
               _transaction.put(CatalogRootCategoryViewModelMeta.subtitle, model);
               return this;
          }

          @ObjectiveCName("isLoading:")
          public TransactionBuilder isLoading(@Nonnull Boolean model) {
               _transaction.put(CatalogRootCategoryViewModelMeta.isLoading, model);
               return this;
          }

          @ObjectiveCName("isBlockingLoading:")
          public TransactionBuilder isBlockingLoading(@Nonnull Boolean model) {
               _transaction.put(CatalogRootCategoryViewModelMeta.isBlockingLoading, model);
               return this;
          }

          @ObjectiveCName("analyticsScreen:")
          public TransactionBuilder analyticsScreen(Screen model) {
               _transaction.put(CatalogRootCategoryViewModelMeta.analyticsScreen, model);
               return this;
          }

          /**
           * Commits every value put through this builder; the Impl's build relies on this to set
           * title and grid together.
           */
          public void apply() {
               _transaction.apply();
          }
     }
}
