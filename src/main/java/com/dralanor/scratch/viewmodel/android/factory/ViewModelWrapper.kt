/*
 * Keeps a project view model in an AndroidX store and cancels it when the store clears it.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.lifecycle.ViewModel

class ViewModelWrapper<VM : com.dralanor.scratch.viewmodel.ViewModel>(
    private val wrappedViewModel: VM
) : ViewModel() {

    override fun onCleared() = wrappedViewModel.cancel()

    fun viewModel() = wrappedViewModel
}
