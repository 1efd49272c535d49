/*
 * Supplies device and app details for the shared device service on Android. Most values are read
 * directly from Build, the locale helper and the app version, and the device id is a random UUID
 * created once and kept in private shared preferences.
 */
package com.pelranex.services

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.dralanor.coffeeshop.util.locale.LocaleHelper
import com.pelranex.service.DeviceService
import com.pelranex.shared.DeviceUtil
import java.util.UUID

class DeviceServiceImpl(private val context: Context) : DeviceService {

    companion object {
        private const val DEVICE_ID_KEY = "deviceId"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("PELRANEX", Context.MODE_PRIVATE)

    override fun getNativePlatform() = DeviceService.Platform.ANDROID

    override fun getAppVersion() = DeviceUtil.getFormattedVersionNameAndCode(context) ?: ""

    override fun getDeviceId(): String {
        // The first call stores a new UUID. Because apply updates the in-memory preferences at
        // once, later calls in the same process return that same id.
        val deviceId = sharedPreferences.getString(DEVICE_ID_KEY, null) ?: UUID.randomUUID().toString().also {
            sharedPreferences.edit().putString(DEVICE_ID_KEY, it).apply()
        }
        return deviceId
    }

    override fun getDeviceName() = Build.MODEL

    override fun getOsVersion() = Build.VERSION.RELEASE

    override fun getDeviceLanguage() = LocaleHelper.getLocale(context).toString()

    override fun getDeviceMarketingName() = deviceName

    override fun canSendMail() = true
}
