/*
 * Shows a search box with live suggestions and opens a filtered results screen for the chosen
 * term. Arguments from newInstance give the root page and an optional category, which sets the
 * field hint and is passed on to SearchWithFiltersFragment. Each text change goes through a 300 ms
 * throttle. It either fetches suggestions at once or replaces a single pending
 * FetchSuggestionRunnable on suggestionHandler, and both paths share timeOfLastSearch. Each
 * successful suggestion result rebuilds the list adapter, and a search starts from either the
 * keyboard search action or a tapped suggestion.
 */
package com.pelranex.searchproducts

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.f2prateek.dart.InjectExtra
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.BaseFragment
import com.pelranex.R
import com.pelranex.controller.ProductController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.CategoryViewData
import com.pelranex.controller.viewdata.SearchSuggestionsViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivitySearchBinding
import com.pelranex.more.DividerItemDecorator
import com.pelranex.search.SearchWithFiltersFragment
import com.pelranex.service.analytics.Screen
import com.pelranex.util.TabNavigableFragment
import javax.inject.Inject

// Minimum time in milliseconds between two suggestion requests
private const val SUGGESTION_DELAY = 300

@ItchInjectable
class SearchProductFragment : BaseFragment(), TabNavigableFragment {

    @Inject
    lateinit var localizedStringSource: LocalizedStringSource

    /**
     * Handler() binds to the looper of the thread that creates the fragment, so delayed fetches
     * run on that thread; at most one runnable is kept pending, in fetchSuggestionRunnable.
     */
    private val suggestionHandler = Handler()
    private var fetchSuggestionRunnable: FetchSuggestionRunnable? = null
    /**
     * Wall-clock time of the last suggestion fetch; starting at 0 makes the first keystroke fetch
     * immediately.
     */
    private var timeOfLastSearch: Long = 0
    @Inject
    internal lateinit var productController: ProductController

    @InjectExtra
    internal lateinit var rootSearchPage: String

    // The views of activity_search, looked up in this fragment's view.
    private val et_search: EditText get() = requireView().findViewById(R.id.et_search)
    /**
     * Each access repeats the lookup and requireView throws without a view, so these work only
     * while the fragment's view exists.
     */
    private val suggestion_list: RecyclerView get() = requireView().findViewById(R.id.suggestion_list)

    @InjectExtra
    @Nullable
    @JvmField
    var categoryViewData: CategoryViewData? = null

    override fun getAnalyticsScreen(): Screen {
        return Screen.Home
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        setHasOptionsMenu(true)
        // Keys match newInstance; without arguments the root page falls back to the Home screen
        // name, and a missing or differently typed category becomes null through the safe cast.
        rootSearchPage = arguments?.getString("rootSearchPage") ?: Screen.Home.toString()
        categoryViewData = arguments?.getSerializable("categoryViewData") as? CategoryViewData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment machinery, not here.
        val binding = DataBindingUtil.inflate<ActivitySearchBinding>(
            LayoutInflater.from(context),
            R.layout.activity_search,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)

        setupSearchViewListeners()

         // With a category the hint names it through its displayName, otherwise the generic
         // placeholder is used.
         categoryViewData?.let {
            et_search.hint = localizedStringSource.get(LocalizedString.SEARCH_FOR_PRODUCT_IN_PLACEHOLDER, it.displayName)
        } ?: run { et_search.hint = localizedStringSource.get(LocalizedString.SEARCH_FOR_PRODUCT_PLACEHOLDER) }

        ViewHelper.focusAndShowSoftInput(et_search)
    }

    private fun setupSearchViewListeners() {
        // Returning true consumes only the search action; other editor actions fall through to
        // default handling.
        et_search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(v.text.toString())
                true
            } else {
                false
            }
        }

        et_search.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(newText: Editable?) {
                // Throttle example: after a fetch at t=1000, a change at t=1100 has elapsed 100,
                // so a runnable is posted 200 ms later; a change at t=1250 replaces it with a 50
                // ms delay, so one fetch with the newest text runs at t=1300.
                if (elapsedTimeSinceLastSearch() > SUGGESTION_DELAY) { // Don't need to delay the search call
                    // Cancelling the pending runnable keeps an older text from being fetched after
                    // this immediate one.
                    fetchSuggestionRunnable?.let { suggestionHandler.removeCallbacks(it) }
                    timeOfLastSearch = System.currentTimeMillis()
                    fetchSuggestion(newText.toString())
                } else { // I'm in the middle of a delay, so I delay this new one.
                    val delay = SUGGESTION_DELAY - elapsedTimeSinceLastSearch()
                    fetchSuggestionRunnable?.let { suggestionHandler.removeCallbacks(it) }
                    fetchSuggestionRunnable = FetchSuggestionRunnable(newText.toString())
                    suggestionHandler.postDelayed(fetchSuggestionRunnable!!, delay)
                }
            }
        })
    }

    private fun elapsedTimeSinceLastSearch() = System.currentTimeMillis() - timeOfLastSearch

    /**
     * Only called after a successful suggestion result, so the list is hidden only once a result
     * for empty text comes back.
     */
    private fun handleSuggestionListVisibility() {
        if (et_search.text.length == 0) {
            suggestion_list.visibility = View.GONE
        } else {
            suggestion_list.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.clear)
    internal fun onClearClicked() {
        // Setting empty text fires the text watcher, so this also leads to a suggestion fetch for
        // the empty term.
        et_search.setText("")
    }

    private fun doSearch(searchTerm: String) {
        ViewHelper.closeSoftInput(context)

       // Nothing happens when toolbarControllableActivity is null; the category is passed on so
       // results stay within it.
       toolbarControllableActivity?.pushNewFragmentWithSpecifiedAnimation(
            SearchWithFiltersFragment.newInstance(searchTerm, categoryViewData),
            null,
            R.anim.slide_in_right,
            R.anim.no_movement,
            R.anim.no_movement,
            R.anim.slide_out_right
        )
    }

    private fun fetchSuggestion(searchTerm: String) {
        // If baseActivity is null nothing is fetched, and failed results are ignored; the term is
        // passed along so the adapter gets the text these suggestions were requested for.
        baseActivity?.subscribeOnce(productController.getSearchSuggestions(searchTerm), SCRATCHObservable.Callback<CallbackResultViewData<SearchSuggestionsViewData>> { _, result ->
            if (result.isSuccess) {
                populateSuggestions(searchTerm, result.result.suggestions)
            }
        })
    }

    private fun populateSuggestions(searchTerm: String, suggestionsList: List<String>) {
        // A result can arrive while the fragment is being removed; returning then avoids touching
        // its views.
        if (isRemoving) {
            return
        }

        context?.let {
            // A new layout manager and adapter are set for every result instead of updating the
            // existing ones.
            suggestion_list.layoutManager = LinearLayoutManager(it)
            val suggestionsAdapter: SearchSuggestionsAdapter = SearchSuggestionsAdapter(it, object : OnSuggestionSelectedListener {
                override fun onSuggestionSelected(suggestion: String) {
                    doSearch(suggestion)

                }
            })

            AppCompatResources.getDrawable(it, R.drawable.basic_gray_separator)?.let {
                val decorator = DividerItemDecorator(it)
                // This method runs once per result, so the divider is added only when none exists,
                // otherwise separators would stack.
                if (suggestion_list.itemDecorationCount == 0) suggestion_list.addItemDecoration(decorator)
            }
            suggestion_list.adapter = suggestionsAdapter
            suggestionsAdapter.setData(searchTerm, suggestionsList)
            handleSuggestionListVisibility()
        }
    }

    @OnClick(R.id.search_layout)
    internal fun onRootClicked() {
       // Tapping the root layout acts like back, closing the search screen.
       baseActivity?.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard shown in onViewCreated when the screen is paused.
        ViewHelper.closeSoftInput(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
        updateToolbar(subscriptionManager)
    }

    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        toolbarControllableActivity?.prepareToolbarForFragment()
    }

    /**
     * Posted by the text watcher; stamping timeOfLastSearch when it actually runs makes the next
     * throttle window start from this fetch.
     */
    inner class FetchSuggestionRunnable(private val string: String) : Runnable {

        override fun run() {
            timeOfLastSearch = System.currentTimeMillis()
            fetchSuggestion(string)
        }

    }

    companion object {
        /**
         * These keys must match those read in onCreate and by the extra injector.
         */
        fun newInstance(rootSearchPage: String, categoryViewData: CategoryViewData?): SearchProductFragment {
            val fragment: SearchProductFragment = SearchProductFragment()
            val bundle: Bundle = Bundle()
            bundle.putString("rootSearchPage", rootSearchPage)
            bundle.putSerializable("categoryViewData", categoryViewData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
