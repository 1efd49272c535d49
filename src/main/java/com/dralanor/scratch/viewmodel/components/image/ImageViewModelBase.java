/*
 * Stores the state of a plain image, meaning an image resource and a hidden flag, in a
 * SimpleViewModel delegate keyed by ImageViewModelMeta. Getters, setters, observation, lifecycle
 * and equality are all forwarded to that delegate. An adapter over the delegate's observeAll
 * stream feeds data binding property callbacks. Builder stages values in one transaction and fills
 * the default for isHidden before applying it, while TransactionBuilder stages later edits that
 * take effect only on apply.
 */
package com.dralanor.scratch.viewmodel.components.image;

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
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ImageViewModelBase implements ImageViewModel {

    /**
     * Holds all state; its initializer runs before the constructor body, which needs it to be
     * non-null when calling observeAll.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private, so instances are created through builder(). The adapter ties this instance
     * to the delegate's full change stream.
     */
    ImageViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter<>(this, observeAll());
    }

    /**
     * Only isHidden is required. A null value raises IllegalStateException naming it, and
     * otherwise the method returns this.
     */
    @Nonnull
    public ImageViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (isHidden() == null) { nullFields.add("isHidden"); }

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override public int hashCode() { return simpleViewModelDelegate.hashCode(); }

    @Override public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) { return simpleViewModelDelegate.observeOne(field); }

    @Override public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) { return simpleViewModelDelegate.observe(fields); }

    @Override public SCRATCHObservable<Fields> observeAll() { return simpleViewModelDelegate.observeAll(); }

    /**
     * Synchronized on this instance, as cancel is, so the two never overlap on one view model.
     */
    public synchronized FieldsTransaction updateFields() { return simpleViewModelDelegate.updateFields(); }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) { simpleViewModelDelegate.cancelAndReplaceField(field, value); }

    public <T> void updateField(FieldInterface<T> field, T value) { simpleViewModelDelegate.updateField(field, value); }

    public <T> T getField(FieldInterface<T> field) { return simpleViewModelDelegate.getField(field); }

    @Override public synchronized void cancel() { simpleViewModelDelegate.cancel(); }

    @Override public final void attach() { simpleViewModelDelegate.attach(); }

    @Override public final void detach() { simpleViewModelDelegate.detach(); }

    public void setAttachRunnable(Runnable runnable) { simpleViewModelDelegate.setAttachRunnable(runnable); }

    public void setDetachRunnable(Runnable runnable) { simpleViewModelDelegate.setDetachRunnable(runnable); }

    public SCRATCHSubscriptionManager subscriptionManager() { return simpleViewModelDelegate.subscriptionManager(); }

    /**
     * Equality and hashCode both come from the delegate; the instanceof check lets subclass
     * instances compare equal as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageViewModelBase)) return false;
        ImageViewModelBase that = (ImageViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public ImageResource getImageResource() { return getField(ImageViewModelMeta.imageResource); }

    /**
     * Marked nonnull, yet it returns the stored value unchanged, so it relies on a value having
     * been put or on applyDefaults having run.
     */
    @Override
    @Nonnull
    public Boolean isHidden() { return getField(ImageViewModelMeta.isHidden); }

    @ObjectiveCName("setImageResource:")
    public void setImageResource(@Nullable ImageResource value) { updateField(ImageViewModelMeta.imageResource, value); }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean value) { updateField(ImageViewModelMeta.isHidden, value); }

    @Override public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Writes isHidden only when the transaction holds null for it, using the provider with "value"
     * false. An explicit isHidden(true) staged in the same transaction survives, and imageResource
     * gets no default.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(ImageViewModelMeta.isHidden) == null) {
            Map<String, Object> initParameters = SCRATCHMapBuilder.builder()
                .and("value", false)
                .build();
            transaction.put(ImageViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, initParameters));
        }

    }

    /**
     * Apply default values to uninitialized attributes
     */
    public ImageViewModelBase applyDefaults() {
        // Runs defaults in a fresh transaction and applies it, returning this.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Start a transaction
     */
    public TransactionBuilder startTransaction() {
        // The returned builder stages changes without filling defaults; nothing is applied until
        // its apply call.
        return new TransactionBuilder(updateFields());
    }

    private SCRATCHAndroidGenericObservableAdapter<ImageViewModel> androidObservableAdapter;

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each Builder creates its own instance and opens one transaction on it, and setters only
     * stage values until build.
     */
    @SCRATCHBuilderCheck({})
    static public class Builder {
        private final ImageViewModelBase _instance = new ImageViewModelBase();
        // Must come after _instance, because initializers run in order and this line calls a
        // method on it.
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        /**
         * @param value The value of the {@link ImageViewModelMeta#imageResource} field
         */
        @ObjectiveCName("imageResource:")
        public Builder imageResource(@Nullable ImageResource value) {
            _transaction.put(ImageViewModelMeta.imageResource, value);
            return this;
        }

        /**
         * @param value The value of the {@link ImageViewModelMeta#isHidden} field
         */
        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(ImageViewModelMeta.isHidden, value);
            return this;
        }

        @Nonnull
        public ImageViewModelBase build() {
            // Fills defaults into the staged transaction first, so a single apply commits both the
            // caller's values and the defaults.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Stages values on a transaction from startTransaction; each setter returns this for chaining.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
         * @param value The value of the {@link ImageViewModelMeta#imageResource} field
         */
        @ObjectiveCName("imageResource:")
        public TransactionBuilder imageResource(@Nullable ImageResource value) {
            _transaction.put(ImageViewModelMeta.imageResource, value);
            return this;
        }

        /**
         * @param value The value of the {@link ImageViewModelMeta#isHidden} field
         */
        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(ImageViewModelMeta.isHidden, value);
            return this;
        }

        /**
         * Commits every staged value together.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
