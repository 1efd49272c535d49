package com.pelranex.util

import android.widget.ImageView

/**
 * A screen showing the "made in Québec" logo of a product cell: the logo fades out while the
 * cell's product opens in a shared-element transition, and fades back in when the screen's
 * toolbar is set up again.
 */
interface MadeInQcAnimation {
    var madeInQcImage: ImageView?

    fun animateInMadeInQuebecLogo() {
        madeInQcImage?.animate()?.alpha(1f)?.setDuration(MADE_IN_QC_FADE_DURATION_MS)?.start()
    }

    fun animateOutMadeInQuebecLogo() {
        madeInQcImage?.animate()?.alpha(0f)?.setDuration(MADE_IN_QC_FADE_DURATION_MS)?.start()
    }

    companion object {
        const val MADE_IN_QC_FADE_DURATION_MS = 200L
    }
}
