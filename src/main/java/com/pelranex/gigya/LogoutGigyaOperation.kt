/*
 * Logs out the Gigya instance for the account type, then dispatches success with true and no
 * failure of its own.
 */
package com.pelranex.gigya

import com.gigya.android.sdk.Gigya
import com.dralanor.scratch.core.operation.SCRATCHBaseOperation
import com.pelranex.account.PelranexGigyaAccount

internal class LogoutGigyaOperation : SCRATCHBaseOperation<Boolean>() {
    override fun internalRun() {
        Gigya.getInstance(PelranexGigyaAccount::class.java).logout()
        dispatchSuccess(true)
    }
}
