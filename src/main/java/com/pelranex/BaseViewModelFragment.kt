/*
 * Binds a screen view model to a fragment. While the fragment is started, it shows the model's
 * blocking-loading state and its dialogs, and the model stays attached. In onStart both
 * observations are registered on the start-to-stop manager, and then the model is attached; onStop
 * detaches it. Loading values drive indicator methods inherited from BaseFragment plus an
 * overridable hook. Each non-null dialog value becomes a MaterialDialog whose buttons run the view
 * model's tap actions. The analytics screen and screen-view tracking are delegated to the model.
 */
package com.pelranex

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory
import com.pelranex.service.analytics.Screen
import com.pelranex.viewmodel.ScreenNavigationViewModel
import com.pelranex.viewmodel.ScreenViewModel
import com.pelranex.viewmodel.ScreenViewModelMeta

@ItchInjectable
abstract class BaseViewModelFragment<VM : ScreenViewModel> : BaseFragment() {
    /**
     * lateinit: reading any of these fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentFactory: ViewModelComponentFactory

    lateinit var viewModelsFactory: ViewModelsFactory
    lateinit var viewModel: VM
    /**
     * Needs viewModel to be assigned before analytics asks for the screen.
     */
    override fun getAnalyticsScreen(): Screen {
        return viewModel.analyticsScreen
    }
    open val rootView: View?
        get() {
            // Looks up the view in the hosting activity, not in this fragment's view; null if the
            // fragment has no activity or no such view exists.
            return activity?.findViewById(R.id.root)
        }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onStart(subscriptionManager)
        // Both observations are registered before viewModel.attach() runs, and they last until the
        // start-to-stop manager is cancelled.
        subscribeToLoading(subscriptionManager)
        subscribeToDialog(subscriptionManager)
        viewModel.attach()
    }

    private fun subscribeToDialog(subscriptionManager: SCRATCHSubscriptionManager) {
       // If the fragment has no context at start, no dialog subscription is made for this
       // start-to-stop span.
       context?.let { context ->
            viewModel.observeOne(ScreenViewModelMeta.dialog)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(subscriptionManager, object : SCRATCHObserver<DialogViewModel?> {
                    override fun onNext(value: DialogViewModel?) {
                        // A null value is ignored. Every non-null value builds and shows a new
                        // dialog, so two emissions show two dialogs. Back or an outside tap
                        // cancels the dialog and runs the cancel button's tap action.
                        value?.let { dialog ->
                            val materialDialog = MaterialDialog.Builder(context)
                                .cancelable(true)
                                .cancelListener { dialog.cancelButton().tap?.perform() }
                                .theme(Theme.LIGHT)
                                .onPositive { matDialog, _ ->
                                    matDialog.dismiss()
                                    // The dialog is dismissed before the confirm action runs; an
                                    // absent tap action does nothing.
                                    dialog.confirmButton().tap?.perform()
                                }
                                .onNegative(){ matDialog, _ ->
                                    matDialog.dismiss()
                                    dialog.cancelButton().tap?.perform()
                                }
                            // Title, message and both button texts are set only when the view
                            // model supplies them.
                            dialog.titleLabel()?.text?.let { title ->
                                materialDialog.title(title)

                            }
                            dialog.messageLabel()?.text?.let { text ->
                                materialDialog.content(text)
                            }

                            dialog.confirmButton()?.title?.let { title ->
                                materialDialog.positiveText(title)
                            }

                            dialog.cancelButton()?.title?.let { title ->
                                materialDialog.negativeText(title)
                            }


                            materialDialog.show()

                        }
                    }
                })
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attach() in onStart.
        viewModel.detach()
    }

    private fun subscribeToLoading(subscriptionManager: SCRATCHSubscriptionManager) {
        viewModel.observeOne(ScreenViewModelMeta.isBlockingLoading)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<Boolean?> {
                override fun onNext(value: Boolean?) {
                    // Null values are skipped. True shows the delayed indicator and false hides
                    // it; onLoadingChanged then runs with the same value in both cases.
                    value?.let { isLoading ->
                        if (isLoading) {
                            showDelayedLoadingIndicator()
                        } else {
                            hideLoadingIndicator()
                        }

                        onLoadingChanged(isLoading)
                    }
                }
            })
    }

    /**
     * Default does nothing; subclasses may override it to react after the indicator has been
     * updated.
     */
    open fun onLoadingChanged(loading: Boolean) {}

    override fun onDestroyView() {
        (viewModel as? ScreenNavigationViewModel<*>)?.setNavigationDelegate(null)
        super.onDestroyView()
    }

    override fun trackScreenView() {
        // The hosting activity is passed as is and may be null when the fragment is detached.
        viewModel.trackScreenView(activity)
    }
}
