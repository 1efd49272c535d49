/*
 * Hosts a recipe grid screen: on creation it obtains a RecipeListViewModel through a
 * lifecycle-aware wrapper keyed to the recipe list route, and when its view is built it hands the
 * view model a navigation delegate. Once the view exists it attaches the grid adapter to the
 * recycler view and subscribes to the view model's grid, pushing each non-null GridViewModel into
 * the adapter on the UI thread. The toolbar title is refreshed whenever the options menu is
 * created. The view model must be set in onCreate before onCreateView, which writes its delegate.
 */
package com.pelranex.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.android.factory.LifecycleAwareViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelComponentFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.R
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.FragmentRecipeListBinding
import com.pelranex.routes.AppRoute
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.recipe.list.RecipeListViewModel
import com.pelranex.viewmodel.recipe.list.RecipeListViewModelMeta
import com.pelranex.viewmodel.components.grid.GridViewModel

@ItchInjectable
class RecipeListFragment : BaseViewModelFragment<RecipeListViewModel>(), TabNavigableFragment {
    /**
     * Inflated in onCreateView; it must be set before setupRecyclerView reads rvRecipeList.
     */
    private lateinit var binding: FragmentRecipeListBinding
    private val recipeGridListAdapter = GridViewModelAdapter()
    /**
     * Read only in updateToolbar; if it is still unset then, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localizedStringSource: LocalizedStringSource
    /**
     * Built with this fragment at construction, but it reads the fragment's view and activity only
     * when a navigation call arrives.
     */
    private val navigationDelegate = RecipeListNavigationDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        val route = AppRoute.builder()
                .segment(AppRoute.RECIPE_LIST)
                .build()

        // The factory builds the wrapper from componentFactory, the lifecycle and the route, so
        // the wrapper is tied to this fragment's ViewModelStore.
        val viewModelWrapper = ViewModelProviders.of(this, WrapperViewModelComponentFactory(componentFactory, RecipeListViewModel::class.java, lifecycle, route))
                .get(RecipeListViewModel::class.java.canonicalName ?: "", LifecycleAwareViewModelWrapper::class.java)

        // Lets the wrapper follow this fragment's lifecycle events.
        viewModelWrapper.observeLifecycle(lifecycle)

        // Later members read viewModel without checks, so this assignment has to happen before
        // onCreateView.
        this.viewModel = (viewModelWrapper.viewModel() as RecipeListViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recipe_list, container, false)

        // Set on every view creation, so a re-created view hands the view model the same delegate
        // again.
        viewModel.navigationDelegate = navigationDelegate
        // Makes the framework call onCreateOptionsMenu, which is where the toolbar title gets set.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)

        // Attaches the adapter before subscribing, so the first grid emitted already has a list to
        // fill.
        setupRecyclerView(subscriptionManager)
        subscribeToRecipeList(subscriptionManager)
    }

    private fun subscribeToRecipeList(subscriptionManager: SCRATCHSubscriptionManager) {
        viewModel.observeOne(RecipeListViewModelMeta.grid)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel> {
                // Null emissions are skipped, so the adapter keeps the grid it last received.
                override fun onNext(it: GridViewModel?) {
                    if (it != null) {
                        recipeGridListAdapter.grid = it
                    }
                }
            })
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        // With no context, as when the fragment is detached, the recycler view is left
        // unconfigured.
        context?.let { context ->
            binding.rvRecipeList.configureWithAdapter(context, DimenUtils.getScreenWidth(context), recipeGridListAdapter) {
                // configureWithAdapter is given a callback that subscribes to the grid again, on
                // the same subscriptionManager.
                subscribeToRecipeList(subscriptionManager)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
        updateToolbar(subscriptionManager)
    }

    /**
     * Both calls do nothing when no toolbar-controlling activity is attached.
     */
    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        toolbarControllableActivity?.prepareToolbarForFragment()
        toolbarControllableActivity?.updateToolbarTitleFromFragment(localizedStringSource[LocalizedString.RECIPES_TITLE])
    }
}
