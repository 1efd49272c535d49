/*
 * Custom layout for the order history screen. Once inflated from XML, it fills itself with its
 * content layout and binds the loading indicator, no-results text, order list, toolbar and list
 * container. The list gets a vertical linear layout manager and an endless-scroll listener that
 * forwards each requested page index to an optional OrderHistoryViewListener. Callers switch
 * states with setIsLoggedIn and setHasData and supply the group adapter through setAdapter.
 */
package com.pelranex.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.search.EndlessRecyclerOnScrollListener;
import com.pelranex.shared.TintHelper;
import com.pelranex.shared.views.DelayedProgressBar;

public class OrderHistoryView extends LinearLayout {
    @BindView(R.id.loadingIndicator)
    DelayedProgressBar loadingIndicator;
    @BindView(R.id.order_history_no_results)
    TextView noResultsView;
    @BindView(R.id.order_history_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.order_history_toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_history_recycler_view_container)
    View recyclerViewContainer;

    private OrderHistoryViewListener orderHistoryViewListener;

    public OrderHistoryView(Context context) {
        super(context);
    }

    public OrderHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderHistoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The content is inflated here and attached to this layout, so the views bound just below
        // exist only after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_history, this, true);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.default_background));

        ButterKnife.bind(this);

        // The layout manager must be in place before the scroll listener is built, because that
        // listener is given it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TintHelper.addTintedCompoundDrawables(noResultsView, R.color.order_empty_view_text, 0, R.drawable.img_empty_list, 0, 0);

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerView.getLayoutManager(), 20) {
            @Override
            public void onLoadMore(int onPageIndex) {
                // Page requests are dropped while no listener has been set.
                if (orderHistoryViewListener != null) {
                    orderHistoryViewListener.onLoadMore(onPageIndex);
                }
            }
        });


    }

    public void setOrderHistoryViewListener(OrderHistoryViewListener orderHistoryViewListener) {
        this.orderHistoryViewListener = orderHistoryViewListener;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        // Hides or shows the whole list container by login state, separately from setHasData.
        recyclerViewContainer.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    public void setHasData(boolean hasData) {
        // Exactly one of the no-results text and the list is visible at a time.
        noResultsView.setVisibility(hasData ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    public void setAdapter(OrderHistoryGroupAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public interface OrderHistoryViewListener {
        void onLoadMore(int onPageIndex);
    }
}
