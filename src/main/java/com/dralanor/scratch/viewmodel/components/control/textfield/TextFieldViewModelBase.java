/*
 * Holds a text field's display state (text, colour, placeholder, images, length limit, input and
 * return-key types, focus and return-key actions, enabled and hidden flags) in a delegated
 * SimpleViewModel keyed by TextFieldViewModelMeta field descriptors. Getters read through
 * getField, and each setter writes one field through updateField. Batched edits go through a
 * FieldsTransaction from updateFields(), either via Builder for a new instance or via
 * TransactionBuilder for an existing one, and are committed by apply(). applyDefaults fills input
 * type, return key type, enabled and hidden when they are null, and validateNonnull checks those
 * same four fields. Android data-binding callbacks go to an adapter built over the delegate's
 * observeAll() stream.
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

public class TextFieldViewModelBase implements TextFieldViewModel {
    /**
     * Every field value, the attach/detach lifecycle and the subscription manager live in this
     * delegate, and equals and hashCode compare only it, so two instances with the same delegate
     * state are equal.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Built once in the constructor and then used only by the add/remove callback methods, so
     * those methods can rely on it being non-null.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    TextFieldViewModelBase() {
        // The delegate's field initializer runs before this constructor body, so observeAll() here
        // reads an already-created SimpleViewModel; moving the delegate's creation after this line
        // would break that.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Checks all four fields before throwing, so one exception names every null field at once. For
     * example, with inputType and isHidden both null the message is "Null nonnull fields:
     * inputType, isHidden". These are the same four fields applyDefaults fills, so a freshly built
     * instance passes unless one of them was later set to null. Returns this for chaining.
     */
    @Nonnull
    public TextFieldViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if (getInputType() == null) {
            nullNonnullFields.add("inputType");
        }

        if (getReturnKeyType() == null) {
            nullNonnullFields.add("returnKeyType");
        }

        if (isEnabled() == null) {
            nullNonnullFields.add("isEnabled");
        }

        if (isHidden() == null) {
            nullNonnullFields.add("isHidden");
        }

        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    /**
     * Delegates to the same object that equals compares, which keeps hashCode consistent with
     * equals.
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
     * Synchronized on this, as cancel() is, so the two never run at the same time on one instance.
     * Changes put into the returned transaction are committed by calling apply() on it, as
     * applyDefaults() and both builders do.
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

    /**
     * Shares the instance lock with updateFields().
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Declared final so subclasses cannot change the lifecycle hand-off. Any work to run on attach
     * or detach is registered through setAttachRunnable and setDetachRunnable instead.
     */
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

    /**
     * The instanceof test lets subclass instances compare equal to a base instance whenever their
     * delegates are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextFieldViewModelBase)) {
            return false;
        }
        TextFieldViewModelBase that = (TextFieldViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(TextFieldViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(TextFieldViewModelMeta.textColor);
    }

    @Override
    @Nullable
    public String getPlaceholderText() {
        return getField(TextFieldViewModelMeta.placeholderText);
    }

    @Override
    @Nullable
    public ImageResource getEndImage() {
        return getField(TextFieldViewModelMeta.endImage);
    }

    @Override
    @Nullable
    public ImageResource getStartImage() {
        return getField(TextFieldViewModelMeta.startImage);
    }

    @Override
    @Nullable
    public Integer getMaximumLength() {
        return getField(TextFieldViewModelMeta.maximumLength);
    }

    @Override
    @Nonnull
    public TextFieldInputType getInputType() {
        return getField(TextFieldViewModelMeta.inputType);
    }

    @Override
    @Nonnull
    public ReturnKeyType getReturnKeyType() {
        return getField(TextFieldViewModelMeta.returnKeyType);
    }

    @Override
    @Nullable
    public Action getReturnKeyTapped() {
        return getField(TextFieldViewModelMeta.returnKeyTapped);
    }

    @Override
    @Nullable
    public Action getFocusGained() {
        return getField(TextFieldViewModelMeta.focusGained);
    }

    @Override
    @Nullable
    public Action getFocusLost() {
        return getField(TextFieldViewModelMeta.focusLost);
    }

    /**
     * Returns a boxed Boolean, so using it directly in a condition unboxes it and throws
     * NullPointerException if the field has not been set yet.
     */
    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(TextFieldViewModelMeta.isEnabled);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(TextFieldViewModelMeta.isHidden);
    }

    /**
     * Each setter commits a single field on its own through updateField. To change several fields
     * together, use startTransaction() and apply once.
     */
    @Override
    @ObjectiveCName("setText:")
    public void setText(@Nullable String value) {
        updateField(TextFieldViewModelMeta.text, value);
    }

    @ObjectiveCName("setTextColor:")
    public void setTextColor(@Nullable Color value) {
        updateField(TextFieldViewModelMeta.textColor, value);
    }

    @ObjectiveCName("setPlaceholderText:")
    public void setPlaceholderText(@Nullable String value) {
        updateField(TextFieldViewModelMeta.placeholderText, value);
    }

    @ObjectiveCName("setEndImage:")
    public void setEndImage(@Nullable ImageResource value) {
        updateField(TextFieldViewModelMeta.endImage, value);
    }

    @ObjectiveCName("setStartImage:")
    public void setStartImage(@Nullable ImageResource value) {
        updateField(TextFieldViewModelMeta.startImage, value);
    }

    @ObjectiveCName("setMaximumLength:")
    public void setMaximumLength(@Nullable Integer value) {
        updateField(TextFieldViewModelMeta.maximumLength, value);
    }

    @ObjectiveCName("setInputType:")
    public void setInputType(@Nonnull TextFieldInputType value) {
        updateField(TextFieldViewModelMeta.inputType, value);
    }

    @ObjectiveCName("setReturnKeyType:")
    public void setReturnKeyType(@Nonnull ReturnKeyType value) {
        updateField(TextFieldViewModelMeta.returnKeyType, value);
    }

    @ObjectiveCName("setReturnKeyTapped:")
    public void setReturnKeyTapped(@Nullable Action value) {
        updateField(TextFieldViewModelMeta.returnKeyTapped, value);
    }

    @ObjectiveCName("setFocusGained:")
    public void setFocusGained(@Nullable Action value) {
        updateField(TextFieldViewModelMeta.focusGained, value);
    }

    @ObjectiveCName("setFocusLost:")
    public void setFocusLost(@Nullable Action value) {
        updateField(TextFieldViewModelMeta.focusLost, value);
    }

    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(@Nonnull Boolean value) {
        updateField(TextFieldViewModelMeta.isEnabled, value);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean value) {
        updateField(TextFieldViewModelMeta.isHidden, value);
    }

    /**
     * Callbacks are registered with the adapter, which was built over observeAll(), not with the
     * delegate directly.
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
     * For each of the four fields with a default, it asks a new provider for a value only when
     * transaction.get returns null for that field. Enum fields are given a one-entry parameter map
     * with "value" set to "DEFAULT", and boolean fields get true for enabled and false for hidden.
     * For example, a builder that set only isEnabled(false) keeps false for enabled, while hidden,
     * input type and return key type get defaults. The method only puts values; the caller must
     * apply the transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(TextFieldViewModelMeta.inputType) == null) {
            Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", "DEFAULT")
                    .build();
            // The provider receives the target enum class together with the parameter map, so the
            // same "DEFAULT" entry can produce a value of whichever enum type is passed.
            transaction.put(TextFieldViewModelMeta.inputType, new SCRATCHDefaultProviderEnum().provide(TextFieldInputType.class, parameters));
        }

        if (transaction.get(TextFieldViewModelMeta.returnKeyType) == null) {
            Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", "DEFAULT")
                    .build();
            transaction.put(TextFieldViewModelMeta.returnKeyType, new SCRATCHDefaultProviderEnum().provide(ReturnKeyType.class, parameters));
        }

        // A text field is enabled unless it was given a value explicitly.
        if (transaction.get(TextFieldViewModelMeta.isEnabled) == null) {
            Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", true)
                    .build();
            transaction.put(TextFieldViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }

        // A text field is visible unless it was given a value explicitly.
        if (transaction.get(TextFieldViewModelMeta.isHidden) == null) {
            Map<String, Object> parameters = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(TextFieldViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
    }

    /**
     * Opens a transaction, fills any missing defaults and commits them in one apply, then returns
     * this for chaining. Fields that already hold a value are left unchanged.
     */
    public TextFieldViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * No defaults are applied on this path, and nothing set through the returned builder takes
     * effect until its apply() is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the instance and opens its transaction as soon as the builder is created. Each
     * setter only puts a value into that transaction, and build() commits everything together.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        // Must stay declared before _transaction, because field initializers run in declaration
        // order and _transaction is opened on this instance.
        private final TextFieldViewModelBase _instance = new TextFieldViewModelBase();
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        @ObjectiveCName("text:")
        public Builder text(@Nullable String value) {
            _transaction.put(TextFieldViewModelMeta.text, value);
            return this;
        }

        @ObjectiveCName("textColor:")
        public Builder textColor(@Nullable Color value) {
            _transaction.put(TextFieldViewModelMeta.textColor, value);
            return this;
        }

        @ObjectiveCName("placeholderText:")
        public Builder placeholderText(@Nullable String value) {
            _transaction.put(TextFieldViewModelMeta.placeholderText, value);
            return this;
        }

        @ObjectiveCName("endImage:")
        public Builder endImage(@Nullable ImageResource value) {
            _transaction.put(TextFieldViewModelMeta.endImage, value);
            return this;
        }

        @ObjectiveCName("startImage:")
        public Builder startImage(@Nullable ImageResource value) {
            _transaction.put(TextFieldViewModelMeta.startImage, value);
            return this;
        }

        @ObjectiveCName("maximumLength:")
        public Builder maximumLength(@Nullable Integer value) {
            _transaction.put(TextFieldViewModelMeta.maximumLength, value);
            return this;
        }

        @ObjectiveCName("inputType:")
        public Builder inputType(@Nonnull TextFieldInputType value) {
            _transaction.put(TextFieldViewModelMeta.inputType, value);
            return this;
        }

        @ObjectiveCName("returnKeyType:")
        public Builder returnKeyType(@Nonnull ReturnKeyType value) {
            _transaction.put(TextFieldViewModelMeta.returnKeyType, value);
            return this;
        }

        @ObjectiveCName("returnKeyTapped:")
        public Builder returnKeyTapped(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.returnKeyTapped, value);
            return this;
        }

        @ObjectiveCName("focusGained:")
        public Builder focusGained(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.focusGained, value);
            return this;
        }

        @ObjectiveCName("focusLost:")
        public Builder focusLost(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.focusLost, value);
            return this;
        }

        // An explicit value here, including false, is non-null, so applyDefaults leaves it as set.
        @ObjectiveCName("isEnabled:")
        public Builder isEnabled(@Nonnull Boolean value) {
            _transaction.put(TextFieldViewModelMeta.isEnabled, value);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(TextFieldViewModelMeta.isHidden, value);
            return this;
        }

        // Defaults are put before apply(), so they are committed in the same step as the values
        // set on the builder; reversing the two calls would put the defaults after the commit.
        @Nonnull
        public TextFieldViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();

            return _instance;
        }
    }

    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("text:")
        public TransactionBuilder text(@Nullable String value) {
            _transaction.put(TextFieldViewModelMeta.text, value);
            return this;
        }

        @ObjectiveCName("textColor:")
        public TransactionBuilder textColor(@Nullable Color value) {
            _transaction.put(TextFieldViewModelMeta.textColor, value);
            return this;
        }

        @ObjectiveCName("placeholderText:")
        public TransactionBuilder placeholderText(@Nullable String value) {
            _transaction.put(TextFieldViewModelMeta.placeholderText, value);
            return this;
        }

        @ObjectiveCName("endImage:")
        public TransactionBuilder endImage(@Nullable ImageResource value) {
            _transaction.put(TextFieldViewModelMeta.endImage, value);
            return this;
        }

        @ObjectiveCName("startImage:")
        public TransactionBuilder startImage(@Nullable ImageResource value) {
            _transaction.put(TextFieldViewModelMeta.startImage, value);
            return this;
        }

        @ObjectiveCName("maximumLength:")
        public TransactionBuilder maximumLength(@Nullable Integer value) {
            _transaction.put(TextFieldViewModelMeta.maximumLength, value);
            return this;
        }

        @ObjectiveCName("inputType:")
        public TransactionBuilder inputType(@Nonnull TextFieldInputType value) {
            _transaction.put(TextFieldViewModelMeta.inputType, value);
            return this;
        }

        @ObjectiveCName("returnKeyType:")
        public TransactionBuilder returnKeyType(@Nonnull ReturnKeyType value) {
            _transaction.put(TextFieldViewModelMeta.returnKeyType, value);
            return this;
        }

        @ObjectiveCName("returnKeyTapped:")
        public TransactionBuilder returnKeyTapped(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.returnKeyTapped, value);
            return this;
        }

        @ObjectiveCName("focusGained:")
        public TransactionBuilder focusGained(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.focusGained, value);
            return this;
        }

        @ObjectiveCName("focusLost:")
        public TransactionBuilder focusLost(@Nullable Action value) {
            _transaction.put(TextFieldViewModelMeta.focusLost, value);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public TransactionBuilder isEnabled(@Nonnull Boolean value) {
            _transaction.put(TextFieldViewModelMeta.isEnabled, value);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(TextFieldViewModelMeta.isHidden, value);
            return this;
        }

        /**
         * Commits every value put through this builder; without this call none of them reach the
         * view model.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
