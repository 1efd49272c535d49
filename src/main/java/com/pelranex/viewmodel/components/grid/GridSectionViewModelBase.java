/*
 * Holds the state of one grid section (an optional identifier, a list of cells and a type) by
 * passing field reads, writes, observation and lifecycle calls to a private SimpleViewModel.
 * Fields are addressed through the descriptors in GridSectionViewModelMeta, and Android
 * data-binding callbacks go to an adapter fed by observeAll(). Outside the package, instances come
 * from builder(), which collects values in one transaction, fills unset cells and type with
 * defaults, then applies it. startTransaction() offers the same batched writes later, without
 * defaults. Equality and hash code are both taken from the delegate.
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
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEnum;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.pelranex.viewmodel.ComparableViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public  class GridSectionViewModelBase extends GridSectionViewModel{


  /**
   * Owns every field value and subscription; equals and hashCode compare this delegate, not any
   * field of this class.
   */
  private final SimpleViewModel simpleViewModelDelegate;
  /**
   * Bridges changes emitted by observeAll() to Android Observable callbacks; it is assigned once,
   * in the constructor.
   */
  private SCRATCHAndroidGenericObservableAdapter<GridSectionViewModelBase> androidObservableAdapter;

  GridSectionViewModelBase(){
    simpleViewModelDelegate = new SimpleViewModel();
    // Must run after the delegate is assigned, because observeAll() dereferences
    // simpleViewModelDelegate and would throw NullPointerException if it were still null.
    androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter<>(this, observeAll());
  }

  /**
   * Checks cells and type, the two fields declared non-null, and collects each null name before
   * throwing, so one exception reports all of them. With both null the message is "Null nonnull
   * fields: cells, type". identifier is nullable and is not checked. Returns this for chaining.
   */
  @Nonnull
  public GridSectionViewModel validateNonnull() {
    List<String> nullNonNullFields = new ArrayList<String>();
    if (getCells() == null) {
      nullNonNullFields.add("cells");
    }
    if (getType() == null) {
      nullNonNullFields.add("type");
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
   * Synchronized on this instance, as is cancel(); the other delegating methods take no lock at
   * this level.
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
    // instanceof also admits subclasses. Two instances are equal exactly when their delegates are
    // equal, which keeps equals consistent with hashCode.
    if (!(o instanceof GridSectionViewModelBase)) return false;
    GridSectionViewModelBase that = (GridSectionViewModelBase) o;
    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }

  @Nullable
  public String getIdentifier() {
    return getField(GridSectionViewModelMeta.identifier);
  }

  @Nonnull
  public List<ComparableViewModel> getCells() {
    return getField(GridSectionViewModelMeta.cells);
  }

  @Nonnull
  public Type getType() {
    return getField(GridSectionViewModelMeta.type);
  }

  @ObjectiveCName("setIdentifier:")
  public void setIdentifier(@Nullable String identifier) {
    updateField(GridSectionViewModelMeta.identifier, identifier);
  }

  @ObjectiveCName("setCells:")
  public void setCells(@Nonnull List<ComparableViewModel> cells) {
    updateField(GridSectionViewModelMeta.cells, cells);
  }

  @ObjectiveCName("setType:")
  public void setType(@Nonnull Type type) {
    updateField(GridSectionViewModelMeta.type, type);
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
   * Fills only the fields that the transaction reports as null, so values already put by a builder
   * survive. identifier has no default and may stay null.
   */
  public void applyDefaults(FieldsTransaction transaction) {
    if (transaction.get(GridSectionViewModelMeta.cells) == null) {
      Map<String, Object> defaultValueParameters = SCRATCHMapBuilder.<String, Object>builder().build();
      // The parameter map is empty, so the list provider receives no options when supplying the
      // cells default.
      List<ComparableViewModel> defaultCells = new SCRATCHDefaultProviderEmptyList().provide(List.class, defaultValueParameters);
      transaction.put(GridSectionViewModelMeta.cells, defaultCells);
    }
    if (transaction.get(GridSectionViewModelMeta.type) == null) {
      // The type default is described by the string ITEMS under the key value, which the enum
      // provider receives together with Type.class.
      Map<String, Object> defaultValueParameters = SCRATCHMapBuilder.<String, Object>builder()
              .and("value", "ITEMS")
              .build();
      Type defaultType = new SCRATCHDefaultProviderEnum().provide(Type.class, defaultValueParameters);
      transaction.put(GridSectionViewModelMeta.type, defaultType);
    }
  }

  /**
   * Opens its own transaction, fills missing fields and applies it in one step, for instances
   * whose fields were set without the builder.
   */
  public GridSectionViewModelBase applyDefaults() {
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  /**
   * Wraps a fresh transaction. Unlike Builder.build(), it never applies defaults, and the caller
   * must invoke apply() on the returned wrapper to finish the batch.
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
    // The instance is created before any setter runs, and every setter below writes into the
    // single transaction opened on it in the constructor.
    private final GridSectionViewModelBase _instance;
    private final FieldsTransaction _transaction;

    Builder() {
      this._instance = new GridSectionViewModelBase();
      this._transaction = _instance.updateFields();
    }

    @ObjectiveCName("identifier:")
    public Builder identifier(@Nullable String identifier) {
      _transaction.put(GridSectionViewModelMeta.identifier, identifier);
      return this;
    }

    @ObjectiveCName("cells:")
    public Builder cells(@Nonnull List cells) {
      _transaction.put(GridSectionViewModelMeta.cells, cells);
      return this;
    }

    @ObjectiveCName("type:")
    public Builder type(@Nonnull Type type) {
      _transaction.put(GridSectionViewModelMeta.type, type);
      return this;
    }

    @Nonnull
    public GridSectionViewModelBase build() {
      // Defaults are put into the same transaction before apply(), so unset cells and type are
      // filled and every value goes through one apply call.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Lets field puts on a transaction from startTransaction() be chained; it keeps no reference to
   * the view model and adds no defaults.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    @ObjectiveCName("identifier:")
    public TransactionBuilder identifier(@Nullable String identifier) {
      _transaction.put(GridSectionViewModelMeta.identifier, identifier);
      return this;
    }

    @ObjectiveCName("cells:")
    public TransactionBuilder cells(@Nonnull List<ComparableViewModel> cells) {
      _transaction.put(GridSectionViewModelMeta.cells, cells);
      return this;
    }

    @ObjectiveCName("type:")
    public TransactionBuilder type(@Nonnull Type type) {
      _transaction.put(GridSectionViewModelMeta.type, type);
      return this;
    }

    public void apply() {
      _transaction.apply();
    }
  }
}
