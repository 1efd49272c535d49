/*
 * Splits the view model's subcategory items across two side-by-side vertical lists. Separate
 * adapters and layout managers go to the left and right RecyclerViews. One subscription delivers
 * each non-null items list on the UI thread, gives the first half, rounded up, to the left adapter
 * and the rest to the right, then refreshes both. Items therefore read down the left column first,
 * then down the right.
 */
package com.pelranex.catalog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.databinding.FragmentCatalogSubcategoryBinding
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModelMeta

import kotlin.math.ceil

class TwoColumnSubcategoryItemsInitializer: SubcategoryItemsInitializer {
    override fun setupRecyclerView(
        context: Context?,
        viewModel: CatalogSubcategoryViewModel,
        binding: FragmentCatalogSubcategoryBinding,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        val adapterLeft = SubcategoryItemAdapter()
        val adapterRight = SubcategoryItemAdapter()
        // Each RecyclerView needs its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews.
        val managerLeft = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val managerRight = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.rvSubCategoriesLeft?.adapter = adapterLeft
        binding.rvSubCategoriesLeft?.layoutManager = managerLeft

        binding.rvSubCategoriesRight?.adapter = adapterRight
        binding.rvSubCategoriesRight?.layoutManager = managerRight
        viewModel.observeOne(CatalogSubcategoryViewModelMeta.items)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<List<CatalogSubcategoryItemViewModel>?> {
                override fun onNext(value: List<CatalogSubcategoryItemViewModel>?) {
                    if (value != null) {
                        // The left column gets the larger half, the right column the rest
                        val sizeLeft = ceil(value.size / 2.0).toInt()

                        // With 5 items, sizeLeft is ceil(2.5) = 3, so the left column gets items 0
                        // to 2. An empty list leaves both columns empty.
                        adapterLeft.list = value.take(sizeLeft)
                        adapterLeft.notifyDataSetChanged()

                        // Taking the last size minus sizeLeft items drops exactly the left part,
                        // so no item is shared or lost; with 5 items the right column gets items 3
                        // and 4.
                        adapterRight.list = value.takeLast(value.size - sizeLeft)
                        adapterRight.notifyDataSetChanged()
                    }
                }
            })
    }
}
