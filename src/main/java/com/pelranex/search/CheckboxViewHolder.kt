/*
 * Holds a checkbox row and binds it by handing the cell view model to the row's data binding.
 */
package com.pelranex.search

import com.pelranex.databinding.ItemCheckboxBinding
import com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModel

class CheckboxViewHolder(private val binding: ItemCheckboxBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: FilterCheckboxCellViewModel) {
        binding.viewModel = viewModel
    }
}
