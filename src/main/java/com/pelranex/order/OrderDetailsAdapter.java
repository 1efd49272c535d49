/*
 * RecyclerView adapter for an order's items that reuses the shopping-list adapter for item rows
 * and appends one footer row. getItemCount adds one, and getItemViewType reports TYPE_FOOTER for
 * the last position. Type-0 rows are restyled as borderless product rows, with rounded backgrounds
 * chosen by where they sit before the footer. The footer shows subtotal, total and one inflated
 * row per fee.
 */
package com.pelranex.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

import java.util.List;

public class OrderDetailsAdapter extends AbstractShoppingListItemAdapter {
    /**
     * Must differ from every view type the base adapter returns, or such rows would be built as
     * footers.
     */
    private static final int TYPE_FOOTER = 20;

    private OrderDetailViewData orderDetailViewData;

    public OrderDetailsAdapter(OrderDetailViewData orderDetailViewData, AbstractShoppingListItemAdapter.Listener listener, Context context) {
        // orderDetailViewData must be non-null, since it is dereferenced before the field is
        // stored.
        super(orderDetailViewData.getShoppingListItemGroups(), listener, context);
        this.orderDetailViewData = orderDetailViewData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The root of the data-binding inflation is handed to FooterViewHolder, which binds
            // its fields with ButterKnife.
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_details_footer, parent, false);
            return new OrderDetailsAdapter.FooterViewHolder(viewDataBinding.getRoot());
        }

        if (viewType == 0) {
            // Type-0 holders from the base are treated as ProductViewHolder. Their item-count
            // background is cleared once, at creation.
            OrderDetailsAdapter.ProductViewHolder productViewHolder = (OrderDetailsAdapter.ProductViewHolder) super.onCreateViewHolder(parent, viewType);
            productViewHolder.itemCount.setBackground(null);
            return productViewHolder;
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = ((FooterViewHolder) holder);
            footerViewHolder.total.setText(orderDetailViewData.getTotal());
            footerViewHolder.subTotal.setText(orderDetailViewData.getSubTotal());

            // A recycled footer may still hold rows from an earlier bind. Clearing it first keeps
            // fees from being duplicated.
            footerViewHolder.additionalFeesContainer.removeAllViews();
            for (OrderDetailViewData.FeeLineViewData feeLineViewData : orderDetailViewData.getFeeList()) {
                View viewRow = LayoutInflater.from(footerViewHolder.total.getContext())
                        .inflate(R.layout.order_details_footer_additional_fee_row, footerViewHolder.additionalFeesContainer, false);
                TextView label = viewRow.findViewById(R.id.order_details_footer_additional_fee_label);
                TextView value = viewRow.findViewById(R.id.order_details_footer_additional_fee_value);
                label.setText(feeLineViewData.getLabel());
                value.setText(feeLineViewData.getValue());

                footerViewHolder.additionalFeesContainer.addView(viewRow);
            }

            // Hides the fee card when the fee list produced no rows.
            if(footerViewHolder.additionalFeesContainer.getChildCount() == 0) {
                footerViewHolder.cvAdditionalFeesContainer.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == 0) {
            super.onBindViewHolder(holder, position);
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // Applied after the base bind, so these colours, size and background override what it
            // set.
            productViewHolder.itemCount.setTextColor(ContextCompat.getColor(context, R.color.brandBlackText));
            productViewHolder.itemCount.setTextSize(20);
            productViewHolder.quantityButtonBackground.setImageDrawable(ContextCompat.getDrawable(context, R.color.white));

            // Null-checked because the product layout may not contain this view.
            if(productViewHolder.cartAdditions != null){
                productViewHolder.cartAdditions.setVisibility(View.GONE);
            }

            Drawable productBackground;

            // With three rows before the footer, getItemCount is 4. Position 2 equals 4 - 2 and is
            // last, getting a bottom-rounded background and no separator. Position 0 gets a
            // top-rounded background, and position 1 gets a plain rectangle.
            productViewHolder.separator.setVisibility(isItemLastInList(position) ? View.GONE : View.VISIBLE);
            if (isItemLastInList(position)) {
                productBackground = ContextCompat.getDrawable(context, R.drawable.background_white_bottom_rounded);
            } else if (isItemFirstInList(position)) {
                productBackground = ContextCompat.getDrawable(context, R.drawable.background_white_top_rounded);
            } else {
                productBackground = ContextCompat.getDrawable(context, R.drawable.background_white_rectangle);
            }

            // A single row with the footer gives a count of 2. That row is both first and last, so
            // the fully rounded shape overrides the bottom-rounded one picked above.
            if (isItemAloneInList()) {
                productBackground = ContextCompat.getDrawable(context, R.drawable.background_white_rounded);
            }

            productViewHolder.itemView.setBackground(productBackground);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private boolean isItemLastInList(int position) {
        // The last item row sits just before the footer, hence minus two.
        return (getItemCount() - 2) == position;
    }

    private boolean isItemAloneInList() {
        // True when there is at most one row besides the footer.
        return getItemCount() <= 2;
    }

    private boolean isItemFirstInList(int position) {
        return position == 0;
    }

    public OrderDetailViewData getData() {
        return orderDetailViewData;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer appended after all base rows.
        return super.getItemCount() + 1; // Add footer
    }

    @Override
    public int getItemViewType(int position) {
        if (position == (getItemCount() - 1)) { // Show footer item at last position
            return TYPE_FOOTER;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected int getProductLayout() {
        return R.layout.item_shopping_list_detail_product_cardless;
    }

    /**
     * Empty bodies, so these hooks do nothing for this adapter.
     */
    @Override
    protected void moveKeywords(List<ShoppingListItemViewData> shoppingListItemViewDatas) {
    }

    @Override
    public void refreshKeywords() {
    }

    /**
     * Fields are filled by ButterKnife in the constructor and are read by onBindViewHolder for the
     * footer position.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_details_footer_sub_total)
        TextView subTotal;
        @BindView(R.id.order_details_footer_total)
        TextView total;
        @BindView(R.id.order_details_footer_additional_fees_container)
        ViewGroup additionalFeesContainer;
        @BindView(R.id.cv_additional_fees_container)
        View cvAdditionalFeesContainer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
