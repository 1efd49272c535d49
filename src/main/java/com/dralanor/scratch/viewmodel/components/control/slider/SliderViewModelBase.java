/*
 * Slider view model that keeps its five fields (value, minimum, maximum, enabled, hidden) in a
 * delegated SimpleViewModel, keyed by the SliderViewModelMeta constants, and forwards observation,
 * transactions and attach/detach to it. Getters read through getField, and each setter writes one
 * field through updateField. Changes to several fields go through a FieldsTransaction. Builder
 * fills one before the instance is handed out, TransactionBuilder fills one opened on an existing
 * instance, and both end in apply(). Defaults are put into a transaction only for fields still
 * null in it, and Android data-binding callbacks are served by an adapter wrapping the
 * observeAll() stream.
 */
package com.dralanor.scratch.viewmodel.components.control.slider;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class SliderViewModelBase implements SliderViewModel {
    /**
     * Backing store that every field accessor, equals, hashCode and lifecycle method here forwards
     * to.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must stay declared after simpleViewModelDelegate: its initializer calls observeAll(), which
     * dereferences the delegate, so swapping the two declarations would throw a
     * NullPointerException during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so code outside the package obtains instances through builder(), whose
     * build() also applies defaults.
     */
    SliderViewModelBase() {
    }

    @Nonnull
    public SliderViewModel validateNonnull() {
        // Collects every null field rather than stopping at the first, so one exception names them
        // all; with value and isHidden null the message is "Null nonnull fields: value, isHidden".
        List<String> nullFields = new ArrayList<String>();
        if (getValue() == null) {
            nullFields.add("value");
        }
        if (getMinimumValue() == null) {
            nullFields.add("minimumValue");
        }
        if (getMaximumValue() == null) {
            nullFields.add("maximumValue");
        }
        if (isEnabled() == null) {
            nullFields.add("isEnabled");
        }
        if (isHidden() == null) {
            nullFields.add("isHidden");
        }

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        // Returns this so a model can be checked inline, as in
        // builder().build().validateNonnull().
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the delegate only, matching equals so that equal models share a hash code.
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
     * Opens a transaction on the delegate; applyDefaults() and both builders fill it with put and
     * finish it with apply().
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
    public boolean equals(Object another) {
        if (this == another) return true;
        // instanceof also admits subclasses, and the result then rests wholly on the two
        // delegates' equals.
        if (!(another instanceof SliderViewModelBase)) return false;
        SliderViewModelBase base = (SliderViewModelBase) another;
        return simpleViewModelDelegate.equals(base.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public Integer getValue() {
        // validateNonnull() checks this getter and the other four for null.
        return getField(SliderViewModelMeta.value);

    }

    @Override
    @Nonnull
    public Integer getMinimumValue() {
        return getField(SliderViewModelMeta.minimumValue);

    }

    @Override
    @Nonnull
    public Integer getMaximumValue() {
        return getField(SliderViewModelMeta.maximumValue);

    }

    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(SliderViewModelMeta.isEnabled);

    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(SliderViewModelMeta.isHidden);

    }

    @Override
    @ObjectiveCName("setValue:")
    public void setValue(@Nonnull Integer value) {
        // Writes the field on its own with no check against minimumValue or maximumValue; to
        // change a value and its bounds together, use startTransaction().
        updateField(SliderViewModelMeta.value, value);
    }

    @ObjectiveCName("setMinimumValue:")
    public void setMinimumValue(@Nonnull Integer minimumValue) {
        updateField(SliderViewModelMeta.minimumValue, minimumValue);
    }

    @ObjectiveCName("setMaximumValue:")
    public void setMaximumValue(@Nonnull Integer maximumValue) {
        updateField(SliderViewModelMeta.maximumValue, maximumValue);
    }

    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(SliderViewModelMeta.isEnabled, isEnabled);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(SliderViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Registers a data-binding callback with the adapter built over the observeAll() stream,
        // which covers every field of this model.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only fields still null in the given transaction and leaves values already put there.
     * Each default comes from a new provider given a map whose "value" entry is 0 for value and
     * minimumValue, 100 for maximumValue, true for isEnabled and false for isHidden.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(SliderViewModelMeta.value) == null) {
            Map scratchStringDefaultMap = SCRATCHMapBuilder.builder()
                    .and("value", 0)
                    .build();
            transaction.put(SliderViewModelMeta.value, new SCRATCHDefaultProviderInteger().provide(Integer.class, scratchStringDefaultMap));
        }

        if (transaction.get(SliderViewModelMeta.minimumValue) == null) {
            Map scratchStringDefaultMap = SCRATCHMapBuilder.builder()
                    .and("value", 0)
                    .build();
            transaction.put(SliderViewModelMeta.minimumValue, new SCRATCHDefaultProviderInteger().provide(Integer.class, scratchStringDefaultMap));
        }

        if (transaction.get(SliderViewModelMeta.maximumValue) == null) {
            Map scratchStringDefaultMap = SCRATCHMapBuilder.builder()
                    .and("value", 100)
                    .build();
            transaction.put(SliderViewModelMeta.maximumValue, new SCRATCHDefaultProviderInteger().provide(Integer.class, scratchStringDefaultMap));
        }

        if (transaction.get(SliderViewModelMeta.isEnabled) == null) {
            Map scratchStringDefaultMap = SCRATCHMapBuilder.builder()
                    .and("value", true)
                    .build();
            transaction.put(SliderViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, scratchStringDefaultMap));
        }

        if (transaction.get(SliderViewModelMeta.isHidden) == null) {
            Map scratchStringDefaultMap = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            transaction.put(SliderViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, scratchStringDefaultMap));
        }

    }

    /**
     * Opens, fills and applies its own transaction, so it can be called on a model that already
     * exists; any field the transaction reports as set is left alone by the null checks above.
     */
    public SliderViewModelBase applyDefaults() {
        FieldsTransaction transaction = this.updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Hands the caller an open transaction on this model; unlike Builder.build(), no defaults are
     * filled in before apply().
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(this.updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Opens its transaction on a new instance when the Builder is constructed. build() puts the
     * defaults into that same transaction before applying it, so the caller's values and the
     * defaults land in a single apply().
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final SliderViewModelBase _instance = new SliderViewModelBase();
        // Depends on _instance, so it must stay declared after that field.
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        @ObjectiveCName("value:")
        public Builder value(@Nonnull Integer value) {
            _transaction.put(SliderViewModelMeta.value, value);
            return this;
        }

        @ObjectiveCName("minimumValue:")
        public Builder minimumValue(@Nonnull Integer minimumValue) {
            _transaction.put(SliderViewModelMeta.minimumValue, minimumValue);
            return this;
        }

        @ObjectiveCName("maximumValue:")
        public Builder maximumValue(@Nonnull Integer maximumValue) {
            _transaction.put(SliderViewModelMeta.maximumValue, maximumValue);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(SliderViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(SliderViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public SliderViewModelBase build() {
            // Defaults must be put in before apply() so that they join the same transaction;
            // values the caller already put are kept.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction fieldsTransaction) {
            this._transaction = fieldsTransaction;
        }

        @ObjectiveCName("value:")
        public TransactionBuilder value(@Nonnull Integer value) {
            _transaction.put(SliderViewModelMeta.value, value);
            return this;
        }

        @ObjectiveCName("minimumValue:")
        public TransactionBuilder minimumValue(@Nonnull Integer minimumValue) {
            _transaction.put(SliderViewModelMeta.minimumValue, minimumValue);
            return this;
        }

        @ObjectiveCName("maximumValue:")
        public TransactionBuilder maximumValue(@Nonnull Integer maximumValue) {
            _transaction.put(SliderViewModelMeta.maximumValue, maximumValue);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(SliderViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(SliderViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * This is the only commit point: the setters above only put into the transaction.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
