/*
 * Screen delegate that keeps the drawer locked closed, closes an open end-side drawer on back
 * before the default handling, passes scan results to ScanHelper and shows the My Offers tutorial
 * dialog.
 */
package com.pelranex.main

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.myoffers.MyOffersTutorialView
import com.pelranex.scan.ScanHelper
import com.pelranex.tutorial.TutorialHelper

@ItchInjectable
class MainSectionsActivityDelegate(baseActivity: BaseActivity) : BaseMainSectionsActivityDelegate(baseActivity) {
    private var myOffersTutorialDialog: Dialog? = null

    override fun bindViews(savedInstanceState: Bundle?) {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, and only the end-side drawer is checked here.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return true
        }

        return super.onBackPressed()
    }

    override fun handleScanResult(productViewData: ProductViewData) {
        ScanHelper.handleScanResult(context, productViewData)
    }

    override fun showMyOffersTutorial() {
        // Skipping while a dialog is showing keeps a second tutorial from stacking on it, and the
        // listener dismisses whichever dialog the field holds at that moment.
        if (myOffersTutorialDialog?.isShowing == true) {
            return
        }
        myOffersTutorialDialog = TutorialHelper.launchMyOffersTutorialDialog(baseActivity, object : MyOffersTutorialView.MyOffersTutorialViewListener {
            override fun closeDialog(keepTutorialConfetti: Boolean) {
                myOffersTutorialDialog?.dismiss()
            }
        })
    }
}
