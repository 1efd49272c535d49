/*
 * Binds the empty-flyers cell by handing its model to the layout binding. No listeners are set
 * here.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemCardEmptyFlyerBinding
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel

class EmptyFlyersCellViewHolder(private val binding: ItemCardEmptyFlyerBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: EmptyFlyersCellViewModel) {
        binding.viewModel = viewModel


    }

}
