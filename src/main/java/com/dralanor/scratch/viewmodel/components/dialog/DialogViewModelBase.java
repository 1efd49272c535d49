/*
 * Implements the dialog view model, whose fields are child view models: a header image, title and
 * message labels, and confirm and cancel buttons. Field storage, observation, transactions and
 * attach/detach all forward to one SimpleViewModel delegate. A generic observable adapter over the
 * delegate's full-field stream feeds Android data-binding callbacks. The nested Builder stages
 * fields in one transaction and applies it on build(), and TransactionBuilder stages later changes
 * to an existing instance. No field gets a default or a nonnull check, so any of the five may be
 * null.
 */
package com.dralanor.scratch.viewmodel.components.dialog;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class DialogViewModelBase implements DialogViewModel {
	/**
	 * Must be declared before androidObservableAdapter: instance initializers run in textual
	 * order, and the adapter's initializer reads observeAll() from this delegate.
	 */
	private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
	/**
	 * Bridges every field change from observeAll() to the Android callbacks added through
	 * addOnPropertyChangedCallback.
	 */
	private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

	@Nonnull
	public DialogViewModel validateNonnull() {
		final List<String> fields = new ArrayList<>();

		// None of the five fields is declared @Nonnull, so nothing is added to the list, this
		// branch is never taken, and the instance is returned unchanged.
		if (!fields.isEmpty()) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(fields, ", "));
		}

		return this;
	}

	@Override
	public int hashCode() {
		// Hashing uses only the delegate, consistent with equals below.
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
	 * Synchronizes on this instance, the same lock cancel() holds, so a transaction is never
	 * opened while a cancel is running.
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
		// Declared final, so every subclass attaches and detaches through the delegate.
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

		// Because the check is instanceof, a subclass instance can equal a base instance whose
		// delegate matches.
		if (!(o instanceof DialogViewModelBase)) {
			return false;
		}

		final DialogViewModelBase that = (DialogViewModelBase) o;

		// Equality rests entirely on the delegates' own comparison.
		return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
	}

	@Override
	public ImageViewModel headerImage() {
		// Returns null when no header image was set, since neither Builder nor applyDefaults fills
		// this field; the same holds for the four getters below.
		return getField(DialogViewModelMeta.headerImage);
	}

	@Override
	public LabelViewModel titleLabel() {
		return getField(DialogViewModelMeta.titleLabel);
	}

	@Override
	public LabelViewModel messageLabel() {
		return getField(DialogViewModelMeta.messageLabel);
	}

	@Override
	public ButtonViewModel confirmButton() {
		return getField(DialogViewModelMeta.confirmButton);
	}

	@Override
	public ButtonViewModel cancelButton() {
		return getField(DialogViewModelMeta.cancelButton);
	}

	@ObjectiveCName("setHeaderImage:")
	public void setHeaderImage(ImageViewModel value) {
		// Has no null check: null is passed to updateField like any other value.
		updateField(DialogViewModelMeta.headerImage, value);
	}

	@ObjectiveCName("setTitleLabel:")
	public void setTitleLabel(LabelViewModel value) {
		updateField(DialogViewModelMeta.titleLabel, value);
	}

	@ObjectiveCName("setMessageLabel:")
	public void setMessageLabel(LabelViewModel value) {
		updateField(DialogViewModelMeta.messageLabel, value);
	}

	@ObjectiveCName("setConfirmButton:")
	public void setConfirmButton(ButtonViewModel value) {
		updateField(DialogViewModelMeta.confirmButton, value);
	}

	@ObjectiveCName("setCancelButton:")
	public void setCancelButton(ButtonViewModel value) {
		updateField(DialogViewModelMeta.cancelButton, value);
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		// Callbacks attach to the adapter, not the delegate, and are driven by the observeAll()
		// stream the adapter was built on.
		androidObservableAdapter.addOnPropertyChangedCallback(callback);
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		androidObservableAdapter.removeOnPropertyChangedCallback(callback);
	}

	/**
	 * Left empty because no dialog field has a default. build() and applyDefaults() still call it,
	 * and since the method is public and not final, a subclass can override it to supply defaults.
	 */
	public void applyDefaults(FieldsTransaction transaction) {

	}

	public DialogViewModelBase applyDefaults() {
		// Opens, fills and applies one transaction, then returns this for chaining.
		final FieldsTransaction transaction = updateFields();
		applyDefaults(transaction);
		transaction.apply();

		return this;
	}

	public TransactionBuilder startTransaction() {
		// Hands a fresh transaction to TransactionBuilder; nothing is committed until its apply()
		// is called.
		return new TransactionBuilder(updateFields());
	}

	@Nonnull
	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final DialogViewModelBase _instance;

		private final FieldsTransaction _transaction;

		/* package */ Builder() {
			_instance = new DialogViewModelBase();
			// The transaction is opened here and kept, so every setter below stages into the one
			// transaction that build() applies.
			_transaction = _instance.updateFields();
		}

		@ObjectiveCName("headerImage:")
		public Builder headerImage(ImageViewModel headerImage) {
			_transaction.put(DialogViewModelMeta.headerImage, headerImage);

			return this;
		}

		@ObjectiveCName("titleLabel:")
		public Builder titleLabel(LabelViewModel titleLabel) {
			_transaction.put(DialogViewModelMeta.titleLabel, titleLabel);

			return this;
		}

		@ObjectiveCName("messageLabel:")
		public Builder messageLabel(LabelViewModel messageLabel) {
			_transaction.put(DialogViewModelMeta.messageLabel, messageLabel);

			return this;
		}

		@ObjectiveCName("confirmButton:")
		public Builder confirmButton(ButtonViewModel confirmButton) {
			_transaction.put(DialogViewModelMeta.confirmButton, confirmButton);

			return this;
		}

		@ObjectiveCName("cancelButton:")
		public Builder cancelButton(ButtonViewModel cancelButton) {
			_transaction.put(DialogViewModelMeta.cancelButton, cancelButton);

			return this;
		}

		@Nonnull
		public DialogViewModelBase build() {
			// _instance is always exactly a DialogViewModelBase, so this runs the empty hook and
			// the transaction holds only what the setters put.
			_instance.applyDefaults(_transaction);
			_transaction.apply();

			return _instance;
		}
	}

	/**
	 * Stages changes to an existing dialog; any setter not called leaves its field as it was.
	 */
	public static class TransactionBuilder {
		private final FieldsTransaction _transaction;

		TransactionBuilder(FieldsTransaction transaction) {
			_transaction = transaction;
		}

		@ObjectiveCName("headerImage:")
		public TransactionBuilder headerImage(ImageViewModel headerImage) {
			_transaction.put(DialogViewModelMeta.headerImage, headerImage);

			return this;
		}

		@ObjectiveCName("titleLabel:")
		public TransactionBuilder titleLabel(LabelViewModel titleLabel) {
			_transaction.put(DialogViewModelMeta.titleLabel, titleLabel);

			return this;
		}

		@ObjectiveCName("messageLabel:")
		public TransactionBuilder messageLabel(LabelViewModel messageLabel) {
			_transaction.put(DialogViewModelMeta.messageLabel, messageLabel);

			return this;
		}

		@ObjectiveCName("confirmButton:")
		public TransactionBuilder confirmButton(ButtonViewModel confirmButton) {
			_transaction.put(DialogViewModelMeta.confirmButton, confirmButton);

			return this;
		}

		@ObjectiveCName("cancelButton:")
		public TransactionBuilder cancelButton(ButtonViewModel cancelButton) {
			_transaction.put(DialogViewModelMeta.cancelButton, cancelButton);

			return this;
		}

		public void apply() {
			// Commits every staged put through the wrapped transaction.
			_transaction.apply();
		}
	}
}
