/*
 * Injectable store locator screen whose behaviour all comes from BaseStoreLocatorActivity.
 */
package com.pelranex.stores

import com.dralanor.itch.core.ItchInjectable

@ItchInjectable
class StoreLocatorActivity : BaseStoreLocatorActivity()
