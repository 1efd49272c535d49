/*
 * Binds a shopping-list login invite cell view model to its layout by setting it on the binding;
 * this holder sets no listeners.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemShoppingListLoginInviteBinding
import com.pelranex.viewmodel.shoppinglist.cell.LoginInviteCellViewModel

class LoginInviteCellViewHolder(private val binding: ItemShoppingListLoginInviteBinding) : ItemViewHolder(binding.root) {

    fun bind(viewModel: LoginInviteCellViewModel) {
        binding.viewModel = viewModel
    }
}
