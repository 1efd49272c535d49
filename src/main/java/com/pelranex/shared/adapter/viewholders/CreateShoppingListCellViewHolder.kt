/*
 * Binds the create-shopping-list cell to its model. The keyboard focus hook is installed once per
 * holder in init, so rebinding to another model does not add it again.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemCreateShoppingListBinding
import com.pelranex.extensions.clearFocusWhenKeyboardCloses
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel

class CreateShoppingListCellViewHolder(private val binding: ItemCreateShoppingListBinding) : ItemViewHolder(binding.root) {

    init {
        // Clear the edit text focus when the keyboard closes
        binding.root.clearFocusWhenKeyboardCloses(binding.createListEdit)
    }

    fun bind(viewModel: CreateShoppingListCellViewModel) {
        binding.viewModel = viewModel
    }

}
