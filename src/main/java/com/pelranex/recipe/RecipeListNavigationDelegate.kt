/*
 * Carries out the navigation requests that recipe cells make on the list fragment's behalf.
 * Messages appear as long snackbars on the fragment's root view, and recipe taps push a
 * RecipeDetailFragment through the activity on the UI thread. Both calls are skipped quietly when
 * the view or the activity is missing.
 */
package com.pelranex.recipe

import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.pelranex.controller.viewdata.RecipeSummaryViewData
import com.pelranex.service.analytics.RecipeTapSource
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate

class RecipeListNavigationDelegate(private val fragment: RecipeListFragment) : RecipeCellNavigationDelegate {
    override fun showToastMessage(toastMessage: ToastMessage) {
        // When the fragment has no root view, the message is dropped.
        fragment.rootView?.let {
            Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_LONG)
                    .show()
        }
    }

    override fun navigateToRecipeDetails(recipeSummaryViewData: RecipeSummaryViewData, source: RecipeTapSource, item: Any?) {
        // Moves the fragment push onto the UI thread, so callers may use any thread.
        ThreadUtil.runOnUiThread(object : Runnable {
            override fun run() {
                fragment.toolbarControllableActivity?.let { fragmentControllableActivity ->
                    val detailFragment = RecipeDetailFragment.newInstance(recipeSummaryViewData.id ?: "", recipeSummaryViewData.recipeUrl, source)
                    // item is handed on as the shared element for the push.
                    fragmentControllableActivity.pushNewFragment(detailFragment, item as SharedElement)
                }
            }
        })
    }
}
