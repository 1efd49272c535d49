/*
 * View model for an image loaded from a URI. It has five fields: image URI, placeholder image,
 * aspect ratio, scale type and a hidden flag. Every field lives in a private SimpleViewModel
 * delegate keyed by ImageURIViewModelMeta entries. Getters and setters go through getField and
 * updateField one field at a time. Builder and TransactionBuilder put several values on a single
 * FieldsTransaction before calling apply. An adapter created in the constructor over observeAll
 * connects Android data-binding callbacks to the same field stream. Only isHidden is @Nonnull and
 * has a default.
 */
package com.pelranex.viewmodel.components.imageURI;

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

public class ImageURIViewModelBase implements ImageURIViewModel {
    /**
     * All state and subscriptions sit here. equals and hashCode compare only this delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate;

    /**
     * Receives every add and remove of an Android callback; it is fed by observeAll at
     * construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    ImageURIViewModelBase() {
        this.simpleViewModelDelegate = new SimpleViewModel();
        // The delegate must already be set, since observeAll reads simpleViewModelDelegate.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public ImageURIViewModel validateNonnull() {
        // Lists null @Nonnull fields. isHidden is the only one, so the four image fields may be
        // null without error.
        List<String> nullFields = new ArrayList<String>();
        if(isHidden() == null) {
            nullFields.add("isHidden");
        }
        if(!nullFields.isEmpty()) {
            String commaSeparatedFields = SCRATCHStringUtils.join(nullFields, ", ");
            // Example: an instance whose isHidden was never set throws IllegalStateException("Null
            // nonnull fields: isHidden").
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
     * Guarded by this instance's monitor, which it shares with cancel. Code in this class puts
     * values into the returned transaction and then calls apply.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Single-field write used by each setter; every setter call is a separate update rather than
     * one batched transaction.
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    /**
     * Same monitor as updateFields, so cancelling and opening a transaction on one instance do not
     * run at once.
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so attach and detach always reach the delegate, which also holds the runnables set
     * below.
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
        // Uses instanceof, so a subclass instance with an equal delegate counts as equal.
        if (!(o instanceof ImageURIViewModelBase)) return false;
        ImageURIViewModelBase that = ((ImageURIViewModelBase) o);
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getImageURI() {
        return getField(ImageURIViewModelMeta.imageURI);
    }

    @Override
    @Nullable
    public ImageResource getPlaceholderImage() {
        return getField(ImageURIViewModelMeta.placeholderImage);
    }

    @Override
    @Nullable
    public Float getAspectRatio() {
        // Returned as a nullable Float straight from the field; no range is checked anywhere in
        // this class.
        return getField(ImageURIViewModelMeta.aspectRatio);
    }

    @Override
    @Nullable
    public ScaleType getScaleType() {
        return getField(ImageURIViewModelMeta.scaleType);
    }

    /**
     * validateNonnull depends on this getter to find an unset isHidden.
     */
    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(ImageURIViewModelMeta.isHidden);
    }

    @ObjectiveCName("setImageURI:")
    public void setImageURI(@Nullable String value) {
        updateField(ImageURIViewModelMeta.imageURI, value);
    }

    @ObjectiveCName("setPlaceholderImage:")
    public void setPlaceholderImage(@Nullable ImageResource value) {
        updateField(ImageURIViewModelMeta.placeholderImage, value);
    }

    @ObjectiveCName("setAspectRatio:")
    public void setAspectRatio(@Nullable Float value) {
        // Any Float, including null, is stored as given.
        updateField(ImageURIViewModelMeta.aspectRatio, value);
    }

    @ObjectiveCName("setScaleType:")
    public void setScaleType(@Nullable ScaleType value) {
        updateField(ImageURIViewModelMeta.scaleType, value);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean value) {
        updateField(ImageURIViewModelMeta.isHidden, value);
    }

    /**
     * Because the adapter listens to observeAll, callbacks follow changes to any of the five
     * fields.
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
     * Adds isHidden only when ft.get returns null for it, so a value already put on this
     * transaction is kept. For example, builder().isHidden(true).build() stays true. The default
     * comes from SCRATCHDefaultProviderBoolean with a params map whose "value" entry is false. The
     * four image fields receive no defaults.
     */
    public void applyDefaults(FieldsTransaction ft) {
        if(ft.get(ImageURIViewModelMeta.isHidden) == null) {
            Map params = SCRATCHMapBuilder.builder().and("value", false).build();
            ft.put(ImageURIViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
    }

    /**
     * Runs the default in a transaction of its own and applies it. It returns this for chaining.
     */
    public ImageURIViewModelBase applyDefaults() {
        FieldsTransaction ft = updateFields();
        applyDefaults(ft);
        ft.apply();
        return this;
    }

    /**
     * Defaults are not added on this path; the caller's puts go in unchanged once apply is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a fresh instance and opens its transaction in the constructor. The fluent setters only
     * put, and build applies everything at once. Repeated build calls return the same instance.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final ImageURIViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new ImageURIViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName("imageURI:")
        public Builder imageURI(@Nullable String value) {
            _transaction.put(ImageURIViewModelMeta.imageURI, value);
            return this;
        }

        @ObjectiveCName("placeholderImage:")
        public Builder placeholderImage(@Nullable ImageResource value) {
            _transaction.put(ImageURIViewModelMeta.placeholderImage, value);
            return this;
        }

        @ObjectiveCName("aspectRatio:")
        public Builder aspectRatio(@Nullable Float value) {
            _transaction.put(ImageURIViewModelMeta.aspectRatio, value);
            return this;
        }

        @ObjectiveCName("scaleType:")
        public Builder scaleType(@Nullable ScaleType value) {
            _transaction.put(ImageURIViewModelMeta.scaleType, value);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(ImageURIViewModelMeta.isHidden, value);
            return this;
        }

        @Nonnull
        public ImageURIViewModelBase build() {
            // The default must be added before apply so that it lands in the same apply as the
            // values the caller set.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps a transaction from startTransaction. It never calls applyDefaults, so leaving isHidden
     * unset keeps it out of the transaction.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("imageURI:")
        public TransactionBuilder imageURI(@Nullable String value) {
            _transaction.put(ImageURIViewModelMeta.imageURI, value);
            return this;
        }

        @ObjectiveCName("placeholderImage:")
        public TransactionBuilder placeholderImage(@Nullable ImageResource value) {
            _transaction.put(ImageURIViewModelMeta.placeholderImage, value);
            return this;
        }

        @ObjectiveCName("aspectRatio:")
        public TransactionBuilder aspectRatio(@Nullable Float value) {
            _transaction.put(ImageURIViewModelMeta.aspectRatio, value);
            return this;
        }

        @ObjectiveCName("scaleType:")
        public TransactionBuilder scaleType(@Nullable ScaleType value) {
            _transaction.put(ImageURIViewModelMeta.scaleType, value);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(ImageURIViewModelMeta.isHidden, value);
            return this;
        }

        /**
         * Applies every value put through this builder in one call.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
