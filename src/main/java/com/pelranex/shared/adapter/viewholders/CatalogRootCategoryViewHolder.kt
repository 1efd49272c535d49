/*
 * Binds a catalog root category cell. On tap it runs the model's tap action with the cell's root
 * view as shared element, and does nothing when tapAction is null.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemCatalogRootCategoryCellBinding
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModel

class CatalogRootCategoryViewHolder(private val binding: ItemCatalogRootCategoryCellBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: CatalogRootCategoryItemViewModel) {
        binding.viewModel = viewModel
        binding.root.setOnClickListener {
            viewModel.tapAction?.perform(SharedElement(binding.root))
        }
    }

}
