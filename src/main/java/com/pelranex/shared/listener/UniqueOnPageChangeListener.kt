/*
 * Reports each selected ViewPager page to the PagerViewModel as its current position.
 */
package com.pelranex.shared.listener

import androidx.viewpager.widget.ViewPager
import com.pelranex.viewmodel.components.pager.PagerViewModel

class UniqueOnPageChangeListener (private val viewModel: PagerViewModel): ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        viewModel.setCurrentPosition(position)
    }

    /**
     * Any two instances compare equal, with a class-based hash to match, so equality checks see
     * them as one listener regardless of view model.
     */
    override fun equals(other: Any?): Boolean {
        return other is UniqueOnPageChangeListener
    }

    override fun hashCode(): Int {
        return UniqueOnPageChangeListener::class.hashCode()
    }
}
