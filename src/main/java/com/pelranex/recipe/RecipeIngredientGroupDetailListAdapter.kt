/*
 * A list adapter in which each item is one ingredient group. Each holder inflates the category
 * layout, which carries a nested vertical RecyclerView listing the group's ingredients through its
 * own ViewModelAdapter with the row layout.
 */
package com.pelranex.recipe

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.dralanor.scratch.viewmodel.android.adapter.ViewModelAdapter
import com.pelranex.databinding.ItemIngredientCategoryBinding
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel

/**
 * The first parameter is the nested row layout and the second the group layout, which is also
 * handed to the superclass.
 */
open class RecipeIngredientGroupDetailListAdapter constructor(
    private var subLayoutId: Int,
    private var layoutId: Int,
    variableId: Int,
    diffCallback: DiffUtil.ItemCallback<RecipeIngredientGroupViewModel>,
    private var subItemDiffCallback: DiffUtil.ItemCallback<RecipeIngredientViewModel>
) : ViewModelAdapter<RecipeIngredientGroupViewModel>(layoutId, variableId, diffCallback) {
    /**
     * viewType is ignored: every holder gets the category layout, so this adapter shows a single
     * kind of item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ItemIngredientCategoryBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )

        binding.recipeIngredientDetailContainer.apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
            // Each holder builds its nested adapter once and keeps it through rebinding; it uses
            // the same variable id 2 as the group level.
            adapter = ViewModelAdapter(subLayoutId, 2, subItemDiffCallback)
        }

        return ViewHolder(binding)
    }
}
