package com.pelranex.shared.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.pelranex.R
import com.pelranex.shared.GridSpacingItemDecoration

fun RecyclerView.configureWithAdapter(
    context: Context,
    width: Int,
    gridListAdapter: GridViewModelAdapter,
    onConfigured: (() -> Unit)? = null
) {

    adapter = gridListAdapter

    val gridSpacing = resources.getDimension(R.dimen.grid_spacing)
    // One gap is reserved for the outer edge; each column then needs its minimum width plus one
    // gap.
    val availableScreenSpace = width - gridSpacing

    val recipeCellWidth = resources.getDimension(R.dimen.recipe_cell_min_width)
    val productCellWidth = resources.getDimension(R.dimen.product_cell_min_width)
    val catalogRootCategoryMaxColumns = 4

    val catalogRootCategoryCellWidth = resources.getDimensionPixelSize(R.dimen.catalog_root_category_min_width)
    // Floor of the fitting columns, but never below 1, so narrow widths still get one column.
    val recipeColumns =
        Math.max(1, Math.floor((availableScreenSpace / (recipeCellWidth + gridSpacing)).toDouble()).toFloat().toInt())
    val productColumns =
        Math.max(1, Math.floor((availableScreenSpace / (productCellWidth + gridSpacing)).toDouble()).toFloat().toInt())
    // Same fit rule, but capped at catalogRootCategoryMaxColumns.
    val catalogRootCategoryColumns = Math.max(
        1,
        Math.min(
            catalogRootCategoryMaxColumns,
            Math.floor((availableScreenSpace / (catalogRootCategoryCellWidth + gridSpacing)).toDouble()).toFloat()
                .toInt()
        )
    )

    // The product of the three column counts divides evenly by each one. For example, 2 recipe, 3
    // product and 4 category columns give 24 spans, so the cells take 12, 8 and 6 spans.
    var totalSpanCount = (recipeColumns * productColumns) * catalogRootCategoryColumns

    val recipeAndFlyerCellRealSpanCount = (totalSpanCount / recipeColumns)
    val productCellRealSpanCount = (totalSpanCount / productColumns)
    val catalogRootCategoryCellRealSpanCount = (totalSpanCount / catalogRootCategoryColumns)

    // Only a single existing decoration is removed, so calling this again does not stack spacing.
    if (itemDecorationCount == 1) {
        this.removeItemDecorationAt(0)
    }
    (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

    this.addItemDecoration(
        GridSpacingItemDecoration(
            recipeColumns,
            productColumns,
            catalogRootCategoryColumns,
            gridSpacing.toInt()
        )
    )


    val gridLayoutManager = GridLayoutManager(context, totalSpanCount).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Full-width types and any unlisted type take every span; grid cells take their
                // per-row share.
                return when (gridListAdapter.getItemViewType(position)) {
                    VIEW_TYPE_RECIPE_OF_THE_WEEK,
                    VIEW_TYPE_GRID_SECTION,
                    VIEW_TYPE_PRODUCT_FILTERS,
                    VIEW_TYPE_CAROUSEL,
                    VIEW_TYPE_DETAIL_PRODUCT,
                    VIEW_TYPE_PRODUCT_FILTER_EMPTY_VIEW-> {
                        totalSpanCount
                    }
                    VIEW_TYPE_RECIPE_REGULAR,
                    VIEW_TYPE_FLYER_CELL -> recipeAndFlyerCellRealSpanCount
                    VIEW_TYPE_PRODUCT -> productCellRealSpanCount
                    VIEW_TYPE_CATALOG_ROOT_CATEGORY -> catalogRootCategoryCellRealSpanCount
                    else -> totalSpanCount
                }
            }
        }
        isItemPrefetchEnabled = true
    }
    layoutManager = gridLayoutManager
    onConfigured?.invoke()
}

/**
 * These values must stay distinct; getSpanSize matches on them.
 */
const val VIEW_TYPE_RECIPE_OF_THE_WEEK = 0
const val VIEW_TYPE_GRID_SECTION = 1
const val VIEW_TYPE_RECIPE_REGULAR = 2
const val VIEW_TYPE_CAROUSEL = 3
const val VIEW_TYPE_PRODUCT = 4
const val VIEW_TYPE_PAGER = 5
const val VIEW_TYPE_DETAIL_PRODUCT = 6
const val VIEW_TYPE_CATALOG_ROOT_CATEGORY = 7
const val VIEW_TYPE_PRODUCT_FILTERS = 8
const val VIEW_TYPE_PRODUCT_FILTER_EMPTY_VIEW = 9
const val VIEW_TYPE_SHOPPING_LIST_VIEW = 10
const val VIEW_TYPE_CREATE_SHOPPING_LIST_VIEW = 11
const val VIEW_TYPE_SHOPPING_LIST_LOGIN_VIEW = 12
const val VIEW_TYPE_ERROR_VIEW = 13
const val VIEW_TYPE_FLYER_CELL = 14
const val VIEW_TYPE_EMPTY_FLYER_CELL = 15
const val VIEW_TYPE_MY_OFFER_CELL = 16
const val VIEW_TYPE_AIR_MILES_INPUT = 17
const val VIEW_TYPE_POSTAL_CODE_ENTRY = 18
const val VIEW_TYPE_MORE_SECTION = 19
const val VIEW_TYPE_VOILA_BANNER = 20
