package com.pelranex.util

import androidx.fragment.app.Fragment

/**
 * The fragment itself when it is tab-navigable, else the last of its child fragments that is.
 */
fun Fragment.getTabNavigableFragment(): TabNavigableFragment? =
    this as? TabNavigableFragment
        ?: if (isAdded) childFragmentManager.fragments.lastOrNull { it is TabNavigableFragment } as? TabNavigableFragment else null
