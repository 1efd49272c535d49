/*
 * Registers the main screen's four section fragments (home, shopping lists, flyer, my offers) with
 * the base factory's switching logic.
 */
package com.pelranex.sections

import androidx.appcompat.app.AppCompatActivity
import com.pelranex.controller.AccountController
import com.pelranex.controller.ShoppingListController
import com.pelranex.flyer.FlyerFragment
import com.pelranex.home.HomeFragment
import com.pelranex.myoffers.MyOffersFragment
import com.pelranex.shoppinglist.list.ShoppingListsFragment

class MainSectionsFactory(accountController: AccountController, shoppingListController: ShoppingListController) :
        BaseMainSectionsFactory(accountController, shoppingListController) {

    /**
     * Each fragment gets its own committed and executed transaction, so all four tags can be
     * looked up once this returns; navigateTo needs this to have run first.
     */
    override fun registerFragments(activity: AppCompatActivity) {
        registerSectionFragment(Sections.HOME, HomeFragment(), activity)
        registerSectionFragment(Sections.SHOPPING_LISTS, ShoppingListsFragment(), activity)
        registerSectionFragment(Sections.FLYER, FlyerFragment(), activity)
        registerSectionFragment(Sections.MY_OFFERS, MyOffersFragment(), activity)
    }
}
