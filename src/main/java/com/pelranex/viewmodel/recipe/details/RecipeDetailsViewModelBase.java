/*
 * Keeps every recipe-details screen value as a field in one SimpleViewModel delegate and
 * implements the abstract getters by reading those fields. Setters write one field at a time
 * through updateField, while startTransaction hands out a TransactionBuilder that puts several
 * fields into one FieldsTransaction until apply() is called. The constructor links an Android
 * data-binding adapter to the delegate's observeAll() stream, and property-change callbacks go
 * through that adapter. applyDefaults fills four Boolean fields the transaction reports as null,
 * and validateNonnull checks the two loading flags. Equality, hashing, attach/detach and
 * subscriptions all defer to the delegate.
 */
package com.pelranex.viewmodel.recipe.details;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class RecipeDetailsViewModelBase extends RecipeDetailsViewModel {

    /**
     * The single store for field values and subscriptions. Every getter, setter and builder reads
     * or writes through it, and equals and hashCode look only at it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Bridges the delegate's field stream to Android data-binding callbacks. It is assigned once,
     * in the constructor.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so only classes in this package can extend and construct it.
     */
    RecipeDetailsViewModelBase() {
        // Field initialisers run before this body, so simpleViewModelDelegate already exists when
        // observeAll() is called here to feed the adapter.
        this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Collects the name of each loading flag whose getter returns null and throws one
     * IllegalStateException naming all of them. For example, if both are null the message is "Null
     * nonnull fields: isLoading, isBlockingLoading". Otherwise it returns this for chaining.
     */
    @Nonnull
    public RecipeDetailsViewModel validateNonnull() {
        List<String> missingFields = new ArrayList<>();
        if (isLoading() == null) {
            missingFields.add("isLoading");
        }

        if (isBlockingLoading() == null) {
            missingFields.add("isBlockingLoading");
        }

        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }

        return this;
    }

    /**
     * Derived only from the delegate, matching equals, so instances that hold equal field stores
     * hash alike.
     */
    @Override
    public int hashCode() {
        int hashCode = simpleViewModelDelegate.hashCode();

        return hashCode;
    }

    /**
     * The three observe methods return the delegate's streams for one field, a chosen list of
     * fields, or all fields.
     */
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, as is cancel(). The other forwarding methods take no lock at
     * this level.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    /**
     * Both field-write methods forward straight to the delegate, which decides how a replaced
     * value interacts with pending work.
     */
    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * attach and detach are final, so subclasses cannot bypass the delegate. Extra work can be
     * registered with setAttachRunnable and setDetachRunnable, which hand the runnable to the
     * delegate.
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

    /**
     * Any RecipeDetailsViewModelBase, even a different subclass, equals this one when their
     * delegates are equal. A null argument fails the instanceof test and yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecipeDetailsViewModelBase)) return false;
        RecipeDetailsViewModelBase that = (RecipeDetailsViewModelBase) o;

        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    /**
     * Each getter reads its field through getField with the matching RecipeDetailsViewModelMeta
     * key. It returns whatever a setter, a builder or applyDefaults last put there.
     */
    @Override
    public ImageURIViewModel getMainImage() {
        return getField(RecipeDetailsViewModelMeta.mainImage);
    }

    @Override
    public LabelViewModel getRecipeTitle() {
        return getField(RecipeDetailsViewModelMeta.recipeTitle);
    }

    @Override
    public LabelViewModel getTypeOfDish() {
        return getField(RecipeDetailsViewModelMeta.typeOfDish);
    }

    @Override
    public RecipeQuickInfosViewModel getQuickInfos() {
        return getField(RecipeDetailsViewModelMeta.quickInfos);
    }

    @Override
    public LabelViewModel getIngredientsSectionTitle() {
        return getField(RecipeDetailsViewModelMeta.ingredientsSectionTitle);
    }

    @Override
    public List<RecipeIngredientGroupViewModel> getIngredientGroups() {
        return getField(RecipeDetailsViewModelMeta.ingredientGroups);
    }

    @Override
    public LabelViewModel getDirectionsSectionTitle() {
        return getField(RecipeDetailsViewModelMeta.directionsSectionTitle);
    }

    @Override
    public HtmlLabelViewModel getDirections() {
        return getField(RecipeDetailsViewModelMeta.directions);
    }

    @Override
    public ButtonViewModel getAddItemsToListButton() {
        return getField(RecipeDetailsViewModelMeta.addItemsToListButton);
    }

    @Override
    public CheckboxViewModel getSelectAllButton() {
        return getField(RecipeDetailsViewModelMeta.selectAllButton);
    }

    @Override
    public RecipeNutritionalFactsSummaryViewModel getNutritionalFactsSummary() {
        return getField(RecipeDetailsViewModelMeta.nutritionalFactsSummary);
    }

    @Override
    public RecipeNutritionalFactsViewModel getNutritionalFacts() {
        return getField(RecipeDetailsViewModelMeta.nutritionalFacts);
    }

    /**
     * These two boxed flags get a value from applyDefaults when the transaction has none for them.
     */
    @Override
    public Boolean areNutritionalFactsAvailable() {
        return getField(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable);
    }

    @Override
    public Boolean areNutritionalFactsExpanded() {
        return getField(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded);
    }

    @Override
    public ButtonViewModel getExpendNutritionalFactsButton() {
        return getField(RecipeDetailsViewModelMeta.expendNutritionalFactsButton);
    }

    /**
     * The remaining getters implement screen-level members from the supertypes. Dialog, title and
     * subtitle are declared nullable.
     */
    @Override
    @Nullable
    public DialogViewModel getDialog() {
        return getField(RecipeDetailsViewModelMeta.dialog);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(RecipeDetailsViewModelMeta.title);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return getField(RecipeDetailsViewModelMeta.subtitle);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(RecipeDetailsViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(RecipeDetailsViewModelMeta.isBlockingLoading);
    }

    /**
     * analyticsScreen has no default in applyDefaults, so it stays as whatever was last written.
     */
    @Override
    public Screen getAnalyticsScreen() {
        return getField(RecipeDetailsViewModelMeta.analyticsScreen);
    }

    /**
     * Each setter writes one field with updateField. To change several fields together, use
     * startTransaction instead.
     */
    @ObjectiveCName("setMainImage:")
    public void setMainImage(ImageURIViewModel mainImage) {
        updateField(RecipeDetailsViewModelMeta.mainImage, mainImage);
    }

    @ObjectiveCName("setRecipeTitle:")
    public void setRecipeTitle(LabelViewModel recipeTitle) {
        updateField(RecipeDetailsViewModelMeta.recipeTitle, recipeTitle);
    }

    @ObjectiveCName("setTypeOfDish:")
    public void setTypeOfDish(LabelViewModel typeOfDish) {
        updateField(RecipeDetailsViewModelMeta.typeOfDish, typeOfDish);
    }

    @ObjectiveCName("setQuickInfos:")
    public void setQuickInfos(RecipeQuickInfosViewModel quickInfos) {
        updateField(RecipeDetailsViewModelMeta.quickInfos, quickInfos);
    }

    @ObjectiveCName("setIngredientsSectionTitle:")
    public void setIngredientsSectionTitle(LabelViewModel ingredientsSectionTitle) {
        updateField(RecipeDetailsViewModelMeta.ingredientsSectionTitle, ingredientsSectionTitle);
    }

    @ObjectiveCName("setIngredientGroups:")
    public void setIngredientGroups(List<RecipeIngredientGroupViewModel> ingredientGroups) {
        updateField(RecipeDetailsViewModelMeta.ingredientGroups, ingredientGroups);
    }

    @ObjectiveCName("setDirectionsSectionTitle:")
    public void setDirectionsSectionTitle(LabelViewModel directionsSectionTitle) {
        updateField(RecipeDetailsViewModelMeta.directionsSectionTitle, directionsSectionTitle);
    }

    @ObjectiveCName("setDirections:")
    public void setDirections(HtmlLabelViewModel directions) {
        updateField(RecipeDetailsViewModelMeta.directions, directions);
    }

    @ObjectiveCName("setAddItemsToListButton:")
    public void setAddItemsToListButton(ButtonViewModel addItemsToListButton) {
        updateField(RecipeDetailsViewModelMeta.addItemsToListButton, addItemsToListButton);
    }

    @ObjectiveCName("setSelectAllButton:")
    public void setSelectAllButton(CheckboxViewModel selectAllButton) {
        updateField(RecipeDetailsViewModelMeta.selectAllButton, selectAllButton);
    }

    @ObjectiveCName("setNutritionalFactsSummary:")
    public void setNutritionalFactsSummary(RecipeNutritionalFactsSummaryViewModel nutritionalFactsSummary) {
        updateField(RecipeDetailsViewModelMeta.nutritionalFactsSummary, nutritionalFactsSummary);
    }

    @ObjectiveCName("setNutritionalFacts:")
    public void setNutritionalFacts(RecipeNutritionalFactsViewModel nutritionalFacts) {
        updateField(RecipeDetailsViewModelMeta.nutritionalFacts, nutritionalFacts);
    }

    @ObjectiveCName("setAreNutritionalFactsAvailable:")
    public void setAreNutritionalFactsAvailable(Boolean areNutritionalFactsAvailable) {
        updateField(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable, areNutritionalFactsAvailable);
    }

    @ObjectiveCName("setAreNutritionalFactsExpanded:")
    public void setAreNutritionalFactsExpanded(Boolean areNutritionalFactsExpanded) {
        updateField(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded, areNutritionalFactsExpanded);
    }

    @ObjectiveCName("setExpendNutritionalFactsButton:")
    public void setExpendNutritionalFactsButton(ButtonViewModel expendNutritionalFactsButton) {
        updateField(RecipeDetailsViewModelMeta.expendNutritionalFactsButton, expendNutritionalFactsButton);
    }

    /**
     * Null is accepted and stored as the field value.
     */
    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel dialog) {
        updateField(RecipeDetailsViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(RecipeDetailsViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String subtitle) {
        updateField(RecipeDetailsViewModelMeta.subtitle, subtitle);
    }

    /**
     * The argument reaches updateField without a check. validateNonnull is where a null loading
     * flag is reported.
     */
    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(RecipeDetailsViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(RecipeDetailsViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        updateField(RecipeDetailsViewModelMeta.analyticsScreen, analyticsScreen);
    }

    /**
     * Data-binding registration goes to the adapter built in the constructor, not directly to the
     * delegate.
     */
    @Override
    public void addOnPropertyChangedCallback (final Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback (final Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills a field only when the transaction reports null for it, so values already put in the
     * same transaction win. For example, a transaction holding isLoading=true keeps it, while the
     * other three flags get the provider's Boolean built from a "value" property of false. Nothing
     * is applied here: the caller owns the transaction and must call apply().
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable) == null) {
            Map<String, Object> properties = SCRATCHMapBuilder
                    .builder()
                    .and("value", false)
                    .build();
            // A fresh provider and property map are built for each field. The four blocks differ
            // only in the field key.
            Boolean value = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties);
            transaction.put(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable, value);
        }
        if (transaction.get(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded) == null) {
            Map<String, Object> properties = SCRATCHMapBuilder
                    .builder()
                    .and("value", false)
                    .build();
            Boolean value = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties);
            transaction.put(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded, value);
        }
        if (transaction.get(RecipeDetailsViewModelMeta.isLoading) == null) {
            Map<String, Object> properties = SCRATCHMapBuilder
                    .builder()
                    .and("value", false)
                    .build();
            Boolean value = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties);
            transaction.put(RecipeDetailsViewModelMeta.isLoading, value);
        }
        if (transaction.get(RecipeDetailsViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> properties = SCRATCHMapBuilder
                    .builder()
                    .and("value", false)
                    .build();
            Boolean value = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties);
            transaction.put(RecipeDetailsViewModelMeta.isBlockingLoading, value);
        }
    }

    /**
     * Opens a transaction, fills the defaults and applies it in one step, then returns this so it
     * can be chained before validateNonnull.
     */
    public RecipeDetailsViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * The builder gets a new transaction from updateFields and does not run applyDefaults on it.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper that collects puts into one FieldsTransaction. Each method returns the
     * builder, and the transaction's apply() runs only when the builder's apply() is called.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so builders are created through startTransaction rather than by outside
         * callers.
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
         * Each builder method puts one field keyed by RecipeDetailsViewModelMeta. Putting the same
         * field twice leaves it to the transaction to decide which value stands.
         */
        @ObjectiveCName("mainImage:")
        public TransactionBuilder mainImage(ImageURIViewModel mainImage) {
            _transaction.put(RecipeDetailsViewModelMeta.mainImage, mainImage);
            return this;
        }

        @ObjectiveCName("recipeTitle:")
        public TransactionBuilder recipeTitle(LabelViewModel recipeTitle) {
            _transaction.put(RecipeDetailsViewModelMeta.recipeTitle, recipeTitle);
            return this;
        }

        @ObjectiveCName("typeOfDish:")
        public TransactionBuilder typeOfDish(LabelViewModel typeOfDish) {
            _transaction.put(RecipeDetailsViewModelMeta.typeOfDish, typeOfDish);
            return this;
        }

        @ObjectiveCName("quickInfos:")
        public TransactionBuilder quickInfos(RecipeQuickInfosViewModel quickInfos) {
            _transaction.put(RecipeDetailsViewModelMeta.quickInfos, quickInfos);
            return this;
        }

        @ObjectiveCName("ingredientsSectionTitle:")
        public TransactionBuilder ingredientsSectionTitle(LabelViewModel ingredientsSectionTitle) {
            _transaction.put(RecipeDetailsViewModelMeta.ingredientsSectionTitle, ingredientsSectionTitle);
            return this;
        }

        @ObjectiveCName("ingredientGroups:")
        public TransactionBuilder ingredientGroups(List<RecipeIngredientGroupViewModel> ingredientGroups) {
            _transaction.put(RecipeDetailsViewModelMeta.ingredientGroups, ingredientGroups);
            return this;
        }

        @ObjectiveCName("directionsSectionTitle:")
        public TransactionBuilder directionsSectionTitle(LabelViewModel directionsSectionTitle) {
            _transaction.put(RecipeDetailsViewModelMeta.directionsSectionTitle, directionsSectionTitle);
            return this;
        }

        @ObjectiveCName("directions:")
        public TransactionBuilder directions(HtmlLabelViewModel directions) {
            _transaction.put(RecipeDetailsViewModelMeta.directions, directions);
            return this;
        }

        @ObjectiveCName("addItemsToListButton:")
        public TransactionBuilder addItemsToListButton(ButtonViewModel addItemsToListButton) {
            _transaction.put(RecipeDetailsViewModelMeta.addItemsToListButton, addItemsToListButton);
            return this;
        }

        @ObjectiveCName("selectAllButton:")
        public TransactionBuilder selectAllButton(CheckboxViewModel selectAllButton) {
            _transaction.put(RecipeDetailsViewModelMeta.selectAllButton, selectAllButton);
            return this;
        }

        @ObjectiveCName("nutritionalFactsSummary:")
        public TransactionBuilder nutritionalFactsSummary(RecipeNutritionalFactsSummaryViewModel nutritionalFactsSummary) {
            _transaction.put(RecipeDetailsViewModelMeta.nutritionalFactsSummary, nutritionalFactsSummary);
            return this;
        }

        @ObjectiveCName("nutritionalFacts:")
        public TransactionBuilder nutritionalFacts(RecipeNutritionalFactsViewModel nutritionalFacts) {
            _transaction.put(RecipeDetailsViewModelMeta.nutritionalFacts, nutritionalFacts);
            return this;
        }

        @ObjectiveCName("areNutritionalFactsAvailable:")
        public TransactionBuilder areNutritionalFactsAvailable(Boolean areNutritionalFactsAvailable) {
            _transaction.put(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable, areNutritionalFactsAvailable);
            return this;
        }

        @ObjectiveCName("areNutritionalFactsExpanded:")
        public TransactionBuilder areNutritionalFactsExpanded(Boolean areNutritionalFactsExpanded) {
            _transaction.put(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded, areNutritionalFactsExpanded);
            return this;
        }

        @ObjectiveCName("expendNutritionalFactsButton:")
        public TransactionBuilder expendNutritionalFactsButton(ButtonViewModel expendNutritionalFactsButton) {
            _transaction.put(RecipeDetailsViewModelMeta.expendNutritionalFactsButton, expendNutritionalFactsButton);
            return this;
        }

        /**
         * Dialog, title and subtitle accept null and put it into the transaction as the value.
         */
        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
            _transaction.put(RecipeDetailsViewModelMeta.dialog, dialog);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(RecipeDetailsViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(RecipeDetailsViewModelMeta.subtitle, subtitle);
            return this;
        }

        /**
         * No null check here. A null put for either loading flag is only reported later by
         * validateNonnull.
         */
        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(RecipeDetailsViewModelMeta.isLoading, isLoading);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(RecipeDetailsViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(RecipeDetailsViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }

        /**
         * Ends the chain by applying the wrapped transaction, which hands over every value put
         * through this builder together.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
