/*
 * Binds the empty-state cell for product filters to its layout by setting its view model; this
 * holder adds no click handling.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemProductFiltersEmptyCellBinding
import com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel

class ProductFiltersEmptyCellViewHolder (private val binding: ItemProductFiltersEmptyCellBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: ProductFiltersEmptyCellViewModel) {
        binding.viewModel = viewModel
    }
}
