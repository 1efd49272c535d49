/*
 * Presents the fulfillment methods the user can choose from at checkout and keeps the view's
 * selection in step with the cart. On attach it shows placeholders, then refetches the method list
 * each time the favourite store's number changes. It combines that list with the cart's current
 * method to display entries and highlight the matching one. A user choice tells the parent, then
 * asks the checkout service to apply it and reports success or failure. The fulfillmentMethods
 * subject is the shared state: fetching writes it, and display, cart matching and selection read
 * it.
 */
package com.pelranex.presenter.fulfillment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.fulfillment.viewdata.FulfillmentMethodViewData;
import com.pelranex.presenter.fulfillment.viewdata.impl.FulfillmentMethodViewDataImpl;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutFulfillmentMethodsPresenterImpl extends ChildPresenterImpl<CheckoutFulfillmentMethodsPresenter.Listener, CheckoutFulfillmentMethodsPresenter.Parent> implements CheckoutFulfillmentMethodsPresenter {

  private static final String TAG = CheckoutFulfillmentMethodsPresenterImpl.class.getName();
  /**
   * Holds the last successfully fetched list. It feeds the combined observable, and
   * getLastResult() supplies the list that selection indexes into, so positions line up with the
   * displayed view data.
   */
  private final SCRATCHBehaviorSubject<List<FulfillmentMethod>> fulfillmentMethods = SCRATCHObservables.behaviorSubject();
  private final CheckoutService checkoutService;
  private final ShoppingCartService shoppingCartService;
  private final ApplicationContext applicationContext;
  private final FulfillmentService fulfillmentService;
  private final LocalizedStringSource localizedStringSource;

  public CheckoutFulfillmentMethodsPresenterImpl(final CheckoutService checkoutService,
                                                 final ShoppingCartService shoppingCartService,
                                                 final ApplicationContext applicationContext,
                                                 final FulfillmentService fulfillmentService,
                                                 final LocalizedStringSource localizedStringSource,
                                                 final SCRATCHDispatchQueue dispatchQueue) {
    super(dispatchQueue);
    this.checkoutService = checkoutService;
    this.shoppingCartService = shoppingCartService;
    this.applicationContext = applicationContext;
    this.fulfillmentService = fulfillmentService;
    this.localizedStringSource = localizedStringSource;
  }

  @Override
  public void attachListener(final Listener listener) {
    // Placeholders are shown first, so the view has something on screen before either subscription
    // below produces data.
    super.attachListener(listener);
    listener.showPlaceholders();

    // Mapping the store to its number and dropping repeats means a new fetch starts only when the
    // store number actually changes, not on every re-emission of the same store.
    this.safeObserve(this.applicationContext.getFavouriteStore().map(new SCRATCHFunction<StoreDetailOverture, String>() {
      @Override
      public String apply(final StoreDetailOverture value) {
        return value.number();
      }
    }).distinctUntilChanged(), new SafeListenerCallbackWithWeakParent<String, CheckoutFulfillmentMethodsPresenterImpl>() {
      @Override
      protected void onEvent(@Nonnull final CheckoutFulfillmentMethodsPresenter.Listener listener, @Nonnull final String favouriteStore, @Nonnull final CheckoutFulfillmentMethodsPresenterImpl parent) {
        parent.fetchFulfillmentMethods();
      }
    }, this);

    // The combined callback receives an Object[]; each TypedValue reads its own source back out of
    // the slot it was registered in.
    final SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
    // The cart is reduced to its fulfillment method and deduplicated, so unrelated cart changes
    // don't redraw the list.
    final SCRATCHObservableCombineLatest.TypedValue<FulfillmentMethod> fulfillmentMethodTypedValue = builder.addObservable(shoppingCartService.shoppingCart().map(new SCRATCHFunction<Cart, FulfillmentMethod>() {
      @Override
      public FulfillmentMethod apply(final Cart value) {
        return value.getFulfillmentMethod();
      }
    }).distinctUntilChanged());
    final SCRATCHObservableCombineLatest.TypedValue<List<FulfillmentMethod>> fulfillmentMethodsTypedValue = builder.addObservable(fulfillmentMethods.distinctUntilChanged());
    this.safeObserve(builder.build(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutFulfillmentMethodsPresenterImpl>() {
      @Override
      protected void onEvent(@Nonnull final CheckoutFulfillmentMethodsPresenter.Listener listener, @Nonnull final Object[] objects, @Nonnull final CheckoutFulfillmentMethodsPresenterImpl parent) {
        parent.handleCallback(fulfillmentMethodTypedValue.getFromArray(objects), fulfillmentMethodsTypedValue.getFromArray(objects));
      }
    }, this);
  }

  /**
   * Builds one view-data entry per method, in list order, so listener indices equal positions in
   * fulfillmentMethods. Example: with methods [A, B, C] and a cart method whose type equals B's,
   * three entries are displayed and then index 1 is selected.
   */
  private void handleCallback(final FulfillmentMethod fulfillmentMethodFromCart, final List<FulfillmentMethod> onlineAvailableFulfillmentMethods) {
    final List<FulfillmentMethodViewData> fulfillmentMethodViewDatas = new ArrayList<>(onlineAvailableFulfillmentMethods.size());
    for (final FulfillmentMethod fulfillmentMethod : onlineAvailableFulfillmentMethods) {
      fulfillmentMethodViewDatas.add(new FulfillmentMethodViewDataImpl(fulfillmentMethod));
    }

    final CheckoutFulfillmentMethodsPresenter.Listener listener;
    SCRATCHLogger.d(TAG, "Calling back listener with " + fulfillmentMethodViewDatas.size() + " fulfillment methods");
    listener = this.strongListener();
    // A detached listener yields null here; display is skipped, but the selection step still runs
    // and does its own null check.
    if (listener != null) {
      listener.displayFulfillmentMethods(fulfillmentMethodViewDatas);
    }

    // Selection runs after display, so the index it sends refers to entries the view already
    // holds.
    selectFulfillmentMethodBasedOnCart(fulfillmentMethodFromCart);
  }

  private void fetchFulfillmentMethods() {
    // first() limits each fetch to one result. Success publishes into the subject, which triggers
    // the combined display path. Failure shows localized error text on the listener and leaves the
    // previous list in place; retry() runs this again.
    this.safeObserve(this.fulfillmentService.getFulfillmentMethods().first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<List<FulfillmentMethod>>, CheckoutFulfillmentMethodsPresenterImpl>() {
      @Override
      protected void onEvent(@Nonnull final Listener listener, @Nonnull final SCRATCHOperationResult<List<FulfillmentMethod>> fulfillmentMethodsResponse, @Nonnull final CheckoutFulfillmentMethodsPresenterImpl parent) {
        if (fulfillmentMethodsResponse.isSuccess()) {
          SCRATCHLogger.d(TAG, "Fulfillment methods fetched successfully. Creating view data list");
          fulfillmentMethods.notifyEvent(fulfillmentMethodsResponse.getSuccessValue());
        } else {
          SCRATCHLogger.e(TAG, "Failed fetching fulfillment methods. Sending error to parents");
          listener.displayError(localizedStringSource.get(LocalizedString.CHECKOUT_CANNOT_RETRIEVE_FULFILLMENT_METHODS));
        }
      }
    }, this);
  }

  @Override
  public void selectFulfillmentMethod(final int fulfillmentMethodPosition) {
    // A position outside the last fetched list throws here, so the view must only pass indices it
    // was given.
    final FulfillmentMethod selectedFulfillmentMethod = this.fulfillmentMethods.getLastResult().get(fulfillmentMethodPosition);
    final CheckoutFulfillmentMethodsPresenter.Parent parent = this.parent();

    // Without a parent nothing happens, not even the service update. With one, the parent is told
    // about the choice first, then hears once more on success or with localized error text on
    // failure.
    if (parent != null) {
      parent.onFulfillmentMethodChanged(selectedFulfillmentMethod);
      this.safeObserve(checkoutService.updateFulfillmentMethod(selectedFulfillmentMethod).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutFulfillmentMethodsPresenterImpl>() {
        @Override
        protected void onEvent(@Nonnull final Listener valueCallback, @Nonnull final SCRATCHOperationResult<Void> value, @Nonnull final CheckoutFulfillmentMethodsPresenterImpl parentInstance) {
          if (value.isSuccess()) {
            parent.onFulfillmentMethodSuccessfullyChanged();
          } else {
            SCRATCHLogger.e(TAG, "Failed to update the fulfillment method. Reverting changes...");
            final String errorKey = localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_UPDATE_FULFILLMENT_METHOD);
            parent.onErrorUpdatingFulfillmentMethods(errorKey);
          }
        }
      }, this);
    }
  }

  @Override
  public void retry() {
    fetchFulfillmentMethods();
  }

  /**
   * Matches the cart's method against the last fetched list by type() rather than by object
   * identity, and highlights the first hit. If no type matches, nothing is selected. A null cart
   * method or an empty list only logs a warning.
   */
  private void selectFulfillmentMethodBasedOnCart(final FulfillmentMethod fulfillmentMethodFromCart) {
    SCRATCHLogger.d(TAG, "Looking up currently selected fulfillment methods");
    final List<FulfillmentMethod> fulfillmentMethods = this.fulfillmentMethods.getLastResult();
    if (SCRATCHCollectionUtils.isNotEmpty(fulfillmentMethods)) {
      if (fulfillmentMethodFromCart != null) {
        // -1 marks "no match yet" and is never a valid list index.
        int selectedFulfillmentMethodIndex = -1;
        for (int index = 0; index < fulfillmentMethods.size(); index++) {
          // type() is called on the list element, so each element's type must be non-null for this
          // comparison.
          if (fulfillmentMethods.get(index).type().equals(fulfillmentMethodFromCart.type())) {
            SCRATCHLogger.d(TAG, "Found selected fulfillment method " + fulfillmentMethodFromCart.type() + "at index " + index);
            selectedFulfillmentMethodIndex = index;
            // Stops at the first match, so if several entries share a type, the lowest index wins.
            break;
          }
        }
        if (selectedFulfillmentMethodIndex != -1) {
          SCRATCHLogger.d(TAG, "Calling back listener with selected fulfillment method");
          final CheckoutFulfillmentMethodsPresenter.Listener listener = strongListener();
          if (listener != null) {
            listener.selectFulfillmentMethod(selectedFulfillmentMethodIndex);
          }
        }
      } else {
        SCRATCHLogger.w(TAG, "Couldn't identify the currently selected fulfillment methods. cart.shipments[0].fulfillmentMethod is null");
      }
    } else {
      SCRATCHLogger.w(TAG, "Couldn't identify the currently selected fulfillment methods. Either cart.shipments() or this.fulfillmentMethods is null or empty");
    }
  }
}
