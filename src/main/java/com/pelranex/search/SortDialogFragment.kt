/*
 * Shows a dialog of sort options driven by a SortViewModel, sends the chosen route back to the
 * fragment that opened it, and sizes its window by device type. onCreate picks the route (the one
 * passed to newInstance, else a default relevance route) and obtains the view model through a
 * wrapper factory. onCreateView binds that view model to the layout and attaches the navigation
 * delegate, onViewCreated sets up the option list, and onStart sizes the window. The view model
 * must be assigned in onCreate, before onCreateView reads it.
 */
package com.pelranex.search

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.adapter.ViewModelAdapter
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.R
import com.pelranex.databinding.BottomSheetSortBinding
import com.pelranex.model.SortField
import com.pelranex.routes.AppRoute
import com.pelranex.shared.DeviceUtil
import com.pelranex.util.DialogFragmentViewModel
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.grocery.filtering.SortViewModel
import com.pelranex.viewmodel.grocery.filtering.SortingNavigationDelegate

/**
 * Centered dialog width on tablets, passed through DimenUtils.getDensityPixels before use as the
 * window width.
 */
private const val DIALOG_WINDOW_WIDTH = 375
/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val SORT_DIALOG_ROUTE = "sortDialogRoute"

@ItchInjectable
class SortDialogFragment : DialogFragmentViewModel<SortViewModel>() {
    /**
     * Route handed to the view model factory; lateinit, so reading it before onCreate throws.
     */
    private lateinit var route: SCRATCHRoute
    private lateinit var binding: BottomSheetSortBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a target fragment implementing SortAndFilterUpdateListener receives the result;
        // otherwise the cast yields null and applySorting just dismisses.
        baseSearchResultFragment = targetFragment as? SortAndFilterUpdateListener
        // The default route is built first so that a missing argument bundle, a missing key or a
        // value of the wrong type all fall back to the relevance route.
        route = buildRoute()
        arguments?.let {
            route = (it.getSerializable(SORT_DIALOG_ROUTE) as? SCRATCHRoute) ?: route
        }

        val wrapperViewModelFactory =
                WrapperViewModelFactory(viewModelsFactory, SortViewModel::class.java, route, null, lifecycle = null)
        // The wrapper is stored under the view model's canonical class name, so the provider
        // returns the same stored instance for this fragment instead of building a new one each
        // time onCreate runs.
        val viewModel = ViewModelProviders.of(this, wrapperViewModelFactory)
                .get(SortViewModel::class.java.canonicalName, ViewModelWrapper::class.java)
                .viewModel() as SortViewModel

        this.viewModel = viewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
            subscriptionManager: SCRATCHSubscriptionManager
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.bottom_sheet_sort,
                container,
                false
        )

        // The delegate is attached here so the view model can show messages and apply sorting
        // through this fragment.
        binding.viewModel = viewModel
        viewModel.navigationDelegate = navigationDelegate
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setRecyclerView()
    }

    private fun buildRoute(): SCRATCHRoute {
        return AppRoute.builder()
                .segment(AppRoute.SEARCH_SORT)
                .segment(SortField.Relevance.toString())
                .build()
    }

    private fun setRecyclerView() {
        binding.sortList.apply {
            layoutManager = LinearLayoutManager(this@SortDialogFragment.context, LinearLayoutManager.VERTICAL, false)
            // Each row is inflated from sort_option_row, and SortDiffCallback decides which rows
            // change when the list updates.
            adapter = ViewModelAdapter(layoutId = R.layout.sort_option_row, variableId = 2, diffCallback = SortDiffCallback())
            // The separator decoration is added only when the drawable resolves; otherwise the
            // list has no dividers.
            AppCompatResources.getDrawable(context, R.drawable.basic_separator_full_width)?.let {
                binding.sortList.addItemDecoration(FilterAndSortItemDecorator(it))
            }
        }
    }

    private val navigationDelegate = object : SortingNavigationDelegate {
        override fun showToastMessage(toastMessage: ToastMessage) {
            getRootView()?.let {
                Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_LONG).show()
            }
        }

        // The listener gets the route before dismiss, so the result is delivered even though the
        // dialog then closes.
        override fun applySorting(route: SCRATCHRoute) {
            baseSearchResultFragment?.updateSortOrFilter(route)
            dismiss()
        }

    }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onStart(subscriptionManager)
        val ctx = context
        // A null context also takes the centered layout, because DeviceUtil.isTablet needs a
        // context; only a known non-tablet gets the full-width sheet.
        if (ctx == null || DeviceUtil.isTablet(ctx)) {
            setUpDialogMiddleOfScreen()
        } else {
            setUpDialogFullWidth()
        }
    }

    /**
     * Anchors the window to the bottom edge at full width and content height, and clears the decor
     * padding so the sheet reaches the screen edges.
     */
    private fun setUpDialogFullWidth() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.height = WRAP_CONTENT
        params?.width = MATCH_PARENT
        // The changed attributes only take effect once they are assigned back to the window.
        dialog?.window?.attributes = params
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    /**
     * Keeps the default gravity and sets only the height and a fixed width.
     */
    private fun setUpDialogMiddleOfScreen() {
        val dialog: WindowManager.LayoutParams? = dialog?.window?.attributes
        dialog?.height = WRAP_CONTENT
        dialog?.width = DimenUtils.getDensityPixels(context, DIALOG_WINDOW_WIDTH)
        this.dialog?.window?.attributes = dialog
    }

    interface SortAndFilterUpdateListener {
        fun updateSortOrFilter(route: SCRATCHRoute)
    }

    companion object {
        /**
         * Stores the route as a Serializable under SORT_DIALOG_ROUTE so onCreate can restore it.
         */
        fun newInstance(route: SCRATCHRoute): SortDialogFragment {
            val fragment = SortDialogFragment()
            val args = Bundle()
            args.putSerializable(SORT_DIALOG_ROUTE, route)
            fragment.arguments = args
            return fragment
        }
    }
}
