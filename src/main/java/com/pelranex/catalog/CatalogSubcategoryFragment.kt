/*
 * Shows the subcategories of one catalog category. The fragment reads a CategoryQueryViewData from
 * its arguments and gets the matching CatalogSubcategoryViewModel through a factory. It binds that
 * view model to an inflated layout, and a one-column or two-column SubcategoryItemsInitializer,
 * chosen from a resource flag, fills the list. The view model reports back through
 * navigationDelegate, which shows snackbars or pushes either a product search or another instance
 * of this fragment. The order of calls matters: onCreate sets the query, the view model and the
 * initializer, onCreateView sets binding, and onViewCreated and onCreateOptionsMenu then use all
 * of them.
 */
package com.pelranex.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.R
import com.pelranex.controller.viewdata.CategoryQueryViewData
import com.pelranex.controller.viewdata.CategoryViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.FragmentCatalogSubcategoryBinding
import com.pelranex.search.SearchWithFiltersFragment
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.catalog.CatalogSubcategoryNavigationDelegate
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel

import javax.inject.Inject

@ItchInjectable
class CatalogSubcategoryFragment : BaseViewModelFragment<CatalogSubcategoryViewModel>(), TabNavigableFragment {

    companion object {

        /**
         * Stores the query under the same key that onCreate reads back, so creating the fragment
         * any other way leaves the argument missing and makes onCreate throw.
         */
        fun newInstance(categoryQueryViewData: CategoryQueryViewData): CatalogSubcategoryFragment {
            return CatalogSubcategoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("categoryQueryViewData", categoryQueryViewData)
                }
            }
        }
    }

    @Inject
    lateinit var stringSource: LocalizedStringSource

    // OUTPUT FIELDS
    lateinit var categoryQueryViewData: CategoryQueryViewData
    // END OF OUTPUT FIELDS

    // Binding
    private lateinit var binding: FragmentCatalogSubcategoryBinding
    private lateinit var subcategoryItemsInitializer: SubcategoryItemsInitializer

    /**
     * Handed to the view model in onCreateView; each callback first checks that the fragment still
     * has a view or an activity and otherwise does nothing.
     */
    private val navigationDelegate = object : CatalogSubcategoryNavigationDelegate() {
        override fun showToastMessage(toastMessage: ToastMessage) {
            rootView?.let {
                Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_SHORT).show()
            }
        }

        // Opens a product search with an empty query limited to the chosen category; item is not
        // used.
        override fun navigateToProducts(categoryViewData: CategoryViewData, item: Any?) {
            baseActivity?.let {
                toolbarControllableActivity?.pushNewFragment(SearchWithFiltersFragment.newInstance("", categoryViewData), null)
            }
        }

        override fun navigateToSubcategories(categoryQueryViewData: CategoryQueryViewData, item: Any?) {
            baseActivity?.let {
                // Pushes a new instance of this fragment, so each deeper subcategory level gets
                // its own screen.
                toolbarControllableActivity?.pushNewFragment(CatalogSubcategoryFragment.newInstance(categoryQueryViewData))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        setHasOptionsMenu(true)
        // A missing argument casts null to a non-null type and throws here.
        categoryQueryViewData = arguments?.get("categoryQueryViewData") as CategoryQueryViewData
        // The provider keys the wrapper by the view model's class name, so the factory and the
        // query passed to it are used only when this fragment has no stored wrapper yet; otherwise
        // the existing view model is reused.
        this.viewModel = (ViewModelProviders.of(this, WrapperViewModelFactory(viewModelsFactory, CatalogSubcategoryViewModel::class.java, categoryQueryViewData, CategoryQueryViewData::class.java, lifecycle = null))
                .get(CatalogSubcategoryViewModel::class.java.canonicalName, ViewModelWrapper::class.java)
                .viewModel() as CatalogSubcategoryViewModel)
        configureRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
        updateToolbar(subscriptionManager)
        // binding is set only in onCreateView, so this must run after it; the placeholder is the
        // localized text with the category name appended directly, with no separator.
        binding.searchView?.let {
            it.setupPlaceholder(stringSource.get(LocalizedString.SEARCH_FOR_PRODUCT_IN_CATEGORY_PLACEHOLDER) + categoryQueryViewData.categoryViewData.displayName)
            it.setupCategoryViewData(categoryQueryViewData.categoryViewData)
        }
    }

    /**
     * Inflates the layout and binds the view model
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catalog_subcategory, container, false)
        // viewModel must already be set by onCreate, and from here on the view model sends its
        // navigation and messages to navigationDelegate.
        binding.viewModel = viewModel
        viewModel.setNavigationDelegate(navigationDelegate)
        setHasOptionsMenu(true)
        // getRoot(), the layout's root view: binding.root is the inner view with @id/root.
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setupPadding()
        subcategoryItemsInitializer.setupRecyclerView(context, viewModel, binding, subscriptionManager)
    }

    private fun setupPadding() {
        context?.let { nonNullContext ->
            // We use the maximum possible width for the catalog, and split the available space in two side by side, evenly.
            val horizontalPaddingPx = Math.max(0, DimenUtils.getScreenWidth(nonNullContext) - resources.getDimensionPixelSize(R.dimen.catalog_max_width)) / 2
            // For example, a 1200 px screen with an 800 px maximum gives 200 px on each side, and
            // a screen narrower than the maximum clamps to 0.
            binding.scrollView.setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0)
        }
    }

    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        mainSectionDelegate?.updateToolbarTitle(-1)
        mainSectionDelegate?.prepareToolbarForFragment()
    }

    // Loading management specific to this fragment
    override fun onLoadingChanged(loading: Boolean) {
        super.onLoadingChanged(loading)
        // The header is hidden while loading and shown again once loading ends.
        binding.header.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun isSplitScreen(): Boolean = context?.resources?.getBoolean(R.bool.flyerSplitScreen) ?: false

    private fun configureRecyclerView() {
        // isSplitScreen returns false when there is no context, which falls back to one column.
        subcategoryItemsInitializer = if (isSplitScreen()) {
            TwoColumnSubcategoryItemsInitializer()
        } else {
            OneColumnSubcategoryItemInitializer()
        }
    }
}
