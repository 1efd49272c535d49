/*
 * Shows the carousel pages in a pager with a dot indicator. One adapter is created per holder, and
 * it gets a new page list only when that list differs from the one shown.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.ItemHomeCarouselBinding
import com.pelranex.home.CarouselAdapter
import com.pelranex.shared.listener.UniqueIndicatorPagerChangeListener
import com.pelranex.viewmodel.components.carousel.CarouselViewModel

class CarouselViewHolder(private val binding: ItemHomeCarouselBinding) : ItemViewHolder(binding.root) {

    private val adapter: CarouselAdapter = CarouselAdapter(binding.root.context, binding.recipeCarousel)

    init {
        binding.recipeCarousel.adapter = adapter
        binding.homeCarouselIndicator.setViewPager(binding.recipeCarousel)
    }

    fun bind(viewModel: CarouselViewModel) {
        // Rebinding the same pages is skipped, so the pager keeps its position. When the pages
        // change, the indicator and pager are reset to the model's currentPosition.
        if (adapter.itemList != viewModel.pages) {
            adapter.setItemList(viewModel.pages)
            val listener = UniqueIndicatorPagerChangeListener(viewModel)
            binding.homeCarouselIndicator.apply {
                setUpViewPageIndicator(viewModel.pages.size)
                setDotPosition(viewModel.currentPosition)
            }

            binding.recipeCarousel.apply {
                removeIndicatorPageChangeListener(listener)
                addIndicatorPageChangeListener(listener)
                setCurrentPage(viewModel.currentPosition)
            }
        }
    }

}
