/*
 * Implements the promotional banner on top of a SimpleViewModel delegate, which holds the field
 * values, subscriptions, transactions and attach/detach lifecycle. The two fields,
 * promotionalTextLabel and isHidden, are read and written through the descriptors in
 * PromotionalBannerViewModelMeta. Android data-binding callbacks go through an adapter built over
 * the observeAll stream. New instances come from Builder, which fills in a default for isHidden
 * and then applies everything in one transaction. TransactionBuilder batches later changes to an
 * existing banner.
 */
package com.pelranex.viewmodel.product.detail;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class PromotionalBannerViewModelBase implements PromotionalBannerViewModel {
   /**
    * Holds all the state. equals and hashCode look only at this delegate.
    */
   private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
   private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

   /**
    * Instance field initializers run before this body, so the delegate already exists when
    * observeAll is called. The constructor is package-private, so outside code gets instances
    * through builder().
    */
   PromotionalBannerViewModelBase() {
      this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, this.observeAll());
   }

   @Nonnull
   public PromotionalBannerViewModel validateNonnull() {
      // The method gathers every missing name before it throws. If both fields are null, the
      // message reads "Null nonnull fields: promotionalTextLabel, isHidden".
      List<String> notNullFieldsNull = new ArrayList<>();
      if (this.getPromotionalTextLabel() == null) {
         notNullFieldsNull.add("promotionalTextLabel");
      }

      // After Builder.build, isHidden has normally been filled by applyDefaults. That leaves
      // promotionalTextLabel as the field the caller must supply.
      if (this.isHidden() == null) {
         notNullFieldsNull.add("isHidden");
      }

      if (!notNullFieldsNull.isEmpty()) {
         throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(notNullFieldsNull, ", "));
      } else {
         return this;
      }
   }

   public int hashCode() {
      return this.simpleViewModelDelegate.hashCode();
   }

   public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
      return this.simpleViewModelDelegate.observeOne(fieldInterface);
   }

   public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldList) {
      return this.simpleViewModelDelegate.observe(fieldList);
   }

   public SCRATCHObservable<Fields> observeAll() {
      return this.simpleViewModelDelegate.observeAll();
   }

   /**
    * updateFields and cancel both lock on this instance, so they cannot overlap each other on the
    * same banner.
    */
   public synchronized FieldsTransaction updateFields() {
      return this.simpleViewModelDelegate.updateFields();
   }

   public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
      this.simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
   }

   public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
      this.simpleViewModelDelegate.updateField(fieldInterface, value);
   }

   public <T> T getField(FieldInterface<T> fieldInterface) {
      return this.simpleViewModelDelegate.getField(fieldInterface);
   }

   public synchronized void cancel() {
      this.simpleViewModelDelegate.cancel();
   }

   public final void attach() {
      this.simpleViewModelDelegate.attach();
   }

   public final void detach() {
      this.simpleViewModelDelegate.detach();
   }

   public void setAttachRunnable(Runnable runnable) {
      this.simpleViewModelDelegate.setAttachRunnable(runnable);
   }

   public void setDetachRunnable(Runnable runnable) {
      this.simpleViewModelDelegate.setDetachRunnable(runnable);
   }

   public SCRATCHSubscriptionManager subscriptionManager() {
      return this.simpleViewModelDelegate.subscriptionManager();
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o instanceof PromotionalBannerViewModelBase) {
         PromotionalBannerViewModelBase that = (PromotionalBannerViewModelBase)o;
         return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
      } else {
         return false;
      }
   }

   /**
    * Getters read through the shared descriptors, so the names and types must stay in step with
    * PromotionalBannerViewModelMeta.
    */
   @Nonnull
   @Override
   public LabelViewModel getPromotionalTextLabel() {
      return this.getField(PromotionalBannerViewModelMeta.promotionalTextLabel);
   }

   @Nonnull
   @Override
   public Boolean isHidden() {
      return this.getField(PromotionalBannerViewModelMeta.isHidden);
   }

   /**
    * Each setter changes a single field through updateField. Use startTransaction to change both
    * fields together.
    */
   @ObjectiveCName("setPromotionalTextLabel:")
   public void setPromotionalTextLabel(@Nonnull LabelViewModel value) {
      this.updateField(PromotionalBannerViewModelMeta.promotionalTextLabel, value);
   }

   @ObjectiveCName("setIsHidden:")
   public void setIsHidden(@Nonnull Boolean value) {
      this.updateField(PromotionalBannerViewModelMeta.isHidden, value);
   }

   /**
    * Callback registration goes through the adapter built in the constructor from observeAll.
    */
   public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
      this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
   }

   public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
      this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
   }

   /**
    * A default is written only when the transaction holds no isHidden value, so an explicit
    * Builder.isHidden call wins. The default comes from SCRATCHDefaultProviderBoolean, given a
    * "value" parameter of false. promotionalTextLabel gets no default.
    */
   public void applyDefaults(FieldsTransaction transaction) {
      if (transaction.get(PromotionalBannerViewModelMeta.isHidden) == null) {
         Map parameters = SCRATCHMapBuilder.builder().and("value", false).build();
         transaction.put(PromotionalBannerViewModelMeta.isHidden, (new SCRATCHDefaultProviderBoolean()).provide(Boolean.class, parameters));
      }

   }

   /**
    * Opens its own transaction, fills in the defaults, applies them, and returns this for
    * chaining.
    */
   public PromotionalBannerViewModelBase applyDefaults() {
      FieldsTransaction transaction = this.updateFields();
      this.applyDefaults(transaction);
      transaction.apply();
      return this;
   }

   /**
    * Values set on the returned builder take effect only when its apply() is called.
    */
   public PromotionalBannerViewModelBase.TransactionBuilder startTransaction() {
      return new PromotionalBannerViewModelBase.TransactionBuilder(this.updateFields());
   }

   @Nonnull
   public static PromotionalBannerViewModelBase.Builder builder() {
      return new PromotionalBannerViewModelBase.Builder();
   }

   /**
    * The check lists only promotionalTextLabel; isHidden is left out because build supplies a
    * default for it.
    */
   @SCRATCHBuilderCheck({"promotionalTextLabel"})
   public static class Builder {
      private final PromotionalBannerViewModelBase _instance = new PromotionalBannerViewModelBase();
      // This initializer reads _instance, so _instance must stay declared above it.
      private final FieldsTransaction _transaction = this._instance.updateFields();

      Builder() {
      }

      @ObjectiveCName("promotionalTextLabel:")
      public PromotionalBannerViewModelBase.Builder promotionalTextLabel(@Nonnull LabelViewModel value) {
         this._transaction.put(PromotionalBannerViewModelMeta.promotionalTextLabel, value);
         return this;
      }

      @ObjectiveCName("isHidden:")
      public PromotionalBannerViewModelBase.Builder isHidden(@Nonnull Boolean value) {
         this._transaction.put(PromotionalBannerViewModelMeta.isHidden, value);
         return this;
      }

      @Nonnull
      public PromotionalBannerViewModelBase build() {
         // Defaults go into the same transaction before apply, so the builder's values and the
         // defaults are applied together.
         this._instance.applyDefaults(this._transaction);
         this._transaction.apply();
         return this._instance;
      }
   }

   public static class TransactionBuilder {
      /**
       * Wraps a transaction opened by startTransaction. Calls to put only collect values until
       * apply().
       */
      private final FieldsTransaction _transaction;

      TransactionBuilder(FieldsTransaction transaction) {
         this._transaction = transaction;
      }

      @ObjectiveCName("promotionalTextLabel:")
      public PromotionalBannerViewModelBase.TransactionBuilder promotionalTextLabel(@Nonnull LabelViewModel value) {
         this._transaction.put(PromotionalBannerViewModelMeta.promotionalTextLabel, value);
         return this;
      }

      @ObjectiveCName("isHidden:")
      public PromotionalBannerViewModelBase.TransactionBuilder isHidden(@Nonnull Boolean value) {
         this._transaction.put(PromotionalBannerViewModelMeta.isHidden, value);
         return this;
      }

      public void apply() {
         this._transaction.apply();
      }
   }
}
