/*
 * Icepick injector that saves and restores BaseFragment's loadingIndicatorShown under a key
 * prefixed by the helper's class name, and chains to the parent injector in both directions.
 */
package com.pelranex

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

open class `BaseFragment$$Icepick`<T: BaseFragment> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("com.pelranex.BaseFragment\$\$Icepick.", BUNDLERS)
    }

    override fun restore(fragment: T, bundle: Bundle?) {
        // A null bundle leaves both the flag and the parent state untouched.
        if (bundle == null) {
            return
        }
        fragment.loadingIndicatorShown = H.getBoolean(bundle, "loadingIndicatorShown")
        super.restore(fragment, bundle)
    }

    override fun save(fragment: T, bundle: Bundle?) {
        // Parent state is written first and the flag after it.
        super.save(fragment, bundle)
        H.putBoolean(bundle, "loadingIndicatorShown", fragment.loadingIndicatorShown)
    }
}
