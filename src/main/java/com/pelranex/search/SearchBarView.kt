/*
 * A search bar that opens keyword search or the scanner. The constructor inflates the layout into
 * this view and attaches the click listeners. The magnifier or the keyword text pushes a
 * SearchProductFragment onto the hosting activity with fade animations. The scan area launches the
 * scanner. Both pass a screen type read from the first fragment. Callers may set category data,
 * which is passed to the new search fragment, and may replace the placeholder text.
 */
package com.pelranex.search

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.pelranex.BaseFragment
import com.pelranex.R
import com.pelranex.controller.viewdata.CategoryViewData
import com.pelranex.databinding.ViewSearchBarWithScanBinding
import com.pelranex.extensions.fragmentAt
import com.pelranex.main.FragmentControllableActivity
import com.pelranex.main.MainSectionsActivity
import com.pelranex.scan.ScanHelper
import com.pelranex.searchproducts.SearchProductFragment

class SearchBarView : LinearLayout {
    private var categoryViewData: CategoryViewData? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
            // Binding is declared at the end of the class but assigned here, before any member
            // reads it.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search_bar_with_scan, this, true)
            // searchClickListener is already built here, because property initializers run before
            // a secondary constructor's body.
            binding.searchMagnifier.setOnClickListener(searchClickListener)
            binding.tvSearchByKeyword.setOnClickListener(searchClickListener)
            // Assumes the context is an Activity; any other context throws when tapped.
            binding.scanContainer.setOnClickListener { ScanHelper.launchScanner(context as Activity, getScreenType()) }
            if (resources.getBoolean(R.bool.shouldHaveSearchBarShadow)) {
                binding.shadow.visibility = View.VISIBLE
            }
        }

    private val searchClickListener = View.OnClickListener {
        getToolbarControllableActivity()?.pushNewFragmentWithSpecifiedAnimation(
            SearchProductFragment.newInstance(
                rootSearchPage = getScreenType(),
                categoryViewData = categoryViewData
            ),
            null,
            R.anim.activity_fade_in,
            R.anim.activity_fade_out,
            R.anim.activity_fade_in,
            R.anim.activity_fade_out
        )
    }

    /**
     * Throws if the context is not an Activity; returns null if the activity is not
     * fragment-controllable, and the tap then does nothing.
     */
    private fun getToolbarControllableActivity() = context as Activity as? FragmentControllableActivity

    private fun getScreenType(): String {
        val activity: MainSectionsActivity? = context as? MainSectionsActivity
        // When there is no MainSectionsActivity or BaseFragment, toString on null yields the text
        // "null" as the screen type.
        return (activity?.supportFragmentManager?.fragmentAt(0) as? BaseFragment)?.getAnalyticsScreen().toString()
    }

    /**
     * Takes effect only for taps after this call; before it, the new fragment gets null category
     * data.
     */
    fun setupCategoryViewData(categoryViewData: CategoryViewData) {
        this.categoryViewData = categoryViewData
    }

    fun setupPlaceholder(text: String) {
        binding.tvSearchByKeyword.text = text
    }

    var binding: ViewSearchBarWithScanBinding
}
