/*
 * Adapts ViewModelsFactory to ViewModelProvider.Factory by building a view model for a supplied
 * context value and wrapping it for Android. create chooses a lookup by contextClass first, then
 * contextType, then the bare context. It returns a LifecycleAwareViewModelWrapper when a lifecycle
 * was given, or a plain ViewModelWrapper otherwise.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.dralanor.itch.core.type.ItchType
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory

class WrapperViewModelFactory<VM : ViewModel, C>(
    private val viewModelsFactory: ViewModelsFactory,
    private val viewModelClass: Class<VM>,
    private val context: C,
    private var contextClass: Class<C>? = null,
    private var contextType: ItchType<C>? = null,
    private val lifecycle: Lifecycle? = null
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST", "LiftReturnOrAssignment")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        // If contextClass and contextType are both set, only contextClass is used and contextType
        // is ignored.
        val viewModel = when {
            contextClass != null -> viewModelsFactory.getViewModel(viewModelClass, contextClass!!, context)
            contextType != null -> viewModelsFactory.getViewModel(viewModelClass, contextType!!, context)
            else -> viewModelsFactory.getViewModel(viewModelClass, context)
        }
        // modelClass is not consulted, and either wrapper is cast to T unchecked.
        return lifecycle?.let { LifecycleAwareViewModelWrapper(viewModel, it) as T }
            ?: ViewModelWrapper(viewModel) as T
    }
}
