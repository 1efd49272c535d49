/*
 * Web view that renders an HTML fragment from text, optionally preceded by a CSS style block.
 * Setting either property reloads the content immediately.
 */
package com.pelranex.shared.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LocalWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyleRes) {

    var style: String? = null
        set(value) {
            field = value
            updateHtml()
        }

    var text: String? = null
        set(value) {
            field = value
            updateHtml()
        }

    private fun updateHtml() {
        // No text gives null content. Text without a style loads unchanged, and when both are set
        // wrapHtml combines them.
        val html =
            when {
                text == null -> null
                style == null -> text
                else -> wrapHtml()
            }
        loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
    }

    private fun wrapHtml(): String {
        return """
            <style type="text/css">$style</style>
            $text
        """.trimIndent()
    }
}
