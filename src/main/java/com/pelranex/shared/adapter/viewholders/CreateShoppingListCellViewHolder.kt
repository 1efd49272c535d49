package com.pelranex.shared.adapter.viewholders

import android.app.Activity
import android.view.View

import com.pelranex.databinding.ItemCreateShoppingListBinding
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class CreateShoppingListCellViewHolder(private val binding: ItemCreateShoppingListBinding) : ItemViewHolder(binding.root) {

    init {
        // Clear the edit text focus when the keyboard closes
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var unregistrar: Unregistrar? = null

            override fun onViewAttachedToWindow(v: View) {
                (binding.root.context as? Activity)?.let {
                    // Registered while the row is attached. If the context is not an Activity,
                    // focus is never cleared.
                    unregistrar = KeyboardVisibilityEvent.registerEventListener(it, object : KeyboardVisibilityEventListener {
                        override fun onVisibilityChanged(isOpen: Boolean) {
                            if ( !isOpen) {
                                binding.createListEdit.clearFocus()
                            }
                        }
                    })
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                unregistrar?.unregister()
                unregistrar = null
            }
        })
    }

    fun bind(viewModel: CreateShoppingListCellViewModel) {
        binding.viewModel = viewModel
    }

}
