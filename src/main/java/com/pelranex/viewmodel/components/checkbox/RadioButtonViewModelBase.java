/*
 * Holds a radio button's state (title, checked flag, tap action, HTML flag, enabled and hidden
 * flags) as fields in a SimpleViewModel delegate. Observation, transactions, attach/detach and
 * equality are all forwarded to that delegate. Getters read through getField and setters write one
 * field at a time through updateField. Grouped writes go into a FieldsTransaction, either through
 * startTransaction's TransactionBuilder or through the static Builder, and that transaction's
 * apply() is called at the end. Builder.build first fills any null Boolean field with a default,
 * and validateNonnull can then confirm that none of the four nonnull fields is null.
 */
package com.pelranex.viewmodel.components.checkbox;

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
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RadioButtonViewModelBase implements RadioButtonViewModel {

    /**
     * Holds every field value of this view model, so equals and hashCode compare and hash only
     * this delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must stay below simpleViewModelDelegate: Java runs instance field initializers in
     * declaration order, and observeAll() dereferences the delegate, so moving this line up would
     * fail during construction. The adapter wraps the all-fields observable that the data-binding
     * callback methods below register with.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so code outside this package obtains instances through builder().
     */
    RadioButtonViewModelBase() {}

    @Nonnull
    public RadioButtonViewModel validateNonnull() {
        // Every missing name is collected before the single throw, so one failure reports them
        // all; title and tap are nullable and are not checked. Example: with isEnabled and
        // isHidden null the message lists "isEnabled, isHidden" joined by ", ".
        List<String> nullFieldNames = new ArrayList<String>();

        if (isChecked() == null) {
            nullFieldNames.add("isChecked");
        }
        if (containsHtml() == null) {
            nullFieldNames.add("containsHtml");
        }
        if (isEnabled() == null) {
            nullFieldNames.add("isEnabled");
        }
        if (isHidden() == null) {
            nullFieldNames.add("isHidden");
        }

        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        // Returns this so the check can be chained, for example after build().
        return this;
    }

    @Override
    public int hashCode() {
        // Taken from the same delegate that equals compares, so two instances that are equal also
        // share a hash code.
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
     * Synchronized on this instance, as cancel is; applyDefaults(), startTransaction() and Builder
     * all open their transactions here.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Every setter below goes through here, writing one field per call instead of batching several
     * in a transaction.
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> fieldMeta) {
        return simpleViewModelDelegate.getField(fieldMeta);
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
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Rejects any object that is not a RadioButtonViewModelBase, even one whose field values
        // match, because only delegates of this class are compared.
        if (!(obj instanceof RadioButtonViewModelBase)) return false;

        RadioButtonViewModelBase other = (RadioButtonViewModelBase)obj;

        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(RadioButtonViewModelMeta.title);
    }

    @Override
    @Nonnull
    public Boolean isChecked() {
        // Returns whatever the delegate holds and applies no default here, so this nonnull getter
        // can still yield null until a setter or applyDefaults fills the field; validateNonnull
        // detects that case.
        return getField(RadioButtonViewModelMeta.isChecked);
    }

    @Override
    @Nullable
    public Action getTap() {
        return getField(RadioButtonViewModelMeta.tap);
    }

    @Override
    @Nonnull
    public Boolean containsHtml() {
        return getField(RadioButtonViewModelMeta.containsHtml);
    }

    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(RadioButtonViewModelMeta.isEnabled);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(RadioButtonViewModelMeta.isHidden);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        // Each setter writes its field directly through updateField and does not run applyDefaults
        // again.
        updateField(RadioButtonViewModelMeta.title, title);
    }

    @Override
    @ObjectiveCName("setIsChecked:")
    public void setIsChecked(@Nonnull Boolean isChecked) {
        updateField(RadioButtonViewModelMeta.isChecked, isChecked);
    }

    @ObjectiveCName("setTap:")
    public void setTap(@Nullable Action tap) {
        updateField(RadioButtonViewModelMeta.tap, tap);
    }

    @ObjectiveCName("setContainsHtml:")
    public void setContainsHtml(@Nonnull Boolean containsHtml) {
        updateField(RadioButtonViewModelMeta.containsHtml, containsHtml);
    }

    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(RadioButtonViewModelMeta.isEnabled, isEnabled);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(RadioButtonViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Registers with the adapter rather than the delegate, so listeners are tied to the
        // observeAll() stream wrapped at construction.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only those of the four nonnull Boolean fields that t reports as null, leaving values
     * the caller already put untouched. Each fallback comes from a SCRATCHDefaultProviderBoolean
     * given a config map with a "value" entry. The cast to Boolean throws ClassCastException if
     * the provider returns some other type. The method only puts into t, so the caller must apply
     * it.
     */
    public void applyDefaults(FieldsTransaction t) {

        Object isChecked__val = t.get(RadioButtonViewModelMeta.isChecked);

        if (isChecked__val == null) {
            // For isChecked the provider is configured with false.
            Map<String, Object> isChecked__defaultGenericProviderConfig = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();

            Object isChecked__rawDefaultVal = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, isChecked__defaultGenericProviderConfig);
            Boolean isChecked__defaultProvided = (Boolean)isChecked__rawDefaultVal;

            t.put(RadioButtonViewModelMeta.isChecked, isChecked__defaultProvided);
        }

        Object containsHtml__val = t.get(RadioButtonViewModelMeta.containsHtml);

        if (containsHtml__val == null) {
            Map<String, Object> containsHtml__defaultGenericProviderConfig = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();

            Object containsHtml__rawDefaultVal = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, containsHtml__defaultGenericProviderConfig);
            Boolean containsHtml__defaultProvided = (Boolean)containsHtml__rawDefaultVal;

            t.put(RadioButtonViewModelMeta.containsHtml, containsHtml__defaultProvided);
        }

        Object isEnabled__val = t.get(RadioButtonViewModelMeta.isEnabled);

        if (isEnabled__val == null) {
            // isEnabled is the one field configured with true; isChecked, containsHtml and
            // isHidden use false.
            Map<String, Object> isEnabled__defaultGenericProviderConfig = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", true)
                    .build();

            Object isEnabled__rawDefaultVal = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, isEnabled__defaultGenericProviderConfig);
            Boolean isEnabled__defaultProvided = (Boolean)isEnabled__rawDefaultVal;

            t.put(RadioButtonViewModelMeta.isEnabled, isEnabled__defaultProvided);
        }

        Object isHidden__val = t.get(RadioButtonViewModelMeta.isHidden);

        if (isHidden__val == null) {
            Map<String, Object> isHidden__defaultGenericProviderConfig = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();

            Object isHidden__rawDefaultVal = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, isHidden__defaultGenericProviderConfig);
            Boolean isHidden__defaultProvided = (Boolean)isHidden__rawDefaultVal;

            t.put(RadioButtonViewModelMeta.isHidden, isHidden__defaultProvided);
        }
    }

    /**
     * Opens a transaction on this instance, fills defaults and applies it, so on an existing
     * instance it changes only fields that are still null; returns this for chaining.
     */
    public RadioButtonViewModelBase applyDefaults() {
        FieldsTransaction t = updateFields();
        applyDefaults(t);
        t.apply();

        return this;
    }

    /**
     * Wraps a transaction opened by startTransaction(); each setter puts one field and returns the
     * builder for chaining, and apply() applies the whole transaction. Unlike Builder.build,
     * apply() adds no defaults, so null Boolean fields stay null.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(RadioButtonViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("isChecked:")
        public TransactionBuilder isChecked(@Nonnull Boolean isChecked) {
            _transaction.put(RadioButtonViewModelMeta.isChecked, isChecked);
            return this;
        }

        @ObjectiveCName("tap:")
        public TransactionBuilder tap(@Nullable Action tap) {
            _transaction.put(RadioButtonViewModelMeta.tap, tap);
            return this;
        }

        @ObjectiveCName("containsHtml:")
        public TransactionBuilder containsHtml(@Nonnull Boolean containsHtml) {
            _transaction.put(RadioButtonViewModelMeta.containsHtml, containsHtml);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(RadioButtonViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(RadioButtonViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Each call opens a separate transaction through the synchronized updateFields().
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the instance and opens its transaction up front, so the field methods only put into
     * that transaction until build(). Title and tap may be left unset because validateNonnull
     * skips them.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {

        private final RadioButtonViewModelBase _instance;
        private final FieldsTransaction        _transaction;

        Builder() {
            _instance    = new RadioButtonViewModelBase();
            // The transaction must come from the same instance that build() later returns.
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName("title:")
        public Builder title(@Nullable String title) {
            _transaction.put(RadioButtonViewModelMeta.title, title);

            return this;
        }

        @ObjectiveCName("isChecked:")
        public Builder isChecked(@Nonnull Boolean isChecked) {
            _transaction.put(RadioButtonViewModelMeta.isChecked, isChecked);

            return this;
        }

        @ObjectiveCName("tap:")
        public Builder tap(@Nullable Action tap) {
            _transaction.put(RadioButtonViewModelMeta.tap, tap);

            return this;
        }

        @ObjectiveCName("containsHtml:")
        public Builder containsHtml(@Nonnull Boolean containsHtml) {
            _transaction.put(RadioButtonViewModelMeta.containsHtml, containsHtml);

            return this;
        }

        @ObjectiveCName("isEnabled:")
        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(RadioButtonViewModelMeta.isEnabled, isEnabled);

            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(RadioButtonViewModelMeta.isHidden, isHidden);

            return this;
        }

        @Nonnull
        public RadioButtonViewModelBase build() {
            // Defaults go into the same transaction before it is applied, so values the caller set
            // are kept and every unset flag is filled within one apply().
            _instance.applyDefaults(_transaction);
            _transaction.apply();

            return _instance;
        }

    }

}
