/*
 * Asks for an email address during a social-network login when the provider has none, checks it,
 * and returns it to the calling screen as an activity result. The header, fields and footer
 * accessors point the base class at the parts inside the binding's nested container.
 * configureFields fills the explanatory text from the login provider. executeLogin either returns
 * the address under emailExtraKey and closes the screen, or shows an error on the input layout.
 */
package com.pelranex.account

import android.app.Activity
import android.content.Intent

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.databinding.ActivitySocialNetworkEmailBinding
import com.pelranex.databinding.ActivitySocialNetworkEmailContentBinding
import com.pelranex.databinding.ActivitySocialNetworkFooterBinding
import com.pelranex.databinding.ActivitySocialNetworkHeaderBinding
import com.pelranex.util.StringUtils

@ItchInjectable
open class SocialNetworkEmailActivityDelegate(baseActivity: BaseActivity, loginProvider: LoginProvider) :
    BaseSocialNetworkActivityDelegate<ActivitySocialNetworkEmailBinding, ActivitySocialNetworkEmailContentBinding>(
        baseActivity, loginProvider
    ) {
    override fun getHeader(binding: ActivitySocialNetworkEmailBinding): ActivitySocialNetworkHeaderBinding = binding.container.header

    override fun getFieldsBinding(binding: ActivitySocialNetworkEmailBinding): ActivitySocialNetworkEmailContentBinding = binding.container.fields

    override fun getFooter(binding: ActivitySocialNetworkEmailBinding): ActivitySocialNetworkFooterBinding = binding.container.footer

    override fun configureFields(fields: ActivitySocialNetworkEmailContentBinding) {
        fields.socialEmailText.setText(loginProvider.missingEmailDescription)
    }

    /**
     * The result is set before the back press, so it is already in place when the screen closes.
     * An invalid address leaves the screen open with the error shown.
     */
    override fun executeLogin(fields: ActivitySocialNetworkEmailContentBinding) {
        with(fields.email) {

            when (StringUtils.isEmailValid(text.toString())) {
                true -> {
                    val data = Intent()
                    data.putExtra(emailExtraKey, text.toString())
                    setResult(Activity.RESULT_OK, data)
                    baseActivity.onBackPressed()
                }

                false -> {
                    with(fields.emailAddressTil) {
                        isErrorEnabled = true
                        // The label is needed because inside with(emailAddressTil) a bare
                        // resources would resolve to the layout view's own resources rather than
                        // the delegate's.
                        error = this@SocialNetworkEmailActivityDelegate.resources.getString(R.string.create_account_error_email)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The calling screen reads the returned address from the result Intent under this key.
         */
        const val emailExtraKey = "emailKey"
    }

    override fun getLayoutRes(): Int = R.layout.activity_social_network_email
}
