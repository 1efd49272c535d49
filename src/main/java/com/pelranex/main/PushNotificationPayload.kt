/*
 * Serializable holder that keeps its own HashMap copy of the given map.
 */
package com.pelranex.main

import java.io.Serializable

class PushNotificationPayload(data: Map<String, String>) : Serializable {
    val data: Map<String, String> = HashMap(data)
}
