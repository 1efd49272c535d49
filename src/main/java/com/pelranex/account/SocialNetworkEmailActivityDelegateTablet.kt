/*
 * Tablet form of the email screen, with the same check and result as its parent. onCreate prepares
 * the window, runs the parent setup, hides the skip view, rounds the header's top corners and
 * animates the content in. A back press plays the exit animation instead of closing at once.
 */
package com.pelranex.account

import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.databinding.ActivitySocialNetworkEmailBinding

@ItchInjectable
class SocialNetworkEmailActivityDelegateTablet(baseActivity: BaseActivity, loginProvider: LoginProvider) :
    SocialNetworkEmailActivityDelegate(baseActivity, loginProvider) {
    @JvmField
    @BindView(R.id.login_skip)
    var loginSkip: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs ahead of super.onCreate, so its window changes apply before the parent's
        // setup.
        LoginActivityDelegateHelper.prepareWindow(baseActivity)
        super.onCreate(savedInstanceState)

        // The bind fills loginSkip; if the layout has no such view it stays null and the safe call
        // below does nothing.
        ButterKnife.bind(this, context)
        loginSkip?.visibility = View.GONE

        val binding = (binding as ActivitySocialNetworkEmailBinding)
        val header = binding.container.header
        header.root.setBackgroundResource(R.drawable.background_default_rounded_top)

        LoginActivityDelegateHelper.animateIn(binding.root, binding.socialEmailContent, savedInstanceState)
    }

    /**
     * Returning true marks the back press as handled here, and animateOut receives the activity so
     * it can finish after the animation.
     */
    override fun onBackPressed(): Boolean {
        val binding = (binding as ActivitySocialNetworkEmailBinding)
        LoginActivityDelegateHelper.animateOut(binding.root, binding.socialEmailContent, baseActivity)
        return true
    }
}
