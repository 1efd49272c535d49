/*
 * Contract for layout strategies on the subcategory fragment: an implementation attaches adapters
 * to the binding's lists and subscribes to the view model's items through the given subscription
 * manager.
 */
package com.pelranex.catalog

import android.content.Context

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.databinding.FragmentCatalogSubcategoryBinding
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel

interface SubcategoryItemsInitializer  {
    fun setupRecyclerView(context: Context?,
                          viewModel: CatalogSubcategoryViewModel,
                          binding: FragmentCatalogSubcategoryBinding,
                          subscriptionManager: SCRATCHSubscriptionManager
    )
}
