/*
 * Binds a flyer card and runs the model's tap action on tap, passing null as shared element. A
 * null action does nothing.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemCardFlyerBinding
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel

class FlyerCellViewHolder(private val binding: ItemCardFlyerBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: FlyerCellViewModel) {
        binding.viewModel = viewModel
        binding.root.setOnClickListener {
            viewModel.tapAction?.perform(null)
        }
    }



}
