/*
 * Lets a subclass supply an activity's screen behaviour while the wrapped baseActivity owns the
 * real Android Activity. Its properties and many helpers are one-line pass-throughs to
 * baseActivity. The open lifecycle, menu, result, connectivity, toolbar and fragment-navigation
 * hooks do nothing or return a fixed value until a subclass overrides them. Fields annotated for
 * Icepick are restored in onCreate and written in onSaveInstanceState, so overrides of either must
 * call super. Dependencies are injected once, during construction.
 */
package com.pelranex.multiscreen

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity
import com.pelranex.BaseFragment
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.ReachabilityStateViewData
import com.pelranex.extensions.fragmentAt
import com.pelranex.main.MainSectionsActivity
import com.pelranex.service.analytics.Screen
import com.pelranex.shared.SharedElement

import icepick.Icepick

abstract class MultiScreenActivityDelegate(val baseActivity: BaseActivity) {

    /**
     * Each property below is a getter that reads baseActivity on every access rather than caching.
     * Values such as supportActionBar therefore reflect later calls like setSupportActionBar, and
     * isFinishing or isReachable are current at the moment they are read.
     */
    protected val supportFragmentManager: FragmentManager
        get() = baseActivity.supportFragmentManager

    protected val resources: Resources
        get() = baseActivity.resources

    val supportActionBar: ActionBar?
        get() = baseActivity.supportActionBar

    protected val isAppReady: Boolean
        get() = baseActivity.isAppReady

    protected val window: Window
        get() = baseActivity.window

    /**
     * Yields a screen only when the wrapped activity is a MainSectionsActivity and the fragment
     * that fragmentAt(0) returns is a BaseFragment. In every other case, including a different
     * fragment type at that slot, the result is null. Subclasses may override this to supply their
     * own screen.
     */
    open val analyticsScreen: Screen?
        get() {
            return (baseActivity as? MainSectionsActivity)?.run {
                (supportFragmentManager?.fragmentAt(0) as? BaseFragment)
                        ?.getAnalyticsScreen()
            }
        }

    val context: Activity
        get() = baseActivity

    protected val intent: Intent
        get() = baseActivity.intent

    protected val isFinishing: Boolean
        get() = baseActivity.isFinishing

    protected val isReachable: Boolean
        get() = baseActivity.isReachable

    /**
     * Runs inside the base constructor, so injection happens before any subclass property
     * initializer or init block executes.
     */
    init {
        AndroidScope.get().inject(this)
    }

    /**
     * Icepick copies saved values back into this delegate's annotated fields. With a null bundle,
     * as on a first launch, nothing is restored. Overrides should call super before reading those
     * fields.
     */
    open fun onCreate(savedInstanceState: Bundle?) {
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    fun setContentView(layoutResID: Int) {
        baseActivity.setContentView(layoutResID)
    }

    protected fun doBackPressed() {
        baseActivity.onBackPressed()
    }

    open fun onNewIntent(intent: Intent) {}

    fun setSupportActionBar(toolbar: Toolbar?) {
        baseActivity.setSupportActionBar(toolbar)
    }

    open fun supportsDeepLink(): Boolean {
        return false
    }

    protected fun <T> subscribeOnce(observable: SCRATCHObservable<T>, callback: SCRATCHObservable.Callback<T>) {
        baseActivity.subscribeOnce(observable, callback)
    }

    protected fun <T> subscribe(observable: SCRATCHObservable<T>, callback: SCRATCHObservable.Callback<T>) {
        baseActivity.subscribe(observable, callback)
    }

    protected fun setResult(result: Int, data: Intent) {
        baseActivity.setResult(result, data)
    }

    protected fun setResult(result: Int) {
        baseActivity.setResult(result)
    }

    protected fun checkPlayServices(): Boolean {
        return baseActivity.checkPlayServices()
    }

    open fun doOnResume() {}

    open fun onStart() {}

    open fun onStop() {}

    open fun onPause() {}

    open fun onDestroy() {}

    open fun onBackPressed(): Boolean {
        return false
    }

    open fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    open fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    protected fun hideLoadingIndicator() {
        baseActivity.hideLoadingIndicator()
    }

    protected fun showDelayedLoadingIndicator() {
        baseActivity.showDelayedLoadingIndicator()
    }

    protected fun getString(resId: Int): String {
        return baseActivity.getString(resId)
    }

    protected fun startActivity(intent: Intent) {
        baseActivity.startActivity(intent)
    }

    fun startActivityWithSceneTransition(intent: Intent) {
        baseActivity.startActivityWithSceneTransition(intent)
    }

    protected fun startActivity(intent: Intent, bundle: Bundle) {
        baseActivity.startActivity(intent, bundle)
    }

    fun gotoMainActivity() {
        baseActivity.gotoMainActivity()
    }

    protected open fun finish() {
        baseActivity.finish()
    }

    protected fun startActivityForResult(intent: Intent, requestCode: Int) {
        baseActivity.startActivityForResult(intent, requestCode)
    }

    protected fun startActivityForResult(intent: Intent, requestCode: Int, bundle: Bundle) {
        baseActivity.startActivityForResult(intent, requestCode, bundle)
    }

    fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        baseActivity.overridePendingTransition(enterAnim, exitAnim)
    }

    protected fun setEnterTransition(slideEdge: Int, preLollipopEnterAnim: Int) {
        baseActivity.setEnterTransition(slideEdge, preLollipopEnterAnim)
    }

    /**
     * Sets the activity's result to RESULT_OK carrying recreateRequired=true. Activity.setResult
     * replaces any earlier result, so this overwrites a result set before it, and a later
     * setResult call discards this flag.
     */
    protected fun setRestartNeededFlag() {
        val result = Intent()
        result.putExtra("recreateRequired", true)
        setResult(Activity.RESULT_OK, result)
    }

    protected fun startService(intent: Intent) {
        baseActivity.startService(intent)
    }

    open fun changeSection(newSection: Int) {}

    open fun onConnectivityStateChange(reachabilityStateViewData: ReachabilityStateViewData) {}

    open fun onConfigurationChanged(newConfig: Configuration) {}

    fun onConnectivityResumed() {}

    open fun handleScanResult(productViewData: ProductViewData) {}

    /**
     * Pairs with onCreate: the fields written here are what restoreInstanceState reads back, so an
     * override that skips super loses them across recreation.
     */
    open fun onSaveInstanceState(outState: Bundle) {
        Icepick.saveInstanceState(this, outState)
    }

    protected fun supportPostponeEnterTransition() {
        baseActivity.supportPostponeEnterTransition()
    }

    protected fun supportFinishAfterTransition() {
        baseActivity.supportFinishAfterTransition()
    }

    open fun fetchData() {}

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    /**
     * Treats any Intent carrying a data URI as a deep link. An intent built with a URI returns
     * true, while one holding only extras returns false.
     */
    protected fun isFromDeepLink(intent: Intent): Boolean {
        return intent.data != null
    }

    open fun updateToolbarTitleFromFragment(title: String?) {}

    open fun prepareToolbarForFragment() {}

    open fun prepareToolbarForFragment(homeAsUpIndicator: Int) {}

    /**
     * These fragment-navigation hooks are no-ops here, so a delegate that does not override them
     * ignores push requests, including the custom-animation variant below.
     */
    open fun pushNewFragment(newFrag: Fragment, sharedElement: SharedElement?) {}

    open fun pushNewFragmentWithSpecifiedAnimation(newFrag: Fragment,
                                                   sharedElement: SharedElement?,
                                                   enterNewFragAnim: Int,
                                                   enterOldFragAnim: Int,
                                                   exitNewFragAnim: Int,
                                                   exitOldFragAnim: Int) {
    }

    open fun setToolbarMenuColor(menuItemColor: Int, subMenuColor: Int) {}
}
