/*
 * Binds a postal-code entry cell view model to its layout by setting it on the binding; this
 * holder sets no listeners.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemCardPostalCodeEntryBinding
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell

class PostalCodeEntryCellViewHolder (private val binding: ItemCardPostalCodeEntryBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: PostalCodeEntryCell) {
        binding.viewModel = viewModel
    }
}
