/*
 * Button view model holding a title, two image resources, a tap Action and the selected, enabled
 * and hidden flags. All of them are fields of a SimpleViewModel delegate that handles observation,
 * transactions, attach/detach and equality. An Android data-binding adapter over observeAll relays
 * changes to binding callbacks. Builder stages values in a transaction and fills the three flags
 * through applyDefaults before a single apply. TransactionBuilder stages values on an existing
 * instance and applies only what was put.
 */
package com.dralanor.scratch.viewmodel.components.control.button;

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
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ButtonViewModelBase implements ButtonViewModel {
	/**
	 * Created in the constructor from this object and the delegate's all-field observable; adding
	 * and removing property callbacks go through it.
	 */
	private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;
	private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

	/**
	 * Only code in this package can call it, so other code uses builder(). Java runs the
	 * delegate's field initializer first, so observeAll() already has a delegate to read.
	 */
	ButtonViewModelBase() {
		androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
	}

	@Nonnull
	public ButtonViewModel validateNonnull() {
		// Checks only the three flags; title, images and tap may stay null. Names are collected in
		// the order isSelected, isEnabled, isHidden, so an instance whose defaults never ran fails
		// with "Null nonnull fields: isSelected, isEnabled, isHidden".
		List<String> nullNonnullFields = new ArrayList<>();

		if (isSelected() == null) {
			nullNonnullFields.add("isSelected");
		}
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
		// A delegate-only hash keeps equal objects with equal hashes.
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
	 * Shares this object's lock with cancel, so the two never run at once through this wrapper;
	 * the other forwarding methods take no lock.
	 */
	public synchronized FieldsTransaction updateFields() {
		return simpleViewModelDelegate.updateFields();
	}

	/**
	 * Forwards unchanged to the delegate; the setters below use updateField, one field per call.
	 */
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
	 * attach and detach are final; subclasses hook into them only through setAttachRunnable and
	 * setDetachRunnable.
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

		// Equality needs another ButtonViewModelBase; a ControlViewModelBase with equal flags
		// still compares false here.
		if (!(object instanceof ButtonViewModelBase)) {
			return false;
		}

		ButtonViewModelBase that = (ButtonViewModelBase) object;
		return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
	}

	/**
	 * Nullable getters return null when the field was never set, since applyDefaults gives these
	 * fields no value.
	 */
	@Override @Nullable
	public String getTitle() {
		return getField(ButtonViewModelMeta.title);
	}

	@Override @Nullable
	public ImageResource getImageResource() {
		return getField(ButtonViewModelMeta.imageResource);
	}

	@Override @Nullable
	public ImageResource getBackgroundImageResource() {
		return getField(ButtonViewModelMeta.backgroundImageResource);
	}

	/**
	 * Reads the flag as stored; it can be null if applyDefaults never ran, which validateNonnull
	 * reports.
	 */
	@Override @Nonnull
	public Boolean isSelected() {
		return getField(ButtonViewModelMeta.isSelected);
	}

	@Override @Nullable
	public Action getTap() {
		return getField(ButtonViewModelMeta.tap);
	}

	@Override @Nonnull
	public Boolean isEnabled() {
		return getField(ButtonViewModelMeta.isEnabled);
	}

	@Override @Nonnull
	public Boolean isHidden() {
		return getField(ButtonViewModelMeta.isHidden);
	}

	/**
	 * Each setter changes one field per call through updateField; to stage several in one
	 * transaction, use startTransaction.
	 */
	@ObjectiveCName("setTitle:")
	public void setTitle(@Nullable String title) {
		updateField(ButtonViewModelMeta.title, title);
	}

	@ObjectiveCName("setImageResource:")
	public void setImageResource(@Nullable ImageResource imageResource) {
		updateField(ButtonViewModelMeta.imageResource, imageResource);
	}

	@ObjectiveCName("setBackgroundImageResource:")
	public void setBackgroundImageResource(@Nullable ImageResource backgroundImageResource) {
		updateField(ButtonViewModelMeta.backgroundImageResource, backgroundImageResource);
	}

	@ObjectiveCName("setIsSelected:")
	public void setIsSelected(@Nonnull Boolean isSelected) {
		updateField(ButtonViewModelMeta.isSelected, isSelected);
	}

	@ObjectiveCName("setTap:")
	public void setTap(@Nullable Action tap) {
		updateField(ButtonViewModelMeta.tap, tap);
	}

	@ObjectiveCName("setIsEnabled:")
	public void setIsEnabled(@Nonnull Boolean isEnabled) {
		updateField(ButtonViewModelMeta.isEnabled, isEnabled);
	}

	@ObjectiveCName("setIsHidden:")
	public void setIsHidden(@Nonnull Boolean isHidden) {
		updateField(ButtonViewModelMeta.isHidden, isHidden);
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
	 * Touches only flags that are null in the transaction: isSelected and isHidden get the
	 * provider result for params "value" false, and isEnabled for "value" true. For example,
	 * builder().isSelected(true).build() leaves isSelected true and defaults the other two; title,
	 * images and tap are never filled.
	 */
	public void applyDefaults(FieldsTransaction transaction) {
		if (transaction.get(ButtonViewModelMeta.isSelected) == null) {
			Map<String, Object> params = SCRATCHMapBuilder.<String, Object> builder()
				.and("value", false)
				.build();
			transaction.put(ButtonViewModelMeta.isSelected, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
		}
		if (transaction.get(ButtonViewModelMeta.isEnabled) == null) {
			Map<String, Object> params = SCRATCHMapBuilder.<String, Object> builder()
				.and("value", true)
				.build();
			transaction.put(ButtonViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
		}
		if (transaction.get(ButtonViewModelMeta.isHidden) == null) {
			Map<String, Object> params = SCRATCHMapBuilder.<String, Object> builder()
				.and("value", false)
				.build();
			transaction.put(ButtonViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
		}
	}

	/**
	 * Runs applyDefaults in a fresh transaction and applies it, returning this so calls can chain.
	 */
	public ButtonViewModelBase applyDefaults() {
		FieldsTransaction transaction = updateFields();
		applyDefaults(transaction);
		transaction.apply();
		return this;
	}

	/**
	 * The returned builder holds an open transaction, applies nothing until apply(), and adds no
	 * defaults.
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
		// Created before _transaction, whose initializer calls _instance.updateFields(), so this
		// field order must stay.
		private final ButtonViewModelBase _instance = new ButtonViewModelBase();
		private final FieldsTransaction _transaction = _instance.updateFields();
	
		Builder() { }

		@ObjectiveCName("title:")
		public Builder title(@Nullable String title) {
			_transaction.put(ButtonViewModelMeta.title, title);
			return this;
		}

		@ObjectiveCName("imageResource:")
		public Builder imageResource(@Nullable ImageResource imageResource) {
			_transaction.put(ButtonViewModelMeta.imageResource, imageResource);
			return this;
		}

		@ObjectiveCName("backgroundImageResource:")
		public Builder backgroundImageResource(@Nullable ImageResource backgroundImageResource) {
			_transaction.put(ButtonViewModelMeta.backgroundImageResource, backgroundImageResource);
			return this;
		}

		@ObjectiveCName("isSelected:")
		public Builder isSelected(@Nonnull Boolean isSelected) {
			_transaction.put(ButtonViewModelMeta.isSelected, isSelected);
			return this;
		}

		@ObjectiveCName("tap:")
		public Builder tap(@Nullable Action tap) {
			_transaction.put(ButtonViewModelMeta.tap, tap);
			return this;
		}

		@ObjectiveCName("isEnabled:")
		public Builder isEnabled(@Nonnull Boolean isEnabled) {
			_transaction.put(ButtonViewModelMeta.isEnabled, isEnabled);
			return this;
		}

		@ObjectiveCName("isHidden:")
		public Builder isHidden(@Nonnull Boolean isHidden) {
			_transaction.put(ButtonViewModelMeta.isHidden, isHidden);
			return this;
		}

		@Nonnull
		public ButtonViewModelBase build() {
			// Defaults are merged into the staged values first, then one apply commits both.
			_instance.applyDefaults(_transaction);
			_transaction.apply();
			return _instance;
		}
	}

	public static class TransactionBuilder {
		/**
		 * Comes from startTransaction; each setter puts into it and returns this for chaining.
		 */
		private final FieldsTransaction _transaction;
	
		TransactionBuilder(FieldsTransaction _transaction) {
			this._transaction = _transaction;
		}

		@ObjectiveCName("title:")
		public TransactionBuilder title(@Nullable String title) {
			_transaction.put(ButtonViewModelMeta.title, title);
			return this;
		}

		@ObjectiveCName("imageResource:")
		public TransactionBuilder imageResource(@Nullable ImageResource imageResource) {
			_transaction.put(ButtonViewModelMeta.imageResource, imageResource);
			return this;
		}

		@ObjectiveCName("backgroundImageResource:")
		public TransactionBuilder backgroundImageResource(@Nullable ImageResource backgroundImageResource) {
			_transaction.put(ButtonViewModelMeta.backgroundImageResource, backgroundImageResource);
			return this;
		}

		@ObjectiveCName("isSelected:")
		public TransactionBuilder isSelected(@Nonnull Boolean isSelected) {
			_transaction.put(ButtonViewModelMeta.isSelected, isSelected);
			return this;
		}

		@ObjectiveCName("tap:")
		public TransactionBuilder tap(@Nullable Action tap) {
			_transaction.put(ButtonViewModelMeta.tap, tap);
			return this;
		}

		@ObjectiveCName("isEnabled:")
		public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
			_transaction.put(ButtonViewModelMeta.isEnabled, isEnabled);
			return this;
		}

		@ObjectiveCName("isHidden:")
		public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
			_transaction.put(ButtonViewModelMeta.isHidden, isHidden);
			return this;
		}

		/**
		 * The only place this builder calls apply on its transaction.
		 */
		public void apply() {
			_transaction.apply();
		}
	}
}
