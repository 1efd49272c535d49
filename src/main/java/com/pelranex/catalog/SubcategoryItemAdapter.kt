/*
 * Binds subcategory cells so that each row runs its item's tap action when clicked and hides its
 * separator when it is the last row.
 */
package com.pelranex.catalog

import android.view.View
import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import com.pelranex.R
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel

class SubcategoryItemAdapter : GenericViewModelAdapter(R.layout.item_catalog_subcategory_cell) {

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val vmItem = list[position]

        // The click casts the bound item to CatalogSubcategoryItemViewModel, and a null tapAction
        // makes the tap do nothing.
        holder.binding.root.setOnClickListener {
            (vmItem as CatalogSubcategoryItemViewModel).tapAction?.perform(holder.binding.root)
        }

        val parent: View = holder.binding.root
        val itemSeparator: ImageView = parent.findViewById(R.id.separator)
        // With four items, only position 3 hides its separator.
        itemSeparator.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }
}
