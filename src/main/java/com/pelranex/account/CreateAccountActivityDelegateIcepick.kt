/*
 * Saves and restores CreateAccountActivityDelegate's createAccountViewData in a Bundle as a
 * Serializable under the key "createAccountViewData". save calls the parent first and then writes
 * the field. restore returns early on a null bundle; otherwise it sets the field, which may be
 * null, and then calls the parent.
 */
package com.pelranex.account

import android.os.Bundle
import com.pelranex.controller.viewdata.CreateAccountViewData
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `CreateAccountActivityDelegate$$Icepick`<T: CreateAccountActivityDelegate> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("com.pelranex.account.CreateAccountActivityDelegate\$\$Icepick.", BUNDLERS)
    }
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.createAccountViewData = H.getSerializable(state, "createAccountViewData") as CreateAccountViewData?
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putSerializable(state, "createAccountViewData", target.createAccountViewData)
    }
}
