/*
 * Saves and restores the seven string fields of a BaseLoginDelegate in a Bundle, one key per
 * field, through a shared Icepick helper.
 */
package com.pelranex.account

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

/**
 * This class helps to automate the handling of the Icepick
 * [Icepick.saveInstanceState] and [Icepick.restoreInstanceState] methods.
 */
class `BaseLoginDelegate$$Icepick`<T: BaseLoginDelegate> : Injector.Object<T>() {

    /**
     * A null bundle restores nothing, so fields keep their current values. Otherwise fields are
     * read first and the superclass restore runs last.
     */
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.email = H.getString(state, "email")
        target.password = H.getString(state, "password")
        target.timestamp = H.getString(state, "timestamp")
        target.userSignature = H.getString(state, "userSignature")
        target.socialUserId = H.getString(state, "socialUserId")
        target.firstName = H.getString(state, "firstName")
        target.lastName = H.getString(state, "lastName")
        super.restore(target, state)
    }

    /**
     * The superclass saves first, then each field is written under the same key that restore
     * reads.
     */
    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putString(state, "email", target.email)
        H.putString(state, "password", target.password)
        H.putString(state, "timestamp", target.timestamp)
        H.putString(state, "userSignature", target.userSignature)
        H.putString(state, "socialUserId", target.socialUserId)
        H.putString(state, "firstName", target.firstName)
        H.putString(state, "lastName", target.lastName)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * All get and put calls go through this helper, built with this class-name prefix and an
         * empty bundler map.
         */
        private val H = Injector.Helper("com.pelranex.account.BaseLoginDelegate\$\$Icepick.", BUNDLERS)
    }
}
