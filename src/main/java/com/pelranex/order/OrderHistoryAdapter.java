/*
 * Adapts a flat list of OrderViewData to RecyclerView rows that show date, location label,
 * location, item count, price and store name. The adapter works directly on the list it is given,
 * so addItems appends to the caller's list. Row clicks are passed to an optional
 * OrderHistoryListener together with the clicked order.
 */
package com.pelranex.order;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.controller.viewdata.OrderViewData;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {
    /**
     * The constructor always replaces this empty list with its argument, and addItems may then
     * change that list.
     */
    private List<OrderViewData> data = new ArrayList<>();
    private OrderHistoryListener orderHistoryListener;

    public OrderHistoryAdapter(List<OrderViewData> data) {
        this.data = data;
    }

    public void addItems(List<OrderViewData> items) {
        for (OrderViewData value : items) {
            data.add(value);
            // Each item is announced at its own end index: with three rows and two new items,
            // notifications go out for positions 3 and 4.
            notifyItemInserted(data.size() - 1);
        }
    }

    public void setOrderHistoryListener(OrderHistoryListener orderHistoryListener) {
        this.orderHistoryListener = orderHistoryListener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.order_history_row, parent, false);

        final OrderViewHolder viewHolder = new OrderViewHolder(binding.getRoot());
        // Resolves the theme's selectableItemBackground so a tapped row gets the platform's press
        // feedback.
        TypedValue outValue = new TypedValue();
        viewHolder.root.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        viewHolder.root.setBackgroundResource(outValue.resourceId);

        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after inserts. NO_POSITION, meaning the row is removed or not yet
                // laid out, drops the click.
                int position = viewHolder.getAdapterPosition();
                if (orderHistoryListener != null && position != RecyclerView.NO_POSITION) {
                    orderHistoryListener.onOrderClicked(data.get(position));
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        OrderViewData orderViewData = data.get(position);
        holder.date.setText(orderViewData.getDate());
        holder.locationLabel.setText(orderViewData.getLocationLabel());
        holder.location.setText(orderViewData.getLocation());
        // An int passed straight to setText would be read as a string resource id, so the count is
        // turned into text first.
        holder.itemCount.setText(String.valueOf(orderViewData.getItemCount()));
        holder.price.setText(orderViewData.getPrice());
        holder.storeName.setText(orderViewData.getStoreName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_history_row_root)
        View root;
        @BindView(R.id.order_history_row_price)
        TextView price;
        @BindView(R.id.order_history_row_date)
        TextView date;
        @BindView(R.id.order_history_row_location)
        TextView location;
        @BindView(R.id.order_history_row_item_count)
        TextView itemCount;
        @BindView(R.id.order_history_row_location_label)
        TextView locationLabel;
        @BindView(R.id.order_history_store_name)
        TextView storeName;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // root starts as the whole item view, and the bind below then reassigns it, along with
            // the other fields, from ids inside the row.
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
