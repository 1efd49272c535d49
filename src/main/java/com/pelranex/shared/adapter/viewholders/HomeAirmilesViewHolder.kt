/*
 * Binds a featured-offer cell view model to its layout and sends taps on the card container to the
 * view model's tap action, with no shared element.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemHomeAirmilesBinding
import com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel

class HomeAirmilesViewHolder (private val binding: ItemHomeAirmilesBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: FeaturedOfferCellViewModel) {
        binding.viewModel = viewModel
        binding.cardContainer.setOnClickListener {
            viewModel.tapAction?.perform(null)
        }
    }
}
