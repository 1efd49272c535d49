/*
 * Hosts one RecipeDetailFragment in a simple frame with a toolbar, sliding up on entry and down on
 * exit. The recipe id, share URL and tap source arrive as intent extras and are set on the fields
 * before onCreate, which passes them into the fragment's arguments. Fragment navigation calls go
 * to FragmentControllableActivity's default implementations. Title and menu-color calls act on
 * this activity's own toolbar.
 */
package com.pelranex.recipe

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.main.FragmentControllableActivity
import com.pelranex.service.analytics.RecipeTapSource
import com.pelranex.shared.SharedElement
import com.pelranex.shared.ToolbarHelper

@ItchInjectable
class RecipeDetailActivity: BaseActivity(), FragmentControllableActivity {
    /**
     * Set by RecipeDetailActivity$$ExtraInjector.inject; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var recipeId: String
    /**
     * Optional: it stays null when the extra is absent, and onCreate then passes an empty string,
     * which hides the fragment's share action.
     */
    @JvmField var shareUrl: String? = null
    /**
     * Required like recipeId and set by the same injector; the fragment gets it back through its
     * arguments.
     */
    internal lateinit var source: RecipeTapSource

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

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

    override fun pushNewFragment(newFrag: Fragment, sharedElement: SharedElement?) {
        super<FragmentControllableActivity>.pushNewFragment(newFrag, sharedElement)
    }

    override fun updateToolbarTitleFromFragment(title: String?) {
        supportActionBar?.title = title
    }

    /**
     * Colors the menu of the toolbar bound by ButterKnife, so it works only after onCreate has
     * bound the views.
     */
    override fun setToolbarMenuColor(menuItemColor: Int, subMenuColor: Int){
        ToolbarHelper.colorToolbarMenu(this, toolbar, menuItemColor, subMenuColor)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_simple_frame)
        // Must follow setContentView so that R.id.toolbar is found before setSupportActionBar uses
        // toolbar.
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Runs only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding one again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, RecipeDetailFragment.newInstance(recipeId, shareUrl ?: "", source)).commit()
        }
        // apply animation
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_movement)
    }

    override fun onBackPressed() {
        // The slide-down exit mirrors the slide-up entry set in onCreate, so the screen leaves the
        // way it came in.
        super.onBackPressed()
        overridePendingTransition(R.anim.no_movement, R.anim.slide_out_down)
    }
}
