/*
 * Backs the featured-offer cell's five properties with a single SimpleViewModel delegate. Each
 * getter, setter and builder method reads or writes a field keyed by a
 * FeaturedOfferCellViewModelMeta descriptor. Observation, lifecycle (attach, detach, cancel),
 * hashing and equality are forwarded to that same delegate. Android data-binding callbacks go
 * through an adapter built over the delegate's observeAll stream. Batched changes use
 * startTransaction, whose builder puts values into one FieldsTransaction until apply is called.
 */
package com.pelranex.viewmodel.components.myoffer;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class FeaturedOfferCellViewModelBase extends FeaturedOfferCellViewModel {
    /**
     * Package-private, so only classes in this package can subclass it.
     */
    FeaturedOfferCellViewModelBase() {
        /* package-private */
    }

    @Nonnull
    public FeaturedOfferCellViewModel validateNonnull() {
        // Collects the name of every required field that reads as null, so one exception reports
        // all of them. Only identifier is checked: a cell whose getIdentifier returns null fails
        // with "Null nonnull fields: identifier", and otherwise the method returns this.
        List<String> nullNonnullFields = new ArrayList<>();
        if (getIdentifier() == null) {
            nullNonnullFields.add("identifier");
        }
        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the delegate, which keeps it consistent with equals, since equals also compares
        // delegates.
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
     * Both applyDefaults and startTransaction build on this method, and both commit their changes
     * by calling apply on the returned transaction.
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
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Tests against the base type, so instances of different subclasses compare equal whenever
        // their delegates are equal.
        if (!(that instanceof FeaturedOfferCellViewModelBase)) {
            return false;
        }
        FeaturedOfferCellViewModelBase thatFeaturedOfferCellViewModelBase = (FeaturedOfferCellViewModelBase) that;
        return this.simpleViewModelDelegate.equals(thatFeaturedOfferCellViewModelBase.simpleViewModelDelegate);
    }

    @Override
    public ImageViewModel getMyOfferLogo() {
        // Reads the delegate under the same Meta descriptor that setMyOfferLogo and the builder's
        // myOfferLogo write, so renaming a descriptor affects all three.
        return getField(FeaturedOfferCellViewModelMeta.myOfferLogo);
    }

    @Override
    public ImageViewModel getBackgroundImage() {
        return getField(FeaturedOfferCellViewModelMeta.backgroundImage);
    }

    @Override
    public ButtonViewModel getAllOffersButton() {
        return getField(FeaturedOfferCellViewModelMeta.allOffersButton);
    }

    @Override
    public @Nullable ItemAction getTapAction() {
        return getField(FeaturedOfferCellViewModelMeta.tapAction);
    }

    @Override
    public @Nonnull Object getIdentifier() {
        // The @Nonnull here is not enforced by this getter; validateNonnull is the only place a
        // null identifier is rejected.
        return getField(FeaturedOfferCellViewModelMeta.identifier);
    }

    /**
     * Gives the setter this selector name when the class is translated with j2objc.
     */
    @ObjectiveCName("setMyOfferLogo:")
    public void setMyOfferLogo(ImageViewModel myOfferLogo) {
        updateField(FeaturedOfferCellViewModelMeta.myOfferLogo, myOfferLogo);
    }

    @ObjectiveCName("setBackgroundImage:")
    public void setBackgroundImage(ImageViewModel backgroundImage) {
        updateField(FeaturedOfferCellViewModelMeta.backgroundImage, backgroundImage);
    }

    @ObjectiveCName("setAllOffersButton:")
    public void setAllOffersButton(ButtonViewModel allOffersButton) {
        updateField(FeaturedOfferCellViewModelMeta.allOffersButton, allOffersButton);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        updateField(FeaturedOfferCellViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(FeaturedOfferCellViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks register on the adapter, not the delegate; because the adapter listens to
        // observeAll, a change made by a setter or a committed transaction can reach bound views.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }


    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must stay below the delegate field, because field initialisers run in declaration order and
     * observeAll reads simpleViewModelDelegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Runs the overridable applyDefaults hook inside one transaction, commits it and returns this
     * for chaining. With the empty hook in this class, an empty batch is committed.
     */
    public FeaturedOfferCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * Each call wraps a fresh updateFields transaction; the builder's setters only put values into
     * it, and its apply commits them together.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Hook for subclasses to put default values into the caller's transaction; the caller applies
     * it.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        // No fields have default values
    }

    /**
     * Fluent wrapper over one transaction: every setter returns the builder, so calls chain and
     * end with apply.
     */
    static public class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /* package-private */ TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("myOfferLogo:")
        public TransactionBuilder myOfferLogo(ImageViewModel myOfferLogo) {
            _transaction.put(FeaturedOfferCellViewModelMeta.myOfferLogo, myOfferLogo);
            return this;
        }

        @ObjectiveCName("backgroundImage:")
        public TransactionBuilder backgroundImage(ImageViewModel backgroundImage) {
            _transaction.put(FeaturedOfferCellViewModelMeta.backgroundImage, backgroundImage);
            return this;
        }

        @ObjectiveCName("allOffersButton:")
        public TransactionBuilder allOffersButton(ButtonViewModel allOffersButton) {
            _transaction.put(FeaturedOfferCellViewModelMeta.allOffersButton, allOffersButton);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
            _transaction.put(FeaturedOfferCellViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(FeaturedOfferCellViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
