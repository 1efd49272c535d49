/*
 * Backs the Voila banner view model with one SimpleViewModel that holds every field value. Each
 * getter and setter reaches its field through a descriptor in VoilaBannerViewModelMeta, and the
 * observe, attach, detach and cancel calls forward to that same delegate. Data binding callbacks
 * are handled by an adapter built over the delegate's observeAll(). Fields are written one at a
 * time by the setters, or several at once through startTransaction() and a final apply().
 * applyDefaults() fills isHidden when a transaction leaves it unset, and validateNonnull() then
 * checks the two nonnull fields.
 */
package com.pelranex.viewmodel.home.cells;

import androidx.databinding.Observable;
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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.components.ItemAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Voila banner whose fields live in the delegate. isHidden defaults to false.
 */
public abstract class VoilaBannerViewModelBase extends VoilaBannerViewModel {

    /**
     * The single store of field values; equals and hashCode both rest on it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must stay below the delegate: initializers run in textual order and observeAll() reads it.
     */
    private final SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Throws naming every nonnull field that is still null.
     */
    @Nonnull
    public VoilaBannerViewModel validateNonnull() {
        // Names are added in check order, so isHidden comes before identifier in the message. For
        // example, a banner that has had applyDefaults() but no identifier fails with identifier
        // as the only name.
        List<String> nullFieldNames = new ArrayList<String>();

        // This is null only when no default was applied and no value was set.
        if (isHidden() == null) {
            nullFieldNames.add("isHidden");
        }
        if (getIdentifier() == null) {
            nullFieldNames.add("identifier");
        }

        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        // Returns this as the parent type, so the call can end a build chain.
        return this;
    }

    @Override
    public int hashCode() {
        // Uses only the delegate, the same basis that equals uses.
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
        // Besides serving observers, this is called once at construction to build the data binding
        // adapter.
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Locks this object, as cancel() does; the other forwarding methods take no lock.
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

    /**
     * Generic read used by every getter below; the descriptor's type parameter gives the return
     * type.
     */
    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot bypass the delegate; they add lifecycle work through
     * setAttachRunnable and setDetachRunnable instead.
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

    /**
     * Equality rests only on the delegates, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof rather than a class comparison, so two different subclasses with equal
        // delegates count as equal.
        if (!(obj instanceof VoilaBannerViewModelBase)) return false;

        VoilaBannerViewModelBase other = (VoilaBannerViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public ImageViewModel getVoilaLogo() {
        return getField(VoilaBannerViewModelMeta.voilaLogo);
    }

    @Override
    @Nullable
    public ImageViewModel getFrontImage() {
        return getField(VoilaBannerViewModelMeta.frontImage);
    }

    @Override
    @Nullable
    public LabelViewModel getFirstHeader() {
        return getField(VoilaBannerViewModelMeta.firstHeader);
    }

    @Override
    @Nullable
    public LabelViewModel getSecondHeader() {
        return getField(VoilaBannerViewModelMeta.secondHeader);
    }

    @Override
    @Nullable
    public ButtonViewModel getGoToVoilaButton() {
        return getField(VoilaBannerViewModelMeta.goToVoilaButton);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        // Declared @Nonnull but read straight from the delegate; it holds a value once
        // applyDefaults() has run or a value has been set.
        return getField(VoilaBannerViewModelMeta.isHidden);
    }

    @Override
    @Nullable
    public ItemAction getTapAction() {
        return getField(VoilaBannerViewModelMeta.tapAction);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        // Has no default, so it stays null until set; validateNonnull() reports it.
        return getField(VoilaBannerViewModelMeta.identifier);
    }

    @ObjectiveCName("setVoilaLogo:")
    public void setVoilaLogo(@Nullable ImageViewModel voilaLogo) {
        // Each setter is a separate updateField call; to write several fields under one apply(),
        // use startTransaction().
        updateField(VoilaBannerViewModelMeta.voilaLogo, voilaLogo);
    }

    @ObjectiveCName("setFrontImage:")
    public void setFrontImage(@Nullable ImageViewModel frontImage) {
        updateField(VoilaBannerViewModelMeta.frontImage, frontImage);
    }

    @ObjectiveCName("setFirstHeader:")
    public void setFirstHeader(@Nullable LabelViewModel firstHeader) {
        updateField(VoilaBannerViewModelMeta.firstHeader, firstHeader);
    }

    @ObjectiveCName("setSecondHeader:")
    public void setSecondHeader(@Nullable LabelViewModel secondHeader) {
        updateField(VoilaBannerViewModelMeta.secondHeader, secondHeader);
    }

    @ObjectiveCName("setGoToVoilaButton:")
    public void setGoToVoilaButton(@Nullable ButtonViewModel goToVoilaButton) {
        updateField(VoilaBannerViewModelMeta.goToVoilaButton, goToVoilaButton);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        // Null is not rejected here; validateNonnull() is where a null isHidden is caught.
        updateField(VoilaBannerViewModelMeta.isHidden, isHidden);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        updateField(VoilaBannerViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(VoilaBannerViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks register with the adapter, not with the delegate.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills the fields that have a default and are still unset in this transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        // Only an unset value is replaced, so a value already put wins. After
        // transaction.put(isHidden, true) this leaves true; with nothing put it stores false.
        if (transaction.get(VoilaBannerViewModelMeta.isHidden) == null) {
            // The provider receives the default value as a map entry under the key value.
            Map<String, Object> defaultInfo = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            transaction.put(VoilaBannerViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultInfo));
        }
    }

    public VoilaBannerViewModelBase applyDefaults() {
        // All defaults go into one transaction and are applied together; returning this lets the
        // call be chained.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Nothing becomes visible until apply() is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        // Each call opens a fresh transaction through updateFields().
        return new TransactionBuilder(updateFields());
    }

    /**
     * Wraps one transaction. Each method puts one field and returns the builder, so calls chain,
     * as in startTransaction().tapAction(action).identifier(id).apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so code outside this package gets a builder only through
         * startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("voilaLogo:")
        public TransactionBuilder voilaLogo(@Nullable ImageViewModel voilaLogo) {
            _transaction.put(VoilaBannerViewModelMeta.voilaLogo, voilaLogo);
            return this;
        }

        @ObjectiveCName("frontImage:")
        public TransactionBuilder frontImage(@Nullable ImageViewModel frontImage) {
            _transaction.put(VoilaBannerViewModelMeta.frontImage, frontImage);
            return this;
        }

        @ObjectiveCName("firstHeader:")
        public TransactionBuilder firstHeader(@Nullable LabelViewModel firstHeader) {
            _transaction.put(VoilaBannerViewModelMeta.firstHeader, firstHeader);
            return this;
        }

        @ObjectiveCName("secondHeader:")
        public TransactionBuilder secondHeader(@Nullable LabelViewModel secondHeader) {
            _transaction.put(VoilaBannerViewModelMeta.secondHeader, secondHeader);
            return this;
        }

        @ObjectiveCName("goToVoilaButton:")
        public TransactionBuilder goToVoilaButton(@Nullable ButtonViewModel goToVoilaButton) {
            _transaction.put(VoilaBannerViewModelMeta.goToVoilaButton, goToVoilaButton);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(VoilaBannerViewModelMeta.isHidden, isHidden);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
            _transaction.put(VoilaBannerViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(VoilaBannerViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            // Ends the chain and returns nothing, so it has to be the last call on the builder.
            _transaction.apply();
        }
    }

}
