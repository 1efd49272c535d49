package com.pelranex.shared.adapter.viewholders

import android.app.Activity

import com.pelranex.databinding.ItemCreateShoppingListBinding
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class CreateShoppingListCellViewHolder(private val binding: ItemCreateShoppingListBinding) : ItemViewHolder(binding.root) {

    init {
        // Clear the edit text focus when the keyboard closes
        (binding.root.context as? Activity)?.let {
            // This is registered once per holder, not per bind. If the context is not an Activity,
            // focus is never cleared.
            KeyboardVisibilityEvent.setEventListener(it, object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if ( !isOpen) {
                        binding.createListEdit.clearFocus()
                    }
                }
            })
        }
    }

    fun bind(viewModel: CreateShoppingListCellViewModel) {
        binding.viewModel = viewModel
    }

}
