/*
 * Binds the error cell by handing its model to the layout binding, with no click handling here.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemErrorCellBinding
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel

class ErrorCellViewHolder(private val binding: ItemErrorCellBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: ErrorCellViewModel) {
        binding.viewModel = viewModel
    }


}
