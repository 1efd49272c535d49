/*
 * Hosts the product details screen. It reads the injected extras, shows the product name in the
 * action bar and, on first creation only, adds a ProductDetailsFragment to the main container. The
 * enter transition is postponed in onCreate and resumes only when readyForTransition is called.
 * Fragments drive the toolbar and push further fragments through the interface methods here.
 */
package com.pelranex.productdetails

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.extensions.pushNewFragWithAnimation
import com.pelranex.main.FragmentControllableActivity
import com.pelranex.main.PostponedEnterTransitionListener
import com.pelranex.service.analytics.SectionType
import com.pelranex.shared.SharedElement
import com.pelranex.shared.ToolbarHelper

@ItchInjectable
class ProductDetailsActivity : BaseActivity(), FragmentControllableActivity, PostponedEnterTransitionListener {

    /**
     * Must be set before onCreate runs, because onCreate reads it for the title and the fragment;
     * an unset lateinit throws on read.
     */
    lateinit var productViewData: ProductViewData

    lateinit var priceValidityViewData: PriceValidityViewData

    lateinit var analyticsSectionTypeOrigin: SectionType

    lateinit var transitionName: String

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_frame)
        // Binding has to follow setContentView, or the toolbar field is still unset when
        // setSupportActionBar reads it.
        ButterKnife.bind(this)
        supportPostponeEnterTransition()

        setSupportActionBar(toolbar)

        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayUseLogoEnabled(false)
            supportActionBar.setDisplayShowTitleEnabled(true)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setTitle(productViewData.displayName)
        }

        // On recreation the fragment manager restores the fragment already there, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // The product, the origin section and the transition name are handed on; the price
            // validity data stays on this activity.
            fragmentTransaction.add(R.id.main_container, ProductDetailsFragment.newInstance(productViewData, analyticsSectionTypeOrigin, transitionName) as Fragment).commit()
        }
    }

    override fun setToolbarMenuColor(menuItemColor: Int, subMenuColor: Int) {
        ToolbarHelper.colorToolbarMenu(this, toolbar, menuItemColor, subMenuColor)
    }

    override fun updateToolbarTitleFromFragment(title: String?) {
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setTitle(title)
        }
    }

    override fun pushNewFragment(newFrag: Fragment, sharedElement: SharedElement?) {
        supportFragmentManager.pushNewFragWithAnimation(newFrag, sharedElement, R.id.main_container)
    }

    override fun readyForTransition() {
        // Posted to the UI thread so that a caller on any thread can release the postponed
        // transition.
        ThreadUtil.runOnUiThread(Runnable { supportStartPostponedEnterTransition() })
    }
}
