/*
 * Gives PersonalizedFlyerHeaderCell its field storage and observation by forwarding almost every
 * call to one private SimpleViewModel. Getters read fields through getField, and setters write one
 * field each through updateField. TransactionBuilder stages several fields in a FieldsTransaction
 * that apply commits in one step. An Android data-binding adapter built over observeAll lets
 * layout bindings register property-change callbacks. validateNonnull checks the four required
 * fields after setup, and applyDefaults offers a hook that subclasses fill within one transaction.
 */
package com.pelranex.viewmodel.flyer.cells;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class PersonalizedFlyerHeaderCellBase extends PersonalizedFlyerHeaderCell {
    /**
     * Holds every field value and subscription. equals and hashCode also defer to it, so two cells
     * compare by this delegate rather than by object identity.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private, so only classes in this package, such as PersonalizedFlyerHeaderCellImpl,
     * can subclass it.
     */
    PersonalizedFlyerHeaderCellBase() {
    }


    /**
     * Call this once setup is finished; it returns this so it can end a build chain.
     */
    @Nonnull
    public PersonalizedFlyerHeaderCell validateNonnull() {
        // Collects every missing name before throwing, so one failure reports all the gaps. With
        // descriptionLabel and identifier both null, the message reads "Null nonnull fields:
        // descriptionLabel, identifier". navigationDelegate and tapAction are nullable, so they
        // are not checked.
        final List<String> nullNonnullFields = new ArrayList<String>();
        if (getFlyerContentViewModel() == null) {
            nullNonnullFields.add("flyerContentViewModel");
        }
        if (getDescriptionLabel() == null) {
            nullNonnullFields.add("descriptionLabel");
        }
        if (getMoreFlyersButton() == null) {
            nullNonnullFields.add("moreFlyersButton");
        }
        if (getIdentifier() == null) {
            nullNonnullFields.add("identifier");
        }
        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    /**
     * Bridges scratch field changes to Android Observable callbacks, with one adapter per
     * instance.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    {
        // Java runs field and instance initializers in textual order, so this block runs after
        // simpleViewModelDelegate is set. Moving it above that field would call observeAll on a
        // null delegate.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(final List<? extends FieldInterface> fieldInterfaces) {
        return simpleViewModelDelegate.observe(fieldInterfaces);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on the cell, like cancel, so opening a transaction and cancelling cannot
     * interleave on one instance.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(final FieldInterface<T> fieldInterface, final T value) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
    }

    public <T> void updateField(final FieldInterface<T> fieldInterface, final T value) {
        simpleViewModelDelegate.updateField(fieldInterface, value);
    }

    public <T> T getField(final FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * attach and detach are final, so subclasses cannot bypass the delegate; extra work is added
     * through setAttachRunnable and setDetachRunnable.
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
     * Returns true at once for the same object. Any other PersonalizedFlyerHeaderCellBase is equal
     * exactly when the two delegates are equal, which matches hashCode above.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonalizedFlyerHeaderCellBase)) {
            return false;
        }
        final PersonalizedFlyerHeaderCellBase that = (PersonalizedFlyerHeaderCellBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    //<editor-fold desc="Properties Accessor">
    @Override
    @Nonnull
    public FlyerCellViewModel getFlyerContentViewModel() {
        // Each getter reads its field from the delegate by the PropertyField constant in
        // PersonalizedFlyerHeaderCellMeta. @Nonnull is only a declaration here; validateNonnull
        // does the runtime check.
        return getField(PersonalizedFlyerHeaderCellMeta.flyerContentViewModel);
    }

    @Override
    @Nonnull
    public LabelViewModel getDescriptionLabel() {
        return getField(PersonalizedFlyerHeaderCellMeta.descriptionLabel);
    }

    @Override
    @Nonnull
    public ButtonViewModel getMoreFlyersButton() {
        return getField(PersonalizedFlyerHeaderCellMeta.moreFlyersButton);
    }

    @Override
    @Nullable
    public PersonalizedFlyerHeaderCellNavigationDelegate getNavigationDelegate() {
        // PersonalizedFlyerHeaderCellImpl overrides this getter and the matching setter below so
        // that it keeps the delegate outside the field store.
        return getField(PersonalizedFlyerHeaderCellMeta.navigationDelegate);
    }

    @Override
    @Nullable
    public ItemAction getTapAction() {
        return getField(PersonalizedFlyerHeaderCellMeta.tapAction);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        return getField(PersonalizedFlyerHeaderCellMeta.identifier);
    }
    //</editor-fold>


    //<editor-fold desc="Properties Mutator">
    @ObjectiveCName("setFlyerContentViewModel:")
    public void setFlyerContentViewModel(@Nonnull final FlyerCellViewModel flyerContentViewModel) {
        // Each setter writes its one field at once through updateField; to change several fields
        // together, use startTransaction.
        updateField(PersonalizedFlyerHeaderCellMeta.flyerContentViewModel, flyerContentViewModel);
    }

    @ObjectiveCName("setDescriptionLabel:")
    public void setDescriptionLabel(@Nonnull final LabelViewModel descriptionLabel) {
        updateField(PersonalizedFlyerHeaderCellMeta.descriptionLabel, descriptionLabel);
    }

    @ObjectiveCName("setMoreFlyersButton:")
    public void setMoreFlyersButton(@Nonnull final ButtonViewModel moreFlyersButton) {
        updateField(PersonalizedFlyerHeaderCellMeta.moreFlyersButton, moreFlyersButton);
    }

    @ObjectiveCName("setNavigationDelegate:")
    public void setNavigationDelegate(@Nullable final PersonalizedFlyerHeaderCellNavigationDelegate navigationDelegate) {
        updateField(PersonalizedFlyerHeaderCellMeta.navigationDelegate, navigationDelegate);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable final ItemAction tapAction) {
        updateField(PersonalizedFlyerHeaderCellMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull final Object identifier) {
        updateField(PersonalizedFlyerHeaderCellMeta.identifier, identifier);
    }
    //</editor-fold>

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks go to the adapter created in the initializer above, not to the delegate.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Empty hook: a subclass can put default values into the transaction, and applyDefaults() then
     * commits them.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    public PersonalizedFlyerHeaderCellBase applyDefaults() {
        // Opens the transaction, lets the hook fill it, then applies it, so all defaults land in
        // one commit; returns this for chaining.
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();
        return this;
    }

    /**
     * Each call opens a new FieldsTransaction through updateFields, and nothing is committed until
     * apply is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }


    /**
     * Fluent staging wrapper: each method puts one value under its Meta constant and returns the
     * builder.
     */
    public static class TransactionBuilder {

        /**
         * The one transaction this builder stages into and commits.
         */
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so builders come only from startTransaction.
         */
        TransactionBuilder(final FieldsTransaction fieldsTransaction) {
            _transaction = fieldsTransaction;
        }

        @ObjectiveCName("flyerContentViewModel:")
        public TransactionBuilder flyerContentViewModel(@Nonnull final FlyerCellViewModel flyerContentViewModel) {
            _transaction.put(PersonalizedFlyerHeaderCellMeta.flyerContentViewModel, flyerContentViewModel);
            return this;
        }

        @ObjectiveCName("descriptionLabel:")
        public TransactionBuilder descriptionLabel(@Nonnull final LabelViewModel descriptionLabel) {
            _transaction.put(PersonalizedFlyerHeaderCellMeta.descriptionLabel, descriptionLabel);
            return this;
        }

        @ObjectiveCName("moreFlyersButton:")
        public TransactionBuilder moreFlyersButton(@Nonnull final ButtonViewModel moreFlyersButton) {
            _transaction.put(PersonalizedFlyerHeaderCellMeta.moreFlyersButton, moreFlyersButton);
            return this;
        }

        @ObjectiveCName("navigationDelegate:")
        public TransactionBuilder navigationDelegate(@Nullable final PersonalizedFlyerHeaderCellNavigationDelegate navigationDelegate) {
            _transaction.put(PersonalizedFlyerHeaderCellMeta.navigationDelegate, navigationDelegate);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable final ItemAction tapAction) {
            _transaction.put(PersonalizedFlyerHeaderCellMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull final Object identifier) {
            _transaction.put(PersonalizedFlyerHeaderCellMeta.identifier, identifier);
            return this;
        }

        /**
         * Commits the staged values through the wrapped transaction; chains end here because apply
         * returns nothing.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
