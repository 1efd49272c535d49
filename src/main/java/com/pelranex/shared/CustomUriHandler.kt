/*
 * Routes a link string to a browser page or a recipe details screen, based on the scheme type
 * CustomUriParser reports. Web links go through startWebBrowserActivity, which tries a Chrome
 * custom tab first and falls back to a plain ACTION_VIEW intent; every other scheme type is
 * ignored.
 */
package com.pelranex.shared

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.browser.customtabs.CustomTabsIntent

import com.pelranex.ActivityHelper
import com.pelranex.BaseActivity
import com.pelranex.service.analytics.RecipeTapSource
import com.pelranex.util.CustomUriParser
import com.pelranex.util.scheme.RecipeScheme
import com.pelranex.util.scheme.WebScheme

object CustomUriHandler {

    private val TAG = CustomUriHandler::class.java.name

    private val chromePackageName = "com.android.chrome"

    /**
     * The casts rely on the parser returning a WebScheme for WEB and a RecipeScheme for RECIPE;
     * imageView, root and source are passed unchanged to the recipe screen.
     */
    fun handle(activity: BaseActivity, customLink: String?, imageView: ImageView? = null, root : View? = null, source: RecipeTapSource) {
        val scheme = CustomUriParser.parse(customLink)
        when (scheme.schemeType) {
        CustomUriParser.SchemeType.WEB -> startWebBrowserActivity(activity, (scheme as WebScheme).url)
        CustomUriParser.SchemeType.RECIPE -> ActivityHelper.startRecipeDetails(activity, (scheme as RecipeScheme).recipeId, source, imageView,root, null)
        else -> {
            // Nothing to do
        }
    }
    }

    fun startWebBrowserActivity(activity: Activity, url: String) {
        // Built before the try so that the catch can reuse it for the same URL.
        val defaultBrowserIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .enableUrlBarHiding()
                .build()
            // Pinning the package to Chrome means launchUrl throws ActivityNotFoundException when
            // Chrome is not installed; the catch then opens the page with the default browser.
            customTabsIntent.intent.setPackage(chromePackageName)
            customTabsIntent.launchUrl(activity, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(defaultBrowserIntent)
            } catch (e2: ActivityNotFoundException) {
                // If no activity handles even the plain intent, the link is dropped and only a log
                // entry is left.
                Log.e(TAG, "Cannot start web browser activity")
            }
        }

    }
}
