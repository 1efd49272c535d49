/*
 * Drives the create-account screen: onCreate sets up the layout through data binding and gets a
 * CreateAccountViewData from AccountController if none is set yet. It then attaches a watcher to
 * each input that trims the text, stores it in that view data and reads back the field's validity.
 * Every text change and every toggle of the terms checkbox recomputes whether the create button is
 * enabled. Pressing the button submits the view data through AccountController, reports the
 * attempt to AnalyticsController, and shows the result as button progress, followed by either the
 * next screen or an error.
 */
package com.pelranex.account

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.coffeeshop.util.textwatcher.PostalCodeTextWatcher
import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.AccountController
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.CreateAccountViewData
import com.pelranex.controller.viewdata.LoginViewData
import com.pelranex.databinding.ActivityCreateAccountBinding
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.service.analytics.AuthenticationType
import com.pelranex.service.analytics.Screen
import com.pelranex.util.check

@ItchInjectable
open class CreateAccountActivityDelegate(baseActivity: BaseActivity) : MultiScreenActivityDelegate(baseActivity) {
    lateinit var binding: ActivityCreateAccountBinding

    lateinit var accountController: AccountController
    lateinit var analyticsController: AnalyticsController

    /**
     * Public field that the save/restore injector reads and writes directly; it stays null until
     * onCreate or a restore fills it.
     */
    @JvmField
    var createAccountViewData: CreateAccountViewData? = null

    override val analyticsScreen: Screen? get() = Screen.CreateAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(baseActivity, R.layout.activity_create_account)

        // A value that is already present is kept rather than replaced, so data restored from
        // saved state survives.
        if (createAccountViewData == null) {
            createAccountViewData = accountController.createCreateAccountViewData()
        }
        binding.etPassword.typeface = Typeface.DEFAULT

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.create_account_create_account)

        // Must run after createAccountViewData is set, because the verifiers write into that
        // object and attach nothing when it is null.
        bindFieldsVerifiers()

        // OR-ing the flag adds underlining while keeping any paint flags already set.
        binding.tvReadTerms.paintFlags = binding.tvReadTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.etPostalCode.addTextChangedListener(PostalCodeTextWatcher(true))
        binding.tvReadTerms.setOnClickListener { onReadTermsClicked() }
        binding.btnCreateAccount.setOnClickListener { onCreateAccount() }

        // Sets the starting state: the button stays disabled until every field is valid and the
        // terms box is checked.
        adjustCreateAccountButton()
    }

    private fun onReadTermsClicked() {
        val intent = Henson.with(context)
            .gotoWebBrowserActivity()
            .checkoutUrl(getString(R.string.create_account_read_terms_and_conditions_url))
            .title(R.string.app_name)
            .build()
        startActivityWithSceneTransition(intent)
    }

    private fun bindFieldsVerifiers() {
        // Inside run, the assignments in each lambda set properties on the shared view data, so
        // isValid later reflects every field typed so far.
        createAccountViewData?.run {
            verifyField(binding.tiFirstName, R.string.create_account_error_first_name) { fieldValue ->
                firstName = fieldValue.trim()
                isFirstNameValid
            }
            verifyField(binding.tiLastName, R.string.create_account_error_last_name) { fieldValue ->
                lastName = fieldValue.trim()
                isLastNameValid
            }
            verifyField(binding.tiPostalCode, R.string.create_account_error_postal_code) { fieldValue ->
                postalCode = fieldValue.trim()

                isPostalCodeValid
            }
            verifyField(binding.tiEmailAddress, R.string.create_account_error_email) { fieldValue ->
                email = fieldValue.trim()
                isEmailValid
            }
            verifyField(binding.tiPassword, R.string.create_account_error_password) { fieldValue ->
                password = fieldValue.trim()
                isPasswordValid
            }
        }
        if (binding.etPassword == null) return

        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            setEditorActionListener(actionId)
        }
        binding.cbConfirmConditions.setOnCheckedChangeListener { cb, isChecked ->
            adjustCreateAccountButton()
        }
    }

    private fun adjustCreateAccountButton() {
        // Both conditions must hold, so a fully valid form with the terms box unchecked still
        // leaves the button disabled.
        binding.btnCreateAccount.isEnabled = createAccountViewData?.isValid.check() && binding.cbConfirmConditions.isChecked
    }

    /**
     * Returns true for Next or Done, which consumes the action after hiding the keyboard and
     * clearing focus; any other action returns false and gets default handling.
     */
    private fun setEditorActionListener(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {

            val inputManager = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            inputManager.hideSoftInputFromWindow(binding.etPassword.windowToken, 0)
            binding.etPassword.clearFocus()
            return true
        }
        return false
    }

    private fun verifyField(textInputField: TextInputLayout, @StringRes errorMessage: Int, fieldVerifier: (fieldValue: String) -> Boolean) {
        val editText = textInputField.editText
        if (editText != null) {
            editText.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    // Reads the current text from the field instead of using s, then passes it
                    // trimmed to the verifier.
                    val isNotValid = !fieldVerifier(editText.text.toString().trim())
                    // Restyles only when validity flips: on the first invalid keystroke, false !=
                    // true, so the field turns accent-colored and shows the error; further invalid
                    // keystrokes skip this block.
                    if (textInputField.isErrorEnabled != isNotValid) {

                        val colorValue = ContextCompat.getColor(editText.context,
                            if (isNotValid) R.color.colorAccent else R.color.colorDone)
                        editText.setTextColor(colorValue)
                        editText.background.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP)
                        editText.setHintTextColor(colorValue)
                        textInputField.isErrorEnabled = isNotValid
                        if (isNotValid) {
                            // Only the invalid case sets the message; turning the error off when
                            // the field becomes valid hides it.
                            textInputField.error = getString(errorMessage)
                        }
                    }
                    // Runs on every change, not just on flips, because the form's overall validity
                    // can change with any keystroke.
                    adjustCreateAccountButton()
                }
            })
        }
    }

    private fun onCreateAccount() {
        ViewHelper.closeSoftInput(context)
        binding.btnCreateAccount.setIndeterminateProgressMode(true)
        // A progress of 50 with indeterminate mode shows the working state; 100 marks success and
        // -1 marks failure below.
        binding.btnCreateAccount.setProgress(50)
        subscribe(accountController.createAccount(createAccountViewData), SCRATCHObservable.Callback<CallbackResultViewData<LoginViewData>> { _, result ->
            analyticsController.trackTrySignUp(result.isSuccess, AuthenticationType.email)
            if (result.isSuccess) {
                binding.btnCreateAccount.setProgress(100)
                // The next screen opens only after the 900 delay passed here, which leaves time
                // for the completed state to show.
                ThreadUtil.runOnUiThread(Runnable {
                    val intent = Henson.with(context)
                        .gotoAirMilesActivity()
                        .shouldAskForStore(true)
                        .build()
                    startActivityWithSceneTransition(intent)
                }, 900)
            } else {
                binding.btnCreateAccount.setErrorText(result.error.localizedMessage)
                binding.btnCreateAccount.setProgress(-1)
                // After the 4000 delay the button goes back to 0, so the user can try again.
                ThreadUtil.runOnUiThread(Runnable {
                    binding.btnCreateAccount.setProgress(0)
                }, 4000)
            }
        })
    }
}
