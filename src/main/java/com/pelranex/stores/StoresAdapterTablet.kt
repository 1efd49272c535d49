/*
 * Highlights one chosen store in the tablet store list. The caller sets the selected store
 * summary, which rebinds every row. Each store row's name is then coloured with the accent colour
 * if its summary equals the selection, and with the regular black text colour otherwise.
 */
package com.pelranex.stores

import androidx.recyclerview.widget.RecyclerView
import com.pelranex.R
import com.pelranex.controller.viewdata.StoreSummaryViewData

class StoresAdapterTablet(
        storeListener: StoresAdapter.StoreListener
) : StoresAdapter(storeListener) {

    /**
     * Null until a selection is set, so no row is highlighted before then.
     */
    private var selectedStoreSummaryViewData: StoreSummaryViewData? = null

    fun setSelectedStoreSummaryViewData(selectedStoreSummaryViewData: StoreSummaryViewData) {
        this.selectedStoreSummaryViewData = selectedStoreSummaryViewData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Non-store rows, and any row bound while in selection mode, keep exactly what the base
        // binding applied.
        if (getItemViewType(position) != TYPE_STORE || selectionMode) {
            return
        }
        viewHolder as StoreViewHolder
        val isSelected = getItem(viewHolder.adapterPosition).storeSummaryViewData == selectedStoreSummaryViewData
        viewHolder.name.setTextColor(
                viewHolder
                        .name
                        .context
                        .resources
                        .getColor(if (isSelected) R.color.accent else R.color.brandBlackText)
        )
    }
}
