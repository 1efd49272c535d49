package com.pelranex.services

import com.crashlytics.android.Crashlytics
import com.dralanor.scratch.core.operation.SCRATCHOperationError
import com.pelranex.service.CrashReportingService

class CrashReportingServiceImpl : CrashReportingService {

    override fun logNonFatal(error: SCRATCHOperationError) {
        // Operation errors are not reported
    }

    override fun logNonFatal(exception: Exception) {
        // Only the message text is sent, so the exception type and stack trace are not recorded.
        Crashlytics.log(exception.message)
    }

    override fun log(message: String) {
        Crashlytics.log(message)
    }
}
