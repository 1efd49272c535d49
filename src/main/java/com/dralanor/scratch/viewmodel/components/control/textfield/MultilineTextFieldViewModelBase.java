/*
 * Holds the state of a multiline text field view model as typed fields kept in a SimpleViewModel
 * delegate, to which all observation, transaction, attach/detach and equality work is forwarded.
 * Each getter reads one field and each setter writes one field, both by its
 * MultilineTextFieldViewModelMeta key. Builder opens a transaction on a fresh instance and
 * collects values into it. It then fills the four required fields with defaults and applies
 * everything in one commit. TransactionBuilder batches puts in the same way for an existing
 * instance, but without defaults, and Android data-binding callbacks are served by an adapter fed
 * from observeAll().
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEnum;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MultilineTextFieldViewModelBase implements MultilineTextFieldViewModel {
  /**
   * Owns every field value: equals, hashCode and the observation methods are all defined by it, so
   * two instances of this class compare equal when their delegates do.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  @Nonnull
  public MultilineTextFieldViewModel validateNonnull() {
    // Collects every missing required field before throwing, so one failure names them all. For
    // example, with inputType and isHidden unset the message is "Null nonnull fields: inputType,
    // isHidden". The four getters checked are annotated @Nonnull but read straight from the
    // delegate, and this method is where an absent value is detected.
    List<String> _nullProperties = new ArrayList<>();

    if (getInputType() == null) {
      _nullProperties.add("inputType");
    }

    if (getReturnKeyType() == null) {
      _nullProperties.add("returnKeyType");
    }

    // isEnabled and isHidden return Boolean objects rather than primitives, which is what makes
    // these null tests possible.
    if (isEnabled() == null) {
      _nullProperties.add("isEnabled");
    }

    if (isHidden() == null) {
      _nullProperties.add("isHidden");
    }

    if (!_nullProperties.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(_nullProperties, ", "));
    }

    return this;
  }

  @Override
  public int hashCode() {
      // Uses the same delegate that equals compares, which keeps hashCode consistent with equals.
      return simpleViewModelDelegate.hashCode();
  }

  @Nonnull
  @Override
  public <T> SCRATCHObservable<T> observeOne(@Nonnull FieldInterface<T> field) {
    return simpleViewModelDelegate.observeOne(field);
  }

  @Nonnull
  @Override
  public SCRATCHObservable<Fields> observe(@Nullable List<? extends FieldInterface> fields) {
    return simpleViewModelDelegate.observe(fields);
  }

  @Nonnull
  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  @Nonnull
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(@Nonnull FieldInterface<T> field, @Nullable T originalValue) {
    simpleViewModelDelegate.cancelAndReplaceField(field, originalValue);
  }

  public <T> void updateField(@Nonnull FieldInterface<T> field, @Nullable T value) {
    // Every setter below goes through here, so each setter call is a separate update; use
    // startTransaction() to group several changes.
    simpleViewModelDelegate.updateField(field, value);
  }

  @Nullable
  public <T> T getField(@Nonnull FieldInterface<T> field) {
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
    if (!(other instanceof MultilineTextFieldViewModelBase)) return false;
    MultilineTextFieldViewModelBase that = (MultilineTextFieldViewModelBase) other;
    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }

  @Nullable
  @Override
  public String getText() {
    // Each getter reads one field through getField by its Meta key. None of them keeps its own
    // copy of the value.
    return getField(MultilineTextFieldViewModelMeta.text);
  }

  @Nullable
  @Override
  public Color getTextColor() {
    return getField(MultilineTextFieldViewModelMeta.textColor);
  }

  @Nullable
  @Override
  public String getPlaceholderText() {
    return getField(MultilineTextFieldViewModelMeta.placeholderText);
  }

  @Nullable
  @Override
  public ImageResource getEndImage() {
    return getField(MultilineTextFieldViewModelMeta.endImage);
  }

  @Nullable
  @Override
  public ImageResource getStartImage() {
    return getField(MultilineTextFieldViewModelMeta.startImage);
  }

  @Nullable
  @Override
  public Integer getMaximumLength() {
    return getField(MultilineTextFieldViewModelMeta.maximumLength);
  }

  @Nonnull
  @Override
  public TextFieldInputType getInputType() {
    // The @Nonnull annotation is not enforced here: whatever the delegate holds is returned, and
    // validateNonnull is where a missing value surfaces.
    return getField(MultilineTextFieldViewModelMeta.inputType);
  }

  @Nonnull
  @Override
  public ReturnKeyType getReturnKeyType() {
    return getField(MultilineTextFieldViewModelMeta.returnKeyType);
  }

  @Nullable
  @Override
  public Action getReturnKeyTapped() {
    return getField(MultilineTextFieldViewModelMeta.returnKeyTapped);
  }

  @Nullable
  @Override
  public Action getFocusGained() {
    return getField(MultilineTextFieldViewModelMeta.focusGained);
  }

  @Nullable
  @Override
  public Action getFocusLost() {
    return getField(MultilineTextFieldViewModelMeta.focusLost);
  }

  @Nonnull
  @Override
  public Boolean isEnabled() {
    return getField(MultilineTextFieldViewModelMeta.isEnabled);
  }

  @Nonnull
  @Override
  public Boolean isHidden() {
    return getField(MultilineTextFieldViewModelMeta.isHidden);
  }

  @ObjectiveCName("setText:")
  @Override
  public void setText(@Nullable String text) {
    updateField(MultilineTextFieldViewModelMeta.text, text);
  }

  @ObjectiveCName("setTextColor:")
  public void setTextColor(@Nullable Color textColor) {
    updateField(MultilineTextFieldViewModelMeta.textColor, textColor);
  }

  @ObjectiveCName("setPlaceholderText:")
  public void setPlaceholderText(@Nullable String placeholderText) {
    updateField(MultilineTextFieldViewModelMeta.placeholderText, placeholderText);
  }

  @ObjectiveCName("setEndImage:")
  public void setEndImage(@Nullable ImageResource endImage) {
    updateField(MultilineTextFieldViewModelMeta.endImage, endImage);
  }

  @ObjectiveCName("setStartImage:")
  public void setStartImage(@Nullable ImageResource startImage) {
    updateField(MultilineTextFieldViewModelMeta.startImage, startImage);
  }

  @ObjectiveCName("setMaximumLength:")
  public void setMaximumLength(@Nullable Integer maximumLength) {
    updateField(MultilineTextFieldViewModelMeta.maximumLength, maximumLength);
  }

  @ObjectiveCName("setInputType:")
  public void setInputType(@Nonnull TextFieldInputType inputType) {
    // The @Nonnull annotation is not checked here; the value goes straight to updateField.
    updateField(MultilineTextFieldViewModelMeta.inputType, inputType);
  }

  @ObjectiveCName("setReturnKeyType:")
  public void setReturnKeyType(@Nonnull ReturnKeyType returnKeyType) {
    updateField(MultilineTextFieldViewModelMeta.returnKeyType, returnKeyType);
  }

  @ObjectiveCName("setReturnKeyTapped:")
  public void setReturnKeyTapped(@Nullable Action returnKeyTapped) {
    updateField(MultilineTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
  }

  @ObjectiveCName("setFocusGained:")
  public void setFocusGained(@Nullable Action focusGained) {
    updateField(MultilineTextFieldViewModelMeta.focusGained, focusGained);
  }

  @ObjectiveCName("setFocusLost:")
  public void setFocusLost(@Nullable Action focusLost) {
    updateField(MultilineTextFieldViewModelMeta.focusLost, focusLost);
  }

  @ObjectiveCName("setIsEnabled:")
  public void setIsEnabled(@Nonnull Boolean isEnabled) {
    updateField(MultilineTextFieldViewModelMeta.isEnabled, isEnabled);
  }

  @ObjectiveCName("setIsHidden:")
  public void setIsHidden(@Nonnull Boolean isHidden) {
    updateField(MultilineTextFieldViewModelMeta.isHidden, isHidden);
  }

  /**
   * This field must stay declared after simpleViewModelDelegate. Field initializers run in source
   * order, and observeAll() here reads the delegate, which would still be null if this line came
   * first.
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
   * Package-private, so code outside this package cannot call it directly; builder() is the public
   * way to create an instance.
   */
  MultilineTextFieldViewModelBase() { }

  /**
   * Fills only the required fields that the transaction reports as null and leaves values already
   * put untouched. It neither opens nor applies the transaction, so the caller must call apply()
   * afterwards. For example, after Builder.isEnabled(false), isEnabled stays false, isHidden gets
   * the provider value for option false, and inputType and returnKeyType get the enum value
   * provided for option "DEFAULT".
   */
  public void applyDefaults(@Nonnull FieldsTransaction _transaction) {
    if (_transaction.get(MultilineTextFieldViewModelMeta.inputType) == null) {
  // Each default is described by an option map under the key "value" and resolved by a provider
  // for the target class. A new map and provider are built for each missing field.
  Map _defaultOptions = SCRATCHMapBuilder.builder()
      .and("value", "DEFAULT")
      .build();
  TextFieldInputType _defaultValue = new SCRATCHDefaultProviderEnum()
  .provide(TextFieldInputType.class, _defaultOptions);
  _transaction.put(MultilineTextFieldViewModelMeta.inputType, _defaultValue);
}

    if (_transaction.get(MultilineTextFieldViewModelMeta.returnKeyType) == null) {
  Map _defaultOptions = SCRATCHMapBuilder.builder()
      .and("value", "DEFAULT")
      .build();
  ReturnKeyType _defaultValue = new SCRATCHDefaultProviderEnum()
  .provide(ReturnKeyType.class, _defaultOptions);
  _transaction.put(MultilineTextFieldViewModelMeta.returnKeyType, _defaultValue);
}

    // Boolean defaults go through SCRATCHDefaultProviderBoolean, with the literal true here and
    // false for isHidden below.
    if (_transaction.get(MultilineTextFieldViewModelMeta.isEnabled) == null) {
  Map _defaultOptions = SCRATCHMapBuilder.builder()
      .and("value", true)
      .build();
  Boolean _defaultValue = new SCRATCHDefaultProviderBoolean()
  .provide(Boolean.class, _defaultOptions);
  _transaction.put(MultilineTextFieldViewModelMeta.isEnabled, _defaultValue);
}

    if (_transaction.get(MultilineTextFieldViewModelMeta.isHidden) == null) {
  Map _defaultOptions = SCRATCHMapBuilder.builder()
      .and("value", false)
      .build();
  Boolean _defaultValue = new SCRATCHDefaultProviderBoolean()
  .provide(Boolean.class, _defaultOptions);
  _transaction.put(MultilineTextFieldViewModelMeta.isHidden, _defaultValue);
}

  }

  @Nonnull
  public MultilineTextFieldViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  @Nonnull
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @SCRATCHBuilderCheck({})
  public static class Builder {
    @Nonnull
    private final MultilineTextFieldViewModelBase _instance;

    @Nonnull
    private final FieldsTransaction _transaction;

    // Package-private; builder() is the public entry point.
    Builder() {
      _instance = new MultilineTextFieldViewModelBase();
      _transaction = _instance.updateFields();
    }

      @ObjectiveCName("text:")
    @Nonnull
    public Builder text(@Nullable String text) {
      this._transaction.put(MultilineTextFieldViewModelMeta.text, text);
      return this;
    }

    @ObjectiveCName("textColor:")
    @Nonnull
    public Builder textColor(@Nullable Color textColor) {
      this._transaction.put(MultilineTextFieldViewModelMeta.textColor, textColor);
      return this;
    }

    @ObjectiveCName("placeholderText:")
    @Nonnull
    public Builder placeholderText(@Nullable String placeholderText) {
      this._transaction.put(MultilineTextFieldViewModelMeta.placeholderText, placeholderText);
      return this;
    }

    @ObjectiveCName("endImage:")
    @Nonnull
    public Builder endImage(@Nullable ImageResource endImage) {
      this._transaction.put(MultilineTextFieldViewModelMeta.endImage, endImage);
      return this;
    }

    @ObjectiveCName("startImage:")
    @Nonnull
    public Builder startImage(@Nullable ImageResource startImage) {
      this._transaction.put(MultilineTextFieldViewModelMeta.startImage, startImage);
      return this;
    }

    @ObjectiveCName("maximumLength:")
    @Nonnull
    public Builder maximumLength(@Nullable Integer maximumLength) {
      this._transaction.put(MultilineTextFieldViewModelMeta.maximumLength, maximumLength);
      return this;
    }

    @ObjectiveCName("inputType:")
    @Nonnull
    public Builder inputType(@Nonnull TextFieldInputType inputType) {
      this._transaction.put(MultilineTextFieldViewModelMeta.inputType, inputType);
      return this;
    }

    @ObjectiveCName("returnKeyType:")
    @Nonnull
    public Builder returnKeyType(@Nonnull ReturnKeyType returnKeyType) {
      this._transaction.put(MultilineTextFieldViewModelMeta.returnKeyType, returnKeyType);
      return this;
    }

    @ObjectiveCName("returnKeyTapped:")
    @Nonnull
    public Builder returnKeyTapped(@Nullable Action returnKeyTapped) {
      this._transaction.put(MultilineTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
      return this;
    }

    @ObjectiveCName("focusGained:")
    @Nonnull
    public Builder focusGained(@Nullable Action focusGained) {
      this._transaction.put(MultilineTextFieldViewModelMeta.focusGained, focusGained);
      return this;
    }

    @ObjectiveCName("focusLost:")
    @Nonnull
    public Builder focusLost(@Nullable Action focusLost) {
      this._transaction.put(MultilineTextFieldViewModelMeta.focusLost, focusLost);
      return this;
    }

    @ObjectiveCName("isEnabled:")
    @Nonnull
    public Builder isEnabled(@Nonnull Boolean isEnabled) {
      this._transaction.put(MultilineTextFieldViewModelMeta.isEnabled, isEnabled);
      return this;
    }

    @ObjectiveCName("isHidden:")
    @Nonnull
    public Builder isHidden(@Nonnull Boolean isHidden) {
      this._transaction.put(MultilineTextFieldViewModelMeta.isHidden, isHidden);
      return this;
    }

    @Nonnull
    public MultilineTextFieldViewModelBase build() {
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Wraps a transaction opened by startTransaction(). Its setters mirror Builder's, but they
   * target an existing instance.
   */
  public static class TransactionBuilder {
    @Nonnull
    private final FieldsTransaction _transaction;

    /**
     * Package-private, so code outside this package reaches this only through startTransaction().
     */
    TransactionBuilder(@Nonnull FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    @ObjectiveCName("text:")
    @Nonnull
    public TransactionBuilder text(@Nullable String text) {
      this._transaction.put(MultilineTextFieldViewModelMeta.text, text);
      return this;
    }

    @ObjectiveCName("textColor:")
    @Nonnull
    public TransactionBuilder textColor(@Nullable Color textColor) {
      this._transaction.put(MultilineTextFieldViewModelMeta.textColor, textColor);
      return this;
    }

    @ObjectiveCName("placeholderText:")
    @Nonnull
    public TransactionBuilder placeholderText(@Nullable String placeholderText) {
      this._transaction.put(MultilineTextFieldViewModelMeta.placeholderText, placeholderText);
      return this;
    }

    @ObjectiveCName("endImage:")
    @Nonnull
    public TransactionBuilder endImage(@Nullable ImageResource endImage) {
      this._transaction.put(MultilineTextFieldViewModelMeta.endImage, endImage);
      return this;
    }

    @ObjectiveCName("startImage:")
    @Nonnull
    public TransactionBuilder startImage(@Nullable ImageResource startImage) {
      this._transaction.put(MultilineTextFieldViewModelMeta.startImage, startImage);
      return this;
    }

    @ObjectiveCName("maximumLength:")
    @Nonnull
    public TransactionBuilder maximumLength(@Nullable Integer maximumLength) {
      this._transaction.put(MultilineTextFieldViewModelMeta.maximumLength, maximumLength);
      return this;
    }

    @ObjectiveCName("inputType:")
    @Nonnull
    public TransactionBuilder inputType(@Nonnull TextFieldInputType inputType) {
      this._transaction.put(MultilineTextFieldViewModelMeta.inputType, inputType);
      return this;
    }

    @ObjectiveCName("returnKeyType:")
    @Nonnull
    public TransactionBuilder returnKeyType(@Nonnull ReturnKeyType returnKeyType) {
      this._transaction.put(MultilineTextFieldViewModelMeta.returnKeyType, returnKeyType);
      return this;
    }

    @ObjectiveCName("returnKeyTapped:")
    @Nonnull
    public TransactionBuilder returnKeyTapped(@Nullable Action returnKeyTapped) {
      this._transaction.put(MultilineTextFieldViewModelMeta.returnKeyTapped, returnKeyTapped);
      return this;
    }

    @ObjectiveCName("focusGained:")
    @Nonnull
    public TransactionBuilder focusGained(@Nullable Action focusGained) {
      this._transaction.put(MultilineTextFieldViewModelMeta.focusGained, focusGained);
      return this;
    }

    @ObjectiveCName("focusLost:")
    @Nonnull
    public TransactionBuilder focusLost(@Nullable Action focusLost) {
      this._transaction.put(MultilineTextFieldViewModelMeta.focusLost, focusLost);
      return this;
    }

    @ObjectiveCName("isEnabled:")
    @Nonnull
    public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
      this._transaction.put(MultilineTextFieldViewModelMeta.isEnabled, isEnabled);
      return this;
    }

    @ObjectiveCName("isHidden:")
    @Nonnull
    public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
      this._transaction.put(MultilineTextFieldViewModelMeta.isHidden, isHidden);
      return this;
    }

    /**
     * Commits every put made through this builder. The transaction came from updateFields(), so
     * the same delegate receives all of them.
     */
    public void apply() {
      this._transaction.apply();
    }
  }
}
