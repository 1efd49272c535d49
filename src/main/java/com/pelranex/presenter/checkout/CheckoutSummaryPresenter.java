/*
 * Defines the presenter for the checkout summary screen. It is composed of nine sub-presenters,
 * and each one is exposed through a non-null getter so the view can bind to it. The view Listener
 * also receives address and loading callbacks, and it toggles section visibility and shows
 * payment-start failures and general error alerts. Navigation is a separately set delegate that
 * opens store, payment and nearest-store screens, shows dialogs and exits checkout. Two of its
 * dialogs carry a listener that reports their dismissal back.
 */
package com.pelranex.presenter.checkout;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.listener.CheckoutAddressListener;
import com.pelranex.presenter.LoadingListener;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutSummaryPresenter extends Presenter<CheckoutSummaryPresenter.Listener>, ScreenPresenter {
	/**
	 * Passed together with the popup data to displayMinimumAmountNotReachedDialog, so the dialog
	 * can report when it is dismissed.
	 */
	@ParametersAreNonnullByDefault
	public interface MinimumAmountNotReachedDialogListener {
		void minimumAmountNotReachedDialogDismissed();
	}

	/**
	 * Used the same way with displayChangeStoreDialog, to report when the change-store
	 * confirmation is dismissed.
	 */
	@ParametersAreNonnullByDefault
	public interface ChangeStoreConfirmationDialogListener {
		void changeStoreConfirmationDialogDismissed();
	}

	@ParametersAreNonnullByDefault
	public interface Listener extends CheckoutAddressListener, LoadingListener {
		@ObjectiveCName("setWeeklyGiftSectionVisible:")
		void setWeeklyGiftSectionVisible(boolean isVisible);

		@ObjectiveCName("setPickupDetailSectionVisible")
		void setPickupDetailSectionVisible(boolean isVisible);

		@ObjectiveCName("setTimeSlotsSectionVisible:")
		void setTimeSlotsSectionVisible(boolean isVisible);

		@ObjectiveCName("setShippingAddressSectionVisible:")
		void setShippingAddressSectionVisible(boolean isVisible);

		/**
		 * Kept separate from displayErrorAlert: this one reports a failure to start payment, the
		 * other a general error. Both take a non-null message.
		 */
		@ObjectiveCName("didFailToInitiatePayment:")
		void onFailedToInitiatePayment(@Nonnull String message);

		@ObjectiveCName("displayErrorAlert:")
		void displayErrorAlert(@Nonnull final String message);
	}

	@ParametersAreNonnullByDefault
	public interface Navigation {
		void navigateToStoreLocator();

		void navigateToCheckoutPayment();

		void navigateToNearestStoreList();

		@ObjectiveCName("displayDialog:")
		void displayDialog(ThemedPopupViewData themedPopupViewData);

		/**
		 * Both arguments fall under the interface's non-null default, so a dismissal listener must
		 * always be supplied.
		 */
		@ObjectiveCName("displayMinimumAmountNotReachedDialog:themedPopupViewData:")
		void displayMinimumAmountNotReachedDialog(MinimumAmountNotReachedDialogListener listener, ThemedPopupViewData themedPopupViewData);

		@ObjectiveCName("displayChangeStoreDialog:themedPopupViewData:")
		void displayChangeStoreDialog(ChangeStoreConfirmationDialogListener listener, ThemedPopupViewData themedPopupViewData);

		void exitCheckout();
	}

	/**
	 * Takes null, so the navigation delegate can be cleared as well as set.
	 */
	@ObjectiveCName("setNavigationDelegate:")
	void setNavigationDelegate(@Nullable final CheckoutSummaryPresenter.Navigation navigationDelegate);

	/**
	 * Exported to Objective-C as weeklyGiftPresenter, while the Java getter is named
	 * getWeeklyGiftsPresenter.
	 */
	@ObjectiveCName("weeklyGiftPresenter")
	@Nonnull
	public CheckoutWeeklyGiftPresenter getWeeklyGiftsPresenter();

	@ObjectiveCName("fulfillmentMethodsPresenter")
	@Nonnull
	public CheckoutFulfillmentMethodsPresenter getFulfillmentMethodsPresenter();

	/**
	 * This is the presenter-side entry point, separate from Navigation.exitCheckout, which is
	 * asked of the delegate.
	 */
	void abandonCheckout();

	@ObjectiveCName("shoppingCartFooterPresenter")
	@Nonnull
	public ShoppingCartFooterPresenter getShoppingCartFooterPresenter();

	@ObjectiveCName("checkoutPickupDetailPresenter")
	@Nonnull
	public CheckoutPickupDetailPresenter getCheckoutPickupDetailPresenter();

	@ObjectiveCName("checkoutCommentPresenter")
	@Nonnull
	CheckoutCommentPresenter getCheckoutCommentPresenter();

	@ObjectiveCName("timeSlotsPresenter")
	@Nonnull
	CheckoutTimeSlotsPresenter getTimeSlotsPresenter();

	@ObjectiveCName("shippingAddressPresenter")
	@Nonnull
	CheckoutAddressChildPresenter getShippingAddressPresenter();

	@ObjectiveCName("checkoutFavouriteStoreChildPresenter")
	@Nonnull
	CheckoutFavouriteStoreChildPresenter getCheckoutFavouriteStoreChildPresenter();

	@ObjectiveCName("checkoutProductAvailabilityPresenter")
	@Nonnull
	CheckoutProductAvailabilityPresenter getCheckoutProductAvailabilityPresenter();
}
