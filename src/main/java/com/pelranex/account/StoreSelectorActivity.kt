/*
 * Chooses between the tablet and phone store-selector delegates when it creates one, and passes
 * both the screen's origin module.
 */
package com.pelranex.account

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.multiscreen.BaseMultiScreenActivity
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.shared.DeviceUtil
import com.pelranex.stores.BaseStoreLocatorActivity

@ItchInjectable
class StoreSelectorActivity : BaseMultiScreenActivity() {
    @JvmField
    var fromModule: BaseStoreLocatorActivity.Module = BaseStoreLocatorActivity.Module.OTHER

    override fun createDelegate(baseActivity: BaseActivity): MultiScreenActivityDelegate =
        if (DeviceUtil.isTablet(baseActivity)) {
            StoreSelectorActivityDelegateTablet(baseActivity, fromModule)
        } else {
            StoreSelectorActivityDelegate(baseActivity, fromModule)
        }
}
