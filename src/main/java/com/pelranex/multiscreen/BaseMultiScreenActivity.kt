/*
 * Forwards this activity's lifecycle, menu, back, permission, connectivity and fragment-navigation
 * callbacks to a MultiScreenActivityDelegate that each subclass supplies through createDelegate.
 * On Nougat and later it records whether DeviceUtil.isTablet held when the activity was created,
 * and saves that flag in the instance state. When a recreated activity finds that the flag has
 * changed, it removes the saved fragment and view-hierarchy state before super.onCreate restores
 * it. The delegate exists only after onCreate has run, so every forwarded call depends on onCreate
 * finishing first.
 */
package com.pelranex.multiscreen

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.ReachabilityStateViewData
import com.pelranex.main.FragmentControllableActivity
import com.pelranex.service.analytics.Screen
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.PlatformUtil
import com.pelranex.shared.SharedElement

@ItchInjectable
abstract class BaseMultiScreenActivity : BaseActivity(), FragmentControllableActivity {

    /**
     * Assigned in onCreate after super.onCreate returns, so any forwarded call that arrives
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var multiScreenDelegate: MultiScreenActivityDelegate
    /**
     * Never assigned here, so it must be set before onCreate reaches the multi-window check, which
     * reads it.
     */
    lateinit var analyticsController: AnalyticsController
    /**
     * Holds the DeviceUtil.isTablet result from the last Nougat-or-later creation; it is null on
     * older platforms and when no saved value exists.
     */
    private var latestWindowMode: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is read before super.onCreate because that call restores fragments from the bundle,
        // so any stripping has to happen first.
        latestWindowMode = if (savedInstanceState != null && savedInstanceState.containsKey("latestWindowMode")) {
            savedInstanceState.getBoolean("latestWindowMode")
        } else {
            null
        }
        // For example, if the saved value is true and the current isTablet value is false (say
        // after a resize into split screen), the saved state is dropped; a null or matching value
        // leaves the bundle alone.
        if (PlatformUtil.isNougatOrHigher() && latestWindowMode != null && latestWindowMode != DeviceUtil.isTablet(this)) {
            onLayoutCategorySwitched(savedInstanceState)
        }
        // The flag is updated only after the comparison, so the next onSaveInstanceState stores
        // the current category.
        if (PlatformUtil.isNougatOrHigher()) {
            latestWindowMode = DeviceUtil.isTablet(this)
        }
        super.onCreate(savedInstanceState)
        multiScreenDelegate = createDelegate(this)
        multiScreenDelegate.onCreate(savedInstanceState)

        // isInMultiWindowMode exists only from API 24, hence the platform guard.
        if (PlatformUtil.isNougatOrHigher() && isInMultiWindowMode) {
            analyticsController.trackSplitScreen()
        }
    }

    protected abstract fun createDelegate(baseActivity: BaseActivity): MultiScreenActivityDelegate

    // The layout category changed, so the saved fragment and view state no longer apply
    private fun onLayoutCategorySwitched(savedInstanceState: Bundle?) {
        Log.d(TAG, "Layout category switch")
        // These are the keys under which the support FragmentActivity and Activity keep fragment
        // and view state, so removing them makes super.onCreate build fresh views and fragments.
        savedInstanceState?.remove("android:support:fragments")
        savedInstanceState?.remove("android:viewHierarchyState")
    }

    override fun onPause() {
        super.onPause()
        multiScreenDelegate.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delegate gets the first chance to handle the item, and a true result skips the
        // superclass handler.
        return multiScreenDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A false result means the delegate did not consume the back press, so default handling
        // runs.
        if (!multiScreenDelegate.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun doOnResume() {
        super.doOnResume()
        multiScreenDelegate.doOnResume()
    }

    override fun onStart() {
        super.onStart()
        multiScreenDelegate.onStart()
    }

    override fun onStop() {
        super.onStop()
        multiScreenDelegate.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        multiScreenDelegate.onDestroy()
    }

    override fun onConnectivityResumed() {
        super.onConnectivityResumed()
        multiScreenDelegate.onConnectivityResumed()
    }

    override fun getAnalyticsScreen(): Screen? {
        return multiScreenDelegate.analyticsScreen
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        multiScreenDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun supportsDeepLink(): Boolean {
        return multiScreenDelegate.supportsDeepLink()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        multiScreenDelegate.onConfigurationChanged(newConfig)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        multiScreenDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onConnectivityStateChange(reachabilityStateViewData: ReachabilityStateViewData) {
        super.onConnectivityStateChange(reachabilityStateViewData)
        multiScreenDelegate.onConnectivityStateChange(reachabilityStateViewData)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // A restore failure with IllegalArgumentException is logged and swallowed, so the activity
        // continues with whatever state was restored.
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: IllegalArgumentException) {
            Log.w(javaClass.name, "Unable to restore state", e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The superclass is not called, so the delegate's return value alone decides whether the
        // menu is shown.
        return multiScreenDelegate.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        multiScreenDelegate.onSaveInstanceState(outState)

        // The flag is written only when it has been recorded, so on pre-Nougat devices the key is
        // absent and the next onCreate sees null.
        if (latestWindowMode != null) {
            outState.putBoolean("latestWindowMode", latestWindowMode!!)
        }
    }

    override fun handleScanResult(productViewData: ProductViewData) {
        multiScreenDelegate.handleScanResult(productViewData)
    }

    override fun fetchData() {
        multiScreenDelegate.fetchData()
    }

    override fun prepareToolbarForFragment() {
        multiScreenDelegate.prepareToolbarForFragment()
    }

    override fun prepareToolbarForFragment(homeAsUpIndicator: Int) {
        multiScreenDelegate.prepareToolbarForFragment(homeAsUpIndicator)
    }

    override fun updateToolbarTitleFromFragment(title: String?) {
        multiScreenDelegate.updateToolbarTitleFromFragment(title)
    }

    override fun pushNewFragment(newFrag: Fragment, sharedElement: SharedElement?) {
        multiScreenDelegate.pushNewFragment(newFrag, sharedElement)
    }

    override fun pushNewFragmentWithSpecifiedAnimation(newFrag: Fragment, sharedElement: SharedElement?, enterNewFragAnim: Int, enterOldFragAnim: Int, exitNewFragAnim: Int, exitOldFragAnim: Int) {
        multiScreenDelegate.pushNewFragmentWithSpecifiedAnimation(newFrag, sharedElement, enterNewFragAnim, enterOldFragAnim, exitNewFragAnim, exitOldFragAnim)
    }

    override fun setToolbarMenuColor(menuItemColor: Int, subMenuColor: Int) {
        multiScreenDelegate.setToolbarMenuColor(menuItemColor, subMenuColor)
    }

    override fun changeSections(newSection: Int) {
        // The plural activity method maps onto the delegate's singular changeSection with the same
        // section value.
        multiScreenDelegate.changeSection(newSection)
    }

    companion object {

        private val TAG = BaseMultiScreenActivity::class.java.name
    }
}
