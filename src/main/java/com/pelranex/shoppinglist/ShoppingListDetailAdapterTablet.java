/*
 * Tablet variant of the shopping list detail adapter. It keeps the parent's holder creation and
 * item lookup, always uses the vertical header layout, and treats two view type values as headers.
 * It rebinds the header when the vertical flag changes and the last row after each data set.
 * Checkout button rows cannot be swiped.
 */
package com.pelranex.shoppinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

public class ShoppingListDetailAdapterTablet extends ShoppingListDetailAdapter {
    /**
     * Counted as a header type in viewTypeIsHeader alongside 10.
     */
    private static final int TYPE_HEADER_FORCE_VERTICAL = 20;
    private boolean forceVerticalHeader;

    public ShoppingListDetailAdapterTablet(ShoppingListDetailViewData data,
                                           ShoppingListDetailListener viewListener,
                                           Context context,
                                           ShoppingListViewData shoppingListViewData,
                                           ShoppingListDetailPresenter shoppingListDetailPresenter) {
        super(data, viewListener, context, shoppingListViewData, shoppingListDetailPresenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public boolean isSwipeDisabled(RecyclerView.ViewHolder viewHolder) {
        // Adds CheckoutButtonViewHolder to whatever the parent already blocks, so the checkout row
        // is never swipeable.
        return super.isSwipeDisabled(viewHolder) || viewHolder instanceof CheckoutButtonViewHolder;
    }

    @Override
    protected AbstractShoppingListItemAdapter.ShoppingListItemWrapper getItem(int position) {
        return super.getItem(position);
    }

    public void setForceVerticalHeader(boolean force) {
        // Notifies only on a real change, so repeated calls with the same value do not rebind the
        // header row at position 0.
        if (force != forceVerticalHeader) {
            forceVerticalHeader = force;
            notifyItemChanged(0);
        }
    }

    @Override
    public void setData(ShoppingListDetailViewData viewData, boolean isRefresh) {
        super.setData(viewData, isRefresh);
        // After the parent applies the data, rebinds the final row; with 8 items that is position
        // 7.
        notifyItemChanged(getItemCount() - 1);
    }

    protected RecyclerView.ViewHolder createFooterView(ViewGroup parent) {
        // Inflates the footer layout without attaching it, since RecyclerView attaches holder
        // views itself.
        return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(getFooterLayout(), parent, false));
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.item_shopping_list_detail_header_vertical;
    }

    @Override
    protected boolean viewTypeIsHeader(int viewType) {
        // Both 10 and TYPE_HEADER_FORCE_VERTICAL (20) count as header types.
        return viewType == 10 || viewType == TYPE_HEADER_FORCE_VERTICAL;
    }

    public static class CheckoutButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopping_list_detail_checkout_button)
        Button checkoutButton;
        @BindView(R.id.shopping_list_detail_checkout_button_loading)
        ProgressBar buttonLoadingIndicator;

        public CheckoutButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
