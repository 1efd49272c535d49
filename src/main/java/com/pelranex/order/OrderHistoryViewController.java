/*
 * Drives the order history screen: it loads pages of grouped past orders from the OrderController,
 * feeds them into a group adapter created on first results, and switches the view's loading, login
 * and empty states. Each onLoadMore from the view with a new page index fetches that page.
 * onResume reloads from page zero only while no later page has been requested. The first visible
 * position is saved with the instance state and scrolled back to once enough rows have loaded.
 */
package com.pelranex.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.AndroidScope;
import com.pelranex.BaseActivity;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.shared.BaseViewController;

import java.util.List;

public class OrderHistoryViewController extends BaseViewController {
    private static final String CURRENT_INDEX = "currentIndex";

    AccountController accountController;
    OrderController orderController;

    private OrderHistoryView orderHistoryView;
    private OrderHistoryGroupAdapter adapter;
    private int currentPageIndex = 0;
    private int pendingScrollIndex = -1;
    private BaseActivity baseActivity;
    private OrderHistoryListener orderHistoryListener;

    public OrderHistoryViewController(OrderHistoryView orderHistoryView, Bundle savedInstanceState, BaseActivity baseActivity,
                                      OrderHistoryListener orderHistoryListener) {
        this.orderHistoryView = orderHistoryView;
        this.baseActivity = baseActivity;
        this.orderHistoryListener = orderHistoryListener;
        // This must run before onResume or any fetch, because accountController and
        // orderController are assigned nowhere else in this class.
        AndroidScope.get().inject(this);

        // The adapter only exists once the first page has loaded, so the scroll waits for it.
        if (savedInstanceState != null) {
            pendingScrollIndex = savedInstanceState.getInt(CURRENT_INDEX);
        }

        orderHistoryView.setOrderHistoryViewListener(new OrderHistoryView.OrderHistoryViewListener() {
            @Override
            public void onLoadMore(int onPageIndex) {
                // A repeated request for the page already held is ignored, so the same page is not
                // fetched twice in a row.
                if (onPageIndex != currentPageIndex) {
                    currentPageIndex = onPageIndex;
                    fetchData();
                }
            }
        });
    }

    public void onSaveInstanceState(Bundle outState) {
        // When nothing is visible this is RecyclerView.NO_POSITION, which is -1, so it restores as
        // no pending scroll.
        Integer currentIndex = ((LinearLayoutManager) orderHistoryView.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        outState.putInt(CURRENT_INDEX, currentIndex);
    }

    public void onResume() {
        orderHistoryView.setIsLoggedIn(accountController.isLoggedIn());
        // Once a later page has loaded, the list is kept as it is. On page zero any rows already
        // shown are cleared first, so the reload does not append duplicate orders to existing
        // groups.
        if (currentPageIndex == 0) {
            if (adapter != null) {
                adapter.clear();
            }

            orderHistoryView.loadingIndicator.show();
            fetchData();
        }
    }

    private void fetchData() {
        // Results are delivered on the UI thread, where the view can be changed, and the
        // subscription is registered with the base controller's subscription manager.
        orderController.getPastOrders(currentPageIndex)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(new SCRATCHObservableCallback<CallbackResultViewData<List<OrderGroupViewData>>>(getSubscriptionManager()) {
                    @Override
                    protected void onEvent(CallbackResultViewData<List<OrderGroupViewData>> orderGroupViewCallbackResultViewData) {
                        orderHistoryView.loadingIndicator.hide();
                        if (orderGroupViewCallbackResultViewData.isSuccess()) {
                            handleList(orderGroupViewCallbackResultViewData.getResult());
                        } else {
                            Snackbar.make(orderHistoryView, orderGroupViewCallbackResultViewData.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void handleList(List<OrderGroupViewData> result) {
        if (SCRATCHCollectionUtils.isNotEmpty(result)) {
            if (adapter == null) {
                adapter = new OrderHistoryGroupAdapter();
                adapter.setOrderHistoryListener(orderHistoryListener);
                orderHistoryView.setAdapter(adapter);
            }
            adapter.addItems(result);
            // The saved position applies only once enough rows exist: two groups give four rows,
            // so index 3 scrolls but index 5 does not. Either way the pending index is then
            // dropped.
            if (pendingScrollIndex >= 0 && adapter.getItemCount() > pendingScrollIndex) {
                orderHistoryView.recyclerView.scrollToPosition(pendingScrollIndex);
            }
            pendingScrollIndex = -1;
        }

        // This runs even for an empty result, so a first page with no orders shows the no-results
        // text.
        orderHistoryView.setHasData(adapter != null && adapter.getItemCount() > 0);
        orderHistoryListener.onOrderHistoryLoaded(result);
    }
}
