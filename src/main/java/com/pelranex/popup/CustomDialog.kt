/*
 * Fills a fixed dialog layout from a ThemedPopupViewData and shows it at a fixed width. A single
 * show call binds the icon, title and content and wires the primary and optional secondary
 * buttons. It then picks a two-button or one-button layout, displays the dialog and sizes its
 * window. The dismiss callback is attached last, on every call.
 */
package com.pelranex.popup

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.pelranex.R
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.extensions.setImage

class CustomDialog(context: Context) : Dialog(context) {
    /**
     * Both widths are computed once per instance from the context; dialogWidth is applied as the
     * window width on each show call.
     */
    private val dialogWidth: Int = DimenUtils.getDensityPixels(context, 320)
    private val singleButtonWidth: Int = DimenUtils.getDensityPixels(context, 100)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_custom)
    }

    /**
     * Example: if the popup has multiple actions and non-empty secondary text but secondaryAction
     * is null, the secondary button stays visible with no text or listener set here.
     */
    fun show(
            popupViewData: ThemedPopupViewData,
            primaryAction: (() -> Unit)?,
            secondaryAction: (() -> Unit)? = null,
            onDismissed: (() -> Unit)? = null
    ) {
        findViewById<ImageView>(R.id.icon).setImage(popupViewData.image)
        findViewById<TextView>(R.id.title).setText(popupViewData.title)
        findViewById<TextView>(R.id.content).setText(popupViewData.content)

        // show primary action if available
        if (primaryAction != null) {
            findViewById<Button>(R.id.primaryActionButton).setText(popupViewData.primaryActionText)
            findViewById<Button>(R.id.primaryActionButton).setOnClickListener { primaryAction() }
        }

        // show secondary action if available
        if (popupViewData.hasMultipleActions() && SCRATCHStringUtils.isNotEmpty(popupViewData.secondaryActionText)) {
            if (secondaryAction != null) {
                findViewById<Button>(R.id.secondaryActionButton).setText(popupViewData.secondaryActionText)
                findViewById<Button>(R.id.secondaryActionButton).setOnClickListener { secondaryAction() }
            }
        } else {
            // Single-button case: the primary button narrows to singleButtonWidth, and GONE
            // removes the secondary button from the layout so it takes no space.
            findViewById<Button>(R.id.primaryActionButton).layoutParams.width = singleButtonWidth
            findViewById<Button>(R.id.secondaryActionButton).visibility = View.GONE
        }

        // layout
        val params = WindowManager.LayoutParams()
        // Starts from the current window attributes so that only width and height differ from
        // them.
        window?.let { params.copyFrom(it.attributes) }
        params.width = dialogWidth
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        show()
        // Applied after show(), so the size is set on the window once the dialog is showing.
        window?.attributes = params

        setOnDismissListener { onDismissed?.invoke() }
    }
}
