/*
 * Login screen that reads two intent extras and picks a delegate. Tablets get the close-on-success
 * flag and tab; phones get only the tab.
 */
package com.pelranex.account

import com.f2prateek.dart.InjectExtra
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.multiscreen.BaseMultiScreenActivity
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.shared.DeviceUtil
import com.pelranex.util.check

@ItchInjectable
class LoginActivity : BaseMultiScreenActivity() {

    /**
     * Both stay null unless the extra injector finds a matching extra in the intent.
     */
    @JvmField @InjectExtra var selectedTabExtra: Int? = null
    @JvmField @InjectExtra var closeOnSuccessExtra: Boolean? = null

    override fun createDelegate(activity: BaseActivity): MultiScreenActivityDelegate {
        val closeOnSuccess = check(closeOnSuccessExtra)
        // If there is no extra value passed when opening the activity, we select the default tab
        val selectedTab = selectedTabExtra ?: 0
        return if (DeviceUtil.isTablet(activity)) LoginActivityDelegateTablet(activity, closeOnSuccess, selectedTab)
        else LoginActivityDelegate(activity, selectedTab)
    }
}
