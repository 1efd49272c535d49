/*
 * Shows one recipe: a tall header image, a scrolling card with the title and HTML preparation
 * steps, and a share action when a share URL exists. The arguments become a route used to obtain a
 * RecipeDetailsViewModel. The layout binds to that view model, and a navigation delegate lets it
 * show snackbars and the add-shopping-list dialog. The enter transition is postponed in
 * onCreateView and started in onViewCreated once the shared image is measured, after image height,
 * title padding, action-bar height and the scroll listener are set. Scrolling moves the image at
 * half speed and fades it out as the card reaches the action bar.
 */
package com.pelranex.recipe

import android.content.res.Configuration
import android.os.Bundle
import android.transition.TransitionInflater
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.SharedElementCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.extensions.getDpToPx
import com.dralanor.coffeeshop.util.StringUtil
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.BuildConfig
import com.pelranex.R
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.ShoppingListCreationDialogListener
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.FragmentRecipeDetailBinding
import com.pelranex.routes.AppRouteBuilder
import com.pelranex.service.analytics.RecipeTapSource
import com.pelranex.service.analytics.ShareContentType
import com.pelranex.shared.BackableFragment
import com.pelranex.shared.ShoppingListHelper
import com.pelranex.shared.views.ObservableNestedScrollView
import com.pelranex.util.PelranexIntentUtils
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.recipe.details.RecipeDetailsNavigationDelegate
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModelMeta

private const val RECIPE_ID = "recipeId"
private const val SOURCE = "source"
private const val SHARE_URL = "shareUrl"
/**
 * Percent of the screen height the header image takes in portrait; the landscape value below is
 * used otherwise.
 */
private const val IMAGE_RATIO_PORTRAIT = 40
private const val IMAGE_RATIO_LANDSCAPE = 55
/**
 * Divisor of the screen width that gives the title's horizontal padding: a 1080 px wide screen
 * gives 135 px on each side.
 */
private const val TITLE_PADDING_RATIO = 8
/**
 * The card starts one sixth of the image height above the image's bottom edge, so it overlaps the
 * image.
 */
private const val RECIPE_CARD_OVERLAP_RATIO = 6

@ItchInjectable
class RecipeDetailFragment : BaseViewModelFragment<RecipeDetailsViewModel>(), TabNavigableFragment, BackableFragment {

    /**
     * Set by the first scroll callback, which is skipped and leaves the image unchanged.
     */
    private var firstScrollIgnored = false

    private lateinit var binding: FragmentRecipeDetailBinding
    // Held here: the view model keeps its navigation delegate only weakly.
    private var navigationDelegate: RecipeDetailsNavigationDelegate? = null
    private lateinit var recipeId: String
    private lateinit var shareUrl: String
    /**
     * In pixels; set by calculateImageHeight and read by the scroll listener for the fade
     * threshold.
     */
    private var imageHeight: Int = 0
    /**
     * Stays 0 if the theme lacks actionBarSize, which moves the fade threshold to the image's full
     * height.
     */
    private var actionBarHeight: Int = 0
    private lateinit var source: RecipeTapSource
    /**
     * True once a back press has started the exit animation; any later call then returns false.
     * setupEnterAnimation clears it.
     */
    private var pendingSharedElementExit = false

    internal lateinit var shoppingListController: ShoppingListController

    companion object {
        /**
         * The source is stored by enum name and rebuilt with valueOf in onCreate, so the name must
         * match a RecipeTapSource constant.
         */
        fun newInstance(recipeId: String, shareUrl: String, source: RecipeTapSource) = RecipeDetailFragment().apply {
            arguments = Bundle().apply {
                putString("recipeId", recipeId)
                putString("shareUrl", shareUrl)
                putString("source", source.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // A missing recipeId or shareUrl becomes an empty string; an empty shareUrl hides the
        // share menu in onCreateOptionsMenu.
        recipeId = arguments?.getString("recipeId") ?: ""
        shareUrl = arguments?.getString("shareUrl") ?: ""
        // valueOf throws IllegalArgumentException for a name with no matching constant, and this
        // includes the empty fallback.
        source = RecipeTapSource.valueOf(arguments?.getString("source") ?: "")

        val route = AppRouteBuilder.buildRecipeDetailRoute(recipeId, source)
        val viewModelsFactory = viewModelsFactory
        // The wrapper is requested under the view model class's canonical name, so a recreated
        // fragment gets the same view model back from its ViewModel store instead of building a
        // new one.
        viewModel = ViewModelProviders.of(
            this,
            WrapperViewModelFactory(
                viewModelsFactory,
                RecipeDetailsViewModel::class.java,
                route,
                SCRATCHRoute::class.java,
                lifecycle = null
            )
        )[RecipeDetailsViewModel::class.java.canonicalName, ViewModelWrapper::class.java].viewModel() as RecipeDetailsViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {

        // Inflated without attaching; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recipe_detail, container, false)
        // Needed for onCreateOptionsMenu to run; that method adds the share item and starts the
        // toolbar title updates.
        setHasOptionsMenu(true)

        navigationDelegate = object : RecipeDetailsNavigationDelegate {
            override fun showToastMessage(toastMessage: ToastMessage) {
                // The snackbar is shown only while rootView exists; otherwise the message is
                // dropped.
                rootView?.let { Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_LONG).show() }
            }

            override fun showAddShoppingListPopup(listener: ShoppingListCreationDialogListener) {
                val dialog = ShoppingListHelper.buildAddShoppingListPopup(
                    shoppingListController,
                    baseActivity,
                    binding.root,
                    object : ShoppingListHelper.ShoppingListCreationCallback {
                        override fun onShoppingListCreated(shoppingList: ShoppingListViewData) {
                            listener.onShoppingListCreated(shoppingList)
                        }
                    }
                )
                // Cancelling reports onDialogCanceled, so the listener learns that no list was
                // created.
                dialog.setOnCancelListener {
                    listener.onDialogCanceled()
                }
                dialog.show()
            }
        }

        with(binding) {
            viewModel = this@RecipeDetailFragment.viewModel
            (viewModel as RecipeDetailsViewModel).setNavigationDelegate(navigationDelegate)
            // Evaluates the view model bindings now instead of on the next frame.
            executePendingBindings()

            // The theme is set only when the fragment has a context; otherwise it stays unset.
            context?.let {
                theme = QuickInfoTheme(it, QuickInfoThemeEnum.DEFAULT)
            }

        }
        // Holds the shared-element enter transition until setupEnterAnimation sees the recipe
        // image measured.
        postponeEnterTransition()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        // Must run before setupEnterAnimation: it sizes the recipe image that the postponed
        // transition waits on, and it sets the card's top padding.
        calculateImageHeight()
        setViewValues()

        // These resource file names are joined to the asset URL prefix below, and the steps style
        // loads the fonts from those paths.
        val mainBoldFont = context?.resources?.getString(R.string.main_bold_font_file_name)
        val mainRegularFont = context?.resources?.getString(R.string.main_regular_font_file_name)
        val alternateBoldFont = context?.resources?.getString(R.string.alternate_bold_font_file_name)

        binding.recipePrepSteps.style = (
            createHtmlStyle("file:///android_asset/$mainRegularFont", "file:///android_asset/$mainBoldFont", "file:///android_asset/$alternateBoldFont")
        )

        // WebView.setWebContentsDebuggingEnabled applies to the whole process, so in debug builds
        // every WebView in the app becomes inspectable.
        if (BuildConfig.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Must run before the scroll listener is attached, because the listener's fade threshold
        // subtracts this height.
        getActionBarHeight()
        setScrollLayoutAnimation()

        setupEnterAnimation()
    }

    /**
     * Sets the recipe transition for both enter and return, hides the card while the image moves
     * and brings the card back afterwards, then starts the transition postponed in onCreateView.
     */
    private fun setupEnterAnimation() {
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(R.transition.recipe)
        sharedElementReturnTransition =
            TransitionInflater.from(context).inflateTransition(R.transition.recipe)
        // Cleared so that a fragment whose view is recreated can handle back again.
        pendingSharedElementExit = false

        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: List<String?>, sharedElements: MutableMap<String?, View?>) {
                super.onMapSharedElements(names, sharedElements)
                // Whatever name the opening screen used, the first name maps to this fragment's
                // recipe image, so names must hold at least one entry.
                sharedElements[names[0]] = requireView().findViewById<ImageView>(R.id.recipe_image)
            }

            override fun onSharedElementStart(
                sharedElementNames: MutableList<String?>,
                sharedElements: MutableList<View?>,
                sharedElementSnapshots: MutableList<View?>?
            ) {
                // Moves the card 100 dp lower and makes it invisible while the image moves into
                // place.
                with(binding.recipeScrollView) {
                    translationY = 100.getDpToPx()
                    alpha = 0f
                }
            }

            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String?>,
                sharedElements: MutableList<View?>,
                sharedElementSnapshots: MutableList<View?>?
            ) {
                // When the image lands, the card rises back and fades in over 1000 ms, drawn in a
                // hardware layer during the animation.
                binding.recipeScrollView
                    .animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(1000)
                    .withLayer()
                    .start()
            }
        })

        val imageView = requireView().findViewById<ImageView>(R.id.recipe_image)
        // A measured image lets the transition start at once; zero in either dimension means
        // layout has not happened yet.
        if (imageView.measuredWidth > 0 && imageView.measuredHeight > 0) {
            startPostponedEnterTransition()
        } else {
            // Wait until the image is measured before starting the postponed transition
            imageView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (imageView.measuredWidth > 0 && imageView.measuredHeight > 0) {
                            // The listener is removed before starting, so the transition starts
                            // once even though layout passes repeat.
                            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            startPostponedEnterTransition()
                        }
                    }
                })
        }
    }

    /**
     * The first call consumes back and runs a short exit, and the activity's back is posted 75 ms
     * later. Any call while that exit is pending returns false, so it is not consumed.
     */
    override fun onBackPressed(): Boolean {
        if (pendingSharedElementExit) {
            return false
        }

        pendingSharedElementExit = true
        // Replaces the enter callback with one that only maps the image, so the return transition
        // does not rerun the hooks that hide the card and fade it back in.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: List<String?>, sharedElements: MutableMap<String?, View?>) {
                super.onMapSharedElements(names, sharedElements)
                sharedElements[names[0]] = requireView().findViewById<ImageView>(R.id.recipe_image)
            }
        })

        // The card drops 200 dp and fades out over 150 ms; the activity's back fires at 75 ms,
        // halfway through.
        binding.recipeScrollView
            .animate()
            .translationY(200.getDpToPx())
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(150)
            .start()

        binding.recipeScrollView.postDelayed(
            { baseActivity?.onBackPressed() },
            75
        )
        return true
    }

    /**
     * Drives the header image from the card's scroll position: it moves at half speed and fades
     * over the 100 px of scroll after the card reaches the action bar.
     */
    private fun setScrollLayoutAnimation() {
        val scrollView = requireView().findViewById<ObservableNestedScrollView>(R.id.recipe_scroll_view)
        scrollView.setScrollViewListener(object : ObservableNestedScrollView.NestedScrollViewListener {
            override fun onScrollChanged(scrollView: ObservableNestedScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {

                if (!firstScrollIgnored) {
                    firstScrollIgnored = true
                    return
                }

                val scrollY = scrollView.scrollY
                val recipeImage = requireView().findViewById<ImageView>(R.id.recipe_image)
                // The image moves up at half the scroll speed: scrollY 300 shifts it by -150 px.
                recipeImage.translationY = scrollY / -2.0f

                // The threshold imageHeight - actionBarHeight is where the card meets the action
                // bar. With an 800 px image and a 168 px bar it is 632; scrollY 682 gives alpha 1
                // + (632 - 682) / 100 = 0.5, and 732 or more gives 0.
                if (scrollY > imageHeight - actionBarHeight) {
                    var alphaValue = (1.0f + (imageHeight - actionBarHeight - scrollY) / 100.0f)
                    requireView().findViewById<ImageView>(R.id.recipe_image).alpha =
                        when {
                            alphaValue <= 0 -> 0f
                            alphaValue >= 1 -> 1f
                            else -> alphaValue
                        }
                } else if (scrollY < imageHeight - actionBarHeight && requireView().findViewById<ImageView>(R.id.recipe_image).alpha < 1) {
                    // Scrolling back above the threshold restores full opacity; at exactly the
                    // threshold neither branch runs and alpha stays as it was.
                    requireView().findViewById<ImageView>(R.id.recipe_image).alpha = 1.0f
                }
            }

            override fun onScrollEnd(scrollView: ObservableNestedScrollView) {
                // no-op
            }
        })
    }

    /**
     * Resolves the theme's actionBarSize to pixels; leaves actionBarHeight unchanged when there is
     * no activity or the attribute is missing.
     */
    private fun getActionBarHeight() {
        val styledAttributes = TypedValue()
        activity?.let {
            if (it.theme.resolveAttribute(android.R.attr.actionBarSize, styledAttributes, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(styledAttributes.data, resources.displayMetrics)
            }
        }
    }

    /**
     * Also called from onConfigurationChanged, so the image height and card offset follow the new
     * screen height after rotation.
     */
    private fun calculateImageHeight() {
        val imagePercent = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            IMAGE_RATIO_PORTRAIT
        } else {
            IMAGE_RATIO_LANDSCAPE
        }

        // In portrait on a 2000 px tall screen: 2000 * 40 / 100 = 800 px.
        imageHeight = (DimenUtils.getScreenHeight(context) * imagePercent / 100.0f).toInt()
        ViewHelper.setViewHeight(requireView().findViewById<ImageView>(R.id.recipe_image), imageHeight)
        with(binding.recipeScrollView) {
            // With an 800 px image the top padding is 800 - 800 / 6 = 800 - 133 = 667 px (integer
            // division), so the card covers the image's bottom 133 px.
            setPadding(
                paddingLeft,
                (imageHeight - (imageHeight / RECIPE_CARD_OVERLAP_RATIO)),
                paddingRight,
                paddingBottom
            )
        }
    }

    private fun setViewValues() {
        val padding = DimenUtils.getScreenWidth(context) / TITLE_PADDING_RATIO

        val recipeTitle = requireView().findViewById<TextView>(R.id.recipe_title)
        recipeTitle.setPadding(padding, 0, padding, 0)
    }

    /**
     * Builds the CSS for the preparation steps from three font URLs. Ordered lists hide their own
     * markers and draw an item counter as "N." in the bold face, right-aligned in a 1em box. h4
     * headings use the condensed bold face in upper case, and paragraphs are indented 18 px to
     * line up with them.
     */
    private fun createHtmlStyle(brandRegularPath: String, brandBoldPath: String, alternateBoldPath: String): String {
        return """
                @font-face {
                    font-family: Regular; src: url("$brandRegularPath")
                }
                @font-face {
                    font-family: Bold; src: url("$brandBoldPath")
                }
                @font-face {
                    font-family: CondensedBold; src: url("$alternateBoldPath")
                }
                body{
                    color: #171717;
                    font-family: Regular;
                    font-size: 15px;
                }
                ol {
                    margin: 0 0 0em;
                    padding: 0;
                    counter-reset: item;
                }
                ol > li {
                    margin: 0 0 12px 0;
                    padding: 0 0 0 16px;
                    text-indent: 0px;
                    list-style-type: none;
                    counter-increment: item;
                    line-height: 25px;
                }
                ol > li:before {
                    display: inline-block;
                    width: 1em;
                    padding-right: 8px;
                    font-family: Bold;
                    text-align: right;
                    content: counter(item) ".";
                }
                h4 {
                    font-family: CondensedBold;
                    margin-left: 18px;
                    text-transform: uppercase;
                }
                p {
                    margin-left: 18px;
                    line-height: 25px;
                }
                """
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        super.onCreateOptionsMenu(menu, inflater, subscriptionManager)
        // Starts the title subscription each time the menu is created, tied to the given
        // subscription manager.
        updateToolbar(subscriptionManager)
        // With no share URL the menu stays as the superclass built it, so no share action appears.
        if (shareUrl.isNotEmpty()) {
            // Cleared first so the recipe menu replaces any items already there.
            menu.clear()
            inflater.inflate(R.menu.recipe_detail_menu, menu)
            toolbarControllableActivity?.setToolbarMenuColor(R.color.toolbarTextColor, R.color.white)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            share()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun share() {
        // Acts only when there is a share URL, a bound view model and a non-blank recipe title;
        // otherwise the share tap has no effect, though it is still reported as handled.
        if (!StringUtil.isNullOrEmpty(shareUrl) && binding.viewModel != null && SCRATCHStringUtils.isNotBlank(viewModel.recipeTitle.text)) {
            context?.let {
                PelranexIntentUtils.createShareContentIntent(it, viewModel.recipeTitle.text, shareUrl, ShareContentType.RECIPE)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onConfigurationChanged(newConfig, subscriptionManager)
        calculateImageHeight()
    }

    /**
     * Prepares the host toolbar, then copies the view model's title into the toolbar title on the
     * UI thread for as long as the subscription manager keeps the subscription.
     */
    override fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager) {
        val toolbarControllableActivity = toolbarControllableActivity
        toolbarControllableActivity?.prepareToolbarForFragment()

        // Each title event is cast to a nullable String, so a null title is passed to the activity
        // as null.
        viewModel.observeOne(RecipeDetailsViewModelMeta.title)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager) { event ->
                val status = event as String?
                this@RecipeDetailFragment.toolbarControllableActivity?.updateToolbarTitleFromFragment(status)
            }
    }
}
