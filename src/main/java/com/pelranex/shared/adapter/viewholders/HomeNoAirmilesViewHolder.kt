/*
 * Binds an air-miles input cell view model to its layout by setting it on the binding; this holder
 * sets no listeners of its own.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemHomeNoAirmilesBinding
import com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel

class HomeNoAirmilesViewHolder (private val binding: ItemHomeNoAirmilesBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: AirMilesInputCellViewModel) {
        binding.viewModel = viewModel
    }
}
