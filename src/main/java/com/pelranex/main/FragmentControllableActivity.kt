/*
 * Defines fragment and toolbar hooks for hosting activities; every method has an empty default
 * body, so an implementer overrides only what it supports, and both exit animations default to 0.
 */
package com.pelranex.main

import androidx.fragment.app.Fragment
import com.pelranex.shared.SharedElement

interface FragmentControllableActivity {
    fun pushNewFragment(newFrag: Fragment, sharedElement: SharedElement? = null) {}
    fun pushNewFragmentWithSpecifiedAnimation(newFrag: Fragment, sharedElement: SharedElement? = null, enterNewFragAnim: Int, enterOldFragAnim: Int, exitNewFragAnim: Int = 0, exitOldFragAnim: Int = 0) {}
    fun prepareToolbarForFragment() {}
    fun prepareToolbarForFragment(homeAsUpIndicator: Int) {}
    fun setToolbarMenuColor(menuItemColor: Int, subMenuColor: Int) {}
    fun updateToolbarTitleFromFragment(title: String?) {}
    fun changeSections(newSection: Int) {}
}
