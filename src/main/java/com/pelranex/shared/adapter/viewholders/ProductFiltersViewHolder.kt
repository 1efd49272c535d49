/*
 * Binds a product filters cell whose inner RecyclerView lays filter items out in wrapping rows.
 * Each bind builds a new flexbox layout manager and a new generic adapter. It then fills the
 * adapter from the view model's filter view models and refreshes it.
 */
package com.pelranex.shared.adapter.viewholders

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelranex.R
import com.pelranex.catalog.GenericViewModelAdapter
import com.pelranex.databinding.ItemProductFiltersCellBinding
import com.pelranex.viewmodel.product.search.ProductFiltersViewModel

class ProductFiltersViewHolder (private val binding: ItemProductFiltersCellBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: ProductFiltersViewModel) {
        binding.viewModel = viewModel

        binding.rvFilterItems.let {
            val layoutManager = FlexboxLayoutManager(binding.root.context)
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.alignItems = AlignItems.STRETCH
            layoutManager.flexDirection = FlexDirection.ROW
            it.layoutManager = layoutManager
            // A new adapter on every bind means a recycled cell cannot keep the list of the item
            // it showed before.
            val adapter = GenericViewModelAdapter(R.layout.item_product_filter)
            binding.rvFilterItems.adapter = adapter
            binding.viewModel?.let { currentViewModel ->
                adapter.list = currentViewModel.productFilterViewModels
                adapter.notifyDataSetChanged()
            }
        }

    }
}
