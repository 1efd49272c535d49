/*
 * Base activity that holds a screen view model and its factory, both lateinit. When the view model
 * handles navigation, its delegate is dropped in onDestroy.
 */
package com.pelranex.util

import android.view.View
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory
import com.pelranex.BaseSubscriptionActivity
import com.pelranex.viewmodel.ScreenNavigationViewModel
import com.pelranex.viewmodel.ScreenViewModel

@ItchInjectable
abstract class BaseViewModelActivity<VM : ScreenViewModel> : BaseSubscriptionActivity() {
    abstract val rootView: View
    lateinit var viewModel: VM
    lateinit var viewModelsFactory: ViewModelsFactory

    /**
     * Clearing happens before super. Reading viewModel throws if it was never assigned.
     */
    override fun onDestroy() {
        (viewModel as? ScreenNavigationViewModel<*>)?.navigationDelegate = null
        super.onDestroy()
    }
}
