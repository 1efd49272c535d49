/*
 * Holds the state of a focusable text field, with text, colors, images, length limit, key and
 * focus actions, and enabled and hidden flags. Each value is stored in one SimpleViewModel
 * delegate and keyed by a FocusableTextFieldViewModelMeta field, so every getter reads through
 * getField and every setter writes through updateField. Builder and TransactionBuilder collect
 * several puts into one FieldsTransaction that is pushed by a single apply(). applyDefaults fills
 * the four nonnull fields, and the Android adapter turns the delegate's observeAll() stream into
 * data-binding property callbacks.
 */
package com.pelranex.viewmodel.textfield;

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
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FocusableTextFieldViewModelBase implements FocusableTextFieldViewModel {

  /**
   * Owns every field value, the observers, the subscription manager and the attach state, so
   * equals and hashCode compare only this object.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  @Nonnull
  public FocusableTextFieldViewModel validateNonnull() {
    final List<String> names = new ArrayList<>();
    if (getInputType() == null) {
      names.add("inputType");
    }
    if (getReturnKeyType() == null) {
      names.add("returnKeyType");
    }
    if (isEnabled() == null) {
      names.add("isEnabled");
    }
    if (isHidden() == null) {
      names.add("isHidden");
    }
    // For example, with inputType and isHidden unset the message reads "Null nonnull fields:
    // inputType, isHidden", in the order of the checks above.
    if (!names.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(names, ", "));
    }
    return this;
  }

  /**
   * Delegates for the same reason as equals, so equal instances also give equal hash codes.
   */
  @Override
  public int hashCode() {
    return simpleViewModelDelegate.hashCode();
  }

  @Nonnull
  @Override
  public <T> SCRATCHObservable<T> observeOne(final @Nonnull FieldInterface<T> field) {
    return simpleViewModelDelegate.observeOne(field);
  }

  @Nonnull
  @Override
  public SCRATCHObservable<Fields> observe(final @Nonnull List<? extends FieldInterface> changedFields) {
    return simpleViewModelDelegate.observe(changedFields);
  }

  @Nonnull
  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  /**
   * Synchronized on this, like cancel(); callers put values into the returned transaction and then
   * call apply(), as applyDefaults() and Builder.build() do.
   */
  @Nonnull
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(final @Nonnull FieldInterface<T> field, final @Nonnull T nonNullFieldValue) {
    simpleViewModelDelegate.cancelAndReplaceField(field, nonNullFieldValue);
  }

  public <T> void updateField(final @Nonnull FieldInterface<T> field, final @Nonnull T nonNullFieldValue) {
    simpleViewModelDelegate.updateField(field, nonNullFieldValue);
  }

  public <T> T getField(final @Nonnull FieldInterface<T> field) {
    return simpleViewModelDelegate.getField(field);
  }

  @Override
  public synchronized void cancel() {
    simpleViewModelDelegate.cancel();
  }

  /**
   * Final so that subclasses cannot skip the delegate's lifecycle; extra work on attach or detach
   * is hooked in through setAttachRunnable and setDetachRunnable.
   */
  @Override
  public final void attach() {
    simpleViewModelDelegate.attach();
  }

  @Override
  public final void detach() {
    simpleViewModelDelegate.detach();
  }

  public void setAttachRunnable(final @Nullable Runnable attachRunnable) {
    simpleViewModelDelegate.setAttachRunnable(attachRunnable);
  }

  public void setDetachRunnable(final @Nullable Runnable detachRunnable) {
    simpleViewModelDelegate.setDetachRunnable(detachRunnable);
  }

  @Nonnull
  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    // The instanceof test lets a subclass instance compare equal to a base instance when their
    // delegates are equal.
    if (!(o instanceof FocusableTextFieldViewModelBase)) return false;

    final FocusableTextFieldViewModelBase that = (FocusableTextFieldViewModelBase) o;

    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }

  /**
   * Field initializers run in textual order, so simpleViewModelDelegate is already set when
   * observeAll() is called here; declaring this field above the delegate would make observeAll()
   * dereference null.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(FocusableTextFieldViewModelBase.this, observeAll());

  /**
   * Package-private, so code outside this package creates instances through builder().
   */
  FocusableTextFieldViewModelBase() {
  }

  @Override
  public boolean focusRequested() {
    // getField returns a boxed value that is unboxed to boolean here, so a null stored value would
    // throw NullPointerException; applyDefaults does not fill this field.
    return getField(FocusableTextFieldViewModelMeta.focusRequested);
  }

  @Override
  @Nullable
  public TransformAction<String> getFormatAction() {
    return getField(FocusableTextFieldViewModelMeta.formatAction);
  }

  @Override
  @Nullable
  public String getText() {
    return getField(FocusableTextFieldViewModelMeta.text);
  }

  @Override
  @Nullable
  public Color getTextColor() {
    return getField(FocusableTextFieldViewModelMeta.textColor);
  }

  @Override
  @Nullable
  public String getPlaceholderText() {
    return getField(FocusableTextFieldViewModelMeta.placeholderText);
  }

  @Override
  @Nullable
  public ImageResource getEndImage() {
    return getField(FocusableTextFieldViewModelMeta.endImage);
  }

  @Override
  @Nullable
  public ImageResource getStartImage() {
    return getField(FocusableTextFieldViewModelMeta.startImage);
  }

  @Override
  @Nullable
  public Integer getMaximumLength() {
    return getField(FocusableTextFieldViewModelMeta.maximumLength);
  }

  @Override
  @Nonnull
  public TextFieldInputType getInputType() {
    // Nonnull only once the field has been set, either directly or by applyDefaults;
    // validateNonnull reports it otherwise.
    return getField(FocusableTextFieldViewModelMeta.inputType);
  }

  @Override
  @Nonnull
  public ReturnKeyType getReturnKeyType() {
    return getField(FocusableTextFieldViewModelMeta.returnKeyType);
  }

  @Override
  @Nullable
  public Action getReturnKeyTapped() {
    return getField(FocusableTextFieldViewModelMeta.returnKeyTapped);
  }

  @Override
  @Nullable
  public Action getFocusGained() {
    return getField(FocusableTextFieldViewModelMeta.focusGained);
  }

  @Override
  @Nullable
  public Action getFocusLost() {
    return getField(FocusableTextFieldViewModelMeta.focusLost);
  }

  @Override
  @Nonnull
  public Boolean isEnabled() {
    return getField(FocusableTextFieldViewModelMeta.isEnabled);
  }

  @Override
  @Nonnull
  public Boolean isHidden() {
    return getField(FocusableTextFieldViewModelMeta.isHidden);
  }

  @ObjectiveCName("setFocusRequested:")
  public void setFocusRequested(final boolean focusRequested) {
    // The primitive is boxed to Boolean before it is stored, so the stored value here is never
    // null.
    updateField(FocusableTextFieldViewModelMeta.focusRequested, focusRequested);
  }

  @ObjectiveCName("setFormatAction:")
  public void setFormatAction(final @Nullable TransformAction<String> formatAction) {
    updateField(FocusableTextFieldViewModelMeta.formatAction, formatAction);
  }

  @Override
  @ObjectiveCName("setText:")
  public void setText(final @Nullable String text) {
    updateField(FocusableTextFieldViewModelMeta.text, text);
  }

  @ObjectiveCName("setTextColor:")
  public void setTextColor(final @Nullable Color textColor) {
    updateField(FocusableTextFieldViewModelMeta.textColor, textColor);
  }

  @ObjectiveCName("setPlaceholderText:")
  public void setPlaceholderText(final @Nullable String placeholderText) {
    updateField(FocusableTextFieldViewModelMeta.placeholderText, placeholderText);
  }

  @ObjectiveCName("setEndImage:")
  public void setEndImage(final @Nullable ImageResource endImage) {
    updateField(FocusableTextFieldViewModelMeta.endImage, endImage);
  }

  @ObjectiveCName("setStartImage:")
  public void setStartImage(final @Nullable ImageResource startImage) {
    updateField(FocusableTextFieldViewModelMeta.startImage, startImage);
  }

  @ObjectiveCName("setMaximumLength:")
  public void setMaximumLength(final @Nullable Integer maximumLength) {
    updateField(FocusableTextFieldViewModelMeta.maximumLength, maximumLength);
  }

  @ObjectiveCName("setInputType:")
  public void setInputType(final @Nonnull TextFieldInputType inputType) {
    updateField(FocusableTextFieldViewModelMeta.inputType, inputType);
  }

  @ObjectiveCName("setReturnKeyType:")
  public void setReturnKeyType(final @Nonnull ReturnKeyType returnKeyType) {
    updateField(FocusableTextFieldViewModelMeta.returnKeyType, returnKeyType);
  }

  @ObjectiveCName("setReturnKeyTapped:")
  public void setReturnKeyTapped(final @Nullable Action onReturnKeyTapped) {
    updateField(FocusableTextFieldViewModelMeta.returnKeyTapped, onReturnKeyTapped);
  }

  @ObjectiveCName("setFocusGained:")
  public void setFocusGained(final @Nullable Action onFocusGained) {
    updateField(FocusableTextFieldViewModelMeta.focusGained, onFocusGained);
  }

  @ObjectiveCName("setFocusLost:")
  public void setFocusLost(final @Nullable Action onFocusLost) {
    updateField(FocusableTextFieldViewModelMeta.focusLost, onFocusLost);
  }

  @ObjectiveCName("setIsEnabled:")
  public void setIsEnabled(final @Nonnull Boolean isEnabled) {
    updateField(FocusableTextFieldViewModelMeta.isEnabled, isEnabled);
  }

  @ObjectiveCName("setIsHidden:")
  public void setIsHidden(final @Nonnull Boolean isHidden) {
    updateField(FocusableTextFieldViewModelMeta.isHidden, isHidden);
  }

  @Override
  public void addOnPropertyChangedCallback(
          Observable.OnPropertyChangedCallback callback
  ) {
    // The adapter listens to observeAll(), so a change to any field reaches the registered
    // data-binding callbacks.
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(
          Observable.OnPropertyChangedCallback callback
  ) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Fills in defaults only for the four nonnull fields and keeps any value the transaction already
   * returns for them; it does not call apply(), so the caller decides when the defaults are
   * published.
   */
  public void applyDefaults(final @Nonnull FieldsTransaction updatedFieldsTransaction) {
    if (updatedFieldsTransaction.get(FocusableTextFieldViewModelMeta.inputType) == null) {
      // Both enum fields ask the enum default provider for the constant named by the "value"
      // entry.
      final Map params = SCRATCHMapBuilder.builder()
          .and("value", "DEFAULT")
          .build();
      updatedFieldsTransaction.put(FocusableTextFieldViewModelMeta.inputType,
          new SCRATCHDefaultProviderEnum().provide(TextFieldInputType.class, params));
    }
    if (updatedFieldsTransaction.get(FocusableTextFieldViewModelMeta.returnKeyType) == null) {
      final Map params = SCRATCHMapBuilder.builder()
          .and("value", "DEFAULT")
          .build();
      updatedFieldsTransaction.put(FocusableTextFieldViewModelMeta.returnKeyType,
          new SCRATCHDefaultProviderEnum().provide(ReturnKeyType.class, params));
    }
    // The enabled flag defaults to true and the hidden flag below defaults to false, so a field
    // built without either setting is shown and editable.
    if (updatedFieldsTransaction.get(FocusableTextFieldViewModelMeta.isEnabled) == null) {
      final Map params = SCRATCHMapBuilder.builder()
          .and("value", true)
          .build();
      updatedFieldsTransaction.put(FocusableTextFieldViewModelMeta.isEnabled,
          new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
    }
    if (updatedFieldsTransaction.get(FocusableTextFieldViewModelMeta.isHidden) == null) {
      final Map params = SCRATCHMapBuilder.builder()
          .and("value", false)
          .build();
      updatedFieldsTransaction.put(FocusableTextFieldViewModelMeta.isHidden,
          new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
    }
  }

  @Nonnull
  public FocusableTextFieldViewModelBase applyDefaults() {
    final FieldsTransaction updatedFieldsTransaction = updateFields();
    applyDefaults(updatedFieldsTransaction);
    updatedFieldsTransaction.apply();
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

    private final FocusableTextFieldViewModelBase _instance = new FocusableTextFieldViewModelBase();

    // Depends on _instance, which is initialized on the line above; swapping the two declarations
    // would call updateFields() on null.
    private final FieldsTransaction _transaction = _instance.updateFields();

    Builder() {
    }

    @ObjectiveCName("focusRequested:")
    public Builder focusRequested(final boolean focusRequested) {
      _transaction.put(FocusableTextFieldViewModelMeta.focusRequested, focusRequested);
      return this;
    }

    @ObjectiveCName("formatAction:")
    public Builder formatAction(final @Nullable TransformAction<String> formatAction) {
      _transaction.put(FocusableTextFieldViewModelMeta.formatAction, formatAction);
      return this;
    }

    @ObjectiveCName("text:")
    public Builder text(final @Nullable String text) {
      _transaction.put(FocusableTextFieldViewModelMeta.text, text);
      return this;
    }

    @ObjectiveCName("textColor:")
    public Builder textColor(final @Nullable Color textColor) {
      _transaction.put(FocusableTextFieldViewModelMeta.textColor, textColor);
      return this;
    }

    @ObjectiveCName("placeholderText:")
    public Builder placeholderText(final @Nullable String placeholderText) {
      _transaction.put(FocusableTextFieldViewModelMeta.placeholderText, placeholderText);
      return this;
    }

    @ObjectiveCName("endImage:")
    public Builder endImage(final @Nullable ImageResource endImage) {
      _transaction.put(FocusableTextFieldViewModelMeta.endImage, endImage);
      return this;
    }

    @ObjectiveCName("startImage:")
    public Builder startImage(final @Nullable ImageResource startImage) {
      _transaction.put(FocusableTextFieldViewModelMeta.startImage, startImage);
      return this;
    }

    @ObjectiveCName("maximumLength:")
    public Builder maximumLength(final @Nullable Integer maximumLength) {
      _transaction.put(FocusableTextFieldViewModelMeta.maximumLength, maximumLength);
      return this;
    }

    @ObjectiveCName("inputType:")
    public Builder inputType(final @Nonnull TextFieldInputType inputType) {
      _transaction.put(FocusableTextFieldViewModelMeta.inputType, inputType);
      return this;
    }

    @ObjectiveCName("returnKeyType:")
    public Builder returnKeyType(final @Nonnull ReturnKeyType returnKeyType) {
      _transaction.put(FocusableTextFieldViewModelMeta.returnKeyType, returnKeyType);
      return this;
    }

    @ObjectiveCName("returnKeyTapped:")
    public Builder returnKeyTapped(final @Nullable Action onReturnKeyTapped) {
      _transaction.put(FocusableTextFieldViewModelMeta.returnKeyTapped, onReturnKeyTapped);
      return this;
    }

    @ObjectiveCName("focusGained:")
    public Builder focusGained(final @Nullable Action onFocusGained) {
      _transaction.put(FocusableTextFieldViewModelMeta.focusGained, onFocusGained);
      return this;
    }

    @ObjectiveCName("focusLost:")
    public Builder focusLost(final @Nullable Action onFocusLost) {
      _transaction.put(FocusableTextFieldViewModelMeta.focusLost, onFocusLost);
      return this;
    }

    @ObjectiveCName("isEnabled:")
    public Builder isEnabled(final @Nonnull Boolean isEnabled) {
      _transaction.put(FocusableTextFieldViewModelMeta.isEnabled, isEnabled);
      return this;
    }

    @ObjectiveCName("isHidden:")
    public Builder isHidden(final @Nonnull Boolean isHidden) {
      _transaction.put(FocusableTextFieldViewModelMeta.isHidden, isHidden);
      return this;
    }

    @Nonnull
    public FocusableTextFieldViewModelBase build() {
      // Defaults are added before apply() so that they are published in the same transaction as
      // the builder's values; calling build() again returns the same instance.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Sets the same fields as Builder, but on a view model that already exists, and it leaves out
   * the applyDefaults step.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(final @Nonnull FieldsTransaction transaction) {
      _transaction = transaction;
    }

    @ObjectiveCName("focusRequested:")
    public TransactionBuilder focusRequested(final boolean focusRequested) {
      _transaction.put(FocusableTextFieldViewModelMeta.focusRequested, focusRequested);
      return this;
    }

    @ObjectiveCName("formatAction:")
    public TransactionBuilder formatAction(final @Nullable TransformAction<String> formatAction) {
      _transaction.put(FocusableTextFieldViewModelMeta.formatAction, formatAction);
      return this;
    }

    @ObjectiveCName("text:")
    public TransactionBuilder text(final @Nullable String text) {
      _transaction.put(FocusableTextFieldViewModelMeta.text, text);
      return this;
    }

    @ObjectiveCName("textColor:")
    public TransactionBuilder textColor(final @Nullable Color textColor) {
      _transaction.put(FocusableTextFieldViewModelMeta.textColor, textColor);
      return this;
    }

    @ObjectiveCName("placeholderText:")
    public TransactionBuilder placeholderText(final @Nullable String placeholderText) {
      _transaction.put(FocusableTextFieldViewModelMeta.placeholderText, placeholderText);
      return this;
    }

    @ObjectiveCName("endImage:")
    public TransactionBuilder endImage(final @Nullable ImageResource endImage) {
      _transaction.put(FocusableTextFieldViewModelMeta.endImage, endImage);
      return this;
    }

    @ObjectiveCName("startImage:")
    public TransactionBuilder startImage(final @Nullable ImageResource startImage) {
      _transaction.put(FocusableTextFieldViewModelMeta.startImage, startImage);
      return this;
    }

    @ObjectiveCName("maximumLength:")
    public TransactionBuilder maximumLength(final @Nullable Integer maximumLength) {
      _transaction.put(FocusableTextFieldViewModelMeta.maximumLength, maximumLength);
      return this;
    }

    @ObjectiveCName("inputType:")
    public TransactionBuilder inputType(final @Nonnull TextFieldInputType inputType) {
      _transaction.put(FocusableTextFieldViewModelMeta.inputType, inputType);
      return this;
    }

    @ObjectiveCName("returnKeyType:")
    public TransactionBuilder returnKeyType(final @Nonnull ReturnKeyType returnKeyType) {
      _transaction.put(FocusableTextFieldViewModelMeta.returnKeyType, returnKeyType);
      return this;
    }

    @ObjectiveCName("returnKeyTapped:")
    public TransactionBuilder returnKeyTapped(final @Nullable Action onReturnKeyTapped) {
      _transaction.put(FocusableTextFieldViewModelMeta.returnKeyTapped, onReturnKeyTapped);
      return this;
    }

    @ObjectiveCName("focusGained:")
    public TransactionBuilder focusGained(final @Nullable Action onFocusGained) {
      _transaction.put(FocusableTextFieldViewModelMeta.focusGained, onFocusGained);
      return this;
    }

    @ObjectiveCName("focusLost:")
    public TransactionBuilder focusLost(final @Nullable Action onFocusLost) {
      _transaction.put(FocusableTextFieldViewModelMeta.focusLost, onFocusLost);
      return this;
    }

    @ObjectiveCName("isEnabled:")
    public TransactionBuilder isEnabled(final @Nonnull Boolean isEnabled) {
      _transaction.put(FocusableTextFieldViewModelMeta.isEnabled, isEnabled);
      return this;
    }

    @ObjectiveCName("isHidden:")
    public TransactionBuilder isHidden(final @Nonnull Boolean isHidden) {
      _transaction.put(FocusableTextFieldViewModelMeta.isHidden, isHidden);
      return this;
    }

    /**
     * Pushes every value put through this builder in one transaction.
     */
    public void apply() {
      _transaction.apply();
    }
  }

}
