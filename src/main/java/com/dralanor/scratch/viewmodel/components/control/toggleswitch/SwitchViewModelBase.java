/*
 * Implements the switch view model by forwarding all field storage, observation, transactions and
 * attach/detach lifecycle to one SimpleViewModel delegate. A generic observable adapter turns the
 * delegate's full-field stream into Android data-binding property callbacks. The three Boolean
 * fields are read and written through SwitchViewModelMeta keys with getField and updateField. New
 * instances come from the nested Builder, which stages values in one transaction and fills unset
 * fields with defaults before applying it. TransactionBuilder stages later changes to an existing
 * instance without defaults, and validateNonnull can check afterwards that no required field is
 * null.
 */
package com.dralanor.scratch.viewmodel.components.control.toggleswitch;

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

import javax.annotation.Nonnull;

public class SwitchViewModelBase implements SwitchViewModel {
	/**
	 * Holds every field value and subscription, and every member below defers to it. It must stay
	 * declared before androidObservableAdapter: instance initializers run in textual order, and
	 * that field's initializer calls observeAll(), which would otherwise find the delegate still
	 * null.
	 */
	private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
	/**
	 * Feeds the observeAll() stream to the Android property-changed callbacks registered through
	 * addOnPropertyChangedCallback.
	 */
	private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

	/* package */ SwitchViewModelBase() {
	}

	@Nonnull
	public SwitchViewModel validateNonnull() {
		// Collects every null field name before throwing, so one exception reports them all. For
		// example, if only isOn is set, the message is "Null nonnull fields: isEnabled, isHidden".
		final List<String> fields = new ArrayList<>();

		if (isOn() == null) {
			fields.add("isOn");
		}
		if (isEnabled() == null) {
			fields.add("isEnabled");
		}
		if (isHidden() == null) {
			fields.add("isHidden");
		}

		if (!fields.isEmpty()) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(fields, ", "));
		}

		// Returns the same instance so the check can be chained after build().
		return this;
	}

	@Override
	public int hashCode() {
		// The hash comes from the delegate alone, matching equals, which also compares only the
		// delegates.
		return simpleViewModelDelegate.hashCode();
	}

	@Override
	public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> key) {
		return simpleViewModelDelegate.observeOne(key);
	}

	@Override
	public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> keys) {
		return simpleViewModelDelegate.observe(keys);
	}

	@Override
	public SCRATCHObservable<Fields> observeAll() {
		return simpleViewModelDelegate.observeAll();
	}

	/**
	 * Synchronizes on this instance, the same lock cancel() takes, so opening a transaction and
	 * cancelling cannot run at the same time.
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

	@Override
	public final void attach() {
		simpleViewModelDelegate.attach();
	}

	@Override
	public final void detach() {
		simpleViewModelDelegate.detach();
	}

	public void setAttachRunnable(Runnable attachCallback) {
		simpleViewModelDelegate.setAttachRunnable(attachCallback);
	}

	public void setDetachRunnable(Runnable detachCallback) {
		simpleViewModelDelegate.setDetachRunnable(detachCallback);
	}

	public SCRATCHSubscriptionManager subscriptionManager() {
		return simpleViewModelDelegate.subscriptionManager();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// Uses instanceof rather than an exact class check, so a subclass instance compares equal
		// when its delegate matches.
		if (!(o instanceof SwitchViewModelBase)) {
			return false;
		}

		final SwitchViewModelBase that = (SwitchViewModelBase) o;

		return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
	}

	@Override
	@Nonnull
	public Boolean isOn() {
		// The @Nonnull on this getter is not enforced here. The Builder's defaults normally fill
		// the field, and validateNonnull reports it if it is still null.
		return getField(SwitchViewModelMeta.isOn);
	}

	@Override
	@Nonnull
	public Boolean isEnabled() {
		return getField(SwitchViewModelMeta.isEnabled);
	}

	@Override
	@Nonnull
	public Boolean isHidden() {
		return getField(SwitchViewModelMeta.isHidden);
	}

	@ObjectiveCName("setIsOn:")
	@Override
	public void setIsOn(@Nonnull Boolean value) {
		// Writes one field through the delegate; to stage several fields and apply them together,
		// use startTransaction().
		updateField(SwitchViewModelMeta.isOn, value);
	}

	@ObjectiveCName("setIsEnabled:")
	public void setIsEnabled(@Nonnull Boolean value) {
		updateField(SwitchViewModelMeta.isEnabled, value);
	}

	@ObjectiveCName("setIsHidden:")
	public void setIsHidden(@Nonnull Boolean value) {
		updateField(SwitchViewModelMeta.isHidden, value);
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		androidObservableAdapter.addOnPropertyChangedCallback(callback);
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		androidObservableAdapter.removeOnPropertyChangedCallback(callback);
	}

	public void applyDefaults(FieldsTransaction transaction) {
		// Fills only fields the transaction has no value for, so values already put by the Builder
		// win. For example, builder().isOn(true).build() keeps isOn true and fills only isEnabled
		// and isHidden.
		if (transaction.get(SwitchViewModelMeta.isOn) == null) {
			// Each default comes from a new boolean provider given a map whose "value" entry is
			// false here, true for isEnabled and false for isHidden.
			transaction.put(SwitchViewModelMeta.isOn, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
		}
		if (transaction.get(SwitchViewModelMeta.isEnabled) == null) {
			transaction.put(SwitchViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", true).build()));
		}
		if (transaction.get(SwitchViewModelMeta.isHidden) == null) {
			transaction.put(SwitchViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
		}

	}

	public SwitchViewModelBase applyDefaults() {
		// Runs the same default rule as build() on an existing instance, inside its own
		// transaction that is applied before this is returned.
		final FieldsTransaction transaction = updateFields();
		applyDefaults(transaction);
		transaction.apply();

		return this;
	}

	public TransactionBuilder startTransaction() {
		// Wraps a fresh transaction; nothing is committed until the TransactionBuilder's apply()
		// is called, and no defaults are filled.
		return new TransactionBuilder(updateFields());
	}

	@Nonnull
	public static Builder builder() {
		return new Builder();
	}

	@SCRATCHBuilderCheck({})
	public static class Builder {
		private final SwitchViewModelBase _instance;

		private final FieldsTransaction _transaction;

		/* package */ Builder() {
			_instance = new SwitchViewModelBase();
			_transaction = _instance.updateFields();
		}

		@ObjectiveCName("isOn:")
		public Builder isOn(@Nonnull Boolean isOn) {
			_transaction.put(SwitchViewModelMeta.isOn, isOn);

			return this;
		}

		@ObjectiveCName("isEnabled:")
		public Builder isEnabled(@Nonnull Boolean isEnabled) {
			_transaction.put(SwitchViewModelMeta.isEnabled, isEnabled);

			return this;
		}

		@ObjectiveCName("isHidden:")
		public Builder isHidden(@Nonnull Boolean isHidden) {
			_transaction.put(SwitchViewModelMeta.isHidden, isHidden);

			return this;
		}

		@Nonnull
		public SwitchViewModelBase build() {
			// Defaults go into the same transaction and must be added before apply(). Because
			// applyDefaults skips fields that already have a value, explicitly set values take
			// precedence.
			_instance.applyDefaults(_transaction);
			_transaction.apply();

			return _instance;
		}
	}

	/**
	 * Stages changes to an existing instance. Unlike Builder it applies no defaults, so a field
	 * changes only if it is put here.
	 */
	public static class TransactionBuilder {
		private final FieldsTransaction _transaction;

		TransactionBuilder(FieldsTransaction transaction) {
			_transaction = transaction;
		}

		@ObjectiveCName("isOn:")
		public TransactionBuilder isOn(@Nonnull Boolean isOn) {
			_transaction.put(SwitchViewModelMeta.isOn, isOn);

			return this;
		}

		@ObjectiveCName("isEnabled:")
		public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
			_transaction.put(SwitchViewModelMeta.isEnabled, isEnabled);

			return this;
		}

		@ObjectiveCName("isHidden:")
		public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
			_transaction.put(SwitchViewModelMeta.isHidden, isHidden);

			return this;
		}

		public void apply() {
			// Commits the staged puts through the wrapped transaction.
			_transaction.apply();
		}
	}
}
