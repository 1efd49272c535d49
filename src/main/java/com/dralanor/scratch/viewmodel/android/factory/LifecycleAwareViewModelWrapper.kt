/*
 * Lets a project view model live in an AndroidX ViewModel store. It is attached on ON_START,
 * detached on ON_STOP and cancelled in onCleared, following the Lifecycle last given to
 * observeLifecycle.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import androidx.lifecycle.ViewModel

class LifecycleAwareViewModelWrapper<VM : com.dralanor.scratch.viewmodel.ViewModel>(
    private val wrappedViewModel: VM,
    private var lifecycle: Lifecycle
) : ViewModel(), LifecycleObserver {

    fun observeLifecycle(lifecycle: Lifecycle) {
        // Unregistering first keeps the wrapper observing one lifecycle at a time.
        this.lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
        this.lifecycle = lifecycle
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        wrappedViewModel.attach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        wrappedViewModel.detach()
    }

    override fun onCleared() {
        wrappedViewModel.cancel()
        lifecycle.removeObserver(this)
    }

    fun viewModel() = wrappedViewModel
}
