/*
 * Forwards indicator page changes from a LoopingViewPager to the carousel view model's current
 * position.
 */
package com.pelranex.shared.listener

import com.pelranex.shared.views.loopingviewpager.LoopingViewPager
import com.pelranex.viewmodel.components.carousel.CarouselViewModel

class UniqueIndicatorPagerChangeListener(private val viewModel: CarouselViewModel) : LoopingViewPager.SimpleIndicatorPageChangeListener() {
    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        viewModel.setCurrentPosition(newIndicatorPosition)
    }

    /**
     * Every instance equals every other one, whatever view model it holds, and hashCode matches,
     * so equality checks treat them all as one listener.
     */
    override fun equals(other: Any?): Boolean {
        return other is UniqueIndicatorPagerChangeListener
    }

    override fun hashCode(): Int {
        return UniqueIndicatorPagerChangeListener::class.hashCode()
    }
}
