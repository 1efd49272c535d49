/*
 * Binds a banner item to its VoilaBannerViewModel and sends taps on the whole item to tapAction
 * with a null argument, doing nothing if tapAction is null.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemVoilaBannerBinding
import com.pelranex.viewmodel.home.cells.VoilaBannerViewModel

class VoilaBannerViewHolder(
    private val binding: ItemVoilaBannerBinding
) : ItemViewHolder(binding.root) {

    fun bind(viewModel: VoilaBannerViewModel) {
        binding.viewModel = viewModel
        binding.root.setOnClickListener {
            viewModel.tapAction?.perform(null)
        }
    }
}
