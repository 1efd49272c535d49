/*
 * Shows a prompt to choose a store or skip. Its wording and its dismissal change when the screen
 * was opened from the cart. onCreate injects dependencies, inflates the layout and wires both
 * buttons. Choosing opens the store locator in selection mode for a result, and a successful pick
 * is passed back to this screen's caller. Skipping or pressing back goes to the main screen unless
 * the origin is the cart, then closes.
 */
package com.pelranex.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityStoreSelectorBinding
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.stores.BaseStoreLocatorActivity

@ItchInjectable
open class StoreSelectorActivityDelegate(baseActivity: BaseActivity, val fromModule: BaseStoreLocatorActivity.Module) :
    MultiScreenActivityDelegate(baseActivity) {

    lateinit var binding: ActivityStoreSelectorBinding

    lateinit var localizedStringSource: LocalizedStringSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before changeBodyText below, because reading the lateinit
        // localizedStringSource before it is set would throw.
        AndroidScope.get().inject(this)

        binding = DataBindingUtil.setContentView(baseActivity, R.layout.activity_store_selector)
        binding.storeSelectorChooseStore.setOnClickListener { onChooseClicked() }
        binding.storeSelectorChooseSkip.setOnClickListener { onSkipClicked() }
        if (fromCart()) {
            changeBodyText()
        }
    }

    private fun onChooseClicked() {
        val intent = Henson.with(context)
            .gotoStoreLocatorActivity()
            .fromModule(fromModule)
            .storeSelectionMode(true)
            .build()

        // The reply arrives in onActivityResult under this request code.
        startActivityForResult(intent, CHOOSE_STORE)
    }

    private fun changeBodyText() {
        binding.tvTextBody.text = localizedStringSource.get(LocalizedString.STORE_SELECTOR_FROM_CART_BODY)
    }

    private fun onSkipClicked() {
        dismiss()
    }

    /**
     * Back behaves exactly like skip, and returning true stops any default handling.
     */
    override fun onBackPressed(): Boolean {
        dismiss()
        return true
    }

    /**
     * From the cart the screen just closes, which returns to the cart. From any other module the
     * main screen opens first.
     */
    private fun dismiss() {
        when {
            !fromCart() -> gotoMainActivity()
        }
        finish()
    }

    private fun fromCart() = fromModule === BaseStoreLocatorActivity.Module.CART

    /**
     * Only a successful store choice closes this screen with RESULT_OK. A cancelled locator leaves
     * the prompt open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == CHOOSE_STORE && resultCode == Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        const val CHOOSE_STORE = 0
    }
}
