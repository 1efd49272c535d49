/*
 * Shows an onboarding screen where the user types a postal code to pick a store, or skips that
 * step. Typing shows the locator button only at a set length. Pressing it logs analytics and opens
 * the store locator in selection mode, with the typed text as its default search. Skipping logs
 * analytics and goes to the main activity, and the back arrow just finishes.
 */
package com.pelranex.account

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dralanor.coffeeshop.util.textwatcher.PostalCodeTextWatcher
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.AnalyticsController
import com.pelranex.stores.BaseStoreLocatorActivity

@ItchInjectable
class LoginStoreActivity : BaseActivity() {

    @BindView(R.id.postal_code)
    lateinit var postalCode: EditText
    @BindView(R.id.open_locator)
    lateinit var openLocator: ImageButton
    /**
     * This field is not bound by ButterKnife, so it must be set before either click handler runs.
     */
    lateinit var analyticsController: AnalyticsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_flow_store)
        // The views must be bound before the listeners below are attached to them.
        ButterKnife.bind(this)

        openLocator.setOnClickListener {
            analyticsController.trackPostalCodeAdded()
            startActivity(
                    Henson.with(this)
                            .gotoStoreLocatorActivity()
                            .fromModule(BaseStoreLocatorActivity.Module.ONBOARDING)
                            .storeSelectionMode(true)
                            .defaultSearch(postalCode.text.toString())
                            .build()
            )
        }
        postalCode.addTextChangedListener(object : PostalCodeTextWatcher(true) {
            override fun afterTextChanged(editable: Editable) {
                // The base watcher runs first, so the length check sees the text after it has
                // handled the edit.
                super.afterTextChanged(editable)
                // The button shows only at exactly 7 characters, so 6 or 8 characters hide it
                // again.
                if (editable.length == 7) {
                    openLocator.visibility = View.VISIBLE
                } else {
                    openLocator.visibility = View.GONE
                }

            }
        })
    }

    @OnClick(R.id.skip_store)
    fun skipChooseStore() {
        analyticsController.trackSkipOnboardingStoreSelection()
        gotoMainActivity()
    }

    @OnClick(R.id.login_store_back_arrow)
    fun backArrowClicked() {
        finish()
    }


}
