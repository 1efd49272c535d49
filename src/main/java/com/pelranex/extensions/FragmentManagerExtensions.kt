/*
 * Fragment stack helpers. fragmentAt counts back from the newest fragment, popBackStackUntil pops
 * down to a given fragment, and the push functions add a fragment in one back-stack transaction.
 */
package com.pelranex.extensions

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelranex.shared.SharedElement

/**
 * Index 0 is the newest non-null fragment; with [A, B, C], index 1 drops C and returns B. An index
 * past the start gives null, and a negative index throws.
 */
fun FragmentManager.fragmentAt(stackIndex: Int): Fragment? {
    return fragments
        .filterNotNull()
        .dropLast(stackIndex)
        .lastOrNull()
}

fun FragmentManager.lastBackStackEntryIndex() = backStackEntryCount - 1

fun FragmentManager.popBackStackUntil(fragment: Fragment) {
    // popBackStack only enqueues the pop, so the fragment list does not change during the loop;
    // the offset this - stackIndex grows 0, 1, 2 to look one entry deeper each pass.
    with(lastBackStackEntryIndex()) {
        // Walks from the top entry down, popping entries until one holds the given fragment. An
        // empty stack pops nothing.
        downTo(0).forEach { stackIndex ->
            if (fragmentAt(this - stackIndex) == fragment) {
                return
            } else {
                this@popBackStackUntil.popBackStack()
            }
        }
    }
}

fun FragmentManager.pushNewFragWithAnimation(
    newFrag: Fragment,
    sharedElement: SharedElement?,
    container: Int
) {
    pushNewFragWithSpecifiedAnimation(
        newFrag,
        sharedElement,
        container,
        enterNewFragAnim = null,
        enterOldFragAnim = null
    )
}

fun FragmentManager.pushNewFragWithSpecifiedAnimation(
    newFrag: Fragment,
    sharedElement: SharedElement?,
    container: Int,
    @AnimatorRes @AnimRes
    enterNewFragAnim: Int?,
    @AnimatorRes @AnimRes
    enterOldFragAnim: Int?,
    @AnimatorRes @AnimRes
    exitNewFragAnim: Int? = 0,
    @AnimatorRes @AnimRes
    exitOldFragAnim: Int? = 0
) {
    // A null animation becomes 0, meaning none. The back stack entry is named by the new
    // fragment's tag.
    val fragTransaction = beginTransaction()
        .setReorderingAllowed(true)
        .setCustomAnimations(
            enterNewFragAnim ?: 0,
            enterOldFragAnim ?: 0,
            exitNewFragAnim ?: 0,
            exitOldFragAnim ?: 0
        )
        .add(container, newFrag)
        .addToBackStack(newFrag.tag)

    // Read before commit, so index 0 is still the fragment on top, not newFrag.
    val oldFrag = fragmentAt(0)

    // Without a shared element the old fragment stays shown beneath the new one. Other elements
    // with a null view are skipped.
    if (sharedElement != null && oldFrag != null) {
        fragTransaction.hide(oldFrag)
        fragTransaction.setReorderingAllowed(true)
        fragTransaction.addSharedElement(
            sharedElement.sourceView,
            sharedElement.sourceView.transitionName
        )
        sharedElement.otherSharedElements.forEach {
            it.first?.let { other ->
                fragTransaction.addSharedElement(other, other.transitionName)
            }
        }
    }

    fragTransaction.commit()
}
