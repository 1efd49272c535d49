package com.pelranex.more

import android.os.Bundle
import android.widget.FrameLayout

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R

/**
 * Opened by the bottom bar's More item. It only hosts MoreFragment, which sets up its own toolbar
 * with a close icon; the screen slides up on open and down on close.
 */
@ItchInjectable
class MoreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.main_container
        setContentView(container)

        // After a restore the fragment manager brings the fragment back itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, MoreFragment()).commit()
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_movement)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_movement, R.anim.slide_out_down)
    }
}
