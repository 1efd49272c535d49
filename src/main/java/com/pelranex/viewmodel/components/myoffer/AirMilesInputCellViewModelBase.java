/*
 * Stores the Air Miles input cell's eight fields in a SimpleViewModel delegate and exposes them as
 * typed getters, setters and a fluent transaction builder, each keyed by a PropertyField from
 * AirMilesInputCellViewModelMeta. Observation, attach and detach, cancellation, equality and
 * hashing are all forwarded to that delegate. An adapter built in the constructor relays
 * observeAll() to Android data-binding callbacks. Subclasses can write fields one at a time
 * through the setters, in a batch through startTransaction() followed by apply(), or through
 * applyDefaults(), which runs the overridable applyDefaults(FieldsTransaction) hook inside one
 * transaction.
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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Description: Base view model storing the Air Miles input cell fields.
 */
public abstract class AirMilesInputCellViewModelBase extends AirMilesInputCellViewModel {
    /**
     * Initialised at declaration so it exists before the constructor body runs, which needs it for
     * observeAll(); every forwarding method below depends on it being non-null.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Bridges the delegate's observeAll() stream to Android Observable callbacks;
     * add/removeOnPropertyChangedCallback go straight to it.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so only subclasses in this package can extend it; the adapter is wrapped
     * around this instance and the stream of all field changes.
     */
    AirMilesInputCellViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, this.observeAll());
    }

    /**
     * Collects the names of nonnull fields that are still null and throws IllegalStateException
     * listing them, joined with ", ". Only identifier is checked, so a cell whose identifier was
     * never set throws "Null nonnull fields: identifier". Otherwise the same instance is returned
     * for chaining.
     */
    @Nonnull
    public AirMilesInputCellViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if (getIdentifier() == null) {
            nullNonnullFields.add("identifier");
        }

        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    /**
     * Matches equals, which also compares only the delegates, so the two stay consistent with each
     * other.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(final List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a FieldsTransaction on the delegate; synchronized on this instance, as is cancel(), so
     * these two calls do not interleave across threads.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(final FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(final FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(final FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    /**
     * Synchronized on the same monitor as updateFields().
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final so subclasses cannot replace the delegate's attach handling; extra work on attach goes
     * through setAttachRunnable instead.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(final Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(final Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Only another AirMilesInputCellViewModelBase or subclass can be equal, and then only when the
     * two delegates are equal; state a subclass keeps in its own fields is not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AirMilesInputCellViewModelBase)) return false;
        final AirMilesInputCellViewModelBase that = (AirMilesInputCellViewModelBase)o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    /**
     * Each getter reads its Meta key from the delegate, so it reflects whatever the last setter or
     * applied transaction wrote.
     */
    @Override
    public ButtonViewModel getNoCardText() {
        return this.getField(AirMilesInputCellViewModelMeta.noCardText);
    }

    @Override
    public LabelViewModel getTopTitle() {
        return this.getField(AirMilesInputCellViewModelMeta.topTitle);
    }

    @Override
    public ImageViewModel getLargeImage() {
        return this.getField(AirMilesInputCellViewModelMeta.largeImage);
    }

    @Override
    public LabelViewModel getSubTitle() {
        return this.getField(AirMilesInputCellViewModelMeta.subTitle);
    }

    @Override
    public AirMilesTextInputViewModel getAirMilesTextField() {
        return this.getField(AirMilesInputCellViewModelMeta.airMilesTextField);
    }

    @Override
    @Nullable
    public FeaturedOfferCellNavigationDelegate getNavigationDelegate() {
        return this.getField(AirMilesInputCellViewModelMeta.navigationDelegate);
    }

    @Override
    @Nullable
    public ItemAction getTapAction() {
        return this.getField(AirMilesInputCellViewModelMeta.tapAction);
    }

    /**
     * validateNonnull() checks this getter, so the identifier must be written before that call.
     */
    @Override
    @Nonnull
    public Object getIdentifier() {
        return this.getField(AirMilesInputCellViewModelMeta.identifier);
    }

    /**
     * Each setter writes a single field through updateField; to change several fields in one step,
     * use startTransaction() and apply them together.
     */
    @ObjectiveCName("setNoCardText:")
    public void setNoCardText(ButtonViewModel value) {
        this.updateField(AirMilesInputCellViewModelMeta.noCardText, value);
    }

    @ObjectiveCName("setTopTitle:")
    public void setTopTitle(LabelViewModel value) {
        this.updateField(AirMilesInputCellViewModelMeta.topTitle, value);
    }

    @ObjectiveCName("setLargeImage:")
    public void setLargeImage(ImageViewModel value) {
        this.updateField(AirMilesInputCellViewModelMeta.largeImage, value);
    }

    @ObjectiveCName("setSubTitle:")
    public void setSubTitle(LabelViewModel value) {
        this.updateField(AirMilesInputCellViewModelMeta.subTitle, value);
    }

    @ObjectiveCName("setAirMilesTextField:")
    public void setAirMilesTextField(AirMilesTextInputViewModel value) {
        this.updateField(AirMilesInputCellViewModelMeta.airMilesTextField, value);
    }

    @ObjectiveCName("setNavigationDelegate:")
    public void setNavigationDelegate(@Nullable FeaturedOfferCellNavigationDelegate value) {
        this.updateField(AirMilesInputCellViewModelMeta.navigationDelegate, value);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction value) {
        this.updateField(AirMilesInputCellViewModelMeta.tapAction, value);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object value) {
        this.updateField(AirMilesInputCellViewModelMeta.identifier, value);
    }

    /**
     * Android data binding registers here; the callbacks are driven by the adapter's subscription
     * to observeAll().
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
     * Runs the applyDefaults(FieldsTransaction) hook inside a fresh transaction and then applies
     * it, so every default a subclass puts lands in a single apply. If the hook is left empty, an
     * empty transaction is applied.
     */
    public AirMilesInputCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = this.updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * Returns a builder over a new transaction; values are only handed to that transaction until
     * the builder's apply() is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(this.updateFields());
    }

    /**
     * Fluent wrapper whose methods each put one Meta field into the wrapped transaction and return
     * the builder for chaining; it holds no state besides that transaction.
     */
    public static class TransactionBuilder {
        @Nonnull private final FieldsTransaction _transaction;

        TransactionBuilder(@Nonnull FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("noCardText:")
        public TransactionBuilder noCardText(ButtonViewModel value) {
            _transaction.put(AirMilesInputCellViewModelMeta.noCardText, value);
            return this;
        }

        @ObjectiveCName("topTitle:")
        public TransactionBuilder topTitle(LabelViewModel value) {
            _transaction.put(AirMilesInputCellViewModelMeta.topTitle, value);
            return this;
        }

        @ObjectiveCName("largeImage:")
        public TransactionBuilder largeImage(ImageViewModel value) {
            _transaction.put(AirMilesInputCellViewModelMeta.largeImage, value);
            return this;
        }

        @ObjectiveCName("subTitle:")
        public TransactionBuilder subTitle(LabelViewModel value) {
            _transaction.put(AirMilesInputCellViewModelMeta.subTitle, value);
            return this;
        }

        @ObjectiveCName("airMilesTextField:")
        public TransactionBuilder airMilesTextField(AirMilesTextInputViewModel value) {
            _transaction.put(AirMilesInputCellViewModelMeta.airMilesTextField, value);
            return this;
        }

        @ObjectiveCName("navigationDelegate:")
        public TransactionBuilder navigationDelegate(@Nullable FeaturedOfferCellNavigationDelegate value) {
            _transaction.put(AirMilesInputCellViewModelMeta.navigationDelegate, value);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction value) {
            _transaction.put(AirMilesInputCellViewModelMeta.tapAction, value);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object value) {
            _transaction.put(AirMilesInputCellViewModelMeta.identifier, value);
            return this;
        }

        /**
         * Commits the collected puts by applying the underlying transaction; call it at the end of
         * the chain.
         */
        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Empty hook for subclasses: put default field values into the given transaction, which
     * applyDefaults() applies after this returns.
     */
    public void applyDefaults(FieldsTransaction fields) { }
}
