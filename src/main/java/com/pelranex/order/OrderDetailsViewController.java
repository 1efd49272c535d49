/*
 * Drives the order-details screen, taking data either from an order number or from view data
 * already in hand. fetchData chooses the path. With OrderInfo, it waits for app initialization,
 * then fetches the order on the UI thread and fills both the list and the header. Without it, it
 * shows the given data and clears the header. populateList builds a fresh adapter whose click
 * callback records analytics and notifies the listener. The last stored orderDetailViewData feeds
 * share and hasDataLoaded.
 */
package com.pelranex.order;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.IntentUtil;
import com.dralanor.coffeeshop.util.StringUtil;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.shared.BaseViewController;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

public class OrderDetailsViewController extends BaseViewController {
    private static final String TAG = OrderDetailsViewController.class.getName();

    private OrderDetailsView orderDetailsView;
    private BaseActivity baseActivity;
    private Listener listener;
    /**
     * Filled by AndroidScope injection in the constructor, so they are usable from then on.
     */
    AppInitializationController appInitializationController;
    AnalyticsController analyticsController;
    OrderController orderController;
    ProductController productController;

    /**
     * Holds either the data passed to fetchData or, after a successful fetch, the fetched order.
     */
    private OrderDetailViewData orderDetailViewData;

    public OrderDetailsViewController(OrderDetailsView orderDetailsView, BaseActivity baseActivity, Listener listener) {
        this.orderDetailsView = orderDetailsView;
        this.baseActivity = baseActivity;
        this.listener = listener;
        AndroidScope.get().inject(this);
    }

    /**
     * With no data it shows an error, with data that has an empty shareable text it shows an
     * "empty" message, and otherwise it opens the sharing intent with that text.
     */
    public void share() {
        if (orderDetailViewData != null) {
            String shareableVersion = orderDetailViewData.getShareableVersion();
            if (StringUtil.isNullOrEmpty(shareableVersion)) {
                Snackbar.make(orderDetailsView, R.string.shopping_list_share_empty, Snackbar.LENGTH_LONG).show();
            } else {
                IntentUtil.INSTANCE.sendSharingIntent(baseActivity, null, null, shareableVersion);
            }
        } else {
            Snackbar.make(orderDetailsView, R.string.shopping_list_share_error, Snackbar.LENGTH_LONG).show();
        }
    }

    public void fetchData(OrderDetailViewData orderDetailViewData, OrderInfo orderInfo) {
        // Stored before branching; a fetched order replaces this value once it loads.
        this.orderDetailViewData = orderDetailViewData;

        // OrderInfo takes priority over supplied view data, and the order is fetched only after
        // the app reports it is ready.
        if (orderInfo != null) {
            appInitializationController.getAppInitializedObservable()
                    .observeOn(UiThreadDispatchQueue.newInstance())
                    .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<AppInitializationViewData>>(getSubscriptionManager()) {
                        @Override
                        public void onEvent(CallbackResultViewData<AppInitializationViewData> appInitializationViewDataCallbackResultViewData) {
                            // Both a failed result and a successful but not-ready result lead to
                            // the same error.
                            if (appInitializationViewDataCallbackResultViewData.isSuccess() && appInitializationViewDataCallbackResultViewData.getResult().isAppReady()) {
                                fetchOrder(orderInfo);
                            } else {
                                Log.e(TAG, "Unable to fetch order, app not ready.");
                                Snackbar.make(orderDetailsView, R.string.callback_error_get_order_detail, Snackbar.LENGTH_LONG).show();
                            }
                        }
                    });
        } else if (orderDetailViewData != null) {
            populateList(orderDetailViewData);
            orderDetailsView.clearHeader();
        } else {
            Log.e(TAG, "Invalid state, no orderDetailViewData nor order info. This shouldn't happen.");
            Snackbar.make(orderDetailsView, R.string.callback_error_get_order_detail, Snackbar.LENGTH_LONG).show();
        }
    }

    private void fetchOrder(OrderInfo orderInfo) {
        // Shows the delayed indicator before the request. It is hidden on every result, whether
        // success or failure.
        orderDetailsView.showDelayedLoadingIndicator();
        orderController.getOrderDetail(orderInfo.getOrderNumber())
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<OrderDetailViewData>>(getSubscriptionManager()) {
                    @Override
                    protected void onEvent(CallbackResultViewData<OrderDetailViewData> callbackResultViewData) {
                        orderDetailsView.hideLoadingIndicator();
                        // A success with a null result is treated as a failure. The error branch
                        // then reads getError(), which the result is expected to supply.
                        if (callbackResultViewData.isSuccess() && callbackResultViewData.getResult() != null) {
                            orderDetailViewData = callbackResultViewData.getResult();
                            populateList(callbackResultViewData.getResult());
                            orderDetailsView.populateHeader(callbackResultViewData.getResult(), orderInfo);
                        } else {
                            Snackbar.make(orderDetailsView, callbackResultViewData.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void populateList(OrderDetailViewData orderDetailViewData) {
        // A new adapter is built on every call. OrderDetailsView.setAdapter decides whether it
        // replaces the current one.
        OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(orderDetailViewData, new AbstractShoppingListItemAdapter.Listener() {
            @Override
            public void onShoppingListItemViewRemoved(ShoppingListItemViewData shoppingListItemViewData, int position) {
            }

            @Override
            public void onShoppingListItemViewChecked(ShoppingListItemViewData shoppingListItemViewData, int position) {
            }

            @Override
            public void onShoppingListItemViewDataClicked(ShoppingListItemViewData shoppingListItemViewData, ImageView imageView) {
                // Analytics are recorded even when no listener is set.
                analyticsController.trackProductClickBySectionType(shoppingListItemViewData.getProductViewData(), SectionType.OrderHistory);

                if (listener != null) {
                    // Here orderDetailViewData is the method parameter, not the field, so price
                    // validity comes from the data this adapter was built with.
                    listener.onProductClicked(shoppingListItemViewData, imageView, orderController.getPriceValidityViewData(orderDetailViewData));
                }
            }

            @Override
            public void onShoppingListItemViewDataItemCountClicked(ShoppingListItemViewData shoppingListItemViewData, View itemCountClickedView) {
                // Do nothing
            }
        }, baseActivity);
        orderDetailsView.setAdapter(orderDetailsAdapter);

        if (listener != null) {
            // Called after the adapter is set, so the activity can update its title.
            listener.onOrderDetailsLoaded(orderDetailViewData);
        }
    }

    public boolean hasDataLoaded() {
        return orderDetailViewData != null;
    }

    /**
     * Implemented by the hosting activity to handle navigation and title updates.
     */
    public interface Listener {
        void onProductClicked(ShoppingListItemViewData shoppingListItemViewData, ImageView sharedElement, PriceValidityViewData priceValidityViewData);

        void onOrderDetailsLoaded(OrderDetailViewData orderDetailViewData);
    }
}
