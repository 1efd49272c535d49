/*
 * Builds the Intent that opens RecipeListActivity. It takes no extras, so build() copies an empty
 * bundler.
 */
package com.pelranex.recipe

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `RecipeListActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, RecipeListActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
