/*
 * Defines a child presenter for the checkout shipping address. The view shows a placeholder, an
 * address summary, add and change button states, messages for no addresses and no phone number,
 * and errors. The Parent handles navigation to the address list, address creation and phone entry
 * screens, and shows alerts. Callers set the address, trigger a change or an add, and supply a
 * phone number through an SCRATCHRoute.
 */
package com.pelranex.presenter.checkout.address;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.checkout.address.viewdata.CheckoutAddressSummaryViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutAddressChildPresenter extends ChildPresenter<CheckoutAddressChildPresenter.Listener, CheckoutAddressChildPresenter.Parent> {
	interface Listener {
		void showPlaceholder();
		void displayAddress(@Nonnull final CheckoutAddressSummaryViewData addressSummaryViewData);
		@ObjectiveCName("setAddAddressButtonEnabled:")
		void setAddAddressButtonEnabled(boolean isEnabled);
		@ObjectiveCName("setChangeAddressButtonEnabled:")
		void setChangeAddressButtonEnabled(boolean isEnabled);
		/**
		 * The parameter name links this button's visibility to whether the cart has enough items
		 * for a shipping address.
		 */
		@ObjectiveCName("setChangeAddressButtonVisible:")
		void setChangeAddressButtonVisible(final boolean hasEnoughCartItemsForShippingAddress);
		void displayNoAddresses(@Nonnull final String message);
		void displayNoPhoneNumberMessage(@Nonnull final String message);
		void hideNoPhoneNumberMessage();
		void displayError(@Nonnull final String message);
	}

	interface Parent extends ChildPresenter.Parent {
		/**
		 * Accepts null when there is no current selection to pass.
		 */
		void navigateToAddressListScreen(@Nullable final AddressViewData currentSelectedAddress);
		void navigateToAddressCreationScreen();
		void navigateToAddressPhoneNumberEntry();
		void displayErrorAlert(String title);
	}

	@ObjectiveCName("setAddress:")
	void setAddress(@Nonnull final AddressViewData addressViewData);

	void changeAddress();
	void addAddress();

	/**
	 * The phone number arrives as an SCRATCHRoute rather than a string.
	 */
	@ObjectiveCName("setPhoneNumberWithRoute:")
	void setPhoneNumber(@Nonnull SCRATCHRoute route);

	void addPhoneNumber();
}
