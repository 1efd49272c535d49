/*
 * Binds a personalized flyer header cell and sends taps anywhere on the root view to the view
 * model's tap action, with no shared element.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemFlyerContainerBinding
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell

class PagerViewHolder (private val binding: ItemFlyerContainerBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: PersonalizedFlyerHeaderCell) {
        binding.viewModel = viewModel
        binding.root.setOnClickListener {
            viewModel.tapAction?.perform(null)
        }
    }
}
