/*
 * Binds a shopping-list row to its ShoppingListCellViewModel. bind stores the view model in the
 * data binding, sends row taps to tapAction, and opens a popup with rename and delete entries from
 * the more button. The binding adapter reacts to the edit-enabled attribute: when it is on, it
 * focuses the name field and raises the keyboard, and when it is off, it clears focus. The init
 * hook clears that focus again once the keyboard closes.
 */
package com.pelranex.shared.adapter.viewholders

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.BindingAdapter
import com.pelranex.databinding.ItemShoppingListBinding
import com.pelranex.extensions.clearFocusWhenKeyboardCloses
import com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel

class ShoppingListCellViewHolder(private val binding: ItemShoppingListBinding) :
    ItemViewHolder(binding.root) {

    init {
        binding.root.clearFocusWhenKeyboardCloses(binding.listNameEdit)
    }

    fun bind(viewModel: ShoppingListCellViewModel) {
        binding.viewModel = viewModel
        binding.root.setOnClickListener { listClick(viewModel) }
        binding.moreButton.setOnClickListener { moreButtonClicked(it, viewModel) }
    }

    private fun moreButtonClicked(view: View, viewModel: ShoppingListCellViewModel) {
        (binding.root.context as? Activity)?.let {
            PopupMenu(it, view).apply {
                menu.add(viewModel.renameButton.title).setOnMenuItemClickListener {
                    // tap may be null, in which case choosing the item just consumes the click.
                    viewModel.renameButton.tap?.perform()
                    true
                }
                menu.add(viewModel.deleteButton.title).setOnMenuItemClickListener {
                    viewModel.deleteButton.tap?.perform()
                    true
                }
                show()

            }
        }
    }

    private fun listClick(viewModel: ShoppingListCellViewModel) = viewModel.tapAction?.perform(binding.root)

    companion object {
        @JvmStatic
        @BindingAdapter("app:shopping_list_edit_enabled")
        fun bindEditTextEnabled(view: EditText, isEnabled: Boolean) {
            // This is deferred with post so the focus change runs after the binding pass that set
            // the attribute.
            view.post {
                if (isEnabled) {
                    view.requestFocus()
                    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                } else {
                    view.clearFocus()
                }
            }
        }
    }
}
