/*
 * Binds a grid section header by giving its model to the layout binding. No other state is kept.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemGridSectionBinding
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel

class GridSectionViewHolder(private val binding: ItemGridSectionBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: GridSectionCellViewModel) {
        binding.viewModel = viewModel
    }

}
