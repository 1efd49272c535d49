/*
 * Drives the main screen. onCreate inflates the layout, installs the toolbar, wires the bottom bar
 * to a NavigationViewModel and opens the saved or default section, then hands over to the
 * subclass's bindViews. Tab taps arrive through openSectionEvent and go through openSection, which
 * remembers the current section for state saving and asks mainSectionsFactory to navigate. Pushed
 * fragments land in the main fragment container, and the toolbar switches between a root title and
 * an up arrow. On each resume a popup may be shown, at most once per fresh start.
 */
package com.pelranex.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.controller.PopupController
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityMainSectionsBinding
import com.pelranex.extensions.pushNewFragWithAnimation
import com.pelranex.extensions.pushNewFragWithSpecifiedAnimation
import com.pelranex.more.MoreActivity
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.navigation.NavigationViewModel
import com.pelranex.popup.PopupHelper
import com.pelranex.routes.AppRoute
import com.pelranex.sections.MainSectionsFactory
import com.pelranex.sections.Sections
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.cart.CartStatusViewModel

/**
 * The main screen: its toolbar, the bottom bar that switches between the section fragments that
 * mainSectionsFactory registers, and the popups (what's new, comments, validity period) shown once
 * per fresh start.
 */
@ItchInjectable
abstract class BaseMainSectionsActivityDelegate(baseActivity: BaseActivity) : MultiScreenActivityDelegate(baseActivity) {

    /**
     * These four lateinit properties must be set before onCreate, which reads them; reading an
     * unset one throws.
     */
    lateinit var popupController: PopupController
    lateinit var mainSectionsFactory: MainSectionsFactory
    lateinit var viewModelsFactory: ViewModelsFactory
    lateinit var stringSource: LocalizedStringSource

    protected lateinit var binding: ActivityMainSectionsBinding
    private lateinit var navigationViewModel: NavigationViewModel
    /**
     * Handed to mainSectionsFactory on each navigation through openSection and cancelled in
     * onDestroy.
     */
    private val subscriptionManager = SCRATCHSubscriptionManager()
    /**
     * Last section opened, except CART and MORE_TAB; it is saved and restored across recreation.
     */
    private var currentSection = Sections.HOME
    /**
     * Starts true so a restored activity never shows a popup; only a fresh start clears it.
     */
    private var popupChecked = true
    /**
     * Kept so onDestroy can dismiss a popup that is still showing.
     */
    private var popup: Dialog? = null

    protected abstract fun bindViews(savedInstanceState: Bundle?)

    open fun showMyOffersTutorial() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setSupportActionBar, which needs its toolbar.
        binding = DataBindingUtil.setContentView(baseActivity, R.layout.activity_main_sections)
        setSupportActionBar(binding.toolbar)

        // The cart status view model is looked up with a route built from the HOME segment.
        val cartRoute: SCRATCHRoute = AppRoute.builder().segment(AppRoute.HOME).build()
        navigationViewModel = NavigationViewModel(viewModelsFactory.getViewModel(CartStatusViewModel::class.java, SCRATCHRoute::class.java, cartRoute))
        binding.bottomNavigation.setViewModel(navigationViewModel)
        // A null section from the event is ignored.
        navigationViewModel.openSectionEvent.observe(baseActivity, Observer { section -> section?.let { openSection(it) } })

        if (savedInstanceState == null) {
            // The section fragments are added once; after a restore the fragment manager brings
            // them back itself.
            mainSectionsFactory.registerFragments(baseActivity)
            popupChecked = false
        } else {
            // A bundle without the key falls back to HOME.
            currentSection = savedInstanceState.getInt(CURRENT_SECTION, Sections.HOME)
        }
        // Runs only after navigationViewModel is set and, on a fresh start, after the fragments
        // are registered; bindViews comes last, so subclasses see the section already open.
        selectTab(currentSection)
        bindViews(savedInstanceState)
    }

    override fun doOnResume() {
        super.doOnResume()
        showPopupIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_SECTION, currentSection)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a shown dialog from outliving the activity's window.
        popup?.dismiss()
        subscriptionManager.cancel()
    }

    /**
     * Highlights the tab in the bottom bar and shows its section. Tab indexes are the section
     * numbers of Sections.
     */
    fun selectTab(tab: Int) {
        navigationViewModel.selectedSection = tab
        openSection(tab)
    }

    /**
     * Sets the toolbar of a section's root fragment: no up arrow and the section's title.
     */
    fun updateToolbarTitle(section: Int) {
        // Root fragments get no up arrow; pushed fragments get one through
        // prepareToolbarForFragment.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = sectionTitle(section)
        }
    }

    override fun changeSection(newSection: Int) {
        selectTab(newSection)
    }

    override fun prepareToolbarForFragment() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun prepareToolbarForFragment(homeAsUpIndicator: Int) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(homeAsUpIndicator)
        }
    }

    override fun updateToolbarTitleFromFragment(title: String?) {
        supportActionBar?.title = title
    }

    override fun pushNewFragment(newFrag: Fragment, sharedElement: SharedElement?) {
        supportFragmentManager.pushNewFragWithAnimation(newFrag, sharedElement, R.id.main_fragment_container)
    }

    override fun pushNewFragmentWithSpecifiedAnimation(newFrag: Fragment, sharedElement: SharedElement?, enterNewFragAnim: Int, enterOldFragAnim: Int, exitNewFragAnim: Int, exitOldFragAnim: Int) {
        supportFragmentManager.pushNewFragWithSpecifiedAnimation(newFrag, sharedElement, R.id.main_fragment_container, enterNewFragAnim, enterOldFragAnim, exitNewFragAnim, exitOldFragAnim)
    }

    private fun openSection(section: Int) {
        // Example: while on FLYER, tapping More sets the bar back to FLYER, starts MoreActivity
        // and leaves currentSection as FLYER.
        if (section == MORE_TAB) {
            // More is a screen of its own; the bar keeps showing the section under it.
            navigationViewModel.selectedSection = currentSection
            startActivity(Intent(context, MoreActivity::class.java))
            return
        }
        // CART is navigated to but not stored, so state saved while on the cart names the section
        // opened before it.
        if (section != Sections.CART) {
            currentSection = section
        }
        mainSectionsFactory.navigateTo(baseActivity, section, subscriptionManager)
    }

    private fun sectionTitle(section: Int): String? {
        // Only four sections have titles; any other number, including CART, yields null.
        return when (section) {
            Sections.HOME -> stringSource.get(LocalizedString.SECTION_TITLE_HOME)
            Sections.SHOPPING_LISTS -> stringSource.get(LocalizedString.SECTION_TITLE_LISTS)
            Sections.FLYER -> stringSource.get(LocalizedString.SECTION_TITLE_FLYER)
            Sections.GROCERY -> stringSource.get(LocalizedString.SECTION_TITLE_CATALOG)
            else -> null
        }
    }

    /**
     * At most one popup per fresh start, once the app is ready; the popup flags itself as seen.
     */
    private fun showPopupIfNeeded() {
        // Example: on a fresh start the first resume may come before the app is ready; the flag
        // stays false and the check repeats on the next resume.
        if (popupChecked || !isAppReady || isFinishing) {
            return
        }
        // Set before fetching, so a start with nothing to show does not look again.
        popupChecked = true
        popup = PopupHelper.getPopupToDisplayIfNeeded(context, popupController)
        popup?.show()
    }

    companion object {
        /**
         * The bottom bar's More item, which opens MoreActivity instead of a section.
         */
        const val MORE_TAB = 4
        private const val CURRENT_SECTION = "currentSection"
    }
}
