/*
 * Hosts the recipe list in a simple frame with a toolbar, sliding up on entry and down on exit.
 * New fragments are pushed into main_container through the pushNewFragWithAnimation extension,
 * while the other navigation calls go to FragmentControllableActivity's defaults. Title and
 * menu-color calls act on the toolbar found in the layout.
 */
package com.pelranex.recipe

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.extensions.pushNewFragWithAnimation
import com.pelranex.main.FragmentControllableActivity
import com.pelranex.shared.SharedElement
import com.pelranex.shared.ToolbarHelper

@ItchInjectable
class RecipeListActivity: BaseActivity(), FragmentControllableActivity {

    override fun changeSections(newPosition: Int) {
        super<FragmentControllableActivity>.changeSections(newPosition)
    }

    override fun prepareToolbarForFragment() {
        super<FragmentControllableActivity>.prepareToolbarForFragment()
    }

    override fun prepareToolbarForFragment(position: Int) {
        super<FragmentControllableActivity>.prepareToolbarForFragment(position)
    }

    override fun pushNewFragmentWithSpecifiedAnimation(newFrag: Fragment, element: SharedElement?, enterAni: Int, exitAni: Int, popEnter: Int, popExit: Int) {
        super<FragmentControllableActivity>.pushNewFragmentWithSpecifiedAnimation(newFrag, element, enterAni, exitAni, popEnter, popExit)
    }

    override fun updateToolbarTitleFromFragment(title: String?) {
        supportActionBar?.title = title
    }

    /**
     * Pushes into main_container of this activity's layout, where onCreate placed the list
     * fragment.
     */
    override fun pushNewFragment(newFrag: Fragment, sharedElement: SharedElement?) {
        this.supportFragmentManager.pushNewFragWithAnimation(newFrag, sharedElement, R.id.main_container)
    }

    override fun setToolbarMenuColor(menuItemColor: Int, subMenuColor: Int) {
        // Looked up on each call rather than kept in a field; it exists only after onCreate's
        // setContentView.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.colorToolbarMenu(this, toolbar, menuItemColor, subMenuColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_simple_frame)

        // Replace the default action bar with the Toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Custom Actionbar Title
        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // Skipped on recreation, because the fragment manager restores the list fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, RecipeListFragment()).commit()
        }
        // apply animation
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_movement)
    }

    override fun onBackPressed() {
        // The slide-down exit mirrors the slide-up entry set in onCreate.
        super.onBackPressed()
        overridePendingTransition(R.anim.no_movement, R.anim.slide_out_down)
    }
}
