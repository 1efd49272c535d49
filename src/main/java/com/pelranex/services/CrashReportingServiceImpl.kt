package com.pelranex.services

import com.crashlytics.android.Crashlytics
import com.dralanor.scratch.core.operation.SCRATCHOperationError
import com.pelranex.service.CrashReportingService

class CrashReportingServiceImpl : CrashReportingService {

    override fun logNonFatal(error: SCRATCHOperationError) {
        // Operation errors are not reported
    }

    override fun logNonFatal(exception: Exception) {
        // The exception is recorded with its type and stack trace.
        Crashlytics.logException(exception)
    }

    override fun log(message: String) {
        Crashlytics.log(message)
    }
}
