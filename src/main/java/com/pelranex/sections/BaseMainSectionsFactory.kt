/*
 * Switches the main screen between section fragments kept in one container, and opens the cart as
 * its own activity. Subclasses register each section fragment once, adding it with its section
 * number as tag and leaving it detached. navigateTo then either attaches the requested fragment in
 * place of the current one or, when that section is already shown, pops back to it and refreshes
 * its toolbar. currentSection is the only state and records the last section shown as a fragment.
 */
package com.pelranex.sections

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dralanor.scratch.core.event.SCRATCHObservableCallback
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.BaseFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.account.LoginInvitationHelper
import com.pelranex.controller.AccountController
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.extensions.popBackStackUntil
import com.pelranex.model.AuthenticationState
import com.pelranex.util.TabNavigableFragment
import com.pelranex.util.getTabNavigableFragment
import com.pelranex.util.isResumed

/**
 * currentSection starts at -1, a tag MainSectionsFactory registers no fragment under, so the first
 * switch has nothing to detach.
 */
abstract class BaseMainSectionsFactory(internal val accountController: AccountController,
                                       internal val shoppingListController: ShoppingListController,
                                       private var currentSection: Int = -1) {

    abstract fun registerFragments(activity: AppCompatActivity)

    /**
     * Adding then detaching leaves the fragment known to the manager by its tag but without a
     * view; executing pending transactions at once lets replaceFragment find it by tag straight
     * away.
     */
    protected fun registerSectionFragment(section: Int, fragment: BaseFragment, activity: AppCompatActivity) {
        activity.supportFragmentManager.beginTransaction()
                .add(R.id.main_fragment_container, fragment, section.toString())
                .detach(fragment)
                .commit()
        activity.supportFragmentManager.executePendingTransactions()
    }

    fun navigateTo(activity: AppCompatActivity, section: Int, subscriptionManager: SCRATCHSubscriptionManager) {
        // The cart never changes currentSection, so after the cart opens, the section shown before
        // it is still the current one.
        if (section != Sections.CART) {
            replaceFragment(activity, section, subscriptionManager)
        } else {
            launchCartActivity(activity, subscriptionManager)
        }
    }

    private fun launchCartActivity(activity: AppCompatActivity, subscriptionManager: SCRATCHSubscriptionManager) {
        val combinedObservable = combinedCartObservable()
        // first() takes a single combined value, so later changes to login or cart don't open the
        // screen again; the callback runs on the UI thread and is registered with the given
        // subscription manager.
        combinedObservable.first()
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(object : SCRATCHObservableCallback<SCRATCHObservableCombinePair.PairValue<AuthenticationState, ShoppingListViewData>>(subscriptionManager) {
                    override fun onEvent(eventData: SCRATCHObservableCombinePair.PairValue<AuthenticationState, ShoppingListViewData>?) {
                        // Ignored if the activity is no longer resumed when the value arrives;
                        // logged-in users get the cart detail screen and others get the login
                        // invitation.
                        if (activity.isResumed()) {
                            val authenticationState = eventData?.first()
                            val shoppingListViewData = eventData?.second()
                            if (authenticationState == AuthenticationState.logged_in) {
                                activity.startActivity(Henson.with(activity)
                                        .gotoShoppingListDetailActivity()
                                        .shoppingListViewData(shoppingListViewData)
                                        .build())
                            } else {
                                LoginInvitationHelper.launchLoginInvitationDialog(shoppingListController.hasAnyContent(), activity, -1)
                            }
                        }
                    }

                })

    }

    private fun combinedCartObservable(): SCRATCHObservableCombinePair<AuthenticationState, ShoppingListViewData> {
        return SCRATCHObservableCombinePair(accountController.authenticationState, shoppingListController.shoppingCart)
    }

    private fun replaceFragment(activity: AppCompatActivity, section: Int, subscriptionManager: SCRATCHSubscriptionManager) {
        // The same-section test and the lookup of the previous fragment must both use the old
        // currentSection, so they come before it is overwritten; e.g. going from HOME to FLYER
        // compares 3 with 0 and looks up tag "0".
        val sameSection: Boolean = section == currentSection
        val previousFragment: Fragment? = activity.supportFragmentManager.findFragmentByTag(currentSection.toString())

        currentSection = section
        val newFragment: Fragment? = activity.supportFragmentManager.findFragmentByTag(currentSection.toString())

        // Throws IllegalArgumentException if the section was never registered.
        require(newFragment != null) { "Section should be there already $currentSection" }

        if (sameSection) {
            when (section) {
                Sections.GROCERY -> handleSameGrocery(activity, previousFragment, newFragment)
                else -> handleSameSection(activity.supportFragmentManager, newFragment, subscriptionManager)
            }
        } else {
            // The toolbar is refreshed only after the new fragment has been attached.
            changeSection(activity, previousFragment, newFragment)
            newFragment.getTabNavigableFragment()?.updateToolbar(subscriptionManager)
        }
    }

    private fun handleSameGrocery(activity: AppCompatActivity, previousFragment: Fragment?, newFragment: Fragment) {
        if (activity.supportFragmentManager.backStackEntryCount == 0) {
            return
        } else {
            changeSection(activity, previousFragment, newFragment)
        }
    }

    private fun changeSection(activity: AppCompatActivity, previousFragment: Fragment?, newFragment: Fragment) {
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // Detaching keeps the old fragment in the manager under its tag, so a later switch can
        // reattach it.
        if (previousFragment != null) {
            transaction.detach(previousFragment)
        }
        transaction.attach(newFragment).commit()
        activity.supportFragmentManager.popBackStackUntil(newFragment)
    }

    private fun handleSameSection(fm: FragmentManager, newFragment: Fragment, subscriptionManager: SCRATCHSubscriptionManager) {
        fm.popBackStackUntil(newFragment)
        val tabNavigableFragment: TabNavigableFragment? = newFragment.getTabNavigableFragment()
        tabNavigableFragment?.updateToolbar(subscriptionManager)
    }
}
