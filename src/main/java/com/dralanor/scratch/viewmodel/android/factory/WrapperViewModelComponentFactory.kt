/*
 * Adapts a ViewModelComponentFactory to Android's ViewModelProvider.Factory. Each create call
 * builds the project's own view model, passing data only when it is non-null. The result is
 * wrapped in a LifecycleAwareViewModelWrapper bound to the given lifecycle.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory

class WrapperViewModelComponentFactory<VM : ViewModel, C>(
    private val viewModelFactory: ViewModelComponentFactory,
    private val viewModelClass: Class<VM>,
    private val lifecycle: Lifecycle,
    private val data: C? = null
): ViewModelProvider.Factory {
    /**
     * The modelClass argument is never read, and the wrapper is cast to T unchecked, so callers
     * must request a type that the wrapper satisfies.
     */
    @Suppress("UNCHECKED_CAST", "LiftReturnOrAssignment")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>) = LifecycleAwareViewModelWrapper(
        if (data != null) viewModelFactory.create(viewModelClass, data) else viewModelFactory.create(viewModelClass), lifecycle
    ) as T
}
