/*
 * Tablet delegate for store selection: it prepares the activity window, runs the base creation,
 * binds the container and content views with ButterKnife, then animates them in. The lateinit
 * views are only set once bind runs, so animateIn must stay after it.
 */
package com.pelranex.account

import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.stores.BaseStoreLocatorActivity

@ItchInjectable
class StoreSelectorActivityDelegateTablet(baseActivity: BaseActivity, fromModule: BaseStoreLocatorActivity.Module) : StoreSelectorActivityDelegate(baseActivity, fromModule) {
    @BindView(R.id.login_container)
    lateinit var container: View
    @BindView(R.id.content)
    lateinit var content: View

    override fun onCreate(savedInstanceState: Bundle?) {
        LoginActivityDelegateHelper.prepareWindow(baseActivity)
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this, context)
        LoginActivityDelegateHelper.animateIn(container, content, savedInstanceState)
    }
}
