/*
 * Stores each property of the Air Miles input in a SimpleViewModel delegate, keyed by the field
 * constants of AirMilesTextInputViewModelMeta, and forwards observation, transactions,
 * attach/detach and equality to that delegate. Each getter and setter reads or writes one field,
 * while the TransactionBuilder collects several puts into one FieldsTransaction that is handed
 * over on apply. An adapter built from observeAll bridges field changes to Android data-binding
 * callbacks. applyDefaults fills edit mode, enabled and hidden when unset, and validateNonnull
 * checks that the nonnull properties hold values.
 */
package com.pelranex.viewmodel.textfield;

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
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class AirMilesTextInputViewModelBase extends AirMilesTextInputViewModel {
    /**
     * Holds every field value and subscription; equals and hashCode look only at this delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Field initializers run in textual order, so the delegate above already exists when
     * observeAll() is called here; declared before it, observeAll would dereference a null
     * delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Collects the name of every nonnull property whose getter returns null and throws a single
     * IllegalStateException naming them all, so an unset text field and validity image are both
     * reported at once; text is skipped because it is nullable. The checks go through the getters,
     * so a subclass override is what gets checked. Returns this for chaining.
     */
    @Nonnull
    public AirMilesTextInputViewModel validateNonnull() {
        List<String> errorNullFields = new ArrayList<String>();

        if (getTextField() == null) {
            errorNullFields.add("textField");
        }
        if (getValidityImage() == null) {
            errorNullFields.add("validityImage");
        }
        if (isAirMilesNumberValid() == null) {
            errorNullFields.add("isAirMilesNumberValid");
        }
        if (isEditMode() == null) {
            errorNullFields.add("isEditMode");
        }
        if (isEnabled() == null) {
            errorNullFields.add("isEnabled");
        }
        if (isHidden() == null) {
            errorNullFields.add("isHidden");
        }
        if (!errorNullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(errorNullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> field) {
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
     * Opens a FieldsTransaction on the delegate; the same monitor guards cancel, so on one
     * instance the two never run at the same time.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Every setter below writes through here, one field per call; use startTransaction to collect
     * several puts into one apply.
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.<T>getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, like detach, so subclasses cannot override them; extra behaviour goes through
     * setAttachRunnable and setDetachRunnable on the delegate.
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

    /**
     * The Impl passes this manager to its text-change callback.
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Any subclass of this base matches, and only the delegates are compared, so state a subclass
     * keeps outside the delegate is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AirMilesTextInputViewModelBase)) return false;

        AirMilesTextInputViewModelBase that = (AirMilesTextInputViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);

    }

    @Override
    @Nonnull
    public TextFieldViewModel getTextField() {
        return getField(AirMilesTextInputViewModelMeta.textField);
    }

    @Override
    @Nonnull
    public ImageViewModel getValidityImage() {
        return getField(AirMilesTextInputViewModelMeta.validityImage);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(AirMilesTextInputViewModelMeta.text);
    }

    @Override
    @Nonnull
    public Boolean isAirMilesNumberValid() {
        return getField(AirMilesTextInputViewModelMeta.isAirMilesNumberValid);
    }

    @Override
    @Nonnull
    public Boolean isEditMode() {
        return getField(AirMilesTextInputViewModelMeta.isEditMode);
    }

    /**
     * isEnabled and isHidden are declared by an interface of AirMilesTextInputViewModel and are
     * stored as delegate fields like the rest.
     */
    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(AirMilesTextInputViewModelMeta.isEnabled);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(AirMilesTextInputViewModelMeta.isHidden);
    }

    @ObjectiveCName("setTextField:")
    public void setTextField(@Nonnull TextFieldViewModel textField) {
        updateField(AirMilesTextInputViewModelMeta.textField, textField);
    }

    @ObjectiveCName("setValidityImage:")
    public void setValidityImage(@Nonnull ImageViewModel validityImage) {
        updateField(AirMilesTextInputViewModelMeta.validityImage, validityImage);
    }

    @Override
    @ObjectiveCName("setText:")
    public void setText(@Nullable String text) {
        updateField(AirMilesTextInputViewModelMeta.text, text);
    }

    @ObjectiveCName("setIsAirMilesNumberValid:")
    public void setIsAirMilesNumberValid(@Nonnull Boolean airMilesNumberValid) {
        updateField(AirMilesTextInputViewModelMeta.isAirMilesNumberValid, airMilesNumberValid);
    }

    @ObjectiveCName("setIsEditMode:")
    public void setIsEditMode(@Nonnull Boolean editMode) {
        updateField(AirMilesTextInputViewModelMeta.isEditMode, editMode);
    }

    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(@Nonnull Boolean enabled) {
        updateField(AirMilesTextInputViewModelMeta.isEnabled, enabled);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean hidden) {
        updateField(AirMilesTextInputViewModelMeta.isHidden, hidden);
    }

    /**
     * Data-binding callbacks register on the adapter, which was built on observeAll and so is fed
     * changes to every field.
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
     * Fills only the fields for which tx.get returns null, so values already put in the same
     * transaction win: isEditMode becomes false, isEnabled true and isHidden false. Each value
     * comes from SCRATCHDefaultProviderBoolean given a "value" parameter rather than being put
     * directly. The other four fields get no default, so textField, validityImage and
     * isAirMilesNumberValid still need setting before validateNonnull passes.
     */
    public void applyDefaults(FieldsTransaction tx) {
        if (tx.get(AirMilesTextInputViewModelMeta.isEditMode) == null) {
            Map __parameters__ = SCRATCHMapBuilder.builder().and("value", false).build();
            tx.put(AirMilesTextInputViewModelMeta.isEditMode, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, __parameters__));
        }

        if (tx.get(AirMilesTextInputViewModelMeta.isEnabled) == null) {
            Map __parameters__ = SCRATCHMapBuilder.builder().and("value", true).build();
            tx.put(AirMilesTextInputViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, __parameters__));
        }

        if (tx.get(AirMilesTextInputViewModelMeta.isHidden) == null) {
            Map __parameters__ = SCRATCHMapBuilder.builder().and("value", false).build();
            tx.put(AirMilesTextInputViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, __parameters__));
        }
    }

    /*package*/
    AirMilesTextInputViewModelBase() {
    }

    /**
     * Opens a transaction, fills the defaults and applies it in one step; the Impl constructor
     * calls this, so a new instance starts with edit mode off, enabled and not hidden.
     */
    public AirMilesTextInputViewModelBase applyDefaults() {
        FieldsTransaction tx = updateFields();
        applyDefaults(tx);
        tx.apply();
        return this;
    }

    /**
     * Fluent wrapper over one FieldsTransaction: each method puts a value and returns this. Puts
     * go straight into the transaction, bypassing any setter a subclass overrides, so in the Impl
     * text and isEnabled set here land in the delegate rather than the wrapped text field.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private; outside code gets a builder through startTransaction.
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("textField:")
        public TransactionBuilder textField(@Nonnull TextFieldViewModel textField) {
            _transaction.put(AirMilesTextInputViewModelMeta.textField, textField);
            return this;
        }

        @ObjectiveCName("validityImage:")
        public TransactionBuilder validityImage(@Nonnull ImageViewModel validityImage) {
            _transaction.put(AirMilesTextInputViewModelMeta.validityImage, validityImage);
            return this;
        }

        @ObjectiveCName("text:")
        public TransactionBuilder text(@Nullable String text) {
            _transaction.put(AirMilesTextInputViewModelMeta.text, text);
            return this;
        }

        @ObjectiveCName("isAirMilesNumberValid:")
        public TransactionBuilder isAirMilesNumberValid(@Nonnull Boolean airMilesNumberValid) {
            _transaction.put(AirMilesTextInputViewModelMeta.isAirMilesNumberValid, airMilesNumberValid);
            return this;
        }

        @ObjectiveCName("isEditMode:")
        public TransactionBuilder isEditMode(@Nonnull Boolean editMode) {
            _transaction.put(AirMilesTextInputViewModelMeta.isEditMode, editMode);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public TransactionBuilder isEnabled(@Nonnull Boolean enabled) {
            _transaction.put(AirMilesTextInputViewModelMeta.isEnabled, enabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean hidden) {
            _transaction.put(AirMilesTextInputViewModelMeta.isHidden, hidden);
            return this;
        }

        /**
         * The collected puts are handed to the model through this call.
         */
        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Each call opens a new transaction via updateFields, so builders from separate calls do not
     * share puts.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
