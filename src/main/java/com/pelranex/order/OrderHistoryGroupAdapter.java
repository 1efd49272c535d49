/*
 * Shows order history as alternating header and card rows, where each card holds its own inner
 * RecyclerView of orders. All groups live in one flat list of DataHolder entries: a header entry
 * carries only a name and is directly followed by a group entry carrying that group's orders.
 * addItems merges incoming groups into this list and refreshes everything. Each card bind gives
 * the inner list a new OrderHistoryAdapter that reports clicks to the same listener.
 */
package com.pelranex.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.R;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.OrderViewData;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GROUP = 1;

    private List<DataHolder> data = new ArrayList<>();
    private OrderHistoryListener orderHistoryListener;

    public OrderHistoryGroupAdapter() {
    }

    public void setOrderHistoryListener(OrderHistoryListener orderHistoryListener) {
        this.orderHistoryListener = orderHistoryListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_history_group_header_row, parent, false));
        } else {
            GroupViewHolder holder = new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_group_card_row, parent, false));
            // The layout manager is set once per holder, when it is created, while its adapter is
            // swapped on every bind.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataHolder dataHolder = data.get(position);
        if (getItemViewType(position) == TYPE_HEADER) {
            ((HeaderViewHolder) holder).text.setText(SCRATCHStringUtils.capitalize(dataHolder.groupName));
        } else {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;

            // A new inner adapter on each bind points a recycled card at this position's orders
            // and passes on the current listener.
            OrderHistoryAdapter adapter = new OrderHistoryAdapter(dataHolder.data);
            adapter.setOrderHistoryListener(orderHistoryListener);
            groupViewHolder.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on which constructor made the entry: entries made from a list have no
        // name, so they render as cards.
        return data.get(position).groupName != null ? TYPE_HEADER : TYPE_GROUP;
    }

    public void addItems(List<OrderGroupViewData> orderGroupViewData) {
        // For each incoming group, a header with an equal name means its orders are appended to
        // the entry right after that header; otherwise a new header and card pair is added at the
        // end. Example: with A's header and orders present, incoming groups A and B extend A's
        // existing card and append two entries for B, giving four entries.
        for (OrderGroupViewData pastOrderViewData : orderGroupViewData) {
            boolean addData = true;
            for (int i = 0; i < data.size(); ++i) {
                DataHolder group = data.get(i);
                if (group.groupName != null && group.groupName.equals(pastOrderViewData.getGroupName())) {
                    if (data.get(i + 1) != null) {
                        addData = false;
                        DataHolder dataHolder = data.get(i + 1);
                        dataHolder.data.addAll(pastOrderViewData.getOrderViewDataList());
                        break;
                    }
                }
            }

            if (addData) {
                data.add(new DataHolder(pastOrderViewData.getGroupName()));
                data.add(new DataHolder(pastOrderViewData.getOrderViewDataList()));
            }
        }
        // A single full refresh covers both appends in the middle of the list and new rows at the
        // end.
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * One list entry: either a header with groupName set, or a card with its order list set.
     */
    private static class DataHolder {
        String groupName;
        List<OrderViewData> data;

        public DataHolder(String name) {
            this.groupName = name;
        }

        public DataHolder(List<OrderViewData> data) {
            this.data = data;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout's root must be a TextView, because the item view is cast to one.
            text = (TextView) itemView;
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_history_group_recycler_view)
        RecyclerView recyclerView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
