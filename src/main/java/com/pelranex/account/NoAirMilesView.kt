/*
 * Lets a user enter and save an Air Miles card number, or follow a link for users without a card.
 * As the number is typed, spaces are stripped and the result is checked. A valid number shows a
 * good icon, fully opaque, and arms the save button. An invalid one shows an error icon, dims the
 * button and disarms it. Saving stores the number through the user controller, then waits for one
 * confirmation before logging analytics and calling the registered listener.
 */
package com.pelranex.account

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.UserController
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewNoAirmilesBinding
import com.pelranex.service.analytics.AirMilesCardSavedSource
import com.pelranex.service.analytics.NoAirmilesSource
import com.pelranex.util.AirMilesUtil
import com.squareup.picasso.Picasso

@ItchInjectable
class NoAirMilesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    internal val binding: ViewNoAirmilesBinding
    private var airMilesSavedListener: AirMilesSavedListener? = null

    lateinit var analyticsController: AnalyticsController
    lateinit var localizedStringSource: LocalizedStringSource
    lateinit var userController: UserController

    /**
     * Until this is called the link has no click handler, and each call replaces the previous one,
     * keeping the latest source for analytics.
     */
    fun setSource(source: NoAirmilesSource) {
        binding.included.noAirMiles.setOnClickListener { v: View? ->
            analyticsController.trackNoAirMilesClicked(source)
            CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(context, Uri.parse(localizedStringSource[LocalizedString.NO_AIRMILES_URL]))
        }
    }

    fun setAirMilesSavedListener(airMilesSavedListener: AirMilesSavedListener) {
        this.airMilesSavedListener = airMilesSavedListener
    }

    interface AirMilesSavedListener {
        fun airMilesSaved()
    }

    /**
     * Inflation has to come first because setupTextWatcher reads views from binding. The save
     * button starts at half alpha, matching the look of an invalid number.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_no_airmiles, this, true)
        AndroidScope.get().inject(this)
        setupTextWatcher(binding!!.airmilesSaveHome)
        binding.airmilesSaveHome?.alpha = 0.5f
    }

    /**
     * Two watchers are attached to the number field, a formatter and the validator below, and both
     * run on every edit.
     */
    private fun setupTextWatcher(saveHomeButton: View?) {
        binding.airmilesNumber?.addTextChangedListener(AirMilesTextWatcher())
        binding.airmilesNumber?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(string: Editable?) {
                // Spaces are removed before validation, so "1234 5678" is checked as "12345678".
                if (AirMilesUtil.isValidCardNumber(string!!.toString().replace(" ".toRegex(), ""))) {
                    Picasso.get().load(R.drawable.ic_good).into(binding!!.airmilesValidity)
                    if (saveHomeButton != null) {
                        saveHomeButton.alpha = 1f
                    }
                    if (saveHomeButton != null) {
                        // The handler reads the field again when clicked, with spaces removed,
                        // rather than using the text seen when it was armed.
                        saveHomeButton.setOnClickListener {
                            userController.setAirMilesNumber(binding.airmilesNumber?.text.toString().replace(" ".toRegex(), ""))
                            // first() takes only the next value, so the listener is notified at
                            // most once per click and only when that value is true.
                            userController.hasAirMilesNumber()
                                    .first()
                                    .subscribe(object : SCRATCHObservable.Callback<Boolean> {
                                        override fun onEvent(token: SCRATCHObservable.Token, isSuccessful: Boolean?) {
                                            if (isSuccessful!!) {
                                                analyticsController.trackAirMilesCardSaved(AirMilesCardSavedSource.MyOffers)
                                                airMilesSavedListener?.airMilesSaved()
                                            }
                                        }
                                    })
                        }
                    }
                } else {
                    Picasso.get().load(R.drawable.ic_error).into(binding!!.airmilesValidity)
                    if (saveHomeButton != null) {
                        saveHomeButton.alpha = 0.5f
                    }
                    if (saveHomeButton != null) {
                        // The button stays clickable, but this empty handler replaces any save
                        // handler set while the number was valid.
                        saveHomeButton.setOnClickListener {

                        }
                    }
                }
                // Empty text hides the validity icon even though an error icon was just loaded
                // above.
                if (string.length == 0) {
                    binding!!.airmilesValidity?.visibility = View.GONE
                } else {
                    binding!!.airmilesValidity?.visibility = View.VISIBLE
                }
            }
        })
    }

    fun clearText() {
        binding!!.airmilesNumber?.setText("")
    }


}
