/*
 * Base for store locator activities; three intent extras are injected into fields, then passed to
 * a StoreLocatorActivityDelegate when the base class asks for its delegate.
 */
package com.pelranex.stores

import com.f2prateek.dart.InjectExtra
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.multiscreen.BaseMultiScreenActivity
import com.pelranex.multiscreen.MultiScreenActivityDelegate

@ItchInjectable
abstract class BaseStoreLocatorActivity : BaseMultiScreenActivity() {
	/**
	 * Tells the delegate which flow opened the locator.
	 */
	enum class Module {
		ONBOARDING,
		CART,
		CHECKOUT,
		OTHER
	}

	@field:InjectExtra @JvmField var storeSelectionMode: Boolean? = false
	@field:InjectExtra @JvmField var defaultSearch: String? = null
	@field:InjectExtra @JvmField var fromModule: Module = Module.OTHER

	override fun createDelegate(baseActivity: BaseActivity): MultiScreenActivityDelegate {
		// Reads the fields' current values, so the extras must be injected before this is called.
		return StoreLocatorActivityDelegate(baseActivity, storeSelectionMode, defaultSearch, fromModule)
	}

}
