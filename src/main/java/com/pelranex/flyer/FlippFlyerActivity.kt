/*
 * Shows one flyer through a FlippFlyerDelegate built from the injected flyerViewData.
 */
package com.pelranex.flyer

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.controller.viewdata.FlyerViewData
import com.pelranex.multiscreen.BaseMultiScreenActivity
import com.pelranex.multiscreen.MultiScreenActivityDelegate

@ItchInjectable
class FlippFlyerActivity : BaseMultiScreenActivity() {

    /**
     * Assigned by the extra injector, and createDelegate reads it, so createDelegate must run only
     * after injection.
     */
    lateinit var flyerViewData: FlyerViewData

    override fun createDelegate(baseActivity: BaseActivity): MultiScreenActivityDelegate = FlippFlyerDelegate(baseActivity, flyerViewData)
}
