/*
 * Declares an app subclass of the Gigya SDK account model, adding no members of its own.
 */
package com.pelranex.account

import com.gigya.android.sdk.account.models.GigyaAccount

class PelranexGigyaAccount : GigyaAccount()
