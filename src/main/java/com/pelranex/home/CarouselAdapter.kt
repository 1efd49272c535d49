/*
 * Builds the pages of a looping, auto-scrolling home carousel, choosing a layout by each view
 * model's runtime type and falling back to an empty page. Each page is inflated straight into the
 * container, and its root view is returned as the page key. destroyItem removes that key, and
 * isViewFromObject matches it by identity. Every tap first pauses the pager's auto-scroll and then
 * runs the view model's tap action. Recipe pages also pass a shared element for the transition.
 */
package com.pelranex.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase
import com.pelranex.databinding.ItemCovid19BannerBinding
import com.pelranex.databinding.ItemEmptyBinding
import com.pelranex.databinding.ItemFeaturedContentBinding
import com.pelranex.databinding.ItemRecipeCarouselBinding
import com.pelranex.databinding.ItemStampsBannerBinding
import com.pelranex.recipe.QuickInfoTheme
import com.pelranex.recipe.QuickInfoThemeEnum
import com.pelranex.shared.SharedElement
import com.pelranex.shared.views.loopingviewpager.LoopingPagerAdapter
import com.pelranex.shared.views.loopingviewpager.LoopingViewPager
import com.pelranex.viewmodel.TappableViewModel
import com.pelranex.viewmodel.home.cells.COVID19BannerViewModel
import com.pelranex.viewmodel.home.cells.FeaturedContentViewModel
import com.pelranex.viewmodel.home.cells.StampsBannerViewModel
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel

class CarouselAdapter(
    context: Context,
    private val viewPager: LoopingViewPager
) : LoopingPagerAdapter<ViewModel>(context, emptyList(), true) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The pager position goes through getListPosition before it indexes itemList, so it is
        // never used as a list index directly.
        val listPosition = getListPosition(position)
        val viewModel = itemList[listPosition]

        when (viewModel) {
            is RecipeOfTheWeekViewModel -> {
                // Taps are routed through recipeClick instead of the button's own action.
                (viewModel.seeRecipeButton as? ButtonViewModelBase)?.setTap(null)
                // Inflating with attachToParent true already adds the view to the container, so
                // the root is returned only as the page key and must not be added again.
                val binding: ItemRecipeCarouselBinding = ItemRecipeCarouselBinding.inflate(LayoutInflater.from(container.context), container, true)
                binding.viewModel = viewModel
                binding.quickInfoTheme = QuickInfoTheme(
                    context = container.context,
                    flavor = QuickInfoThemeEnum.HOME_PAGE
                )
                binding.executePendingBindings()

                // The whole page and the tablet see-recipe button both lead to recipeClick. The
                // button binding is nullable, so layouts without it get only the root listener.
                binding.root.setOnClickListener {
                    recipeClick(viewModel, binding)
                }

                binding.recipeOfTheWeekContentTablet?.btnRecipeOfTheWeekSeeRecipe?.setOnClickListener {
                    recipeClick(viewModel, binding)
                }

                return binding.root
            }
            is FeaturedContentViewModel -> {
                val binding: ItemFeaturedContentBinding = ItemFeaturedContentBinding.inflate(LayoutInflater.from(container.context), container, true)
                binding.viewModel = viewModel
                bindTappableViewModel(binding, viewModel)
                return binding.root

            }
            is COVID19BannerViewModel -> {
                val binding: ItemCovid19BannerBinding = ItemCovid19BannerBinding.inflate(
                    LayoutInflater.from(container.context), container, true)
                binding.viewModel = viewModel
                bindTappableViewModel(binding, viewModel)
                return binding.root
            }
            is StampsBannerViewModel -> {
                val binding: ItemStampsBannerBinding = ItemStampsBannerBinding.inflate(
                    LayoutInflater.from(container.context), container, true)
                binding.viewModel = viewModel
                bindTappableViewModel(binding, viewModel)
                return binding.root
            }
            else -> {
                // Any other view model type gets an empty page, so its position still holds a view
                // but binds no data.
                val binding: ItemEmptyBinding = ItemEmptyBinding.inflate(
                    LayoutInflater.from(container.context), container, true)
                binding.executePendingBindings()
                return binding.root
            }
        }
    }

    /**
     * Shared by the three banner types. A tap pauses auto-scroll and performs the action with no
     * shared element. Pending bindings then run at once, so the page is populated immediately.
     */
    private fun bindTappableViewModel(binding: ViewDataBinding, viewModel: TappableViewModel) {
        binding.root.setOnClickListener {
            viewPager.pauseAutoScroll()
            viewModel.tapAction?.perform(null)
        }
        binding.executePendingBindings()
    }

    private fun recipeClick(viewModel: RecipeOfTheWeekViewModel, binding: ItemRecipeCarouselBinding) {
        viewPager.pauseAutoScroll()

        // Simulate the same thing when we click on a recipe on the screen.
        val sharedElement = when {
            binding.ivRecipeItemImage != null -> SharedElement(binding.ivRecipeItemImage!!)
            else -> binding.recipeOfTheWeekContentTablet?.ivRecipeOfTheWeekImage?.let { recipeOfTheWeekImage ->
                SharedElement(
                    recipeOfTheWeekImage,
                    listOf(
                        Pair(binding.recipeOfTheWeekContentTablet!!.recipeOfTheWeekOverlay, "overlay")
                    )
                )
            }
        }
        viewModel.tapAction?.perform(sharedElement)
    }

    /**
     * The object is the root view returned by instantiateItem, so removing it undoes that
     * inflation.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Identity comparison works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
