/*
 * Vertical layout that inflates its own content and holds the toolbar, the item list, a warning
 * header and a delayed progress bar for the order-details screen. The controller drives it: it
 * shows and hides the loading indicator around a fetch, sets the adapter, and either fills or
 * clears the header. Fields exist only after onFinishInflate has inflated and bound the content.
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
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.shared.TintHelper;
import com.pelranex.shared.views.DelayedProgressBar;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class OrderDetailsView extends LinearLayout {

    /**
     * Shared static formatters built with the default locale at class load. For example, "h:mma"
     * gives "9:05PM", which formatTime lowercases to "9:05pm", and "H:mm" gives "21:05".
     */
    private static SimpleDateFormat headerDateFormatEn = new SimpleDateFormat("h:mma", Locale.getDefault());
    private static SimpleDateFormat headerDateFormatFr = new SimpleDateFormat("H:mm", Locale.getDefault());

    @BindView(R.id.order_details_toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_details_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.order_details_header)
    TextView header;
    @BindView(R.id.loading_indicator)
    DelayedProgressBar loadingIndicator;

    public OrderDetailsView(Context context) {
        super(context);
    }

    public OrderDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOrientation(LinearLayout.VERTICAL);
        // Attaches the content to this view, then binds, so the annotated fields stay null until
        // this has run.
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_details, this, true);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void populateHeader(OrderDetailViewData orderDetailViewData, OrderInfo orderInfo) {
        header.setVisibility(View.VISIBLE);
        // Puts the tinted warning icon in the left compound-drawable slot only.
        TintHelper.addTintedCompoundDrawables(header, R.color.warning_yellow, R.drawable.icn_warning, 0, 0, 0);

        String headerText;
        // Delivery text carries only the revised price. Pickup text also adds the time-slot start
        // from formatTime.
        if (orderDetailViewData.getType() == OrderDetailViewData.Type.delivery) {
            headerText = getContext().getString(R.string.order_details_header_delivery, orderInfo.getRevisedPrice());
        } else {
            headerText = getContext().getString(R.string.order_details_header_pickup, orderInfo.getRevisedPrice(), formatTime(orderInfo));
        }
        header.setText(headerText);
    }

    public void clearHeader() {
        header.setVisibility(View.GONE);
    }

    private String formatTime(OrderInfo orderInfo) {
        // The French 24-hour pattern is used when the default language is "fr". Any other language
        // gets the lowercased 12-hour pattern.
        if (Locale.getDefault().getLanguage().toLowerCase().equals("fr")) {
            return headerDateFormatFr.format(orderInfo.getTimeSlotStart());
        }
        return headerDateFormatEn.format(orderInfo.getTimeSlotStart()).toLowerCase();
    }

    public void showDelayedLoadingIndicator() {
        loadingIndicator.show();
    }

    public void hideLoadingIndicator() {
        loadingIndicator.hide();
    }

    public void setAdapter(OrderDetailsAdapter orderDetailsAdapter) {
        // Replaces the adapter only when there is none yet or its data is not equal to the new
        // data. A refetch with equal data therefore keeps the current adapter and its rows.
        if (recyclerView.getAdapter() == null ||
                !((OrderDetailsAdapter) recyclerView.getAdapter()).getData().equals(orderDetailsAdapter.getData())) {

            recyclerView.setAdapter(orderDetailsAdapter);
        }
    }

    /**
     * Returns the recycler view as the screen's content.
     */
    public View getContent() {
        return recyclerView;
    }
}
