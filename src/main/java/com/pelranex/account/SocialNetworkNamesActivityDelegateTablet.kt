/*
 * Tablet form of the names screen, with the same checks and result as its parent. onCreate
 * prepares the window before the parent setup, hides the skip view, rounds the header's top and
 * animates the names content in. A back press runs the exit animation instead of closing directly.
 */
package com.pelranex.account

import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.databinding.ActivitySocialNetworkNamesBinding

@ItchInjectable
class SocialNetworkNamesActivityDelegateTablet(
    baseActivity: BaseActivity,
    loginProvider: LoginProvider,
    firstName: String?,
    lastName: String?
) : SocialNetworkNamesActivityDelegate(
        baseActivity,
        loginProvider,
        firstName,
        lastName
    ) {
    @JvmField
    @BindView(R.id.login_skip)
    var loginSkip: View? = null

    /**
     * prepareWindow comes before super.onCreate, so its window changes are in place before the
     * parent builds the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LoginActivityDelegateHelper.prepareWindow(baseActivity)
        super.onCreate(savedInstanceState)

        // loginSkip is nullable, so the hide below is skipped when the layout has no skip view.
        ButterKnife.bind(this, context)
        loginSkip?.visibility = View.GONE

        val binding = (binding as ActivitySocialNetworkNamesBinding)
        val header = binding.container.header
        header.root.setBackgroundResource(R.drawable.background_default_rounded_top)

        // The animation runs on loginContainer, unlike the email tablet screen, which uses the
        // binding root.
        LoginActivityDelegateHelper.animateIn(binding.loginContainer, binding.socialNamesContent, savedInstanceState)
    }

    /**
     * Returning true consumes the back press, and animateOut receives the activity so it can close
     * it afterwards.
     */
    override fun onBackPressed(): Boolean {
        val binding = (binding as ActivitySocialNetworkNamesBinding)
        LoginActivityDelegateHelper.animateOut(binding.loginContainer, binding.socialNamesContent, baseActivity)
        return true
    }
}
