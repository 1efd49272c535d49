/*
 * Builds project view models for an activity or fragment through an AndroidX ViewModelProvider.
 * Each overload pairs a WrapperViewModelComponentFactory, with or without data, with the owner's
 * lifecycle. doCreate then fetches the stored LifecycleAwareViewModelWrapper, points it at the
 * current lifecycle and returns the view model inside it.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory

inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel, C> ViewModelComponentFactory.create(
    data: C,
    activity: FragmentActivity
): VM {
    val lifecycle = activity.lifecycle
    return ViewModelProviders
            .of(
                activity,
                WrapperViewModelComponentFactory(
                    this,
                    VM::class.java,
                    lifecycle,
                    data
                )
            )
            .doCreate(activity.lifecycle)
}

/**
 * Without data, the context type argument is fixed to Any.
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel> ViewModelComponentFactory.create(activity: FragmentActivity): VM {
    val lifecycle = activity.lifecycle
    return ViewModelProviders
            .of(
                activity,
                WrapperViewModelComponentFactory<VM, Any>(
                    this,
                    VM::class.java,
                    lifecycle
                )
            )
            .doCreate(activity.lifecycle)
}

inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel, C> ViewModelComponentFactory.create(
    data: C,
    fragment: Fragment
): VM {
    val lifecycle = fragment.lifecycle
    return ViewModelProviders
            .of(
                fragment,
                WrapperViewModelComponentFactory(
                    this,
                    VM::class.java,
                    lifecycle,
                    data
                )
            )
            .doCreate(fragment.lifecycle)
}

inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel> ViewModelComponentFactory.create(fragment: Fragment): VM {
    val lifecycle = fragment.lifecycle
    return ViewModelProviders
            .of(
                fragment,
                WrapperViewModelComponentFactory<VM, Any>(
                    this,
                    VM::class.java,
                    lifecycle
                )
            )
            .doCreate(fragment.lifecycle)
}

/**
 * The store key is the view model's canonical class name, so there is one wrapper per view model
 * class per owner. The provider hands back an existing wrapper for a known key, for example after
 * an activity is recreated. For that reason observeLifecycle runs on every lookup, moving the
 * observer from the old owner's lifecycle to the new one.
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel> ViewModelProvider.doCreate(lifecycle: Lifecycle): VM =
    get(
            VM::class.java.canonicalName ?: "",
            LifecycleAwareViewModelWrapper::class.java
        )
        .apply { observeLifecycle(lifecycle) }
        .viewModel() as VM
