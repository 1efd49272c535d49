/*
 * Screen that shows one order's details by building an OrderDetailsViewController over the bound
 * OrderDetailsView and forwarding lifecycle and menu events to it. doOnResume calls fetchData,
 * which passes the stored orderDetailViewData and orderInfo to the controller. The activity is
 * also the controller's listener. onOrderDetailsLoaded updates the toolbar title, and
 * onProductClicked opens product details with a shared-element image transition. ButterKnife.bind
 * must run before the controller is built, because it is what fills orderDetailsView.
 */
package com.pelranex.order;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsViewController.Listener {

    /**
     * Neither field is assigned in this class. The controller uses orderInfo when it is non-null,
     * and otherwise falls back to orderDetailViewData.
     */
    OrderInfo orderInfo;
    OrderDetailViewData orderDetailViewData;

    @BindView(R.id.order_details_view)
    OrderDetailsView orderDetailsView;

    private OrderDetailsViewController orderDetailsViewController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);

        // Needs orderDetailsView already bound. The activity passes itself both as the
        // BaseActivity used for sharing and adapters and as the listener.
        orderDetailsViewController = new OrderDetailsViewController(orderDetailsView, this, this);
        setSupportActionBar(orderDetailsView.getToolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is set early only when view data was supplied. Otherwise it arrives later
        // through onOrderDetailsLoaded.
        if (orderDetailViewData != null) {
            getSupportActionBar().setTitle(orderDetailViewData.getTitle());
        }
    }

    @Override
    protected void onDestroy() {
        // Skips the call if onCreate did not get as far as creating the controller.
        if (orderDetailsViewController != null) {
            orderDetailsViewController.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the view's own toolbar, and its clicks are routed back to
        // onOptionsItemSelected, so the share action is handled in one place.
        orderDetailsView.getToolbar().inflateMenu(R.menu.order_details);
        orderDetailsView.getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return OrderDetailsActivity.this.onOptionsItemSelected(item);
            }
        });
        return true;
    }

    @Override
    protected void doOnResume() {
        fetchData();
    }

    @Override
    protected void fetchData() {
        // Repeated calls rebuild the list each time. The view keeps its current adapter when the
        // new data is equal.
        orderDetailsViewController.fetchData(orderDetailViewData, orderInfo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                orderDetailsViewController.share();
                return true;
        }

        // Every other item, including home-as-up, goes to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Screen getAnalyticsScreen() {
        return Screen.OrderDetail;
    }

    @Override
    public void onProductClicked(ShoppingListItemViewData shoppingListItemViewData, ImageView imageView, PriceValidityViewData priceValidityViewData) {
        // The same "image" name is given to the builder and to makeSceneTransitionAnimation, so
        // the two screens can pair the shared element.
        imageView.setTransitionName("image");
        startActivity(
                Henson.with(this)
                        .gotoProductDetailsActivity()
                        .analyticsSectionTypeOrigin(SectionType.OrderHistory)
                        .priceValidityViewData(priceValidityViewData)
                        .productViewData(shoppingListItemViewData.getProductViewData())
                        .transitionName("image")
                        .build(),
                ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "image").toBundle()
        );
    }

    @Override
    public void onOrderDetailsLoaded(OrderDetailViewData orderDetailViewData) {
        // Replaces any title set in onCreate with the loaded order's title.
        getSupportActionBar().setTitle(orderDetailViewData.getTitle());
    }
}
