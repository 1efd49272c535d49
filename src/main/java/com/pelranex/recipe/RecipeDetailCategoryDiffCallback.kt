package com.pelranex.recipe

import androidx.recyclerview.widget.DiffUtil

import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel

/**
 * Groups match by title. A matched group is rebound only when it is another view model: a bound
 * view model updates its rows itself.
 */
class RecipeDetailCategoryDiffCallback : DiffUtil.ItemCallback<RecipeIngredientGroupViewModel>() {
    override fun areItemsTheSame(oldItem: RecipeIngredientGroupViewModel, newItem: RecipeIngredientGroupViewModel): Boolean {
        return oldItem === newItem || oldItem.title?.text == newItem.title?.text
    }

    override fun areContentsTheSame(oldItem: RecipeIngredientGroupViewModel, newItem: RecipeIngredientGroupViewModel): Boolean {
        return oldItem === newItem
    }
}
