/*
 * Hosts the order history screen: it binds the OrderHistoryView from its layout, hands it to an
 * OrderHistoryViewController, and forwards resume, destroy and state saving to that controller.
 * Clicking an order starts the details activity with that order's detail data. The view's toolbar
 * becomes the action bar, using a tinted ic_clear_white drawable as its up indicator.
 */
package com.pelranex.order;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.OrderViewData;
import com.pelranex.service.analytics.Screen;
import com.pelranex.shared.TintHelper;

import java.util.List;

public class OrderHistoryActivity extends BaseActivity {
    @BindView(R.id.order_history_view)
    OrderHistoryView orderHistoryView;

    private OrderHistoryViewController orderHistoryViewController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Binding must come before the controller is built, because the controller is handed
        // orderHistoryView and would otherwise get null.
        ButterKnife.bind(this, this);

        orderHistoryViewController = new OrderHistoryViewController(orderHistoryView, savedInstanceState, this, new OrderHistoryListener() {
            @Override
            public void onOrderClicked(OrderViewData orderViewData) {
                // Henson builds the intent for the details activity, carrying the clicked order's
                // detail view data as its extra.
                startActivity(Henson.with(getBaseContext())
                        .gotoOrderDetailsActivity()
                        .orderDetailViewData(orderViewData.getOrderDetailViewData())
                        .build());
            }

            @Override
            public void onOrderHistoryLoaded(List<OrderGroupViewData> result) {

            }
        });

        setSupportActionBar(orderHistoryView.getToolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(TintHelper.createDrawable(R.color.toolbarTextColor, R.drawable.ic_clear_white, this));
        getSupportActionBar().setTitle(R.string.section_title_order_history);
    }

    @Override
    public void doOnResume() {
        orderHistoryViewController.onResume();
    }

    @Override
    public void onDestroy() {
        // The null check lets destruction go on even when no controller was created.
        if (orderHistoryViewController != null) {
            orderHistoryViewController.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The first visible list position is saved before the framework stores its own state.
        orderHistoryViewController.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected Screen getAnalyticsScreen() {
        return Screen.OrderHistory;
    }
}
