/*
 * Implements the footer-action screen view model by handing all storage, observation, transactions
 * and lifecycle to one SimpleViewModel. Each typed getter and setter reads or updates a field
 * described in ScreenWithFooterActionViewModelMeta. An androidx data binding adapter, built in the
 * constructor from observeAll(), relays the same changes to property-changed callbacks. Batched
 * edits go through updateFields() or startTransaction() and its TransactionBuilder.
 * applyDefaults() fills the two loading flags when they are unset, and validateNonnull() checks
 * the three fields marked @Nonnull once they have been set.
 */
package com.pelranex.viewmodel;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ScreenWithFooterActionViewModelImpl implements ScreenWithFooterActionViewModel {
    /**
     * Holds every field value and subscription; the getters, setters, equals, hashCode and
     * attach/detach all go through this single instance.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Bridges the model's field changes to androidx Observable callbacks; it is assigned only in
     * the constructor.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    ScreenWithFooterActionViewModelImpl() {
        // Field initialisers run before this body, so simpleViewModelDelegate already exists when
        // observeAll() is called here. The constructor is package-private, so concrete subclasses
        // must sit in this package.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Validate nonnull fields, throw an exception otherwise.
     *
     * @return this model.
     */
    @Nonnull
    public ScreenWithFooterActionViewModel validateNonnull() {
        // Collects every missing name before throwing, so one failure reports all of them. For
        // example, with the button and isBlockingLoading unset, the message lists
        // bottomActionButton and then isBlockingLoading, joined by a comma.
        List<String> nullFields = new ArrayList<String>();
        if (getBottomActionButton() == null) {
            nullFields.add("bottomActionButton");
        }
        // The loading flags are null until they are set or filled by applyDefaults(), so run that
        // first if they should not be reported here.
        if (isLoading() == null) {
            nullFields.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            nullFields.add("isBlockingLoading");
        }
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Equality and hash both come from the delegate alone, so two models with equal delegates
     * compare equal and hash alike, as the equals/hashCode contract requires.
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
     * Opens a FieldsTransaction on the delegate; it is synchronized on this model, like cancel(),
     * so those two calls do not interleave.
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

    /**
     * attach and detach are final. Subclasses that need work at those points have
     * setAttachRunnable and setDetachRunnable, which pass a Runnable to the delegate.
     */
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
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts any subclass instance, so models of two different subclasses are equal when
        // their delegates are equal.
        if (!(o instanceof ScreenWithFooterActionViewModelImpl)) return false;

        ScreenWithFooterActionViewModelImpl that = (ScreenWithFooterActionViewModelImpl) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public ButtonViewModel getBottomActionButton() {
        // Every getter reads its value from the delegate by its meta descriptor. The @Nonnull and
        // @Nullable annotations are not checked here, which is what validateNonnull() covers.
        return getField(ScreenWithFooterActionViewModelMeta.bottomActionButton);
    }

    @Override
    @Nullable
    public DialogViewModel getDialog() {
        return getField(ScreenWithFooterActionViewModelMeta.dialog);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(ScreenWithFooterActionViewModelMeta.title);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return getField(ScreenWithFooterActionViewModelMeta.subtitle);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(ScreenWithFooterActionViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(ScreenWithFooterActionViewModelMeta.isBlockingLoading);
    }

    /**
     * analyticsScreen carries no nullness annotation, and validateNonnull() does not check it.
     */
    @Override
    public Screen getAnalyticsScreen() {
        return getField(ScreenWithFooterActionViewModelMeta.analyticsScreen);
    }

    /**
     * Each setter writes one field through updateField on the delegate; to put several fields into
     * one transaction, use startTransaction().
     */
    @ObjectiveCName("setBottomActionButton:")
    public void setBottomActionButton(@Nonnull ButtonViewModel bottomActionButton) {
        updateField(ScreenWithFooterActionViewModelMeta.bottomActionButton, bottomActionButton);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel dialog) {
        updateField(ScreenWithFooterActionViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(ScreenWithFooterActionViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String subtitle) {
        updateField(ScreenWithFooterActionViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(ScreenWithFooterActionViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(ScreenWithFooterActionViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        updateField(ScreenWithFooterActionViewModelMeta.analyticsScreen, analyticsScreen);
    }

    /**
     * Callback registration goes to the adapter created in the constructor, which is fed by
     * observeAll().
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only fields the transaction holds as null, so a value already put into it wins. For
     * example, isLoading put as true stays true, while an unset isBlockingLoading becomes the
     * provider's result for the parameter value false. Each field gets its own parameter map and
     * provider instance.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction) {
        if (fieldsTransaction.get(ScreenWithFooterActionViewModelMeta.isLoading) == null) {
            Map parameters = SCRATCHMapBuilder.builder().and("value", false).build();
            fieldsTransaction.put(ScreenWithFooterActionViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }

        if (fieldsTransaction.get(ScreenWithFooterActionViewModelMeta.isBlockingLoading) == null) {
            Map parameters = SCRATCHMapBuilder.builder().and("value", false).build();
            fieldsTransaction.put(ScreenWithFooterActionViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
    }

    /**
     * Opens a transaction, adds the defaults to it and applies it, then returns this so
     * construction can chain, for example into validateNonnull().
     */
    public ScreenWithFooterActionViewModelImpl applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();

        return this;
    }

    /**
     * Wraps a fresh transaction from updateFields(); the builder's methods only put values into
     * that transaction, and its apply() commits it.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper over one FieldsTransaction; each method puts exactly the value it is given,
     * null included, and returns the same builder. Unlike applyDefaults(), it supplies no default
     * for the loading flags.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("bottomActionButton:")
        public TransactionBuilder bottomActionButton(@Nonnull ButtonViewModel bottomActionButton) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.bottomActionButton, bottomActionButton);
            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.dialog, dialog);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.isLoading, isLoading);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(ScreenWithFooterActionViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }

        /**
         * Commits the wrapped transaction; the builder keeps no other state.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
