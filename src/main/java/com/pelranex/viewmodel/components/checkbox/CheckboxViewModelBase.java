/*
 * Implements the checkbox view model by handing storage, observation, transactions and
 * attach/detach to one SimpleViewModel delegate. Each getter and setter reads or writes a field
 * key from CheckboxViewModelMeta. Android data binding callbacks go through an adapter that is fed
 * by observeAll on that delegate. Instances come from builder(), whose build fills defaults for
 * unset Boolean fields before applying the staged values. Later changes go through the setters,
 * startTransaction or applyDefaults, and validateNonnull can then confirm that no nonnull field
 * was left null.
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

public class CheckboxViewModelBase implements CheckboxViewModel {

    /**
     * This is the single store of all field values. Equals, hashCode and every getter and setter
     * go through it, so two instances are equal when their delegates are.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * The constructor is package-private, so code outside this package gets instances from
     * builder(). The delegate field initializer has already run by this point, so observeAll() has
     * a store to observe. The adapter turns that store's field events into property change
     * callbacks.
     */
    CheckboxViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Checks the four fields marked nonnull and collects every one that is null before throwing
     * once. For example, a view model with isEnabled and isHidden unset fails with "Null nonnull
     * fields: isEnabled, isHidden". Title and tap may be null and are not checked. Returns this
     * for chaining.
     */
    public @Nonnull CheckboxViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (isChecked() == null) {
            nullFields.add("isChecked");
        }
        if (containsHtml() == null) {
            nullFields.add("containsHtml");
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
        return this;
    }

    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, as cancel is. The TransactionBuilder and Builder here put
     * values on the returned transaction and call its apply to finish.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, @Nullable T field1) {
        simpleViewModelDelegate.cancelAndReplaceField(field, field1);
    }

    public <T> void updateField(FieldInterface<T> field, @Nullable T field1) {
        simpleViewModelDelegate.updateField(field, field1);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    public final void attach() {
        simpleViewModelDelegate.attach();
    }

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

    /**
     * Using instanceof rather than an exact class match lets subclass instances compare equal to
     * this class. The result then rests entirely on the delegates' equals, which keeps it
     * consistent with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxViewModelBase)) {
            return false;
        }
        CheckboxViewModelBase other = (CheckboxViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    /**
     * Each getter reads its key from the delegate. The nonnull getters can still return null until
     * a value or default has been stored, which is the case validateNonnull checks for.
     */
    public @Nullable String getTitle() {
        return getField(CheckboxViewModelMeta.title);
    }

    public @Nonnull Boolean isChecked() {
        return getField(CheckboxViewModelMeta.isChecked);
    }

    public @Nullable Action getTap() {
        return getField(CheckboxViewModelMeta.tap);
    }

    public @Nonnull Boolean containsHtml() {
        return getField(CheckboxViewModelMeta.containsHtml);
    }

    public @Nonnull Boolean isEnabled() {
        return getField(CheckboxViewModelMeta.isEnabled);
    }

    public @Nonnull Boolean isHidden() {
        return getField(CheckboxViewModelMeta.isHidden);
    }

    /**
     * Each setter writes a single field through updateField. To set several fields in one
     * transaction, use startTransaction instead.
     */
    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(CheckboxViewModelMeta.title, title);
    }

    @ObjectiveCName("setIsChecked:")
    public void setIsChecked(@Nonnull Boolean isChecked) {
        updateField(CheckboxViewModelMeta.isChecked, isChecked);
    }

    @ObjectiveCName("setTap:")
    public void setTap(@Nullable Action tap) {
        updateField(CheckboxViewModelMeta.tap, tap);
    }

    @ObjectiveCName("setContainsHtml:")
    public void setContainsHtml(@Nonnull Boolean containsHtml) {
        updateField(CheckboxViewModelMeta.containsHtml, containsHtml);
    }

    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(CheckboxViewModelMeta.isEnabled, isEnabled);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(CheckboxViewModelMeta.isHidden, isHidden);
    }

    /**
     * Data binding listeners are held by the adapter, not the delegate. They are driven by the
     * observeAll stream the adapter was built with.
     */
    @Override
    public void addOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }
    /**
     * Fills only the fields that are still null in the given transaction and leaves values already
     * put there alone. isChecked, containsHtml and isHidden default to false and isEnabled to
     * true; each value comes from SCRATCHDefaultProviderBoolean given a map with a "value" entry.
     * Title and tap get no default. This method does not apply the transaction; the caller must.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(CheckboxViewModelMeta.isChecked) == null) {
            Map<String, Object> args = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(CheckboxViewModelMeta.isChecked, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
        if (transaction.get(CheckboxViewModelMeta.containsHtml) == null) {
            Map<String, Object> args = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(CheckboxViewModelMeta.containsHtml, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
        // isEnabled is the only field whose default is true, so a checkbox built with no settings
        // is enabled, unchecked and visible.
        if (transaction.get(CheckboxViewModelMeta.isEnabled) == null) {
            Map<String, Object> args = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", true)
                    .build();
            transaction.put(CheckboxViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
        if (transaction.get(CheckboxViewModelMeta.isHidden) == null) {
            Map<String, Object> args = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(CheckboxViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
    }

    /**
     * Runs the same default filling as Builder.build on a new transaction from updateFields,
     * applies it at once, and returns this for chaining.
     */
    public CheckboxViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Returns a builder over a new transaction. Values put through it take effect when its apply
     * is called, and no defaults are filled in.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(CheckboxViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("isChecked:")
        public TransactionBuilder isChecked(@Nonnull Boolean isChecked) {
            _transaction.put(CheckboxViewModelMeta.isChecked, isChecked);
            return this;
        }

        @ObjectiveCName("tap:")
        public TransactionBuilder tap(@Nullable Action tap) {
            _transaction.put(CheckboxViewModelMeta.tap, tap);
            return this;
        }

        @ObjectiveCName("containsHtml:")
        public TransactionBuilder containsHtml(@Nonnull Boolean containsHtml) {
            _transaction.put(CheckboxViewModelMeta.containsHtml, containsHtml);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(CheckboxViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(CheckboxViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * This is the only call in the builder that applies the wrapped transaction, so every
         * chain must end with it.
         */
        public void apply() {
            _transaction.apply();
        }
    }

    public static @Nonnull Builder builder() {
        return new Builder();
    }
    /**
     * Creates the instance and its transaction up front, so each setter below puts into a
     * transaction that nothing has applied yet.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {

        private final CheckboxViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new CheckboxViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName("title:")
        public Builder title(@Nullable String title) {
            _transaction.put(CheckboxViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("isChecked:")
        public Builder isChecked(@Nonnull Boolean isChecked) {
            _transaction.put(CheckboxViewModelMeta.isChecked, isChecked);
            return this;
        }

        @ObjectiveCName("tap:")
        public Builder tap(@Nullable Action tap) {
            _transaction.put(CheckboxViewModelMeta.tap, tap);
            return this;
        }

        @ObjectiveCName("containsHtml:")
        public Builder containsHtml(@Nonnull Boolean containsHtml) {
            _transaction.put(CheckboxViewModelMeta.containsHtml, containsHtml);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(CheckboxViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(CheckboxViewModelMeta.isHidden, isHidden);
            return this;
        }

        // Fills defaults only for the fields the chain left unset, then applies the transaction.
        // For example, builder().title("Accept").isChecked(true).build() yields isChecked true,
        // containsHtml false, isEnabled true, isHidden false and tap null.
        public @Nonnull CheckboxViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

}
