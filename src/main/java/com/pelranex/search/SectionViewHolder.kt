/*
 * View holder for a filter section header; bind puts the section cell view model into its data
 * binding.
 */
package com.pelranex.search

import com.pelranex.databinding.ItemFilterSectionBinding
import com.pelranex.viewmodel.grocery.filtering.FilterSectionCellViewModel

class SectionViewHolder(private val binding: ItemFilterSectionBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: FilterSectionCellViewModel) {
        binding.viewModel = viewModel
    }
}
