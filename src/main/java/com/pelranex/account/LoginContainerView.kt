/*
 * Wraps one child declared in XML in a shared login frame with a background, a shadow and a close
 * button. After inflation it inflates its own layout, binds the frame views and moves the declared
 * child into the content group. Fading changes only the frame, and closing finishes the hosting
 * activity.
 */
package com.pelranex.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.pelranex.R

class LoginContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    // Renamed getter avoids clashing with View.getBackground()
    @get:JvmName("getBackground_2")
    @BindView(R.id.login_container_background)
    lateinit var background: View
    @BindView(R.id.login_container_shadow)
    lateinit var shadow: View
    @BindView(R.id.login_content)
    lateinit var content: ViewGroup

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Inflate child views
        LayoutInflater.from(context).inflate(R.layout.view_login_container, this, true)
        // Binding has to happen before content is used below, or the lateinit access throws.
        ButterKnife.bind(this)

        // Swap child view into our content container
        val child = getChildAt(0)
        removeView(child)
        content.addView(child)
    }


    /**
     * super is not called, so this view and the moved child keep their alpha while only the
     * background and shadow fade.
     */
    override fun setAlpha(alpha: Float) {
        background.setAlpha(alpha)
        shadow.setAlpha(alpha)
    }

    @OnClick(R.id.login_close)
    fun onCloseClicked() {
        (context as? AppCompatActivity)?.finish()
    }

}
