/*
 * Shows a recipe's ingredients as a vertical list of groups, and each group holds its own nested
 * list of ingredient rows. The layout is inflated into this LinearLayout when the view is built.
 * The list and its adapter exist only after setViewModel binds a RecipeDetailsViewModel, so that
 * call must come before anything uses the adapter.
 */
package com.pelranex.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelranex.R
import com.pelranex.databinding.RecipeIngredientDetailBinding
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel

class RecipeIngredientDetailView
@JvmOverloads
constructor( context: Context, attrs: AttributeSet? = null, defStyle: Int = 0 )
    : LinearLayout(context, attrs, defStyle) {
    private val binding: RecipeIngredientDetailBinding
    // Created only in setRecyclerView; reading it before setViewModel throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: RecipeIngredientGroupDetailListAdapter

    init {
        // Setup data binding
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil
            .inflate(inflater, R.layout.recipe_ingredient_detail, this, true)

    }

    private fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // The row layout goes to the nested lists and the category layout to the group items,
        // matching the adapter's subLayoutId, layoutId parameter order.
        adapter = RecipeIngredientGroupDetailListAdapter(
            R.layout.item_ingredient_row,
            R.layout.item_ingredient_category,
            2,
            RecipeDetailCategoryDiffCallback(),
            RecipeDetailIngredientDiffCallback()
        )

        findViewById<RecyclerView>(R.id.recipe_ingredient_container).apply {
            layoutManager = linearLayoutManager
            adapter = this@RecipeIngredientDetailView.adapter

        }

    }

    // Each call binds the view model and builds a fresh adapter that replaces the one on the
    // RecyclerView.
    fun setViewModel(viewModel: RecipeDetailsViewModel) {
        binding.viewModel = viewModel
        setRecyclerView()
    }
}
