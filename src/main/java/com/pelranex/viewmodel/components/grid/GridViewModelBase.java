/*
 * Holds the state of a whole grid (flat cells, a list of sections, an optional load-more action
 * and two Boolean flags for loading and for more data) by passing field storage, observation and
 * lifecycle to a private SimpleViewModel. Each accessor reads or writes through a descriptor in
 * GridViewModelMeta, and an adapter fed by observeAll() forwards changes to Android data-binding
 * callbacks. builder() gathers values in one transaction, fills the unset list and flag fields
 * with defaults, and applies it. startTransaction() batches later writes without defaults. equals
 * and hashCode both come from the delegate.
 */
package com.pelranex.viewmodel.components.grid;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.pelranex.viewmodel.ComparableViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public  class GridViewModelBase extends GridViewModel{


  /**
   * Owns every field value and subscription; equality and hashing are taken from it alone.
   */
  private final SimpleViewModel simpleViewModelDelegate;
  private SCRATCHAndroidGenericObservableAdapter<GridViewModelBase> androidObservableAdapter;

  GridViewModelBase(){
    simpleViewModelDelegate = new SimpleViewModel();
    // observeAll() goes through the delegate, so this line must stay after the delegate is
    // assigned or it throws NullPointerException.
    androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter<>(this, observeAll());
  }

  /**
   * Only cells and sections are checked: loadMoreAction is nullable and the two flags carry no
   * nullness annotation. Names are gathered before throwing, so a null sections alone gives "Null
   * nonnull fields: sections" and both null list cells first.
   */
  @Nonnull
  public GridViewModel validateNonnull() {
    List<String> nullNonNullFields = new ArrayList<String>();
    if (getCells() == null) {
      nullNonNullFields.add("cells");
    }
    if (getSections() == null) {
      nullNonNullFields.add("sections");
    }
    if (!nullNonNullFields.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonNullFields, ", "));
    }
    return this;
  }

  @Override
  public int hashCode() {
    return simpleViewModelDelegate.hashCode();
  }

  public <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> field) {
    return simpleViewModelDelegate.observeOne(field);
  }

  public SCRATCHObservable<Fields> observe(final List<? extends FieldInterface> fields) {
    return simpleViewModelDelegate.observe(fields);
  }

  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  /**
   * Synchronized on this instance, like cancel(); reads and single-field updates take no lock
   * here.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(final FieldInterface<T> field, final T value) {
    simpleViewModelDelegate.cancelAndReplaceField(field, value);
  }

  public <T> void updateField(final FieldInterface<T> field, final T value) {
    simpleViewModelDelegate.updateField(field, value);
  }

  public <T> T getField(final FieldInterface<T> field) {
    return simpleViewModelDelegate.getField(field);
  }

  public synchronized void cancel() {
    simpleViewModelDelegate.cancel();
  }

  public final void attach() {
    simpleViewModelDelegate.attach();
  }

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
    // Subclass instances pass this test, and equality then rests on the two delegates, consistent
    // with hashCode.
    if (!(o instanceof GridViewModelBase)) return false;
    GridViewModelBase that = (GridViewModelBase) o;
    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }

  @Nonnull
  public List<ComparableViewModel> getCells() {
    return getField(GridViewModelMeta.cells);
  }

  @Nonnull
  public List<GridSectionViewModel> getSections() {
    return getField(GridViewModelMeta.sections);
  }

  @Nullable
  public Action getLoadMoreAction() {
    return getField(GridViewModelMeta.loadMoreAction);
  }

  /**
   * Returns the boxed field value with no fallback, so a caller that unboxes it relies on the
   * field having been filled, as build() and applyDefaults() do when the transaction holds null.
   */
  public Boolean isLoadingMoreData() {
    return getField(GridViewModelMeta.isLoadingMoreData);
  }

  public Boolean hasMore() {
    return getField(GridViewModelMeta.hasMore);
  }

  @ObjectiveCName("setCells:")
  public void setCells(@Nonnull List<ComparableViewModel> cells) {
    updateField(GridViewModelMeta.cells, cells);
  }

  @ObjectiveCName("setSections:")
  public void setSections(@Nonnull List<GridSectionViewModel> sections) {
    updateField(GridViewModelMeta.sections, sections);
  }

  @ObjectiveCName("setLoadMoreAction:")
  public void setLoadMoreAction(@Nullable Action loadMoreAction) {
    updateField(GridViewModelMeta.loadMoreAction, loadMoreAction);
  }

  @ObjectiveCName("setIsLoadingMoreData:")
  public void setIsLoadingMoreData(Boolean isLoadingMoreData) {
    updateField(GridViewModelMeta.isLoadingMoreData, isLoadingMoreData);
  }

  @ObjectiveCName("setHasMore:")
  public void setHasMore(Boolean hasMore) {
    updateField(GridViewModelMeta.hasMore, hasMore);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Fills four of the five fields when the transaction reports them null; loadMoreAction gets no
   * default. For example, builder().hasMore(true).build() keeps hasMore true, while cells and
   * sections get the empty-list provider's result and isLoadingMoreData gets the Boolean
   * provider's result for the value false.
   */
  public void applyDefaults(FieldsTransaction transaction) {
    if (transaction.get(GridViewModelMeta.cells) == null) {
      Map<String, Object> defaultValueParameters = SCRATCHMapBuilder.<String, Object>builder().build();
      List<ComparableViewModel> defaultCells = new SCRATCHDefaultProviderEmptyList().provide(List.class, defaultValueParameters);
      transaction.put(GridViewModelMeta.cells, defaultCells);
    }
    if (transaction.get(GridViewModelMeta.sections) == null) {
      Map<String, Object> defaultValueParameters = SCRATCHMapBuilder.<String, Object>builder().build();
      List<GridSectionViewModel> defaultSections = new SCRATCHDefaultProviderEmptyList().provide(List.class, defaultValueParameters);
      transaction.put(GridViewModelMeta.sections, defaultSections);
    }
    if (transaction.get(GridViewModelMeta.isLoadingMoreData) == null) {
      // The key value carries false for the Boolean provider; the hasMore block below passes the
      // same parameters.
      Map<String, Object> defaultValueParameters = SCRATCHMapBuilder.<String, Object>builder()
              .and("value", false)
              .build();
      Boolean defaultIsLoadingMoreData = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultValueParameters);
      transaction.put(GridViewModelMeta.isLoadingMoreData, defaultIsLoadingMoreData);
    }
    if (transaction.get(GridViewModelMeta.hasMore) == null) {
      Map<String, Object> defaultValueParameters = SCRATCHMapBuilder.<String, Object>builder()
              .and("value", false)
              .build();
      Boolean defaultHasMore = new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultValueParameters);
      transaction.put(GridViewModelMeta.hasMore, defaultHasMore);
    }
  }

  /**
   * Opens a transaction, fills missing fields and applies it in one step, for instances not made
   * through the builder.
   */
  public GridViewModelBase applyDefaults() {
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  /**
   * Returns a wrapper over a fresh transaction that never applies defaults; the caller must call
   * apply() on it to finish the batch.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @SCRATCHBuilderCheck({})
  public static class Builder {
    // Created together with the transaction in the constructor, so every setter puts into that
    // single transaction on this instance.
    private final GridViewModelBase _instance;
    private final FieldsTransaction _transaction;

    Builder() {
      this._instance = new GridViewModelBase();
      this._transaction = _instance.updateFields();
    }

    @ObjectiveCName("cells:")
    public Builder cells(@Nonnull List<ComparableViewModel> cells) {
      _transaction.put(GridViewModelMeta.cells, cells);
      return this;
    }

    @ObjectiveCName("sections:")
    public Builder sections(@Nonnull List<GridSectionViewModel> sections) {
      _transaction.put(GridViewModelMeta.sections, sections);
      return this;
    }

    @ObjectiveCName("loadMoreAction:")
    public Builder loadMoreAction(@Nullable Action loadMoreAction) {
      _transaction.put(GridViewModelMeta.loadMoreAction, loadMoreAction);
      return this;
    }

    @ObjectiveCName("isLoadingMoreData:")
    public Builder isLoadingMoreData(Boolean isLoadingMoreData) {
      _transaction.put(GridViewModelMeta.isLoadingMoreData, isLoadingMoreData);
      return this;
    }

    @ObjectiveCName("hasMore:")
    public Builder hasMore(Boolean hasMore) {
      _transaction.put(GridViewModelMeta.hasMore, hasMore);
      return this;
    }

    @Nonnull
    public GridViewModelBase build() {
      // Defaults are added to the same transaction before apply(), so the fields the caller left
      // unset are filled and everything goes through one apply call.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Lets puts on a transaction from startTransaction() be chained; it holds no view model
   * reference and adds no defaults.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    @ObjectiveCName("cells:")
    public TransactionBuilder cells(@Nonnull List<ComparableViewModel> cells) {
      _transaction.put(GridViewModelMeta.cells, cells);
      return this;
    }

    @ObjectiveCName("sections:")
    public TransactionBuilder sections(@Nonnull List<GridSectionViewModel> sections) {
      _transaction.put(GridViewModelMeta.sections, sections);
      return this;
    }

    @ObjectiveCName("loadMoreAction:")
    public TransactionBuilder loadMoreAction(@Nullable Action loadMoreAction) {
      _transaction.put(GridViewModelMeta.loadMoreAction, loadMoreAction);
      return this;
    }

    @ObjectiveCName("isLoadingMoreData:")
    public TransactionBuilder isLoadingMoreData(Boolean isLoadingMoreData) {
      _transaction.put(GridViewModelMeta.isLoadingMoreData, isLoadingMoreData);
      return this;
    }

    @ObjectiveCName("hasMore:")
    public TransactionBuilder hasMore(Boolean hasMore) {
      _transaction.put(GridViewModelMeta.hasMore, hasMore);
      return this;
    }

    /**
     * Finishes the batch; the chained methods above only put values into the transaction.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
