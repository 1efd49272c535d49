/*
 * Declares the three-way contract for choosing a fulfillment method at checkout. The presenter
 * drives its view through Listener, with placeholders, the list, the highlighted index and error
 * text. It reports user choices and update outcomes upward through Parent. The view calls back
 * into the presenter with selectFulfillmentMethod or retry.
 */
package com.pelranex.presenter.fulfillment;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.fulfillment.viewdata.FulfillmentMethodViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutFulfillmentMethodsPresenter
    extends ChildPresenter<CheckoutFulfillmentMethodsPresenter.Listener, CheckoutFulfillmentMethodsPresenter.Parent> {

  @ParametersAreNonnullByDefault
  interface Listener {

    void showPlaceholders();

    @ObjectiveCName("displayFulfillmentMethods:")
    void displayFulfillmentMethods(@Nonnull List<FulfillmentMethodViewData> list);

    @ObjectiveCName("selectFulfillmentMethod:")
    void selectFulfillmentMethod(int index);

    void displayError(@Nonnull String errorKey);
  }

  @ParametersAreNonnullByDefault
  interface Parent extends ChildPresenter.Parent {

    /**
     * Called as soon as the user picks a method, before the checkout update has completed.
     */
    void onFulfillmentMethodChanged(@Nonnull FulfillmentMethod method);

    /**
     * Receives localized text, not a raw code, when the checkout update fails.
     */
    void onErrorUpdatingFulfillmentMethods(@Nonnull String errorCode);

    void onFulfillmentMethodSuccessfullyChanged();
  }

  @ObjectiveCName("selectFulfillmentMethod:")
  void selectFulfillmentMethod(int fulfillmentMethodPosition);

  void retry();
}
