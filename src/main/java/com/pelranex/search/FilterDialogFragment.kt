/*
 * Shows the filter choices for a product query in a dialog pinned to the bottom of the screen.
 * newInstance stores the query in the arguments. onCreate reads it back and gets a FilterViewModel
 * through a wrapper factory. onCreateView inflates the binding, gives the view model a navigation
 * delegate, and wires the lists and toolbar. onStart then sizes the window. Each list watches one
 * view model property on the UI thread and feeds its adapter. When filters are applied, the
 * delegate passes the route to the target fragment's listener and closes the dialog.
 */
package com.pelranex.search

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.PropertyField
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.R
import com.pelranex.controller.viewdata.ProductQueryViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.BottomSheetFilterBinding
import com.pelranex.util.DialogFragmentViewModel
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.grocery.filtering.FilterViewModel
import com.pelranex.viewmodel.grocery.filtering.FilterViewModelMeta
import com.pelranex.viewmodel.grocery.filtering.FilteringNavigationDelegate
import com.pelranex.viewmodel.grocery.filtering.FiltersViewModel

/**
 * Key that both newInstance and onCreate use, so the query data survives fragment re-creation.
 */
private const val FILTER_DIALOG_PRODUCT_VIEW_DATA = "filterProductViewData"

/**
 * Share of screen height used when the dialog is not full screen; for example, a 2000 px screen
 * gives a 1600 px dialog.
 */
private const val PHONE_HEIGHT_RATIO = 0.8

@ItchInjectable
class FilterDialogFragment : DialogFragmentViewModel<FilterViewModel>() {

    /**
     * Assigned only in onCreateView; onStart and setupToolbar read it, so they must run after the
     * view exists.
     */
    private lateinit var binding: BottomSheetFilterBinding
    /**
     * Must be assigned before onCreateView, because setupToolbar reads it to build the title;
     * otherwise the lateinit access throws.
     */
    internal lateinit var stringSource: LocalizedStringSource
    /**
     * Set only when arguments are present; without them the factory call in onCreate throws on
     * first access.
     */
    private lateinit var productQueryViewData: ProductQueryViewData
    /**
     * Callback the view model uses to show messages and hand back the chosen filters.
     */
    private val navigationDelegate: FilteringNavigationDelegate = object : FilteringNavigationDelegate {
        override fun showToastMessage(toastMessage: ToastMessage) {
            // With no root view the message is dropped silently.
            getRootView()?.let {
                val snack = Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_LONG)
                snack.show()
            }
        }

        // The route reaches the listener only if one was resolved in onCreate; the dialog is
        // dismissed in both cases.
        override fun applyFilters(route: SCRATCHRoute) {
            val baseSearchResultFragment = this@FilterDialogFragment.baseSearchResultFragment
            baseSearchResultFragment?.let {
                it.updateSortOrFilter(route)
            }
            this@FilterDialogFragment.dismiss()
        }
    }
    var subscriptionManager = SCRATCHSubscriptionManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast leaves this null when the target fragment does not implement the listener,
        // so applying filters then only dismisses.
        baseSearchResultFragment = targetFragment as? SortDialogFragment.SortAndFilterUpdateListener

        arguments?.let {
            // A missing entry gives null, and the cast to a non-null type throws.
            productQueryViewData = it.getSerializable(FILTER_DIALOG_PRODUCT_VIEW_DATA) as ProductQueryViewData
        }

        // Keyed by the class's canonical name, so later calls in this fragment's ViewModelStore
        // reuse the same wrapper, and viewModel() unwraps the FilterViewModel.
        val viewModel = ViewModelProviders.of(this, WrapperViewModelFactory(
                viewModelsFactory,
                FilterViewModel::class.java,
                productQueryViewData, ProductQueryViewData::class.java))
                .get(FilterViewModel::class.java.canonicalName, ViewModelWrapper::class.java).viewModel() as FilterViewModel

        this.viewModel = (viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View? {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_filter, container, false)
        binding.viewModel = viewModel as FilterViewModel
        (viewModel as FilterViewModel).setNavigationDelegate(navigationDelegate)

        setupRecyclerViews(subscriptionManager)

        setupToolbar()

        return binding.root
    }

    private fun setupRecyclerViews(subscriptionManager: SCRATCHSubscriptionManager) {
        val filterAdapter = FilterAdapter()
        val brandAdapter = FilterAdapter()

        // Both filter lists share one adapter, while brands get their own; a list missing from the
        // current layout is skipped.
        setupFilterOrBrandView(binding.filterList, FilterViewModelMeta.filtersViewModel, filterAdapter, subscriptionManager)
        setupFilterOrBrandView(binding.onlyFilterList, FilterViewModelMeta.onlyFiltersViewModel, filterAdapter, subscriptionManager)
        setupFilterOrBrandView(binding.onlyBrandList, FilterViewModelMeta.onlyBrandsViewModel, brandAdapter, subscriptionManager)
    }

    /**
     * Sets up a vertical list, subscribes to one view model property, and replaces the adapter's
     * filters on each UI-thread emission.
     */
    private fun setupFilterOrBrandView(
        recyclerView: RecyclerView?,
        field: PropertyField<FiltersViewModel>,
        adapter: FilterAdapter,
        subscriptionManager: SCRATCHSubscriptionManager) {

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter

            (viewModel as ViewModel).observeOne(field)
                    .observeOn(UiThreadDispatchQueue.newInstance())
                    .subscribe(subscriptionManager, object : SCRATCHObserver<Any?> {
                        override fun onNext(value: Any?) {
                            // Null emissions are ignored, so the adapter keeps its last filters.
                            val filtersViewModel = value as FiltersViewModel?
                            filtersViewModel?.let {
                                adapter.filters = it
                            }
                        }
                    })

            // The divider decoration is added only if the drawable resolves.
            val divider = AppCompatResources.getDrawable(it.context, R.drawable.basic_separator_full_width)
            divider?.let { divider ->
                it.addItemDecoration(FilterAndSortItemDecorator(divider))
            }
        }
    }

    /**
     * Pins the window to the bottom at full width. Height is MATCH_PARENT when full screen,
     * otherwise 0.8 of the screen; for example, 2400 px gives 1920 px.
     */
    private fun setUpDialog(fullScreen: Boolean) {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val layoutParams = dialog?.window?.attributes

        layoutParams?.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else (DimenUtils.getScreenHeight(context) * PHONE_HEIGHT_RATIO).toInt()

        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the attributes makes the window apply the edited height and width.
        dialog?.window?.attributes = layoutParams

        // Clears the decor view's padding so the content reaches the window edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onStart(subscriptionManager)
        // Full screen when the layout has a separate brand list
        setUpDialog(binding.onlyBrandList != null)
    }

    private fun setupToolbar() {
        // The toolbar may be absent from a layout; its close icon dismisses without applying
        // filters.
        binding.toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_close_ripple)
            it.title = stringSource[LocalizedString.FILTER_TITLE]
            it.setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Puts the query data under the key that onCreate reads; the fragment expects to be
         * created this way.
         */
        fun newInstance(productQueryViewData: ProductQueryViewData): FilterDialogFragment {
            val fragmentFilters = FilterDialogFragment()

            val bundle = Bundle()
            bundle.putSerializable(FILTER_DIALOG_PRODUCT_VIEW_DATA, productQueryViewData)
            fragmentFilters.arguments = bundle

            return fragmentFilters
        }
    }
}
