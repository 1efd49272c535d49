/*
 * Base for social-network login screens that use one layout with a shared header, a shared footer
 * and subclass-defined fields. onCreate inflates the layout, then asks the subclass for the
 * header, footer and fields bindings. The header and login button are coloured from the login
 * provider. A tap on that button passes the fields binding to the subclass's executeLogin.
 */
package com.pelranex.account

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.databinding.ActivitySocialNetworkFooterBinding
import com.pelranex.databinding.ActivitySocialNetworkHeaderBinding
import com.pelranex.multiscreen.MultiScreenActivityDelegate

abstract class BaseSocialNetworkActivityDelegate<B: ViewDataBinding, F: ViewDataBinding>(
        activity: BaseActivity,
        val loginProvider: LoginProvider)
    : MultiScreenActivityDelegate(activity) {

    protected lateinit var binding: B
    private lateinit var fields: F

    /**
     * binding must be set first because every getter below reads it. fields is assigned before the
     * footer listener exists, so a click always finds it set.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(baseActivity, getLayoutRes())

        fields = getFieldsBinding(binding)
        configureHeader(getHeader(binding))
        configureFooter(getFooter(binding))
        configureFields(fields)
    }

    @LayoutRes
    protected abstract fun getLayoutRes(): Int
    protected abstract fun getHeader(binding: B): ActivitySocialNetworkHeaderBinding
    protected abstract fun getFooter(binding: B): ActivitySocialNetworkFooterBinding
    protected abstract fun getFieldsBinding(binding: B): F
    protected abstract fun configureFields(fields: F)
    protected abstract fun executeLogin(binding: F)

    private fun configureHeader(header: ActivitySocialNetworkHeaderBinding) {
        // The header background is always the default login colour; only the icon changes with the
        // provider.
        header.socialHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.login_default_bg))
        header.socialIcon.setImageDrawable(context.getDrawable(loginProvider.icon))
    }

    private fun configureFooter(footer: ActivitySocialNetworkFooterBinding) {
        val loginBtn = footer.loginBtn
        loginBtn.backgroundTintList = ContextCompat.getColorStateList(context, loginProvider.buttonColor)
        // The listener reads fields when tapped and passes that binding to executeLogin.
        footer.loginBtn.setOnClickListener { executeLogin(fields) }
    }
}
