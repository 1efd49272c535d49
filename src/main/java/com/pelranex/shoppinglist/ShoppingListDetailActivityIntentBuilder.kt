/*
 * Builds an Intent for ShoppingListDetailActivity. Each setter stores its value in a Bundler under
 * the same key the extra injector reads, and returns the builder for chaining. build copies the
 * collected extras into one Intent instance and returns it, so calling it again returns that same
 * intent.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.ShoppingListViewData

class `ShoppingListDetailActivity$$IntentBuilder`(context: Context) {
    private val intent: Intent
    private val bundler: Bundler

    init {
        bundler = Bundler.create()
        intent = Intent(context, ShoppingListDetailActivity::class.java)
    }

    fun message(message: String?): `ShoppingListDetailActivity$$IntentBuilder` {
        bundler.put("message", message)
        return this
    }

    fun shoppingListViewData(shoppingListViewData: ShoppingListViewData?): `ShoppingListDetailActivity$$IntentBuilder` {
        bundler.put("shoppingListViewData", shoppingListViewData)
        return this
    }

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
