/*
 * View model for an HTML label with three fields: text, text color and a hidden flag. Storage,
 * observation, transactions and the attach/detach lifecycle are all forwarded to a private
 * SimpleViewModel delegate, keyed by HtmlLabelViewModelMeta entries. Getters and setters read and
 * write one field at a time through getField and updateField. Builder and TransactionBuilder
 * instead collect several puts on one FieldsTransaction and then call apply. Android data-binding
 * callbacks are bridged by an adapter built over observeAll in the constructor. Callers outside
 * the package obtain instances through builder(), because the constructor is package-private.
 */
package com.pelranex.viewmodel.components.htmlLabel;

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
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HtmlLabelViewModelBase implements HtmlLabelViewModel {
    /**
     * Holds every field value and subscription. equals and hashCode look only at this delegate, so
     * two instances compare equal exactly when their delegates do.
     */
    private final SimpleViewModel simpleViewModelDelegate;

    /**
     * Android property-changed callbacks are registered on this adapter rather than on the
     * delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    HtmlLabelViewModelBase() {
        this.simpleViewModelDelegate = new SimpleViewModel();
        // Must come after the delegate is assigned, because observeAll reads
        // simpleViewModelDelegate; in the other order it would still be null here.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public HtmlLabelViewModel validateNonnull() {
        // Gathers the names of @Nonnull fields whose current value is null. isHidden is the only
        // such field, so text and textColor are never reported.
        List<String> nullFields = new ArrayList<String>();
        if(isHidden() == null) {
            nullFields.add("isHidden");
        }
        if(!nullFields.isEmpty()) {
            String commaSeparatedFields = SCRATCHStringUtils.join(nullFields, ", ");
            // Example: with isHidden unset, the message is "Null nonnull fields: isHidden".
            throw new IllegalStateException("Null nonnull fields: " + commaSeparatedFields);
        }
        return this;
    }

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
     * Synchronized on this instance, the same monitor as cancel. Callers in this class fill the
     * returned transaction with put and then call apply on it.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Every setter below writes through this one-field path rather than through a transaction.
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    /**
     * Shares the instance monitor with updateFields, so the two cannot interleave on one instance.
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot bypass the delegate. The runnables given to setAttachRunnable
     * and setDetachRunnable are stored on the same delegate.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, not a class-equality check, so an instance of a subclass can equal a base
        // instance when their delegates match.
        if (!(o instanceof HtmlLabelViewModelBase)) return false;
        HtmlLabelViewModelBase that = ((HtmlLabelViewModelBase) o);
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(HtmlLabelViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(HtmlLabelViewModelMeta.textColor);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(HtmlLabelViewModelMeta.isHidden);
    }

    @ObjectiveCName("setText:")
    public void setText(@Nullable String value) {
        updateField(HtmlLabelViewModelMeta.text, value);
    }

    @ObjectiveCName("setTextColor:")
    public void setTextColor(@Nullable Color value) {
        updateField(HtmlLabelViewModelMeta.textColor, value);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean value) {
        updateField(HtmlLabelViewModelMeta.isHidden, value);
    }

    /**
     * The adapter was built over observeAll, so registered callbacks follow changes to any of the
     * three fields.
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
     * Fills isHidden only when ft.get returns null for it, so a value put earlier on the same
     * transaction wins. For example, Builder.isHidden(true) followed by build keeps true.
     * Otherwise the value comes from SCRATCHDefaultProviderBoolean, given a params map whose
     * "value" entry is false. text and textColor get no default.
     */
    public void applyDefaults(FieldsTransaction ft) {
        if(ft.get(HtmlLabelViewModelMeta.isHidden) == null) {
            Map params = SCRATCHMapBuilder.builder().and("value", false).build();
            ft.put(HtmlLabelViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
    }

    /**
     * Opens its own transaction, adds the isHidden default and applies it. It returns this so the
     * call can be chained.
     */
    public HtmlLabelViewModelBase applyDefaults() {
        FieldsTransaction ft = updateFields();
        applyDefaults(ft);
        ft.apply();
        return this;
    }

    /**
     * The returned builder only puts into this transaction; nothing in it applies defaults.
     * Callers finish with apply.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the instance and opens its transaction when constructed; each setter only puts a
     * value. One Builder wraps one instance, so calling build again returns that same instance.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final HtmlLabelViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new HtmlLabelViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName("text:")
        public Builder text(@Nullable String value) {
            _transaction.put(HtmlLabelViewModelMeta.text, value);
            return this;
        }

        @ObjectiveCName("textColor:")
        public Builder textColor(@Nullable Color value) {
            _transaction.put(HtmlLabelViewModelMeta.textColor, value);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(HtmlLabelViewModelMeta.isHidden, value);
            return this;
        }

        @Nonnull
        public HtmlLabelViewModelBase build() {
            // Defaults go in before apply, so the isHidden default is applied together with the
            // caller's values in one apply.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps a transaction opened by startTransaction. Unlike Builder it never calls applyDefaults,
     * so an unset isHidden is simply left out of the transaction.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("text:")
        public TransactionBuilder text(@Nullable String value) {
            _transaction.put(HtmlLabelViewModelMeta.text, value);
            return this;
        }

        @ObjectiveCName("textColor:")
        public TransactionBuilder textColor(@Nullable Color value) {
            _transaction.put(HtmlLabelViewModelMeta.textColor, value);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(HtmlLabelViewModelMeta.isHidden, value);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
