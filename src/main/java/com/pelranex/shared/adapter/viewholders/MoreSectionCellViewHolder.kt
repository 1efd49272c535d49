/*
 * Binds a More section cell, sends taps on the whole row to the view model's tap action, and hides
 * the separator on the row at adapter position zero.
 */
package com.pelranex.shared.adapter.viewholders

import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.pelranex.databinding.ItemMoreSectionBinding
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModel

class MoreSectionCellViewHolder (private val binding: ItemMoreSectionBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: MoreSectionCellViewModel) {
        binding.viewModel = viewModel
        // Each bind replaces the listener, so a recycled row never fires the previous item's
        // action.
        binding.root.setOnClickListener {
            viewModel.tapAction?.perform(null)
        }
        // The first section has no separator above it
        binding.separator.setIsHidden(adapterPosition == 0)
    }
}
