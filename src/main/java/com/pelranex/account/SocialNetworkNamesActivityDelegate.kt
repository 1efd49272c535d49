/*
 * Asks for a first and last name during a social-network login, prefilled with whatever names the
 * caller passed, and returns them as an activity result. configureFields sets the provider's
 * explanatory text and the starting values, and attaches watchers that recheck a field on every
 * edit. executeLogin runs the same validate method before returning both names and closing.
 * validate is the single place that switches a field between error and valid styling. It uses the
 * two colours fixed at construction and the input layout's error flag as shared state.
 */
package com.pelranex.account

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.dralanor.coffeeshop.util.StringUtil
import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.databinding.ActivitySocialNetworkFooterBinding
import com.pelranex.databinding.ActivitySocialNetworkHeaderBinding
import com.pelranex.databinding.ActivitySocialNetworkNamesBinding
import com.pelranex.databinding.ActivitySocialNetworkNamesContentBinding

@ItchInjectable
open class SocialNetworkNamesActivityDelegate(
    baseActivity: BaseActivity,
    loginProvider: LoginProvider,
    protected val firstName: String?,
    protected val lastName: String?
) : BaseSocialNetworkActivityDelegate<ActivitySocialNetworkNamesBinding, ActivitySocialNetworkNamesContentBinding>(
    baseActivity, loginProvider
) {
    /**
     * Both colours are resolved once, when the delegate is built, so context must already be
     * usable at that point.
     */
    private val errorColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val validColor = ContextCompat.getColor(context, R.color.colorDone)

    override fun getHeader(binding: ActivitySocialNetworkNamesBinding): ActivitySocialNetworkHeaderBinding = binding.container.header

    override fun getFieldsBinding(binding: ActivitySocialNetworkNamesBinding): ActivitySocialNetworkNamesContentBinding = binding.container.fields

    override fun getFooter(binding: ActivitySocialNetworkNamesBinding): ActivitySocialNetworkFooterBinding = binding.container.footer

    override fun configureFields(fields: ActivitySocialNetworkNamesContentBinding) {
        fields.socialNamesText.setText(loginProvider.missingNamesDescription)
        // A null name leaves the field empty, so the user must type it before the check passes.
        fields.firstName.setText(firstName)
        fields.lastName.setText(lastName)

        // Each change to the text is validated at once, so the error appears as soon as the field
        // becomes empty and clears on the first typed character.
        fields.firstName.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validate(
                    fields.firstName,
                    fields.firstNameTil,
                    R.string.create_account_error_first_name
                )
            }
        })
        fields.lastName.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validate(
                    fields.lastName,
                    fields.lastNameTil,
                    R.string.create_account_error_last_name
                )
            }
        })
    }

    override fun executeLogin(fields: ActivitySocialNetworkNamesContentBinding) {
        // The && short-circuits, so if the first name fails the last name is not checked and its
        // error does not show until the first name is filled in.
        if (validate(fields.firstName, fields.firstNameTil, R.string.create_account_error_first_name)
            &&
            validate(fields.lastName, fields.lastNameTil, R.string.create_account_error_last_name)) {
            val data = Intent()
            // Both names are returned under these literal keys, which the receiving screen must
            // use when reading them.
            data.putExtra("firstNameKey", fields.firstName.text.toString())
            data.putExtra("lastNameKey", fields.lastName.text.toString())
            setResult(Activity.RESULT_OK, data)
            baseActivity.onBackPressed()
        }
    }

    /**
     * validate returns true when the field has text. The input layout's error flag records the
     * current state, so styling changes only on a switch between states. For example, deleting the
     * last character turns the text, underline and hint errorColor and shows the message. Typing
     * "B" afterwards clears the message and turns them validColor. Further keystrokes then change
     * nothing.
     */
    private fun validate(editText: EditText, textInputLayout: TextInputLayout, errorMessage: Int): Boolean {
        return when {
            StringUtil.isNullOrEmpty(editText.text.toString()) -> {
                // The guard keeps repeated empty checks from reapplying the filter and message on
                // every keystroke.
                if (!textInputLayout.isErrorEnabled) {
                    editText.setTextColor(errorColor)
                    editText.background.setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP)
                    editText.setHintTextColor(errorColor)
                    textInputLayout.isErrorEnabled = true
                    textInputLayout.error = getString(errorMessage)
                }
                false
            }

            else -> {
                // Only a field that was in error gets validColor, so a field that was never empty
                // keeps its default look.
                if (textInputLayout.isErrorEnabled) {
                    editText.setTextColor(validColor)
                    editText.background.setColorFilter(validColor, PorterDuff.Mode.SRC_ATOP)
                    editText.setHintTextColor(validColor)
                    textInputLayout.error = ""
                    textInputLayout.isErrorEnabled = false
                }
                true
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_social_network_names
}
