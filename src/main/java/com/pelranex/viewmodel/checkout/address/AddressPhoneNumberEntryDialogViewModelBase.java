/*
 * Field-backed storage for the phone number entry dialog view model, with every observable and
 * lifecycle call forwarded to one private SimpleViewModel. Each property getter reads its field
 * through getField using the matching descriptor from AddressPhoneNumberEntryDialogViewModelMeta,
 * and each setter writes a single field through updateField. Several fields can instead be written
 * together with startTransaction(), chaining the TransactionBuilder methods and ending with
 * apply(). applyDefaults fills isLoading and isBlockingLoading with false when they are unset, and
 * validateNonnull then checks that every field marked @Nonnull holds a value. Android data binding
 * callbacks are routed through an adapter built on observeAll().
 */
package com.pelranex.viewmodel.checkout.address;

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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class AddressPhoneNumberEntryDialogViewModelBase extends AddressPhoneNumberEntryDialogViewModel {
  /**
   * Holds all field values and subscriptions; every state-bearing method below forwards to it, so
   * equality and hashing follow its state.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  /**
   * Field initializers run in textual order, so observeAll() here relies on
   * simpleViewModelDelegate already being assigned above; moving this line above it would make
   * observeAll() dereference null during construction.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  AddressPhoneNumberEntryDialogViewModelBase() {
  }

  @Nonnull
  public AddressPhoneNumberEntryDialogViewModel validateNonnull() {
    List<String> nullProperties = new ArrayList<>();
    if (this.getCloseButton() == null) { nullProperties.add("closeButton"); }
    if (this.getTextField() == null) { nullProperties.add("textField"); }
    if (this.getAddPhoneNumberButton() == null) { nullProperties.add("addPhoneNumberButton"); }
    // The @Nonnull annotations on the getters are not enforced at runtime; isLoading and
    // isBlockingLoading pass this check only after they are set or applyDefaults has run.
    if (this.isLoading() == null) { nullProperties.add("isLoading"); }
    if (this.isBlockingLoading() == null) { nullProperties.add("isBlockingLoading"); }
    if (!nullProperties.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
    }
    return this;
  }

  /**
   * Consistent with equals, which also compares only the delegates.
   */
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
   * Synchronized alongside cancel() so that opening a transaction and cancelling cannot interleave
   * on this instance.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
    simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
  }

  public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
    simpleViewModelDelegate.updateField(fieldInterface, value);
  }

  public <T> T getField(FieldInterface<T> fieldInterface) {
    return simpleViewModelDelegate.getField(fieldInterface);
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
  public void setAttachRunnable(Runnable attach) {
    simpleViewModelDelegate.setAttachRunnable(attach);
  }

  @Override
  public void setDetachRunnable(Runnable detach) {
    simpleViewModelDelegate.setDetachRunnable(detach);
  }

  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }

  /**
   * Two instances are equal when their SimpleViewModel delegates are equal; an object of any other
   * class is never equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj instanceof AddressPhoneNumberEntryDialogViewModelBase) {
      AddressPhoneNumberEntryDialogViewModelBase other = (AddressPhoneNumberEntryDialogViewModelBase) obj;
      return this.simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }
    return false;
  }

  @Override
  @Nonnull
  public ButtonViewModel getCloseButton() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.closeButton);
  }

  @Override
  @Nonnull
  public FocusableTextFieldViewModel getTextField() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.textField);
  }

  @Override
  @Nonnull
  public ButtonViewModel getAddPhoneNumberButton() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.addPhoneNumberButton);
  }

  @Override
  @Nullable
  public DialogViewModel getDialog() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.dialog);
  }

  @Override
  @Nullable
  public String getTitle() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.title);
  }

  @Override
  @Nullable
  public String getSubtitle() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.subtitle);
  }

  @Override
  @Nonnull
  public Boolean isLoading() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.isLoading);
  }

  @Override
  @Nonnull
  public Boolean isBlockingLoading() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading);
  }

  /**
   * Unannotated, unlike the other properties, and so skipped by validateNonnull.
   */
  @Override
  public Screen getAnalyticsScreen() {
    return getField(AddressPhoneNumberEntryDialogViewModelMeta.analyticsScreen);
  }

  /**
   * Each setter writes one field through its own updateField call; to write several fields at
   * once, use startTransaction() instead.
   */
  @ObjectiveCName("setCloseButton:")
  public void setCloseButton(@Nonnull ButtonViewModel closeButton) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.closeButton, closeButton);
  }

  @ObjectiveCName("setTextField:")
  public void setTextField(@Nonnull FocusableTextFieldViewModel textField) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.textField, textField);
  }

  @ObjectiveCName("setAddPhoneNumberButton:")
  public void setAddPhoneNumberButton(@Nonnull ButtonViewModel addPhoneNumberButton) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.addPhoneNumberButton, addPhoneNumberButton);
  }

  @ObjectiveCName("setDialog:")
  public void setDialog(@Nullable DialogViewModel dialog) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.dialog, dialog);
  }

  @ObjectiveCName("setTitle:")
  public void setTitle(@Nullable String title) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.title, title);
  }

  @ObjectiveCName("setSubtitle:")
  public void setSubtitle(@Nullable String subtitle) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.subtitle, subtitle);
  }

  @ObjectiveCName("setIsLoading:")
  public void setIsLoading(@Nonnull Boolean isLoading) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.isLoading, isLoading);
  }

  @ObjectiveCName("setIsBlockingLoading:")
  public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading, isBlockingLoading);
  }

  @ObjectiveCName("setAnalyticsScreen:")
  public void setAnalyticsScreen(Screen analyticsScreen) {
    updateField(AddressPhoneNumberEntryDialogViewModelMeta.analyticsScreen, analyticsScreen);
  }

  /**
   * Data binding listeners attach to the adapter, which is driven by observeAll(), so a change to
   * any field reaches them.
   */
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Writes a default only where the transaction still holds null, so values that the caller
   * already put into the same transaction are kept. Both defaults come from
   * SCRATCHDefaultProviderBoolean configured with "value" = false.
   */
  public void applyDefaults(FieldsTransaction transaction) {
    Object currentValueIsLoading = transaction.get(AddressPhoneNumberEntryDialogViewModelMeta.isLoading);
    if (currentValueIsLoading == null) {
      Map<String, Object> params = SCRATCHMapBuilder.<String, Object>builder()
          .and("value", false)
          .build();
      transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
    }
    // Same rule as for isLoading, checked independently, so one field can receive its default
    // while the other keeps its value.
    Object currentValueIsBlockingLoading = transaction.get(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading);
    if (currentValueIsBlockingLoading == null) {
      Map<String, Object> params = SCRATCHMapBuilder.<String, Object>builder()
          .and("value", false)
          .build();
      transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
    }
  }

  /**
   * Opens its own transaction, fills the defaults and applies it, returning this so that calls can
   * be chained.
   */
  public AddressPhoneNumberEntryDialogViewModelBase applyDefaults() {
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  /**
   * Each call opens a new transaction from updateFields(), so a builder must be completed with
   * apply() for its puts to be committed.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Fluent wrapper over a single FieldsTransaction: each method puts one field and returns the
   * same builder, and values given twice for one field are both put, in call order.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    @ObjectiveCName("closeButton:")
    public TransactionBuilder closeButton(@Nonnull ButtonViewModel closeButton) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.closeButton, closeButton);
      return this;
    }

    @ObjectiveCName("textField:")
    public TransactionBuilder textField(@Nonnull FocusableTextFieldViewModel textField) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.textField, textField);
      return this;
    }

    @ObjectiveCName("addPhoneNumberButton:")
    public TransactionBuilder addPhoneNumberButton(@Nonnull ButtonViewModel addPhoneNumberButton) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.addPhoneNumberButton, addPhoneNumberButton);
      return this;
    }

    @ObjectiveCName("dialog:")
    public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.dialog, dialog);
      return this;
    }

    @ObjectiveCName("title:")
    public TransactionBuilder title(@Nullable String title) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.title, title);
      return this;
    }

    @ObjectiveCName("subtitle:")
    public TransactionBuilder subtitle(@Nullable String subtitle) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.subtitle, subtitle);
      return this;
    }

    @ObjectiveCName("isLoading:")
    public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.isLoading, isLoading);
      return this;
    }

    @ObjectiveCName("isBlockingLoading:")
    public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.isBlockingLoading, isBlockingLoading);
      return this;
    }

    @ObjectiveCName("analyticsScreen:")
    public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
      _transaction.put(AddressPhoneNumberEntryDialogViewModelMeta.analyticsScreen, analyticsScreen);
      return this;
    }

    /**
     * Commits every value put through this builder; the builder holds no other state.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
