/*
 * Sets up a RecyclerView as a mixed grid of cell view models and provides the adapter that renders
 * them. configureWithAdapter works out how many recipe, product and catalog-root-category cells
 * fit across the width. It multiplies those column counts into one shared span count and gives
 * each view type a span size from it. GridViewModelAdapter subscribes to a GridViewModel's cells
 * and submits each non-null list for diffing. The VIEW_TYPE constants link everything:
 * getItemViewType maps a model class to one, onCreateViewHolder builds the matching holder,
 * onBindViewHolder casts the model back, and the span lookup sizes the cell.
 */
package com.pelranex.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.R
import com.pelranex.databinding.ItemCardEmptyFlyerBinding
import com.pelranex.databinding.ItemCardFlyerBinding
import com.pelranex.databinding.ItemCardPostalCodeEntryBinding
import com.pelranex.databinding.ItemCreateShoppingListBinding
import com.pelranex.databinding.ItemErrorCellBinding
import com.pelranex.databinding.ItemHomeAirmilesBinding
import com.pelranex.databinding.ItemHomeNoAirmilesBinding
import com.pelranex.databinding.ItemShoppingListBinding
import com.pelranex.databinding.ItemShoppingListLoginInviteBinding
import com.pelranex.shared.GridSpacingItemDecoration
import com.pelranex.shared.adapter.viewholders.CarouselViewHolder
import com.pelranex.shared.adapter.viewholders.CatalogRootCategoryViewHolder
import com.pelranex.shared.adapter.viewholders.CreateShoppingListCellViewHolder
import com.pelranex.shared.adapter.viewholders.DetailProductViewHolder
import com.pelranex.shared.adapter.viewholders.EmptyFlyersCellViewHolder
import com.pelranex.shared.adapter.viewholders.ErrorCellViewHolder
import com.pelranex.shared.adapter.viewholders.FlyerCellViewHolder
import com.pelranex.shared.adapter.viewholders.GridSectionViewHolder
import com.pelranex.shared.adapter.viewholders.HomeAirmilesViewHolder
import com.pelranex.shared.adapter.viewholders.HomeNoAirmilesViewHolder
import com.pelranex.shared.adapter.viewholders.ItemViewHolder
import com.pelranex.shared.adapter.viewholders.LoginInviteCellViewHolder
import com.pelranex.shared.adapter.viewholders.MoreSectionCellViewHolder
import com.pelranex.shared.adapter.viewholders.PagerViewHolder
import com.pelranex.shared.adapter.viewholders.PostalCodeEntryCellViewHolder
import com.pelranex.shared.adapter.viewholders.ProductFiltersEmptyCellViewHolder
import com.pelranex.shared.adapter.viewholders.ProductFiltersViewHolder
import com.pelranex.shared.adapter.viewholders.ProductViewHolder
import com.pelranex.shared.adapter.viewholders.RecipeOfTheWeekViewHolder
import com.pelranex.shared.adapter.viewholders.RecipeRegularViewHolder
import com.pelranex.shared.adapter.viewholders.ShoppingListCellViewHolder
import com.pelranex.shared.adapter.viewholders.VoilaBannerViewHolder
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.ComparableViewModel
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModel
import com.pelranex.viewmodel.components.carousel.CarouselViewModel
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.components.grid.GridViewModelMeta
import com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel
import com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell
import com.pelranex.viewmodel.home.cells.VoilaBannerViewModel
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModel
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel
import com.pelranex.viewmodel.product.cells.ProductCellViewModel
import com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel
import com.pelranex.viewmodel.product.search.ProductFiltersViewModel
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel
import com.pelranex.viewmodel.shoppinglist.cell.LoginInviteCellViewModel
import com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel

/**
 * Installs the adapter, the spacing decoration and a GridLayoutManager whose span sizes depend on
 * view type, then calls onConfigured. width is the horizontal space in pixels to fill.
 */
fun RecyclerView.configureWithAdapter(
    context: Context,
    width: Int,
    gridListAdapter: GridViewModelAdapter,
    onConfigured: (() -> Unit)? = null
) {

    // The span lookup below queries gridListAdapter directly, so this must be the adapter whose
    // items are laid out.
    adapter = gridListAdapter

    // One spacing is taken off the width up front, and each column then costs its minimum cell
    // width plus one spacing.
    val gridSpacing = resources.getDimension(R.dimen.grid_spacing)
    val availableScreenSpace = width - gridSpacing

    // Minimum cell widths in pixels. The column counts are how many of these fit, and never fewer
    // than one.
    val recipeCellWidth = resources.getDimension(R.dimen.recipe_cell_min_width)
    val productCellWidth = resources.getDimension(R.dimen.product_cell_min_width)
    // Catalog root categories are capped at four columns however wide the space is.
    val catalogRootCategoryMaxColumns = 4

    val catalogRootCategoryCellWidth = resources.getDimensionPixelSize(R.dimen.catalog_root_category_min_width)
    // Floor of the available space over the per-column cost, at least 1. Example: width 1080 and
    // spacing 16 leave 1064. With a 300 px recipe minimum, 1064 / 316 ≈ 3.37, which floors to 3
    // columns.
    val recipeColumns =
        Math.max(1, Math.floor((availableScreenSpace / (recipeCellWidth + gridSpacing)).toDouble()).toFloat().toInt())
    val productColumns =
        Math.max(1, Math.floor((availableScreenSpace / (productCellWidth + gridSpacing)).toDouble()).toFloat().toInt())
    // Same formula, then clamped to 1..4. With a 200 px minimum, 1064 / 216 ≈ 4.93 floors to 4. A
    // wider space that would fit 6 still gets 4.
    val catalogRootCategoryColumns = Math.max(
        1,
        Math.min(
            catalogRootCategoryMaxColumns,
            Math.floor((availableScreenSpace / (catalogRootCategoryCellWidth + gridSpacing)).toDouble()).toFloat()
                .toInt()
        )
    )

    // Multiplying the three column counts gives a span count that each of them divides exactly, so
    // every cell type gets a whole-number span size. Example: 3 recipe, 6 product and 4 category
    // columns give 72 spans.
    var totalSpanCount = (recipeColumns * productColumns) * catalogRootCategoryColumns

    // Span size per cell, chosen so its type's column count fills one row. With 72 spans, recipes
    // and flyers take 24 (3 per row), products 12 (6 per row) and categories 18 (4 per row). Flyer
    // cells share the recipe width.
    val recipeAndFlyerCellRealSpanCount = (totalSpanCount / recipeColumns)
    val productCellRealSpanCount = (totalSpanCount / productColumns)
    val catalogRootCategoryCellRealSpanCount = (totalSpanCount / catalogRootCategoryColumns)

    // When exactly one decoration is attached it is removed first, so a repeated call does not add
    // spacing twice. Change animations are then turned off, so items whose content changed rebind
    // in place without the default cross-fade.
    if (itemDecorationCount == 1) {
        this.removeItemDecorationAt(0)
    }
    (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

    // The decoration receives the same three column counts used for the span sizes, so both come
    // from the same width. The spacing is truncated to whole pixels.
    this.addItemDecoration(
        GridSpacingItemDecoration(
            recipeColumns,
            productColumns,
            catalogRootCategoryColumns,
            gridSpacing.toInt()
        )
    )


    val gridLayoutManager = GridLayoutManager(context, totalSpanCount).apply {
        // Span size is chosen per position from the adapter's view type. Any type not listed, such
        // as pager, shopping list or error cells, takes the full row.
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (gridListAdapter.getItemViewType(position)) {
                    // Headers, filters, carousels and detail cells span the whole row.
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
        // Lets RecyclerView create and bind upcoming items ahead of scrolling.
        isItemPrefetchEnabled = true
    }
    layoutManager = gridLayoutManager
    // Runs only after the adapter, decoration and layout manager are all in place.
    onConfigured?.invoke()
}

/**
 * View type ids shared by getItemViewType, onCreateViewHolder, onBindViewHolder and the span
 * lookup, and each must stay unique. A new cell type needs entries in the first three. It also
 * needs an entry in the span lookup unless it should take the full row.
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

/**
 * Renders the cells of a GridViewModel. Diffing matches items by identifier and compares them with
 * hasEqualContent. listenerAnimation may be null and is handed only to detail product holders.
 */
open class GridViewModelAdapter(private val listenerAnimation: WatchableImageView.OnImageLoadedListener? = null) : ListAdapter<ComparableViewModel, RecyclerView.ViewHolder>(ComparableViewModelDiffUtil()) {
    /**
     * Holds the subscription to the current grid's cells. cancel() swaps in a fresh manager, which
     * the grid setter then subscribes with.
     */
    private var subscriptionManager: SCRATCHSubscriptionManager = SCRATCHSubscriptionManager()

    /**
     * Setting a grid cancels any subscription to the previous one before subscribing, so only the
     * latest grid can submit lists. Setting null just cancels and leaves the last submitted list
     * on screen.
     */
    var grid: GridViewModel? = null
        set(value) {
            field = value
            cancel()

            value?.run {
                // Each emission of the cells property is delivered on the UI thread, so submitList
                // and the diff results it applies run on the main thread.
                observeOne(GridViewModelMeta.cells)
                        .observeOn(UiThreadDispatchQueue.newInstance())
                        .subscribe(subscriptionManager, object : SCRATCHObserver<List<ComparableViewModel>?> {
                            override fun onNext(value: List<ComparableViewModel>?) {
                                // A null list is ignored and the cells already shown stay. A
                                // non-null list is diffed against the current one.
                                value?.run {
                                    this@GridViewModelAdapter.submitList(this)
                                }
                            }
                        })
            }
        }

    /**
     * Builds the holder for a type returned by getItemViewType. An unknown type throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            VIEW_TYPE_RECIPE_OF_THE_WEEK -> createRecipeOfTheWeekViewHolder(parent)
            VIEW_TYPE_GRID_SECTION -> createGridSectionViewHolder(parent)
            VIEW_TYPE_RECIPE_REGULAR -> createRecipeRegularViewHolder(parent)
            VIEW_TYPE_CAROUSEL -> createCarouselViewHolder(parent)
            VIEW_TYPE_PRODUCT -> createProductViewHolder(parent)
            VIEW_TYPE_PAGER -> createPagerViewHolder(parent)
            VIEW_TYPE_DETAIL_PRODUCT -> createDetailProductViewHolder(parent)
            VIEW_TYPE_CATALOG_ROOT_CATEGORY -> createCatalogRootCategoryViewHolder(parent)
            VIEW_TYPE_PRODUCT_FILTERS -> createProductFiltersViewHolder(parent)
            VIEW_TYPE_PRODUCT_FILTER_EMPTY_VIEW -> createProductFiltersEmptyCellViewHolder(parent)
            VIEW_TYPE_SHOPPING_LIST_VIEW -> createShoppingListCellViewHolder(parent)
            VIEW_TYPE_CREATE_SHOPPING_LIST_VIEW -> createCreateShoppingListCellViewHolder(parent)
            VIEW_TYPE_SHOPPING_LIST_LOGIN_VIEW -> createLoginInviteCellViewHolder(parent)
            VIEW_TYPE_ERROR_VIEW -> createErrorCellViewHolder(parent)
            VIEW_TYPE_FLYER_CELL -> createFlyerCellViewHolder(parent)
            VIEW_TYPE_EMPTY_FLYER_CELL -> createEmptyFlyerCellViewHolder(parent)
            VIEW_TYPE_MY_OFFER_CELL -> createMyOfferViewHolder(parent)
            VIEW_TYPE_AIR_MILES_INPUT -> createAirMilesInputViewHolder(parent)
            VIEW_TYPE_POSTAL_CODE_ENTRY -> createPostalCodeEntryCellViewHolder(parent)
            VIEW_TYPE_MORE_SECTION -> createMoreSectionCellViewHolder(parent)
            VIEW_TYPE_VOILA_BANNER -> createVoilaBannerViewHolder(parent)
            else -> throw IllegalStateException("Unsupported view Holder type")
        }
    }

    /**
     * Maps a cell model class to its view type. Branches are checked top to bottom and the first
     * is-match wins, so order matters if one model class extends another. An item of any other
     * class throws IllegalStateException, including when the span lookup asks during layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RecipeOfTheWeekViewModel -> VIEW_TYPE_RECIPE_OF_THE_WEEK
            is GridSectionCellViewModel -> VIEW_TYPE_GRID_SECTION
            is RecipeRegularViewModel -> VIEW_TYPE_RECIPE_REGULAR
            is CarouselViewModel -> VIEW_TYPE_CAROUSEL
            is DetailProductCellViewModel -> VIEW_TYPE_DETAIL_PRODUCT
            is ProductCellViewModel -> VIEW_TYPE_PRODUCT
            is PersonalizedFlyerHeaderCell -> VIEW_TYPE_PAGER
            is FlyerCellViewModel -> VIEW_TYPE_FLYER_CELL
            is EmptyFlyersCellViewModel -> VIEW_TYPE_EMPTY_FLYER_CELL
            is CatalogRootCategoryItemViewModel -> VIEW_TYPE_CATALOG_ROOT_CATEGORY
            is ProductFiltersViewModel -> VIEW_TYPE_PRODUCT_FILTERS
            is ProductFiltersEmptyCellViewModel -> VIEW_TYPE_PRODUCT_FILTER_EMPTY_VIEW
            is ShoppingListCellViewModel -> VIEW_TYPE_SHOPPING_LIST_VIEW
            is CreateShoppingListCellViewModel -> VIEW_TYPE_CREATE_SHOPPING_LIST_VIEW
            is LoginInviteCellViewModel -> VIEW_TYPE_SHOPPING_LIST_LOGIN_VIEW
            is ErrorCellViewModel -> VIEW_TYPE_ERROR_VIEW
            is FeaturedOfferCellViewModel -> VIEW_TYPE_MY_OFFER_CELL
            is AirMilesInputCellViewModel -> VIEW_TYPE_AIR_MILES_INPUT
            is PostalCodeEntryCell -> VIEW_TYPE_POSTAL_CODE_ENTRY
            is MoreSectionCellViewModel -> VIEW_TYPE_MORE_SECTION
            is VoilaBannerViewModel -> VIEW_TYPE_VOILA_BANNER
            else -> throw IllegalStateException("Unsupported view type for: " + getItem(position).javaClass)
        }
    }

    /**
     * Stops updates from the current grid. A new manager is created after cancelling, and later
     * subscriptions are added to it.
     */
    fun cancel() {
        subscriptionManager.cancel()
        subscriptionManager = SCRATCHSubscriptionManager()
    }

    /**
     * Binds by holder class and casts the item to the model that getItemViewType paired with that
     * holder's view type. If the two mappings disagree, the cast throws ClassCastException. A
     * holder class not listed here is left unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (viewHolder) {
            is RecipeOfTheWeekViewHolder -> viewHolder.bind(item as RecipeOfTheWeekViewModel)
            is GridSectionViewHolder -> viewHolder.bind(item as GridSectionCellViewModel)
            is RecipeRegularViewHolder -> viewHolder.bind(item as RecipeRegularViewModel)
            is CarouselViewHolder -> viewHolder.bind(item as CarouselViewModel)
            is ProductViewHolder -> viewHolder.bind(item as ProductCellViewModel)
            is PagerViewHolder -> {
                viewHolder.bind(item as PersonalizedFlyerHeaderCell)
            }
            is FlyerCellViewHolder -> viewHolder.bind(item as FlyerCellViewModel)
            is DetailProductViewHolder -> viewHolder.bind(item as DetailProductCellViewModel)
            is CatalogRootCategoryViewHolder -> viewHolder.bind(item as CatalogRootCategoryItemViewModel)
            is ProductFiltersViewHolder -> viewHolder.bind(item as ProductFiltersViewModel)
            is ProductFiltersEmptyCellViewHolder -> viewHolder.bind(item as ProductFiltersEmptyCellViewModel)
            is ShoppingListCellViewHolder -> viewHolder.bind(item as ShoppingListCellViewModel)
            is CreateShoppingListCellViewHolder -> viewHolder.bind(item as CreateShoppingListCellViewModel)
            is LoginInviteCellViewHolder -> viewHolder.bind(item as LoginInviteCellViewModel)
            is ErrorCellViewHolder -> viewHolder.bind(item as ErrorCellViewModel)
            is EmptyFlyersCellViewHolder -> viewHolder.bind(item as EmptyFlyersCellViewModel)
            is HomeAirmilesViewHolder -> viewHolder.bind(item as FeaturedOfferCellViewModel)
            is HomeNoAirmilesViewHolder -> viewHolder.bind(item as AirMilesInputCellViewModel)
            is PostalCodeEntryCellViewHolder -> viewHolder.bind(item as PostalCodeEntryCell)
            is MoreSectionCellViewHolder -> viewHolder.bind(item as MoreSectionCellViewModel)
            is VoilaBannerViewHolder -> viewHolder.bind(item as VoilaBannerViewModel)
        }
    }

    /**
     * Only product and detail product holders get cleanup when they are recycled, before being
     * reused for another item.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        when (viewHolder) {
            is ProductViewHolder -> viewHolder.onViewRecycled()
            is DetailProductViewHolder -> viewHolder.onViewRecycled()
        }
    }

    /**
     * Each factory inflates one layout and wraps its binding. The layout must produce the binding
     * class that the holder constructor takes.
     */
    private fun createRecipeOfTheWeekViewHolder(parent: ViewGroup): RecipeOfTheWeekViewHolder {
        return RecipeOfTheWeekViewHolder(inflateWithDataBinding(parent, R.layout.item_recipe_of_the_week))
    }

    private fun createGridSectionViewHolder(parent: ViewGroup): GridSectionViewHolder {
        return GridSectionViewHolder(inflateWithDataBinding(parent, R.layout.item_grid_section))
    }

    private fun createRecipeRegularViewHolder(parent: ViewGroup): RecipeRegularViewHolder {
        return RecipeRegularViewHolder(inflateWithDataBinding(parent, R.layout.item_recipe_regular))
    }

    private fun createCarouselViewHolder(parent: ViewGroup): CarouselViewHolder {
        return CarouselViewHolder(inflateWithDataBinding(parent, R.layout.item_home_carousel))
    }

    private fun createProductViewHolder(parent: ViewGroup): ProductViewHolder {
        return ProductViewHolder(inflateWithDataBinding(parent, R.layout.item_product_cell))
    }

    private fun createPagerViewHolder(parent: ViewGroup): PagerViewHolder {
        return PagerViewHolder(inflateWithDataBinding(parent, R.layout.item_flyer_container))
    }

    private fun createDetailProductViewHolder(parent: ViewGroup): DetailProductViewHolder {
        // The only holder that receives listenerAnimation.
        return DetailProductViewHolder(inflateWithDataBinding(parent, R.layout.item_product_detail_cell), listenerAnimation)
    }

    private fun createCatalogRootCategoryViewHolder(parent: ViewGroup): CatalogRootCategoryViewHolder {
        return CatalogRootCategoryViewHolder(inflateWithDataBinding(parent, R.layout.item_catalog_root_category_cell))
    }

    private fun createProductFiltersViewHolder(parent: ViewGroup): ProductFiltersViewHolder {
        return ProductFiltersViewHolder(inflateWithDataBinding(parent, R.layout.item_product_filters_cell))
    }

    private fun createProductFiltersEmptyCellViewHolder(parent: ViewGroup): ProductFiltersEmptyCellViewHolder {
        return ProductFiltersEmptyCellViewHolder(inflateWithDataBinding(parent, R.layout.item_product_filters_empty_cell))
    }

    /**
     * The shopping list factories name the binding type explicitly. The others let it be inferred
     * from the holder constructor.
     */
    private fun createShoppingListCellViewHolder(viewGroup: ViewGroup): ShoppingListCellViewHolder {
        val view = inflateWithDataBinding<ItemShoppingListBinding>(viewGroup, R.layout.item_shopping_list)
        return ShoppingListCellViewHolder(view)
    }

    private fun createCreateShoppingListCellViewHolder(viewGroup: ViewGroup): CreateShoppingListCellViewHolder {
        val view = inflateWithDataBinding<ItemCreateShoppingListBinding>(viewGroup, R.layout.item_create_shopping_list)
        return CreateShoppingListCellViewHolder(view)
    }

    private fun createLoginInviteCellViewHolder(viewGroup: ViewGroup): LoginInviteCellViewHolder {
        val view = inflateWithDataBinding<ItemShoppingListLoginInviteBinding>(viewGroup, R.layout.item_shopping_list_login_invite)
        return LoginInviteCellViewHolder(view)
    }

    private fun createErrorCellViewHolder(viewGroup: ViewGroup): ErrorCellViewHolder {
        val view = inflateWithDataBinding<ItemErrorCellBinding>(viewGroup, R.layout.item_error_cell)
        return ErrorCellViewHolder(view)
    }

    private fun createFlyerCellViewHolder(viewGroup: ViewGroup): FlyerCellViewHolder {
        val view = inflateWithDataBinding<ItemCardFlyerBinding>(viewGroup, R.layout.item_card_flyer)
        return FlyerCellViewHolder(view)
    }

    private fun createEmptyFlyerCellViewHolder(viewGroup: ViewGroup): EmptyFlyersCellViewHolder {
        val view = inflateWithDataBinding<ItemCardEmptyFlyerBinding>(viewGroup, R.layout.item_card_empty_flyer)
        return EmptyFlyersCellViewHolder(view)
    }

    private fun createMyOfferViewHolder(viewGroup: ViewGroup): HomeAirmilesViewHolder {
        val view = inflateWithDataBinding<ItemHomeAirmilesBinding>(viewGroup, R.layout.item_home_airmiles)
        return HomeAirmilesViewHolder(view)
    }

    private fun createAirMilesInputViewHolder(viewGroup: ViewGroup): HomeNoAirmilesViewHolder {
        val view = inflateWithDataBinding<ItemHomeNoAirmilesBinding>(viewGroup, R.layout.item_home_no_airmiles)
        return HomeNoAirmilesViewHolder(view)
    }

    private fun createPostalCodeEntryCellViewHolder(viewGroup: ViewGroup): PostalCodeEntryCellViewHolder {
        val view = inflateWithDataBinding<ItemCardPostalCodeEntryBinding>(viewGroup, R.layout.item_card_postal_code_entry)
        return PostalCodeEntryCellViewHolder(view)
    }

    private fun createMoreSectionCellViewHolder(viewGroup: ViewGroup): MoreSectionCellViewHolder =
        MoreSectionCellViewHolder(inflateWithDataBinding(viewGroup, R.layout.item_more_section))

    private fun createVoilaBannerViewHolder(viewGroup: ViewGroup): VoilaBannerViewHolder =
        VoilaBannerViewHolder(inflateWithDataBinding(viewGroup, R.layout.item_voila_banner))

    /**
     * Inflates through data binding without attaching to parent, because RecyclerView attaches
     * holder views itself. T is inferred from the caller and the cast is unchecked. A mismatch
     * between layoutRes and T surfaces as a ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> inflateWithDataBinding(
        parent: ViewGroup,
        @LayoutRes layoutRes: Int
    ): T {
        val inflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate(inflater, layoutRes, parent, false) as T
    }
}
