/*
 * Control view model whose enabled and hidden flags live as fields of a SimpleViewModel delegate,
 * which also handles observing, field access, transactions, attach/detach and equality. An Android
 * data-binding adapter built over observeAll lets binding callbacks follow field changes. Builder
 * and TransactionBuilder both stage values in a FieldsTransaction from updateFields. Builder fills
 * any missing flags through applyDefaults before applying, while TransactionBuilder applies only
 * what was put.
 */
package com.dralanor.scratch.viewmodel.components.control;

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
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class ControlViewModelBase implements ControlViewModel {
	/**
	 * Bridges the Android data-binding callback API to this model's all-field observable; it is
	 * set once, in the constructor.
	 */
	private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;
	private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

	/**
	 * Package-private, so outside code gets instances through builder(). The delegate's field
	 * initializer has already run when this body executes, so observeAll() here reads a live
	 * delegate.
	 */
	ControlViewModelBase() {
		androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
	}

	@Nonnull
	public ControlViewModel validateNonnull() {
		// Gathers every null flag before throwing, so one failure names them all; with both null
		// the message is "Null nonnull fields: isEnabled, isHidden". With none null it returns
		// this for chaining.
		List<String> nullNonnullFields = new ArrayList<>();

		if (isEnabled() == null) {
			nullNonnullFields.add("isEnabled");
		}
		if (isHidden() == null) {
			nullNonnullFields.add("isHidden");
		}

		if (!nullNonnullFields.isEmpty()) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
		}

		return this;
	}

	@Override
	public int hashCode() {
		// Hashes the delegate only, matching equals, which also compares only delegates.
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
	 * Synchronized with cancel on this object's monitor, so opening a transaction and cancelling
	 * do not interleave through this wrapper.
	 */
	public synchronized FieldsTransaction updateFields() {
		return simpleViewModelDelegate.updateFields();
	}

	public <T> void cancelAndReplaceField(FieldInterface<T> key, T value) {
		simpleViewModelDelegate.cancelAndReplaceField(key, value);
	}

	public <T> void updateField(FieldInterface<T> key, T value) {
		simpleViewModelDelegate.updateField(key, value);
	}

	public <T> T getField(FieldInterface<T> key) {
		return simpleViewModelDelegate.getField(key);
	}

	@Override
	public synchronized void cancel() {
		simpleViewModelDelegate.cancel();
	}

	/**
	 * Final so subclasses cannot change attach and detach; custom work goes in the runnables set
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
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		// Only another ControlViewModelBase can be equal; two distinct instances are equal exactly
		// when their delegates are.
		if (!(object instanceof ControlViewModelBase)) {
			return false;
		}

		ControlViewModelBase that = (ControlViewModelBase) object;
		return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
	}

	@Override @Nonnull
	public Boolean isEnabled() {
		return getField(ControlViewModelMeta.isEnabled);
	}

	@Override @Nonnull
	public Boolean isHidden() {
		return getField(ControlViewModelMeta.isHidden);
	}

	@ObjectiveCName("setIsEnabled:")
	public void setIsEnabled(@Nonnull Boolean isEnabled) {
		updateField(ControlViewModelMeta.isEnabled, isEnabled);
	}

	@ObjectiveCName("setIsHidden:")
	public void setIsHidden(@Nonnull Boolean isHidden) {
		updateField(ControlViewModelMeta.isHidden, isHidden);
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
		androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
		androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
	}

	/**
	 * Fills only flags still null in the given transaction, so values put earlier win:
	 * builder().isHidden(true).build() keeps isHidden true and gives isEnabled the provider result
	 * for params "value" true. It does not apply the transaction; the caller does.
	 */
	public void applyDefaults(FieldsTransaction transaction) {
		if (transaction.get(ControlViewModelMeta.isEnabled) == null) {
			Map<String, Object> params = SCRATCHMapBuilder.<String, Object> builder()
				.and("value", true)
				.build();
			transaction.put(ControlViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
		}
		if (transaction.get(ControlViewModelMeta.isHidden) == null) {
			Map<String, Object> params = SCRATCHMapBuilder.<String, Object> builder()
				.and("value", false)
				.build();
			transaction.put(ControlViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
		}
	}

	/**
	 * Opens, fills and applies its own transaction, for an instance that was not made through
	 * Builder.
	 */
	public ControlViewModelBase applyDefaults() {
		FieldsTransaction transaction = updateFields();
		applyDefaults(transaction);
		transaction.apply();
		return this;
	}

	/**
	 * Unlike Builder, this fills no defaults; callers must call apply() on the result.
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
		// Declared before _transaction because that field's initializer reads _instance; swapping
		// them would call updateFields on a null instance.
		private final ControlViewModelBase _instance = new ControlViewModelBase();
		private final FieldsTransaction _transaction = _instance.updateFields();
	
		Builder() { }

		@ObjectiveCName("isEnabled:")
		public Builder isEnabled(@Nonnull Boolean isEnabled) {
			_transaction.put(ControlViewModelMeta.isEnabled, isEnabled);
			return this;
		}

		@ObjectiveCName("isHidden:")
		public Builder isHidden(@Nonnull Boolean isHidden) {
			_transaction.put(ControlViewModelMeta.isHidden, isHidden);
			return this;
		}

		@Nonnull
		public ControlViewModelBase build() {
			// Defaults go into the same transaction before one apply, so explicit and default
			// values land together.
			_instance.applyDefaults(_transaction);
			_transaction.apply();
			return _instance;
		}
	}

	public static class TransactionBuilder {
		/**
		 * Every setter writes here, and apply() is the only call that applies it.
		 */
		private final FieldsTransaction _transaction;
	
		TransactionBuilder(FieldsTransaction _transaction) {
			this._transaction = _transaction;
		}

		@ObjectiveCName("isEnabled:")
		public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
			_transaction.put(ControlViewModelMeta.isEnabled, isEnabled);
			return this;
		}

		@ObjectiveCName("isHidden:")
		public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
			_transaction.put(ControlViewModelMeta.isHidden, isHidden);
			return this;
		}

		public void apply() {
			_transaction.apply();
		}
	}
}
