/*
 * Defines a flyer screen view model that stores every property in a SimpleViewModel delegate,
 * keyed by the PropertyField constants of PersonalizedFlyerViewModelMeta. Each getter reads a key
 * through getField and each setter writes one through updateField. Observation, attach and detach,
 * cancellation, equality and hashing are all forwarded to the same delegate. Batched changes go
 * through a FieldsTransaction, taken raw from updateFields or wrapped by TransactionBuilder, and
 * are committed by calling apply on it. applyDefaults fills the two loading flags, and
 * validateNonnull checks that the five Nonnull fields are actually set.
 */
package com.pelranex.viewmodel.flyer;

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
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerSplitContentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class PersonalizedFlyerViewModelBase extends PersonalizedFlyerViewModel {
  /**
   * Holds all of this view model's state, and every accessor below ends up here. It must be
   * declared before androidObservableAdapter, because that field's initializer calls observeAll,
   * which dereferences this delegate, and instance initializers run in source order.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  
  PersonalizedFlyerViewModelBase() {
  }

  @Nonnull
  public PersonalizedFlyerViewModel validateNonnull() {
    // Collects every missing name before throwing, so one failure reports all of them. For
    // example, with splitGrid and isLoading unset, the message names both in check order. Dialog,
    // title, subtitle and analyticsScreen are Nullable and are not checked. Returns this when all
    // five are present, so the call can end a chain.
    List<String> nullFields = new ArrayList<>();
    if (getFullscreenGrid() == null) {
      nullFields.add("fullscreenGrid");
    }
    if (getSplitFlyerContent() == null) {
      nullFields.add("splitFlyerContent");
    }
    if (getSplitGrid() == null) {
      nullFields.add("splitGrid");
    }
    if (isLoading() == null) {
      nullFields.add("isLoading");
    }
    if (isBlockingLoading() == null) {
      nullFields.add("isBlockingLoading");
    }
    if (!nullFields.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes only the delegate, which keeps it consistent with equals below, since equals also
    // compares only the delegates.
    return simpleViewModelDelegate.hashCode();
  }

  @Override
  public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> propertyField) {
    return simpleViewModelDelegate.observeOne(propertyField);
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
   * Synchronized on this object, as cancel is. applyDefaults and TransactionBuilder both take
   * their transaction from here and finish by calling apply on it.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> property, T value) {
    simpleViewModelDelegate.cancelAndReplaceField(property,value);
  }

  public <T> void updateField(FieldInterface<T> property, T value) {
    simpleViewModelDelegate.updateField(property,value);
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

  @Override
  public boolean equals(Object object) {
    // Two bases are equal when their delegates are equal. The concrete subclass is not compared,
    // so instances of different subclasses can match.
    if (this == object) {
      return true;
    }
    if (!(object instanceof PersonalizedFlyerViewModelBase)) {
      return false;
    }
    PersonalizedFlyerViewModelBase viewModelBase = (PersonalizedFlyerViewModelBase) object;
    return simpleViewModelDelegate.equals(viewModelBase.simpleViewModelDelegate);
  }

  /**
   * Nonnull only by annotation: the result is whatever the delegate holds, which can be null
   * before the field is set. validateNonnull exists to catch that case.
   */
  @Nonnull
  @Override
  public GridViewModel getFullscreenGrid() {
    return getField(PersonalizedFlyerViewModelMeta.fullscreenGrid);
  }

  @Nonnull
  @Override
  public PersonalizedFlyerSplitContentViewModel getSplitFlyerContent() {
    return getField(PersonalizedFlyerViewModelMeta.splitFlyerContent);
  }

  @Nonnull
  @Override
  public GridViewModel getSplitGrid() {
    return getField(PersonalizedFlyerViewModelMeta.splitGrid);
  }

  @Nullable
  @Override
  public DialogViewModel getDialog() {
    return getField(PersonalizedFlyerViewModelMeta.dialog);
  }

  @Nullable
  @Override
  public String getTitle() {
    return getField(PersonalizedFlyerViewModelMeta.title);
  }

  @Nullable
  @Override
  public String getSubtitle() {
    return getField(PersonalizedFlyerViewModelMeta.subtitle);
  }

  @Nonnull
  @Override
  public Boolean isLoading() {
    return getField(PersonalizedFlyerViewModelMeta.isLoading);
  }

  @Nonnull
  @Override
  public Boolean isBlockingLoading() {
    return getField(PersonalizedFlyerViewModelMeta.isBlockingLoading);
  }

  /**
   * Reads the stored field, but PersonalizedFlyerViewModelImpl overrides this to return a constant
   * instead.
   */
  @Override
  public Screen getAnalyticsScreen() {
    return getField(PersonalizedFlyerViewModelMeta.analyticsScreen);
  }

  /**
   * Each setter writes one Meta key through updateField. The Nonnull and Nullable annotations on
   * these parameters are not checked here.
   */
  @ObjectiveCName("setFullscreenGrid:")
  public void setFullscreenGrid(@Nonnull GridViewModel fullscreenGrid) {
    updateField(PersonalizedFlyerViewModelMeta.fullscreenGrid, fullscreenGrid);
  }

  @ObjectiveCName("setSplitFlyerContent:")
  public void setSplitFlyerContent(@Nonnull PersonalizedFlyerSplitContentViewModel splitFlyerContent) {
    updateField(PersonalizedFlyerViewModelMeta.splitFlyerContent, splitFlyerContent);
  }

  @ObjectiveCName("setSplitGrid:")
  public void setSplitGrid(@Nonnull GridViewModel splitGrid) {
    updateField(PersonalizedFlyerViewModelMeta.splitGrid, splitGrid);
  }

  @ObjectiveCName("setDialog:")
  public void setDialog(@Nullable DialogViewModel dialog) {
    updateField(PersonalizedFlyerViewModelMeta.dialog, dialog);
  }

  @ObjectiveCName("setTitle:")
  public void setTitle(@Nullable String title) {
    updateField(PersonalizedFlyerViewModelMeta.title, title);
  }

  @ObjectiveCName("setSubtitle:")
  public void setSubtitle(@Nullable String subtitle) {
    updateField(PersonalizedFlyerViewModelMeta.subtitle, subtitle);
  }

  @ObjectiveCName("setIsLoading:")
  public void setIsLoading(@Nonnull Boolean isLoading) {
    updateField(PersonalizedFlyerViewModelMeta.isLoading, isLoading);
  }

  @ObjectiveCName("setIsBlockingLoading:")
  public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
    updateField(PersonalizedFlyerViewModelMeta.isBlockingLoading, isBlockingLoading);
  }

  @ObjectiveCName("setAnalyticsScreen:")
  public void setAnalyticsScreen(Screen analyticsScreen) {
    updateField(PersonalizedFlyerViewModelMeta.analyticsScreen, analyticsScreen);
  }

  /**
   * Bridges the delegate's observeAll stream to Android data binding callbacks. It is built during
   * construction from this and observeAll, so it relies on the delegate field above already being
   * assigned.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }


  /**
   * Fills isLoading and isBlockingLoading only when the transaction reports no value for them, so
   * a value already put there is kept. Each default comes from SCRATCHDefaultProviderBoolean,
   * given a map whose value entry is false. No other field receives a default.
   */
  public void applyDefaults(FieldsTransaction transaction) {
    if (transaction.get(PersonalizedFlyerViewModelMeta.isLoading) == null) {
      Map defaultsMap = SCRATCHMapBuilder.builder().and("value", false).build();
      transaction.put(PersonalizedFlyerViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultsMap));      
    }
    if (transaction.get(PersonalizedFlyerViewModelMeta.isBlockingLoading) == null) {
      Map defaultsMap = SCRATCHMapBuilder.builder().and("value", false).build();
      transaction.put(PersonalizedFlyerViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultsMap));      
    }
  }

  /**
   * Opens a transaction, puts the defaults into it and commits it with one apply, then returns
   * this for chaining.
   */
  public PersonalizedFlyerViewModelBase applyDefaults() {
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  /**
   * Wraps whatever updateFields returns at the moment of this call in a new builder.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }
  /**
   * Chains puts into the single FieldsTransaction it was given. Each setter returns this, and all
   * the puts are committed together by apply.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    @ObjectiveCName("fullscreenGrid:")
    public TransactionBuilder fullscreenGrid(@Nonnull GridViewModel fullscreenGrid) {
      _transaction.put(PersonalizedFlyerViewModelMeta.fullscreenGrid, fullscreenGrid);
      return this;
    }

    @ObjectiveCName("splitFlyerContent:")
    public TransactionBuilder splitFlyerContent(@Nonnull PersonalizedFlyerSplitContentViewModel splitFlyerContent) {
      _transaction.put(PersonalizedFlyerViewModelMeta.splitFlyerContent, splitFlyerContent);
      return this;
    }

    @ObjectiveCName("splitGrid:")
    public TransactionBuilder splitGrid(@Nonnull GridViewModel splitGrid) {
      _transaction.put(PersonalizedFlyerViewModelMeta.splitGrid, splitGrid);
      return this;
    }

    @ObjectiveCName("dialog:")
    public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
      _transaction.put(PersonalizedFlyerViewModelMeta.dialog, dialog);
      return this;
    }

    @ObjectiveCName("title:")
    public TransactionBuilder title(@Nullable String title) {
      _transaction.put(PersonalizedFlyerViewModelMeta.title, title);
      return this;
    }

    @ObjectiveCName("subtitle:")
    public TransactionBuilder subtitle(@Nullable String subtitle) {
      _transaction.put(PersonalizedFlyerViewModelMeta.subtitle, subtitle);
      return this;
    }

    @ObjectiveCName("isLoading:")
    public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
      _transaction.put(PersonalizedFlyerViewModelMeta.isLoading, isLoading);
      return this;
    }

    @ObjectiveCName("isBlockingLoading:")
    public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
      _transaction.put(PersonalizedFlyerViewModelMeta.isBlockingLoading, isBlockingLoading);
      return this;
    }

    @ObjectiveCName("analyticsScreen:")
    public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
      _transaction.put(PersonalizedFlyerViewModelMeta.analyticsScreen, analyticsScreen);
      return this;
    }

    /**
     * Commits every put made through this builder in a single call.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
