/*
 * Implements the privacy settings view model by holding every field in a SimpleViewModel delegate,
 * addressed by the keys in PrivacySettingsViewModelMeta. Getters read one key with getField,
 * setters write one key with updateField, and TransactionBuilder collects several puts in one
 * FieldsTransaction that reaches the delegate only when apply is called. Android data binding
 * callbacks go through an adapter built over observeAll, so they follow the same field stream as
 * SCRATCH observers. applyDefaults fills isLoading and isBlockingLoading when they are unset, and
 * validateNonnull then checks that the four nonnull fields hold values.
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
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Common implementation for {@link PrivacySettingsViewModel}s model classes.
 */
// @formatter:off
public abstract class PrivacySettingsViewModelBase extends PrivacySettingsViewModel {

    /**
     * Declared before androidObservableAdapter because Java runs field initializers in order, and
     * that adapter's initializer calls observeAll, which reads this delegate; swapping the two
     * would hand it a null delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Wraps the stream of all field changes so data binding callbacks registered below are driven
     * by the same updates as SCRATCH observers.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this,observeAll());

    PrivacySettingsViewModelBase() {
    }

    /**
     * Checks grid, bottomActionButton, isLoading and isBlockingLoading; dialog, title, subtitle
     * and analyticsScreen may stay null. Returns this so it can end a setup chain.
     */
    @Nonnull
    public PrivacySettingsViewModel validateNonnull() {
        // Names are gathered before throwing, so one failure reports every missing field, for
        // example both grid and isLoading, instead of stopping at the first.
        List<String> invalidNonnullFieldNames = new ArrayList<String>();
        if (getGrid() == null) {
        	invalidNonnullFieldNames.add("grid");
        }
        if (getBottomActionButton() == null) {
        	invalidNonnullFieldNames.add("bottomActionButton");
        }
        if (isLoading() == null) {
        	invalidNonnullFieldNames.add("isLoading");
        }
        if (isBlockingLoading() == null) {
        	invalidNonnullFieldNames.add("isBlockingLoading");
        }

        if (!invalidNonnullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(invalidNonnullFieldNames, ", "));
        }
        return this;
    }

    /**
     * Equality and hash both come from the delegate alone, so two instances holding equal fields
     * compare equal and hash alike.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldNames) {
        return simpleViewModelDelegate.observe(fieldNames);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Starts a batch of field writes on the delegate; startTransaction and applyDefaults both open
     * theirs through here.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    /**
     * Passes straight to the delegate's cancelAndReplaceField for one key; updateField below is
     * the call each setter uses.
     */
    public <T> void cancelAndReplaceField(FieldInterface<T> fieldKey, T fieldValue) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldKey, fieldValue);
    }

    public <T> void updateField(FieldInterface<T> fieldKey, T fieldValue) {
        simpleViewModelDelegate.updateField(fieldKey, fieldValue);
    }

    public <T> T getField(FieldInterface<T> fieldKey) {
        return simpleViewModelDelegate.getField(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final so subclasses cannot skip the delegate's attach; add behaviour through
     * setAttachRunnable instead.
     */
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any subclass of this base can compare equal to another, since only the delegates are
        // compared.
        if (!(obj instanceof PrivacySettingsViewModelBase)) {
            return false;
        }

        PrivacySettingsViewModelBase that = (PrivacySettingsViewModelBase) obj;

        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    /**
     * Marked nonnull but returns whatever the delegate holds, which is null until grid is set;
     * validateNonnull is the check that catches this.
     */
    @Override
    @Nonnull
    public GridViewModel getGrid() {
        return getField(PrivacySettingsViewModelMeta.grid);
    }

    @Override
    @Nonnull
    public ButtonViewModel getBottomActionButton() {
        return getField(PrivacySettingsViewModelMeta.bottomActionButton);
    }

    @Override
    @Nullable
    public DialogViewModel getDialog() {
        return getField(PrivacySettingsViewModelMeta.dialog);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(PrivacySettingsViewModelMeta.title);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return getField(PrivacySettingsViewModelMeta.subtitle);
    }

    /**
     * Boxed Boolean, null until set or until applyDefaults fills it with false.
     */
    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(PrivacySettingsViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(PrivacySettingsViewModelMeta.isBlockingLoading);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return getField(PrivacySettingsViewModelMeta.analyticsScreen);
    }

    /**
     * Each setter writes its one field on its own; to change several fields in one step use
     * startTransaction.
     */
    @ObjectiveCName(value = "setGrid:")
    public void setGrid(@Nonnull GridViewModel grid) {
        updateField(PrivacySettingsViewModelMeta.grid, grid);
    }

    @ObjectiveCName(value = "setBottomActionButton:")
    public void setBottomActionButton(@Nonnull ButtonViewModel bottomActionButton) {
        updateField(PrivacySettingsViewModelMeta.bottomActionButton, bottomActionButton);
    }

    @ObjectiveCName(value = "setDialog:")
    public void setDialog(@Nullable DialogViewModel dialog) {
        updateField(PrivacySettingsViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName(value = "setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(PrivacySettingsViewModelMeta.title, title);
    }

    @ObjectiveCName(value = "setSubtitle:")
    public void setSubtitle(@Nullable String subtitle) {
        updateField(PrivacySettingsViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName(value = "setIsLoading:")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(PrivacySettingsViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName(value = "setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(PrivacySettingsViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName(value = "setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        updateField(PrivacySettingsViewModelMeta.analyticsScreen, analyticsScreen);
    }

    /**
     * Callbacks are kept by the adapter, so they see changes made through setters, transactions
     * and applyDefaults alike.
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
     * Fills only the keys the transaction does not already hold, so a value the caller put into
     * the same transaction wins over the default. For example, a transaction holding isLoading
     * true gets only isBlockingLoading set to false.
     */
    public void applyDefaults(FieldsTransaction fieldsOverrides) {
        if (fieldsOverrides.get(PrivacySettingsViewModelMeta.isLoading) == null) {
            // The default is built by SCRATCHDefaultProviderBoolean from an argument map whose
            // "value" entry is false.
            Map defaultArguments = SCRATCHMapBuilder.builder().and("value", false).build();
            fieldsOverrides.put(PrivacySettingsViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultArguments));
        }
        if (fieldsOverrides.get(PrivacySettingsViewModelMeta.isBlockingLoading) == null) {
            Map defaultArguments = SCRATCHMapBuilder.builder().and("value", false).build();
            fieldsOverrides.put(PrivacySettingsViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultArguments));
        }
    }

    /**
     * Opens its own transaction, fills the defaults and applies it at once, then returns this so
     * validateNonnull or other calls can follow.
     */
    public PrivacySettingsViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();
        return this;
    }

    /**
     * Each call opens a new transaction; nothing written through the builder reaches the model
     * until its apply runs.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Chainable writer over one FieldsTransaction. Each method puts one key and returns the same
     * builder, and a later put of the same key follows the transaction's own rules.
     */
    public static class TransactionBuilder {
        /**
         * The only state; owned by this builder and handed in by startTransaction.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName(value = "grid:")
        public TransactionBuilder grid(@Nonnull GridViewModel grid) {
            _transaction.put(PrivacySettingsViewModelMeta.grid, grid);
            return this;
        }


        @ObjectiveCName(value = "bottomActionButton:")
        public TransactionBuilder bottomActionButton(@Nonnull ButtonViewModel bottomActionButton) {
            _transaction.put(PrivacySettingsViewModelMeta.bottomActionButton, bottomActionButton);
            return this;
        }


        @ObjectiveCName(value = "dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
            _transaction.put(PrivacySettingsViewModelMeta.dialog, dialog);
            return this;
        }


        @ObjectiveCName(value = "title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(PrivacySettingsViewModelMeta.title, title);
            return this;
        }


        @ObjectiveCName(value = "subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(PrivacySettingsViewModelMeta.subtitle, subtitle);
            return this;
        }


        @ObjectiveCName(value = "isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(PrivacySettingsViewModelMeta.isLoading, isLoading);
            return this;
        }


        @ObjectiveCName(value = "isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(PrivacySettingsViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }


        @ObjectiveCName(value = "analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(PrivacySettingsViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }


        /**
         * Commits every put made through this builder in one step. Without this call, the values
         * set on the builder are never written to the model.
         */
        public void apply() {
            _transaction.apply();
        }
    }

}
// @formatter:on
