/*
 * Property-backed implementation of the cart status view model. Every field is stored in a
 * SimpleViewModel delegate, keyed by the PropertyField constants in CartStatusViewModelMeta. The
 * public getters and setters, observation, attach/detach and cancellation all forward to that
 * delegate. Android data binding callbacks come from an adapter built over observeAll. Builder and
 * TransactionBuilder gather several puts into one FieldsTransaction and apply them together, so
 * observers see one batched change rather than one per field.
 */
package com.pelranex.viewmodel.cart;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartStatusViewModelBase extends CartStatusViewModel {
  /**
   * Holds all field values and subscriptions, and provides the identity used by equals and
   * hashCode.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

  public CartStatusViewModelBase() {
    // Built over observeAll, so registered Android property callbacks are driven by changes to any
    // field.
    androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
  }

  @Nonnull
  public CartStatusViewModel validateNonnull() {
    List<String> nullFields = new ArrayList<>();

    if (!nullFields.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }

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
  public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldInterface) {
    return simpleViewModelDelegate.observe(fieldInterface);
  }

  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  /**
   * Opens a transaction on the delegate; nothing written to it becomes visible until apply() is
   * called.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> field, @Nullable T value) {
    simpleViewModelDelegate.cancelAndReplaceField(field, value);
  }

  public <T> void updateField(FieldInterface<T> field, @Nullable T value) {
    simpleViewModelDelegate.updateField(field, value);
  }

  @Nullable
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
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CartStatusViewModelBase)) return false;
    CartStatusViewModelBase that = (CartStatusViewModelBase) other;
    // Two instances are equal when their delegates are equal, which keeps equals consistent with
    // hashCode.
    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }

  @Override
  @Nullable
  public Boolean isEnabled() {
    return getField(CartStatusViewModelMeta.isEnabled);
  }

  @Override
  public LabelViewModel getItemCount() {
    return getField(CartStatusViewModelMeta.itemCount);
  }

  @ObjectiveCName("setIsEnabled:")
  public void setIsEnabled(@Nullable Boolean isEnabled) {
    updateField(CartStatusViewModelMeta.isEnabled, isEnabled);
  }

  @ObjectiveCName("setItemCount:")
  public void setItemCount(@Nullable LabelViewModel itemCount) {
    updateField(CartStatusViewModelMeta.itemCount, itemCount);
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
    // Fills isEnabled only when the transaction holds no value for it, so an explicit false set
    // earlier is kept. The value comes from the default Boolean provider, given the modifier
    // value=true.
    if (transaction.get(CartStatusViewModelMeta.isEnabled) == null) {
      Map<String, Object> providerModifiers = SCRATCHMapBuilder.builder()
          .and("value", true)
          .build();

      transaction.put(CartStatusViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, providerModifiers));
    }
  }

  /**
   * Opens its own transaction, adds the defaults and applies it, returning this so calls can be
   * chained.
   */
  public CartStatusViewModelBase applyDefaults() {
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  /**
   * Returns a builder over a fresh transaction. Its puts take effect only when the caller calls
   * apply.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private final CartStatusViewModelBase _instance;
    private final FieldsTransaction _transaction;

    /**
     * Creates the instance and opens its transaction at once, so every setter call only stages
     * values.
     */
    Builder() {
      _instance = new CartStatusViewModelBase();
      _transaction = _instance.updateFields();
    }

    @ObjectiveCName("isEnabled:")
    public Builder isEnabled(@Nullable Boolean isEnabled) {
      _transaction.put(CartStatusViewModelMeta.isEnabled, isEnabled);
      return this;
    }

    @ObjectiveCName("itemCount:")
    public Builder itemCount(@Nullable LabelViewModel itemCount) {
      _transaction.put(CartStatusViewModelMeta.itemCount, itemCount);
      return this;
    }

    @Nonnull
    public CartStatusViewModelBase build() {
      // Defaults are added to the same transaction before it is applied, so user-set values and
      // defaults become visible together.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Stages changes on an existing instance's transaction. Unlike Builder, it does not add
   * defaults.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      _transaction = transaction;
    }

    @ObjectiveCName("isEnabled:")
    public TransactionBuilder isEnabled(@Nullable Boolean isEnabled) {
      _transaction.put(CartStatusViewModelMeta.isEnabled, isEnabled);
      return this;
    }

    @ObjectiveCName("itemCount:")
    public TransactionBuilder itemCount(@Nullable LabelViewModel itemCount) {
      _transaction.put(CartStatusViewModelMeta.itemCount, itemCount);
      return this;
    }

    public void apply() {
      _transaction.apply();
    }
  }
}
