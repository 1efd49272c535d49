/*
 * Supplies Android implementations for ServiceProvider: thread-pool queues sized from the CPU
 * count, an OkHttp request factory with a disk cache, SharedPreferences storage and context-based
 * platform services. It is abstract, so a subclass must be used. Most methods build a new object
 * on each call, but one language service is created per provider and shared with the reservation
 * date formatter. The timer factory and the remote config factory look up their queues and
 * metadata in CoreScope, so those types must be registered there before either method is called.
 */
package com.pelranex.bootstrap

import android.content.Context
import com.dralanor.scratch.core.connectivity.ConnectivityServiceImpl
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory
import com.dralanor.scratch.core.http.ok.OkHttpRequestFactory
import com.dralanor.scratch.core.operation.ExecutorQueue
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue
import com.dralanor.scratch.core.storage.AndroidDictionaryStorage
import com.dralanor.scratch.core.storage.SCRATCHDictionaryStorage
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage
import com.dralanor.scratch.core.storage.SharedPreferencesKeyValueStorage
import com.dralanor.scratch.core.timer.JVMScratchTimer
import com.dralanor.scratch.core.timer.SCRATCHTimer
import com.pelranex.CoreScope
import com.pelranex.service.CrashReportingService
import com.pelranex.service.DeviceService
import com.pelranex.service.FeatureSet.RemoteConfigMetadata
import com.pelranex.service.FeatureSet.RemoteConfigOperationFactory
import com.pelranex.service.GeolocationService
import com.pelranex.service.LanguageService
import com.pelranex.service.PersistenceService
import com.pelranex.service.ReservationDateFormattingService
import com.pelranex.services.CrashReportingServiceImpl
import com.pelranex.services.DeviceServiceImpl
import com.pelranex.services.FirebaseRemoteConfigOperationFactory
import com.pelranex.services.GeolocationServiceImpl
import com.pelranex.services.LanguageServiceImpl
import com.pelranex.services.PersistenceServiceImpl
import com.pelranex.services.ReservationDateFormattingServiceImpl
import okhttp3.Cache
import okhttp3.OkHttpClient

abstract class BaseServiceProvider(private val context: Context): ServiceProvider {

    companion object {
        /**
         * Cache limit in bytes: 10 * 1024 * 1024 = 10,485,760.
         */
        private var HTTP_CACHE_SIZE = 10 * 1024 * 1024 // 10 MB
    }

    /**
     * Built once, so createLanguageService and createReservationDateFormattingService use the same
     * instance.
     */
    private val languageService = LanguageServiceImpl(context)

    override fun createNetworkQueue(): SCRATCHNetworkQueue {
        // Twice the core count, capped at 4: one core gives 2 threads, and two or more cores give
        // 4.
        val maxThreads = Math.min(Runtime.getRuntime().availableProcessors() * 2, 4)
        return ExecutorQueue(maxThreads, "NetworkQueue")
    }

    override fun createSequentialNetworkQueue(): SCRATCHNetworkQueue {
        // A single thread, so requests on this queue never run at the same time.
        return ExecutorQueue(1, "SequentialNetworkQueue")
    }

    override fun createOperationQueue(): SCRATCHOperationQueue {
        // One fewer than the core count, but at least 1: 8 cores give 7 threads, and 1 core gives
        // 1.
        val maxThreads = Math.max(Runtime.getRuntime().availableProcessors() - 1, 1)
        return ExecutorQueue(maxThreads, "OperationQueue")
    }

    override fun createDispatchQueue(): SCRATCHDispatchQueue {
        // Sized like the operation queue, but it is a separate pool.
        val maxThreads = Math.max(Runtime.getRuntime().availableProcessors() - 1, 1)
        return ExecutorQueue(maxThreads, "DispatchQueue")
    }

    override fun createHttpRequestFactory(): SCRATCHHttpRequestFactory  {
        // The cache is placed in the app's cache directory, which the system may clear.
        val cache = Cache(context.cacheDir, HTTP_CACHE_SIZE.toLong())

        return OkHttpRequestFactory.Builder()
            .client(OkHttpClient.Builder()
                .cache(cache)
                .build()
            )
            .build()
    }

    override fun createTimerFactory(): SCRATCHTimer.Factory = JVMScratchTimer.Factory(CoreScope.get().get(SCRATCHDispatchQueue::class.java))

    override fun createConnectivityService(): SCRATCHConnectivityService = ConnectivityServiceImpl(context)

    override fun createLanguageService(): LanguageService = languageService

    override fun createDictionaryStorage(): SCRATCHDictionaryStorage {
        // Config dictionary data and key-value data use two separate private preference files, so
        // their keys never collide.
        val sharedPrefs = context.getSharedPreferences("PELRANEX_CONFIG", Context.MODE_PRIVATE)
        return AndroidDictionaryStorage(sharedPrefs)
    }

    override fun createKeyValueStorage(): SCRATCHKeyValueStorage {
        val sharedPrefs = context.getSharedPreferences("PELRANEX", Context.MODE_PRIVATE)
        return SharedPreferencesKeyValueStorage(sharedPrefs)
    }

    override fun createPersistenceService(): PersistenceService = PersistenceServiceImpl(context)

    override fun createDeviceService(): DeviceService =  DeviceServiceImpl(context)

    override fun createGeolocationService(): GeolocationService =  GeolocationServiceImpl(context)

    override fun createCrashReportingService(): CrashReportingService =  CrashReportingServiceImpl()

    override fun remoteConfigOperationFactory(): RemoteConfigOperationFactory {
        // The queues come from the scope and are not created here, so the factory uses the
        // instances already registered.
        val scope = CoreScope.get()
        return FirebaseRemoteConfigOperationFactory(
            scope.get(SCRATCHOperationQueue::class.java),
            scope.get(SCRATCHDispatchQueue::class.java),
            scope.get(RemoteConfigMetadata::class.java)
        )
    }

    override fun createReservationDateFormattingService(): ReservationDateFormattingService {
        return ReservationDateFormattingServiceImpl(languageService)
    }

}
