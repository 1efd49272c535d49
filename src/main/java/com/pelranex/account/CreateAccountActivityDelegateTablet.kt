/*
 * Tablet variant of the account-creation delegate. It prepares the window before normal setup,
 * recolours the toolbar and hides the up arrow. The content is animated in on create and out on
 * back.
 */
package com.pelranex.account

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R

@ItchInjectable
class CreateAccountActivityDelegateTablet(activity: BaseActivity) : CreateAccountActivityDelegate(activity) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The window is prepared before super.onCreate sets up the layout and binding.
        LoginActivityDelegateHelper.prepareWindow(baseActivity)
        super.onCreate(savedInstanceState)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(baseActivity, R.color.brandDarkText))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        LoginActivityDelegateHelper.animateIn(binding.root, binding.createAccountContent, savedInstanceState)
    }

    /**
     * Always returns true after starting the exit animation.
     */
    override fun onBackPressed(): Boolean {
        LoginActivityDelegateHelper.animateOut(binding.root, binding.createAccountContent, baseActivity)
        return true
    }
}
