/*
 * Stores every field of the privacy-invite view model in one SimpleViewModel delegate and routes
 * getters, setters, observation, lifecycle, equality and hashing through it. Single setters write
 * one field each, while startTransaction returns a builder that stages several fields in one
 * FieldsTransaction until apply. applyDefaults fills isLoading and isBlockingLoading with false
 * when a transaction has no value for them. validateNonnull then reports every non-null getter
 * that still returns null. An adapter made in the constructor relays the delegate's observeAll
 * stream to Android data-binding callbacks.
 */
package com.pelranex.viewmodel.privacy;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.service.analytics.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class PrivacyInviteViewModelBase extends PrivacyInviteViewModel {

  /**
   * Owns all field values and subscriptions; it is final and initialised before the constructor
   * body runs, which the adapter setup relies on.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

  /**
   * observeAll() reaches the delegate, which exists by now because field initialisers run before
   * this body; the adapter is thus built over every field from construction on.
   */
  PrivacyInviteViewModelBase() {
    androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
  }

  @Nonnull
  public PrivacyInviteViewModel validateNonnull() {
    List<String> invalidProperties = new ArrayList<>();
    if (getLogo() == null) {
      invalidProperties.add("logo");
  }
    if (getPrivacyTitle() == null) {
      invalidProperties.add("privacyTitle");
  }
    if (getContent() == null) {
      invalidProperties.add("content");
  }
    if (getContinueButton() == null) {
      invalidProperties.add("continueButton");
  }
    if (getOtherOptionsButton() == null) {
      invalidProperties.add("otherOptionsButton");
  }
    if (getPrivacyPolicyButton() == null) {
      invalidProperties.add("privacyPolicyButton");
  }
    // isLoading and isBlockingLoading are checked as well; applyDefaults sets both, so calling it
    // first keeps them from failing.
    if (isLoading() == null) {
      invalidProperties.add("isLoading");
  }
    if (isBlockingLoading() == null) {
      invalidProperties.add("isBlockingLoading");
  }
    if (!invalidProperties.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(invalidProperties, ", "));
    }
    // Returns this so the check can end a construction chain.
    return this;
  }

  /**
   * Hash and equality both depend only on the delegate, so two instances compare as their
   * delegates do.
   */
  @Override
  public int hashCode() {
    return this.simpleViewModelDelegate.hashCode();
  }

  @Override
  public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
    return this.simpleViewModelDelegate.observeOne(field);
  }

  @Override
  public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
    return this.simpleViewModelDelegate.observe(fields);
  }

  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return this.simpleViewModelDelegate.observeAll();
  }

  /**
   * Synchronized on this, like cancel, so opening a transaction cannot interleave with a cancel on
   * the same object.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
    this.simpleViewModelDelegate.cancelAndReplaceField(field, value);
  }

  public <T> void updateField(FieldInterface<T> field, T value) {
    this.simpleViewModelDelegate.updateField(field, value);
  }

  /**
   * Returns whatever the delegate holds for the field; nullable and non-null getters alike read
   * through here.
   */
  public <T> T getField(FieldInterface<T> field) {
    return this.simpleViewModelDelegate.getField(field);
  }

  @Override
  public synchronized void cancel() {
    this.simpleViewModelDelegate.cancel();
  }

  /**
   * attach and detach are final, so subclasses change lifecycle behaviour only through the
   * runnables handed to the delegate.
   */
  @Override
  public final void attach() {
    this.simpleViewModelDelegate.attach();
  }

  @Override
  public final void detach() {
    this.simpleViewModelDelegate.detach();
  }

  @Override
  public void setAttachRunnable(Runnable attachRunnable) {
    this.simpleViewModelDelegate.setAttachRunnable(attachRunnable);
  }

  @Override
  public void setDetachRunnable(Runnable detachRunnable) {
    this.simpleViewModelDelegate.setDetachRunnable(detachRunnable);
  }

  /**
   * Exposes the delegate's subscription manager so subclasses register subscriptions with the same
   * manager the delegate uses.
   */
  public SCRATCHSubscriptionManager subscriptionManager() {
    return this.simpleViewModelDelegate.subscriptionManager();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof admits any subclass, so instances of two different subclasses are equal when
    // their delegates are.
    if (!(obj instanceof PrivacyInviteViewModelBase)) {
      return false;
    }
    PrivacyInviteViewModelBase other = (PrivacyInviteViewModelBase) obj;
    return this.simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
  }

  @Override
  @Nonnull
  public ImageViewModel getLogo() {
    return getField(PrivacyInviteViewModelMeta.logo);
  }

  @Override
  @Nonnull
  public LabelViewModel getPrivacyTitle() {
    return getField(PrivacyInviteViewModelMeta.privacyTitle);
  }

  @Override
  @Nonnull
  public LabelViewModel getContent() {
    return getField(PrivacyInviteViewModelMeta.content);
  }

  @Override
  @Nonnull
  public ButtonViewModel getContinueButton() {
    return getField(PrivacyInviteViewModelMeta.continueButton);
  }

  @Override
  @Nonnull
  public ButtonViewModel getOtherOptionsButton() {
    return getField(PrivacyInviteViewModelMeta.otherOptionsButton);
  }

  @Override
  @Nonnull
  public ButtonViewModel getPrivacyPolicyButton() {
    return getField(PrivacyInviteViewModelMeta.privacyPolicyButton);
  }

  /**
   * dialog, title and subtitle may be null and are not checked by validateNonnull.
   */
  @Override
  @Nullable
  public DialogViewModel getDialog() {
    return getField(PrivacyInviteViewModelMeta.dialog);
  }

  @Override
  @Nullable
  public String getTitle() {
    return getField(PrivacyInviteViewModelMeta.title);
  }

  @Override
  @Nullable
  public String getSubtitle() {
    return getField(PrivacyInviteViewModelMeta.subtitle);
  }

  @Override
  @Nonnull
  public Boolean isLoading() {
    return getField(PrivacyInviteViewModelMeta.isLoading);
  }

  @Override
  @Nonnull
  public Boolean isBlockingLoading() {
    return getField(PrivacyInviteViewModelMeta.isBlockingLoading);
  }

  /**
   * analyticsScreen carries no nullness annotation and is not validated.
   */
  @Override
  public Screen getAnalyticsScreen() {
    return getField(PrivacyInviteViewModelMeta.analyticsScreen);
  }

  /**
   * Each setter writes one field at once through updateField; to change several fields together,
   * use startTransaction.
   */
  @ObjectiveCName("setLogo:")
  public void setLogo(@Nonnull ImageViewModel logo) {
    updateField(PrivacyInviteViewModelMeta.logo, logo);
  }

  @ObjectiveCName("setPrivacyTitle:")
  public void setPrivacyTitle(@Nonnull LabelViewModel privacyTitle) {
    updateField(PrivacyInviteViewModelMeta.privacyTitle, privacyTitle);
  }

  @ObjectiveCName("setContent:")
  public void setContent(@Nonnull LabelViewModel content) {
    updateField(PrivacyInviteViewModelMeta.content, content);
  }

  @ObjectiveCName("setContinueButton:")
  public void setContinueButton(@Nonnull ButtonViewModel continueButton) {
    updateField(PrivacyInviteViewModelMeta.continueButton, continueButton);
  }

  @ObjectiveCName("setOtherOptionsButton:")
  public void setOtherOptionsButton(@Nonnull ButtonViewModel otherOptionsButton) {
    updateField(PrivacyInviteViewModelMeta.otherOptionsButton, otherOptionsButton);
  }

  @ObjectiveCName("setPrivacyPolicyButton:")
  public void setPrivacyPolicyButton(@Nonnull ButtonViewModel privacyPolicyButton) {
    updateField(PrivacyInviteViewModelMeta.privacyPolicyButton, privacyPolicyButton);
  }

  @ObjectiveCName("setDialog:")
  public void setDialog(@Nullable DialogViewModel dialog) {
    updateField(PrivacyInviteViewModelMeta.dialog, dialog);
  }

  @ObjectiveCName("setTitle:")
  public void setTitle(@Nullable String title) {
    updateField(PrivacyInviteViewModelMeta.title, title);
  }

  @ObjectiveCName("setSubtitle:")
  public void setSubtitle(@Nullable String subtitle) {
    updateField(PrivacyInviteViewModelMeta.subtitle, subtitle);
  }

  /**
   * Flags are stored as Boolean boxes so an unset flag can show up as null to applyDefaults and
   * validateNonnull.
   */
  @ObjectiveCName("setIsLoading:")
  public void setIsLoading(@Nonnull Boolean isLoading) {
    updateField(PrivacyInviteViewModelMeta.isLoading, isLoading);
  }

  @ObjectiveCName("setIsBlockingLoading:")
  public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
    updateField(PrivacyInviteViewModelMeta.isBlockingLoading, isBlockingLoading);
  }

  @ObjectiveCName("setAnalyticsScreen:")
  public void setAnalyticsScreen(Screen analyticsScreen) {updateField(PrivacyInviteViewModelMeta.analyticsScreen, analyticsScreen);
  }

  /**
   * Data-binding callbacks are registered on the adapter, not the delegate; the adapter works from
   * the observeAll stream it was given in the constructor.
   */
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangeCallback) {
    androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangeCallback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangeCallback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangeCallback);
  }

  /**
   * Fills only what the transaction lacks: a value already put for isLoading or isBlockingLoading
   * is kept. Otherwise SCRATCHDefaultProviderBoolean supplies a Boolean from its "value"
   * parameter, here false.
   */
  @SuppressWarnings("ConstantConditions")
  public void applyDefaults(FieldsTransaction transaction) {
    if (transaction.get(PrivacyInviteViewModelMeta.isLoading) == null) {
      Map<String, Object> params = SCRATCHMapBuilder.builder()
              .and("value", false)
              .build();
      transaction.put(PrivacyInviteViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
    }
    if (transaction.get(PrivacyInviteViewModelMeta.isBlockingLoading) == null) {
      Map<String, Object> params = SCRATCHMapBuilder.builder()
              .and("value", false)
              .build();
      transaction.put(PrivacyInviteViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
    }
  }

  /**
   * Opens, fills and commits its own transaction in one call and returns this for chaining; the
   * overload merges defaults into a transaction being built elsewhere.
   */
  public PrivacyInviteViewModelBase applyDefaults() {
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  /**
   * Each call opens a new FieldsTransaction; the staged values are committed only by
   * TransactionBuilder.apply.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(this.updateFields());
  }

  /**
   * Fluent wrapper over one FieldsTransaction: every method puts one field and returns this so
   * calls chain.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    @ObjectiveCName("logo:")
    public TransactionBuilder logo(@Nonnull ImageViewModel logo) {
      _transaction.put(PrivacyInviteViewModelMeta.logo,  logo);
      return this;
    }

    @ObjectiveCName("privacyTitle:")
    public TransactionBuilder privacyTitle(@Nonnull LabelViewModel privacyTitle) {
      _transaction.put(PrivacyInviteViewModelMeta.privacyTitle,  privacyTitle);
      return this;
    }

    @ObjectiveCName("content:")
    public TransactionBuilder content(@Nonnull LabelViewModel content) {
      _transaction.put(PrivacyInviteViewModelMeta.content,  content);
      return this;
    }

    @ObjectiveCName("continueButton:")
    public TransactionBuilder continueButton(@Nonnull ButtonViewModel continueButton) {
      _transaction.put(PrivacyInviteViewModelMeta.continueButton,  continueButton);
      return this;
    }

    @ObjectiveCName("otherOptionsButton:")
    public TransactionBuilder otherOptionsButton(@Nonnull ButtonViewModel otherOptionsButton) {
      _transaction.put(PrivacyInviteViewModelMeta.otherOptionsButton,  otherOptionsButton);
      return this;
    }

    @ObjectiveCName("privacyPolicyButton:")
    public TransactionBuilder privacyPolicyButton(@Nonnull ButtonViewModel privacyPolicyButton) {
      _transaction.put(PrivacyInviteViewModelMeta.privacyPolicyButton,  privacyPolicyButton);
      return this;
    }

    @ObjectiveCName("dialog:")
    public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
      _transaction.put(PrivacyInviteViewModelMeta.dialog,  dialog);
      return this;
    }

    @ObjectiveCName("title:")
    public TransactionBuilder title(@Nullable String title) {
      _transaction.put(PrivacyInviteViewModelMeta.title,  title);
      return this;
    }

    @ObjectiveCName("subtitle:")
    public TransactionBuilder subtitle(@Nullable String subtitle) {
      _transaction.put(PrivacyInviteViewModelMeta.subtitle,  subtitle);
      return this;
    }

    @ObjectiveCName("isLoading:")
    public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
      _transaction.put(PrivacyInviteViewModelMeta.isLoading,  isLoading);
      return this;
    }

    @ObjectiveCName("isBlockingLoading:")
    public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
      _transaction.put(PrivacyInviteViewModelMeta.isBlockingLoading,  isBlockingLoading);
      return this;
    }

    @ObjectiveCName("analyticsScreen:")
    public TransactionBuilder analyticsScreen(Screen analyticsScreen){
      _transaction.put(PrivacyInviteViewModelMeta.analyticsScreen, analyticsScreen);
      return this;
    }

    /**
     * The builder's only commit point; until it runs, every put stays staged in the transaction.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
