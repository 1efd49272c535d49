/*
 * Defines a child presenter for pickup personal details. Its view Listener works in both
 * directions: the presenter reads first name, last name, email and phone number from the view, and
 * pushes back a placeholder, PersonalDetailViewData, per-field warnings and errors. Each field has
 * a check that returns a FieldVerificationType, alongside a combined validity check and a
 * maximum-length getter per field. The Parent adds nothing to ChildPresenter.Parent.
 */
package com.pelranex.presenter.checkout;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.service.FieldVerificationType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface CheckoutPickupDetailPresenter extends ChildPresenter<CheckoutPickupDetailPresenter.Listener, CheckoutPickupDetailPresenter.Parent> {
	@ParametersAreNonnullByDefault
	public interface Listener {
		@ObjectiveCName("displayLoadingPlaceholder")
		void displayLoadingPlaceholder();

		/**
		 * All four field getters are nullable, so a check has to cope with a missing value as well
		 * as an empty one.
		 */
		@ObjectiveCName("firstName")
		@Nullable
		String getFirstName();

		@ObjectiveCName("personalDetail:")
		void setPersonalDetail(@Nonnull PersonalDetailViewData viewData);

		@ObjectiveCName("lastName")
		@Nullable
		String getLastName();

		@ObjectiveCName("email")
		@Nullable
		String getEmail();

		@ObjectiveCName("phoneNumber")
		@Nullable
		String getPhoneNumber();

		/**
		 * Each warning setter takes the same FieldVerificationType that the matching check method
		 * returns.
		 */
		@ObjectiveCName("setFirstNameFieldWarning:")
		void setFirstNameFieldWarning(final FieldVerificationType fieldVerificationType);

		@ObjectiveCName("setLastNameFieldWarning:")
		void setLastNameFieldWarning(final FieldVerificationType fieldVerificationType);

		@ObjectiveCName("setEmailFieldWarning:")
		void setEmailFieldWarning(final FieldVerificationType fieldVerificationType);

		@ObjectiveCName("setPhoneNumberFieldWarning:")
		void setPhoneNumberFieldWarning(final FieldVerificationType fieldVerificationType);

		@ObjectiveCName("displayError:")
		void displayError(@Nonnull String errorMessage);
	}

	@ParametersAreNonnullByDefault
	public interface Parent extends ChildPresenter.Parent {
	}

	/**
	 * Nullable, so callers must handle the case where no personal detail view data is available.
	 */
	@Nullable
	PersonalDetailViewData getPersonalDetailViewData();

	boolean needsPersonalDetailUpdate();

	/**
	 * Returns one boolean for the form as a whole, while the four methods below report per field.
	 */
	boolean checkFieldsValidity();

	/**
	 * Always returns a non-null FieldVerificationType, whatever shouldDisplayWarning is set to.
	 */
	@ObjectiveCName("checkFirstNameValidity:")
	@Nonnull
	public FieldVerificationType checkFirstNameValidity(final boolean shouldDisplayWarning);

	@ObjectiveCName("checkLastNameValidity:")
	@Nonnull
	FieldVerificationType checkLastNameValidity(final boolean shouldDisplayWarning);

	@ObjectiveCName("checkEmailValidity:")
	@Nonnull
	FieldVerificationType checkEmailValidity(final boolean shouldDisplayWarning);

	@ObjectiveCName("checkPhoneNumberValidity:")
	@Nonnull
	FieldVerificationType checkPhoneNumberValidity(final boolean shouldDisplayWarning);

	/**
	 * Each field has its own limit getter, kept apart from the validity checks above.
	 */
	@ObjectiveCName("getMaxFirstNameLength")
	int getMaxFirstNameLength();

	@ObjectiveCName("getMaxLastNameLength")
	int getMaxLastNameLength();

	@ObjectiveCName("getMaxEmailLength")
	int getMaxEmailLength();

	@ObjectiveCName("getMaxPhoneNumberLength")
	int getMaxPhoneNumberLength();
}
