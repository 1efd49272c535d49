/*
 * Binds a regular recipe cell with the DEFAULT quick-info theme and applies the bindings at once.
 * On tap, it passes the recipe image as a shared element to the view model's tap action.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemRecipeRegularBinding
import com.pelranex.recipe.QuickInfoTheme
import com.pelranex.recipe.QuickInfoThemeEnum
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel

class RecipeRegularViewHolder(private val binding: ItemRecipeRegularBinding) : ItemViewHolder(binding.root) {
    fun bind(viewModel: RecipeRegularViewModel) {

        binding.viewModel = viewModel
        binding.quickInfoTheme = QuickInfoTheme(binding.root.context, QuickInfoThemeEnum.DEFAULT)
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            viewModel.tapAction?.perform(SharedElement(binding.ivRecipeRegularImage))
        }
    }
}
