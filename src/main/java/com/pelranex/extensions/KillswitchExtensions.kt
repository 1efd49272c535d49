/*
 * Engages the killswitch for an activity using the key from string resources, with a callback that
 * only logs errors.
 */
package com.pelranex.extensions

import android.app.Activity
import android.util.Log
import com.dralanor.gokillswitch.Killswitch
import com.pelranex.R

fun Killswitch.engage(activity: Activity) {
    val callback = object : Killswitch.KillswitchCallbackAdapter() {
        override fun onError() {
            Log.e("Killswitch", "An error occured when calling the killswitch")
        }
    }

    this.engage(
        activity,
        activity.getString(R.string.config_killswitch_key),
        5,
        callback
    )
}
