package com.pelranex.recipe

import androidx.recyclerview.widget.DiffUtil

import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel

/**
 * Ingredients match by their keywords. A matched ingredient is rebound only when it is another
 * view model: a bound view model updates its checkbox itself.
 */
class RecipeDetailIngredientDiffCallback : DiffUtil.ItemCallback<RecipeIngredientViewModel>() {
    override fun areItemsTheSame(oldItem: RecipeIngredientViewModel, newItem: RecipeIngredientViewModel): Boolean {
        return oldItem === newItem || oldItem.keywords == newItem.keywords
    }

    override fun areContentsTheSame(oldItem: RecipeIngredientViewModel, newItem: RecipeIngredientViewModel): Boolean {
        return oldItem === newItem
    }
}
