/*
 * Looks up project view models for an activity or fragment, passing a context described either by
 * a Class or by an ItchType to WrapperViewModelFactory. With bindToLifecycle false, no lifecycle
 * is used and the view model sits in a plain ViewModelWrapper. With it true, the owner's lifecycle
 * goes to both the factory and a LifecycleAwareViewModelWrapper, which attaches and detaches the
 * view model on start and stop.
 */
package com.dralanor.scratch.viewmodel.android.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.dralanor.itch.core.type.ItchType
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory

inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel, C> ViewModelsFactory.getViewModel(
    context: C,
    activity: FragmentActivity,
    contextClass: Class<C>? = null,
    bindToLifecycle: Boolean = false
): VM {
    // For example, leaving bindToLifecycle at its default of false gives null here, so
    // getViewModel asks for a ViewModelWrapper.
    val lifecycle = if (bindToLifecycle) activity.lifecycle else null
    return ViewModelProviders.of(
        activity,
        WrapperViewModelFactory(
            this,
            VM::class.java,
            context,
            contextClass = contextClass,
            lifecycle = lifecycle
        )
    ).getViewModel(lifecycle)
}

inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel, C> ViewModelsFactory.getViewModel(
    context: C,
    fragment: Fragment,
    contextClass: Class<C>? = null,
    bindToLifecycle: Boolean = false
): VM {
    val lifecycle = if (bindToLifecycle) fragment.lifecycle else null
    return ViewModelProviders.of(
        fragment,
        WrapperViewModelFactory(
            this,
            VM::class.java,
            context,
            contextClass = contextClass,
            lifecycle = lifecycle
        )
    ).getViewModel(lifecycle)
}

/**
 * Same as the Class overloads, except the context type is given as an ItchType and passed by name
 * as contextType.
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel, C> ViewModelsFactory.getViewModel(
    context: C,
    activity: FragmentActivity,
    contextType: ItchType<C>,
    bindToLifecycle: Boolean = false
): VM {
    val lifecycle = if (bindToLifecycle) activity.lifecycle else null
    return ViewModelProviders.of(
        activity,
        WrapperViewModelFactory(
            this,
            VM::class.java,
            context,
            contextType = contextType,
            lifecycle = lifecycle
        )
    ).getViewModel(lifecycle)
}

inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel, C> ViewModelsFactory.getViewModel(
    context: C,
    fragment: Fragment,
    contextType: ItchType<C>,
    bindToLifecycle: Boolean = false
): VM {
    val lifecycle = if (bindToLifecycle) fragment.lifecycle else null
    return ViewModelProviders.of(
        fragment,
        WrapperViewModelFactory(
            this,
            VM::class.java,
            context,
            contextType = contextType,
            lifecycle = lifecycle
        )
    ).getViewModel(lifecycle)
}

/**
 * Both branches store the wrapper under the view model's canonical class name. Only the bound
 * branch re-registers the wrapper with the given lifecycle on each lookup, so a reused wrapper
 * follows the current owner.
 */
inline fun <reified VM : com.dralanor.scratch.viewmodel.ViewModel> ViewModelProvider.getViewModel(lifecycle: Lifecycle?): VM =
    (
        if (lifecycle == null) {
            get(
                VM::class.java.canonicalName,
                ViewModelWrapper::class.java
            ).viewModel()
        } else {
            get(
                VM::class.java.canonicalName,
                LifecycleAwareViewModelWrapper::class.java
            ).apply { observeLifecycle(lifecycle) }
                .viewModel()
        }
        ) as VM
