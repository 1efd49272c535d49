/*
 * Feeds a RecyclerView with one row per shopping list plus a trailing "create new list" row, and
 * reports taps through Listener. The row count is always lists.size() + 1. getItemViewType maps
 * that last position to TYPE_ADD, which picks a separate layout in onCreateViewHolder and fixed
 * text and icon in onBindViewHolder.
 */
package com.pelranex.productpopup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.shared.TintHelper;

import java.util.List;

public class ListPickerAdapter extends RecyclerView.Adapter<ListPickerAdapter.ListViewHolder> {
    public interface Listener {
        void onListClicked(ShoppingListViewData shoppingList);
        void onAddClicked();
    }

    private List<ShoppingListViewData> lists;
    private Listener listener;

    public ListPickerAdapter(List<ShoppingListViewData> lists, Listener listener) {
        this.lists = lists;
        this.listener = listener;
    }

    /**
     * TYPE_LIST and TYPE_CART inflate the same layout. Keeping them as separate view types means
     * RecyclerView recycles cart rows and list rows in separate pools.
     */
    private int TYPE_LIST = 0;
    private int TYPE_ADD = 1;
    private int TYPE_CART = 2;

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType == TYPE_ADD ? R.layout.view_list_picker_popup_item_add : R.layout.view_list_picker_popup_item, viewGroup, false);
        final ListViewHolder holder = new ListViewHolder(view);
        // The handler reads the holder's adapter position at tap time, not at creation, so it
        // follows the row if items shift.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 lists, position 3 is the add row. NO_POSITION means the holder has no
                // current position, and the tap is ignored.
                if (holder.getAdapterPosition() == lists.size()) {
                    listener.onAddClicked();
                } else if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    final ShoppingListViewData item = getItem(holder.getAdapterPosition());
                    // Placeholder rows are drawn but tapping them does nothing.
                    if (!item.isPlaceholder()) {
                        listener.onListClicked(item);
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ListViewHolder listViewHolder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            listViewHolder.name.setText(R.string.shopping_list_create_new_list);
            listViewHolder.icon.setImageDrawable(TintHelper.createDrawable(R.color.brandBlackText, R.drawable.icn_add_button, listViewHolder.icon.getContext()));
        } else {
            final ShoppingListViewData item = getItem(position);
            listViewHolder.name.setText(item.getName());

            final int icon;
            if (item.isShoppingCart()) {
                icon = R.drawable.icn_cart;
               } else {
                icon = R.drawable.icn_list;
            }
            // Placeholders use brandDarkText for both the icon tint and the name; other lists use
            // brandBlackText.
            int color = item.isPlaceholder() ? R.color.brandDarkText : R.color.brandBlackText;
            listViewHolder.icon.setImageDrawable(TintHelper.createDrawable(color, icon, listViewHolder.icon.getContext()));
            listViewHolder.name.setTextColor(listViewHolder.name.getContext().getResources().getColor(color));
            // The background is set on every bind because a recycled holder keeps whatever the
            // previous item set.
            listViewHolder.itemView.setBackgroundResource(item.isShoppingCart() ? R.drawable.background_list_picker_popup_item_cart : R.drawable.background_list_picker_popup_item);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add row, so an empty list still shows that row alone at
        // position 0.
        return lists.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == lists.size()) {
            return TYPE_ADD;
        } else if (getItem(position).isShoppingCart()) {
            return TYPE_CART;
        } else {
            return TYPE_LIST;
        }
    }

    private ShoppingListViewData getItem(int pos) {
        return lists.get(pos);
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_picker_popup_item_name)
        TextView name;

        @BindView(R.id.list_picker_popup_item_icon)
        ImageView icon;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
