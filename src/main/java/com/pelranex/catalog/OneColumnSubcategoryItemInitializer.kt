/*
 * Shows the view model's subcategory items as one vertical list in the fragment's single
 * RecyclerView and keeps it current. One adapter and one linear manager are attached, then a
 * subscription tied to the given subscription manager delivers each items update on the UI thread,
 * replacing the adapter's list and redrawing it.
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

class OneColumnSubcategoryItemInitializer : SubcategoryItemsInitializer {
    override fun setupRecyclerView(
        context: Context?,
        viewModel: CatalogSubcategoryViewModel,
        binding: FragmentCatalogSubcategoryBinding,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        val adapter = SubcategoryItemAdapter()
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The safe calls mean that if the binding has no rvSubCategories, nothing is attached, but
        // the adapter still receives updates.
        binding.rvSubCategories?.adapter = adapter
        binding.rvSubCategories?.layoutManager = manager
        viewModel.observeOne(CatalogSubcategoryViewModelMeta.items)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object: SCRATCHObserver<List<CatalogSubcategoryItemViewModel>?> {
                override fun onNext(value: List<CatalogSubcategoryItemViewModel>?) {
                    // A null emission is ignored, so the previously shown items stay on screen.
                    if (value != null ) {
                        adapter.list = value
                        adapter.notifyDataSetChanged()
                    }
                }

            })
    }
}
