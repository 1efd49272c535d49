package com.pelranex.presenter

/**
 * A view driven by a child presenter of type T; the screen attaches and detaches its listener
 * together with its own.
 */
interface ChildPresenterView<T : ChildPresenter<*, *>> {
    fun attachListener()

    fun detachListener()
}
