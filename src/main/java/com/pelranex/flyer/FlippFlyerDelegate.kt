/*
 * Drives a screen built around Flipp's FlyerView. onCreate builds a toolbar and the flyer view in
 * code inside the bound layout's root, then starts loading the flyer named by flyerViewData.
 * Between onStart and onStop the delegate subscribes to the flyer's annotations and keeps the
 * latest successful list. onSingleTap hit-tests that list to find the tapped product. Item taps go
 * to FlippController with this delegate as the listener, and the controller's callbacks answer
 * through snackbars or the list-creation dialog. The three controllers are lateinit and must be
 * set before onStart runs.
 */
package com.pelranex.flyer

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservableCallback
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.flipp.flyerkit.FlyerView
import com.google.android.material.snackbar.Snackbar
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.controller.FlippController
import com.pelranex.controller.FlyerController
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.ShoppingListCreationDialogListener
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.FlippAnnotationViewData
import com.pelranex.controller.viewdata.FlippProductViewData
import com.pelranex.controller.viewdata.FlyerViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.ActivityFlippFlyerBinding
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.shared.CustomUriHandler
import com.pelranex.shared.ShoppingListHelper
import com.pelranex.tutorial.TutorialHelper

/**
 * Shows one Flipp flyer, with the interactive flyer tutorial the first time. A tap on an item of
 * the flyer adds it to the favourite list, or takes it off when it is there already; the outcome
 * shows in a snackbar. A tap on a web link opens its page.
 */
@ItchInjectable
class FlippFlyerDelegate(baseActivity: BaseActivity, private val flyerViewData: FlyerViewData)
    : MultiScreenActivityDelegate(baseActivity), FlyerView.FlyerViewListener, FlippController.OnFlippProductClickedListener {

    /**
     * Set from outside. Reading any of the three before it is assigned throws
     * UninitializedPropertyAccessException, and onStart and taps read them.
     */
    lateinit var flyerController: FlyerController
    lateinit var flippController: FlippController
    lateinit var shoppingListController: ShoppingListController

    private lateinit var binding: ActivityFlippFlyerBinding
    private lateinit var flyerView: FlyerView
    /**
     * Starts empty, so a tap before the first successful load matches nothing and does nothing.
     */
    private var annotations: List<FlippAnnotationViewData> = emptyList()
    /**
     * Replaced in every onStart, because onStop cancels the current one.
     */
    private var subscriptionManager = SCRATCHSubscriptionManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bound layout gives only the root; the toolbar and the FlyerView are added to it in
        // code below.
        binding = DataBindingUtil.setContentView(baseActivity, R.layout.activity_flipp_flyer)

        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val toolbar = Toolbar(context)
        content.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        flyerView = FlyerView(context)
        // A height of 0 with a weight of 1 lets the flyer fill all the height left under the
        // toolbar.
        content.addView(flyerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        (binding.root as ViewGroup).addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Making the toolbar the action bar first lets supportActionBar below refer to it for the
        // up arrow and title.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = flyerViewData.displayName
        }

        // The listener is set before setFlyerId, so the loading callbacks of that load reach this
        // delegate.
        flyerView.setListener(this)
        flyerView.setFlyerId(flyerViewData.flyerId, flyerViewData.accessToken, flyerViewData.rootUrl, flyerViewData.apiVersion)
        // Launched on each onCreate until TutorialHelper reports the tutorial as seen.
        if (!TutorialHelper.hasSeenInteractiveFlyerTutorial(context)) {
            TutorialHelper.launchFlyerTutorial(baseActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        // A fresh manager is needed here, since the one from the last onStart was cancelled in
        // onStop.
        subscriptionManager = SCRATCHSubscriptionManager()
        flyerController.getAnnotations(flyerViewData)
                .subscribe(object : SCRATCHObservableCallback<CallbackResultViewData<List<FlippAnnotationViewData>>>(subscriptionManager) {
                    override fun onEvent(result: CallbackResultViewData<List<FlippAnnotationViewData>>?) {
                        // A failed or null result keeps the previous list, while a success with a
                        // null list clears it.
                        if (result != null && result.isSuccess) {
                            annotations = result.result ?: emptyList()
                        }
                    }
                })
    }

    override fun onStop() {
        super.onStop()
        // Cancels the annotations subscription so no result arrives while the screen is stopped.
        subscriptionManager.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen; any other item is left unhandled by returning false.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    //region FlyerViewListener
    override fun onFlyerLoading(flyerView: FlyerView?) = Unit

    override fun onFlyerLoadError(flyerView: FlyerView?, ex: Exception?) {
        // Every load error shows the no-internet message, whatever its cause.
        showMessage(getString(R.string.no_internet_message))
    }

    /**
     * The tap is in flyer coordinates, the same as the annotations' rectangles.
     */
    override fun onSingleTap(flyerView: FlyerView?, tapAnnotation: FlyerView.TapAnnotation?, x: Int, y: Int) {
        // Edges count as hits: an annotation at left 100 with width 50 matches x from 100 to 150.
        // When rectangles overlap, the first in list order wins, and a tap outside all of them is
        // ignored.
        val annotation = annotations.firstOrNull {
            x >= it.left && x <= it.left + it.width && y >= it.top && y <= it.top + it.height
        } ?: return
        val product = annotation.flippProductViewData
        // Only flyer items and web links react. A web link without a URL does nothing.
        when (product.productType) {
            FlippProductViewData.FlippProductType.flyerItem -> flippController.onFlippProductClicked(product, this)
            FlippProductViewData.FlippProductType.webLinkOut -> product.webUrl?.let { CustomUriHandler.startWebBrowserActivity(baseActivity, it) }
            else -> Unit
        }
    }

    override fun onDoubleTap(flyerView: FlyerView?, tapAnnotation: FlyerView.TapAnnotation?, x: Int, y: Int) = Unit

    override fun onLongPress(flyerView: FlyerView?, tapAnnotation: FlyerView.TapAnnotation?, x: Int, y: Int) = Unit

    override fun onScroll(flyerView: FlyerView?) = Unit

    override fun onFlyerLoaded(flyerView: FlyerView?) = Unit
    //endregion

    //region OnFlippProductClickedListener
    override fun showProductWasAddedMessage(shoppingListName: String?) {
        // The snackbar shows the string passed in, and a null string shows nothing; the two
        // callbacks below behave the same way.
        shoppingListName?.let { showMessage(it) }
    }

    override fun showProductAddError(shoppingListName: String?) {
        shoppingListName?.let { showMessage(it) }
    }

    override fun showFavouriteShoppingListDetailFetchError(shoppingListName: String?) {
        shoppingListName?.let { showMessage(it) }
    }

    override fun showCreateShoppingListDialog(callback: ShoppingListCreationDialogListener) {
        // A created list goes back through the controller's callback, and a cancel goes through
        // onDialogCanceled, so the controller learns either outcome.
        val dialog = ShoppingListHelper.buildAddShoppingListPopup(shoppingListController, baseActivity, binding.root,
                object : ShoppingListHelper.ShoppingListCreationCallback {
                    override fun onShoppingListCreated(shoppingListViewData: ShoppingListViewData) {
                        callback.onShoppingListCreated(shoppingListViewData)
                    }
                })
        dialog.setOnCancelListener { callback.onDialogCanceled() }
        dialog.show()
    }

    override fun onFlippProductAddedToFavouriteShoppingList() = Unit

    override fun onFlippProductDeletedFromFavouriteShoppingList() = Unit

    override fun showFlippProductDeleteError(errorMessage: String) {
        showMessage(errorMessage)
    }
    //endregion

    private fun showMessage(message: String) {
        // Every message is anchored to the layout root and uses the long duration.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }
}
