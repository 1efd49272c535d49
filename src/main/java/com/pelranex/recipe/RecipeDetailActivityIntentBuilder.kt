/*
 * Builds the Intent that opens RecipeDetailActivity, using the same extra keys the injector reads.
 * The staged return types force recipeId and then source before shareUrl and build become
 * reachable, so neither required extra can be skipped.
 */
package com.pelranex.recipe

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.service.analytics.RecipeTapSource

open class `RecipeDetailActivity$$IntentBuilder` {
    private val intent: Intent
    private val bundler: Bundler

    constructor(context: Context) {
        this.intent = Intent(context, RecipeDetailActivity::class.java)
        this.bundler = Bundler.create()
    }

    fun recipeId(recipeId: String): AfterSettingRecipeId {
        bundler.put("recipeId", recipeId)
        return AfterSettingRecipeId()
    }

    inner class AfterSettingRecipeId {
        fun source(source: RecipeTapSource): AllSet {
            bundler.put("source", source)
            return AllSet()
        }
    }

    inner class AllSet {
        fun shareUrl(shareUrl: String?): AllSet {
            bundler.put("shareUrl", shareUrl)
            return this
        }

        fun build(): Intent {
            // Extras reach the intent only here; later puts to the bundler need another build
            // call.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
