/*
 * Serves as the base for fragments that show a grid held by a screen view model in a RecyclerView.
 * onCreateView inflates a data-binding layout whose resource id is worked out from the binding
 * class name and stores it in binding. onViewCreated then attaches a GridViewModelAdapter and
 * subscribes to the subclass's observableField. Each non-null GridViewModel is pushed into the
 * adapter on the UI thread. Subclasses supply rv, observableField and route, and rv must be usable
 * once onCreateView has run.
 */
package com.pelranex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.PropertyField
import com.pelranex.routes.AppRoute
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.viewmodel.ScreenViewModel
import com.pelranex.viewmodel.components.grid.GridViewModel

import kotlin.reflect.KClass

@ItchInjectable
abstract class GridViewModelFragment<VM : ScreenViewModel, VD : ViewDataBinding> (private val vdClazz: KClass<VD>) : BaseViewModelFragment<VM>() {
    /**
     * Builds a new single-segment route from the subclass's route on every read.
     */
    val scratchRoute: SCRATCHRoute
        get() = AppRoute.builder().segment(route).build()

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding: VD

    abstract val rv: RecyclerView
    abstract val observableField: PropertyField<GridViewModel>
    abstract val route: AppRoute

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayout<VD>(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setupRecyclerView(subscriptionManager)
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        val gridViewAdapter = GridViewModelAdapter()
        // Without a context, no adapter, subscription or scroll observer is set up.
        context?.let { context ->
            rv.configureWithAdapter(
                context,
                DimenUtils.getScreenWidth(context),
                gridViewAdapter
            ) {
                // The grid subscription is started from the block handed to configureWithAdapter,
                // so the adapter gets grids only once that block runs.
                subscribeToGrid(subscriptionManager, gridViewAdapter)
            }

            // If rv has no adapter at this point, no observer is registered. Otherwise every
            // insertion scrolls the list back to the top.
            rv.adapter?.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        rv.smoothScrollToPosition(0)
                    }
                }
            )
        }
    }

    private fun subscribeToGrid(subscriptionManager: SCRATCHSubscriptionManager, gridViewAdapter: GridViewModelAdapter) {
        viewModel
            .observeOne<GridViewModel>(observableField)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object: SCRATCHObserver<GridViewModel> {
                // Null emissions are ignored, so the adapter keeps its last grid.
                override fun onNext(item: GridViewModel?) {
                    item?.let {
                        gridViewAdapter.grid = it
                    }
                }
            })
    }

    //Helpers
    private fun <T : ViewDataBinding> getLayout(): Int {
        // For example, FragmentRecipeGridBinding becomes FragmentRecipeGrid and then
        // fragment_recipe_grid.
        return vdClazz.java.simpleName
            .replace("Binding", "")
            .fold(StringBuilder()) { acc, c ->
                when {
                    // The first capital is lowercased without a leading underscore.
                    c.isUpperCase() && acc.isEmpty() -> acc.append(c.toLowerCase())
                    c.isUpperCase() -> acc.append("_${c.toLowerCase()}")
                    else -> acc.append(c)
                }
            }.let {
                // getIdentifier returns 0 when no layout has that name.
                resources.getIdentifier(it.toString(), "layout", context!!.packageName)
            }
    }
}
