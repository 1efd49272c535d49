/*
 * Account-creation screen that uses the tablet delegate on tablets and the standard delegate on
 * all other devices.
 */
package com.pelranex.account

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.multiscreen.BaseMultiScreenActivity
import com.pelranex.shared.DeviceUtil

@ItchInjectable
class CreateAccountActivity : BaseMultiScreenActivity() {
    override fun createDelegate(activity: BaseActivity): CreateAccountActivityDelegate =
            if (DeviceUtil.isTablet(activity)) CreateAccountActivityDelegateTablet(activity)
            else CreateAccountActivityDelegate(activity)

}
