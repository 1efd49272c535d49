/*
 * View holder for a radio button row in the filter list; bind puts the cell view model into its
 * data binding.
 */
package com.pelranex.search

import com.pelranex.databinding.ItemRadiobuttonBinding
import com.pelranex.viewmodel.grocery.filtering.FilterRadioButtonCellViewModel

class RadioButtonViewHolder(private val binding: ItemRadiobuttonBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: FilterRadioButtonCellViewModel) {
        binding.viewModel = viewModel
    }
}
