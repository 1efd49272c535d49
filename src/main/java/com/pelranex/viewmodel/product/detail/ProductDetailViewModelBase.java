/*
 * Holds the state of a product detail screen, with every field kept in a SimpleViewModel delegate
 * under a key from ProductDetailViewModelMeta. Getters read one key through getField, and setters
 * write one key through updateField. TransactionBuilder puts several keys into a single
 * FieldsTransaction and commits them together with apply. Android data-binding callbacks are
 * served by an adapter subscribed to the delegate's observeAll stream, so changes made by either
 * route reach the UI. applyDefaults sets the three boolean flags to false when they are missing,
 * and validateNonnull then reports any of the eight nonnull fields that are still null, which
 * includes five that have no default.
 */
package com.pelranex.viewmodel.product.detail;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * All field values, subscriptions and attach state live in the delegate, so this class only
 * forwards calls and adds typed accessors, defaults and a null check on top of it.
 */
public abstract class ProductDetailViewModelBase extends ProductDetailViewModel {
    /**
     * This is the only store of field values. It is created in the field initializer, which runs
     * before the constructor body, so it already exists when the constructor calls observeAll.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Builds the adapter once, on the delegate's observeAll stream, so a change to any field, by a
     * setter or a committed transaction, reaches the Android callbacks without this class tracking
     * fields itself.
     */
    ProductDetailViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Checks the eight nonnull fields in a fixed order and collects every missing name before
     * throwing, so one failure lists all problems. For example, if splitGrid and isLoading are
     * unset, the message is "Null nonnull fields: splitGrid, isLoading". The image, madeInImage,
     * didTapImage, dialog, title, subtitle and analyticsScreen fields are not checked. On success
     * it returns this, so it can be chained.
     */
    @Nonnull
    public ProductDetailViewModel validateNonnull() {
        List<String> nullFieldNames = new ArrayList<>();

        if (getFullscreenGrid() == null) {
            nullFieldNames.add("fullscreenGrid");
        }

        if (getSplitGrid() == null) {
            nullFieldNames.add("splitGrid");
        }

        if (getPromotionalBanner() == null) {
            nullFieldNames.add("promotionalBanner");
        }

        if (getViewOfferButton() == null) {
            nullFieldNames.add("viewOfferButton");
        }

        if (getCloseOfferButton() == null) {
            nullFieldNames.add("closeOfferButton");
        }

        // The three Boolean checks pass after applyDefaults has run, because that method fills
        // these flags with false. The grid, banner and button checks need explicit values.
        if (isIncentiveAnimationEnabled() == null) {
            nullFieldNames.add("isIncentiveAnimationEnabled");
        }

        if (isLoading() == null) {
            nullFieldNames.add("isLoading");
        }

        if (isBlockingLoading() == null) {
            nullFieldNames.add("isBlockingLoading");
        }

        // The exception is thrown only when at least one name was collected. An empty list means
        // every checked field holds a value.
        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }
        return this;
    }

    /**
     * Equality and hashing both go by the delegate, which keeps them consistent: two instances
     * that compare equal through equals also share a hash code.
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
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a FieldsTransaction on the delegate for a batch of puts, which its apply commits. It
     * locks this instance, as cancel does, so the two never run at the same time on one object.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.updateField(fieldInterface, value);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    /**
     * Shares the instance lock with updateFields, so a cancel cannot interleave with the opening
     * of a transaction.
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * attach and detach are final, so a subclass cannot skip the delegate. Custom behaviour is
     * added instead through setAttachRunnable and setDetachRunnable.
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
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The instanceof test fails for null, so equals(null) returns false. Any subclass of this
        // base can compare equal to another subclass when their delegates are equal.
        if (!(o instanceof ProductDetailViewModelBase))
            return false;
        ProductDetailViewModelBase c = (ProductDetailViewModelBase) o;
        return simpleViewModelDelegate.equals(c.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public GridViewModel getFullscreenGrid() {
        return getField(ProductDetailViewModelMeta.fullscreenGrid);
    }

    @Override
    @Nonnull
    public GridViewModel getSplitGrid() {
        return getField(ProductDetailViewModelMeta.splitGrid);
    }

    @Override
    public ImageURIViewModel getImage() {
        return getField(ProductDetailViewModelMeta.image);
    }

    @Override
    public ImageViewModel getMadeInImage() {
        return getField(ProductDetailViewModelMeta.madeInImage);
    }

    @Override
    public ItemAction getDidTapImage() {
        return getField(ProductDetailViewModelMeta.didTapImage);
    }

    @Override
    @Nonnull
    public PromotionalBannerViewModel getPromotionalBanner() {
        return getField(ProductDetailViewModelMeta.promotionalBanner);
    }

    @Override
    @Nonnull
    public ButtonViewModel getViewOfferButton() {
        return getField(ProductDetailViewModelMeta.viewOfferButton);
    }

    @Override
    @Nonnull
    public ButtonViewModel getCloseOfferButton() {
        return getField(ProductDetailViewModelMeta.closeOfferButton);
    }

    @Override
    @Nonnull
    public Boolean isIncentiveAnimationEnabled() {
        return getField(ProductDetailViewModelMeta.isIncentiveAnimationEnabled);
    }

    /**
     * dialog, title and subtitle are declared nullable, and a null value is a normal state for
     * them, not an error.
     */
    @Override
    @Nullable
    public DialogViewModel getDialog() {
        return getField(ProductDetailViewModelMeta.dialog);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(ProductDetailViewModelMeta.title);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return getField(ProductDetailViewModelMeta.subtitle);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(ProductDetailViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(ProductDetailViewModelMeta.isBlockingLoading);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return getField(ProductDetailViewModelMeta.analyticsScreen);
    }

    @ObjectiveCName("setFullscreenGrid:")
    public void setFullscreenGrid(@Nonnull GridViewModel value) {
        updateField(ProductDetailViewModelMeta.fullscreenGrid, value);
    }

    @ObjectiveCName("setSplitGrid:")
    public void setSplitGrid(@Nonnull GridViewModel value) {
        updateField(ProductDetailViewModelMeta.splitGrid, value);
    }

    @ObjectiveCName("setImage:")
    public void setImage(ImageURIViewModel value) {
        updateField(ProductDetailViewModelMeta.image, value);
    }

    @ObjectiveCName("setMadeInImage:")
    public void setMadeInImage(ImageViewModel value) {
        updateField(ProductDetailViewModelMeta.madeInImage, value);
    }

    @ObjectiveCName("setDidTapImage:")
    public void setDidTapImage(ItemAction value) {
        updateField(ProductDetailViewModelMeta.didTapImage, value);
    }

    @ObjectiveCName("setPromotionalBanner:")
    public void setPromotionalBanner(@Nonnull PromotionalBannerViewModel value) {
        updateField(ProductDetailViewModelMeta.promotionalBanner, value);
    }

    @ObjectiveCName("setViewOfferButton:")
    public void setViewOfferButton(@Nonnull ButtonViewModel value) {
        updateField(ProductDetailViewModelMeta.viewOfferButton, value);
    }

    @ObjectiveCName("setCloseOfferButton:")
    public void setCloseOfferButton(@Nonnull ButtonViewModel value) {
        updateField(ProductDetailViewModelMeta.closeOfferButton, value);
    }

    @ObjectiveCName("setIsIncentiveAnimationEnabled:")
    public void setIsIncentiveAnimationEnabled(@Nonnull Boolean value) {
        updateField(ProductDetailViewModelMeta.isIncentiveAnimationEnabled, value);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel value) {
        updateField(ProductDetailViewModelMeta.dialog, value);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String value) {
        updateField(ProductDetailViewModelMeta.title, value);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String value) {
        updateField(ProductDetailViewModelMeta.subtitle, value);
    }

    /**
     * isLoading and isBlockingLoading are separate flags. Setting one does not change the other.
     */
    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean value) {
        updateField(ProductDetailViewModelMeta.isLoading, value);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(ProductDetailViewModelMeta.isBlockingLoading, value);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen value) {
        updateField(ProductDetailViewModelMeta.analyticsScreen, value);
    }

    /**
     * Callbacks are registered on the adapter built in the constructor, so they see every field
     * change reported by observeAll.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    // Fills the boolean fields that are still unset with false.
    public void applyDefaults(FieldsTransaction transaction) {
        // A field is filled only when the transaction returns null for it, so a value already put
        // there, true or false, is kept. For example, if a transaction holds isLoading=true but
        // has no isBlockingLoading, isLoading stays true and isBlockingLoading gets false. The
        // method only puts values; it never applies, so the caller decides when to commit.
        if (transaction.get(ProductDetailViewModelMeta.isIncentiveAnimationEnabled) == null) {
            // The false default is not written directly. It is passed as the "value" entry of an
            // argument map to SCRATCHDefaultProviderBoolean, which returns the Boolean that is
            // put. The two blocks below build their own maps in the same way.
            Map<String, Object> args = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(ProductDetailViewModelMeta.isIncentiveAnimationEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }

        if (transaction.get(ProductDetailViewModelMeta.isLoading) == null) {
            Map<String, Object> args = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(ProductDetailViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }

        if (transaction.get(ProductDetailViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> args = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", false)
                    .build();
            transaction.put(ProductDetailViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
    }

    /**
     * Opens its own transaction, fills the missing flags, and commits in a single apply, so
     * observers see one change rather than three. It returns this, which allows a chain such as
     * applyDefaults().validateNonnull().
     */
    public ProductDetailViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Each call opens a new transaction through updateFields. Nothing put through the returned
     * builder takes effect until the builder's apply is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Wraps exactly one FieldsTransaction. Its constructor is package-private, so code outside
     * this package gets a builder only through startTransaction. Every setter returns this, so
     * puts can be chained before a single apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
         * Only puts the value into the pending transaction. The model's current field is unchanged
         * until apply.
         */
        @ObjectiveCName("fullscreenGrid:")
        public TransactionBuilder fullscreenGrid(@Nonnull GridViewModel value) {
            _transaction.put(ProductDetailViewModelMeta.fullscreenGrid, value);
            return this;
        }

        @ObjectiveCName("splitGrid:")
        public TransactionBuilder splitGrid(@Nonnull GridViewModel value) {
            _transaction.put(ProductDetailViewModelMeta.splitGrid, value);
            return this;
        }

        @ObjectiveCName("image:")
        public TransactionBuilder image(ImageURIViewModel value) {
            _transaction.put(ProductDetailViewModelMeta.image, value);
            return this;
        }

        @ObjectiveCName("madeInImage:")
        public TransactionBuilder madeInImage(ImageViewModel value) {
            _transaction.put(ProductDetailViewModelMeta.madeInImage, value);
            return this;
        }

        @ObjectiveCName("didTapImage:")
        public TransactionBuilder didTapImage(ItemAction value) {
            _transaction.put(ProductDetailViewModelMeta.didTapImage, value);
            return this;
        }

        @ObjectiveCName("promotionalBanner:")
        public TransactionBuilder promotionalBanner(@Nonnull PromotionalBannerViewModel value) {
            _transaction.put(ProductDetailViewModelMeta.promotionalBanner, value);
            return this;
        }

        @ObjectiveCName("viewOfferButton:")
        public TransactionBuilder viewOfferButton(@Nonnull ButtonViewModel value) {
            _transaction.put(ProductDetailViewModelMeta.viewOfferButton, value);
            return this;
        }

        @ObjectiveCName("closeOfferButton:")
        public TransactionBuilder closeOfferButton(@Nonnull ButtonViewModel value) {
            _transaction.put(ProductDetailViewModelMeta.closeOfferButton, value);
            return this;
        }

        /**
         * Puts the flag explicitly. A value put here is one that applyDefaults(FieldsTransaction)
         * would keep rather than overwrite.
         */
        @ObjectiveCName("isIncentiveAnimationEnabled:")
        public TransactionBuilder isIncentiveAnimationEnabled(@Nonnull Boolean value) {
            _transaction.put(ProductDetailViewModelMeta.isIncentiveAnimationEnabled, value);
            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel value) {
            _transaction.put(ProductDetailViewModelMeta.dialog, value);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String value) {
            _transaction.put(ProductDetailViewModelMeta.title, value);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String value) {
            _transaction.put(ProductDetailViewModelMeta.subtitle, value);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean value) {
            _transaction.put(ProductDetailViewModelMeta.isLoading, value);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean value) {
            _transaction.put(ProductDetailViewModelMeta.isBlockingLoading, value);
            return this;
        }

        /**
         * analyticsScreen carries no nullability annotation, and validateNonnull does not check
         * it.
         */
        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen value) {
            _transaction.put(ProductDetailViewModelMeta.analyticsScreen, value);
            return this;
        }

        /**
         * Commits every value put through this builder in one step. The builder does not fill
         * defaults, so any flag it leaves out stays as it was unless applyDefaults is also used.
         */
        public void apply() {
            _transaction.apply();
        }
    }

}
